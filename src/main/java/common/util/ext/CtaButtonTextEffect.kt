package common.util.ext

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

/**
 * Draws attention to a call-to-action view: it pulses (scales up and back) until the view is
 * detached.
 */
class CtaButtonTextEffect(view: View) {
    init {
        val pulse = ScaleAnimation(1f, 1.15f, 1f, 1.15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        pulse.duration = 600
        pulse.repeatMode = Animation.REVERSE
        pulse.repeatCount = Animation.INFINITE
        view.startAnimation(pulse)
    }
}
