/*
 * When the PIN-clearing animation ends, empties the entered PIN and passes a count of zero to the
 * binding. Start and repeat events do nothing.
 */
package app.signup.callbacks

import android.view.animation.Animation
import field.service.schedule.management.software.signup.ui.LoginPinActivity

class PinClearAnimationListener(private val activity: LoginPinActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        activity.pinInput = ""
        activity.binding.setCount("".length)
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
