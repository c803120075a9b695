/*
 * Tapping anywhere on the overlay ends it. When run, it fills a spotlight overlay layout with the
 * tax title and message and wraps it in a target anchored on the given view. It starts that target
 * as the activity's dialog, saves "create_tax" as true in preferences, and sets the activity's
 * backPressArmed flag.
 */
package app.settings.listeners

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.util2.AppUtils
import app.util2.PreferenceUtils
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.RoundedRectangle
import field.service.schedule.management.software.R
import field.service.schedule.management.software.settings.ui.TaxRatesActivity

/**
 * The first visit's pointer to the add-tax button: a spotlight on the button, shown once
 * ("create_tax" is stored as soon as it shows).
 */
class AddTaxButtonAction(private val view: View, private val activity: TaxRatesActivity) : Runnable {

    override fun run() {
        val container = FrameLayout(activity)
        val overlay = activity.layoutInflater.inflate(R.layout.spotlight_bottom_create_new_layout, container)
        overlay.findViewById<TextView>(R.id.tvTitle).text = activity.getString(R.string.title_spotlight_tax)
        overlay.findViewById<TextView>(R.id.tvMsg).text = activity.getString(R.string.msg_spotlight_tax)
        val corner = AppUtils.dpToPx(view.context, 4)
        val target = Target.Builder().apply {
            setAnchor(view)
            // The measured height is padded by 20 dp and the width by 30 dp, so the highlight
            // extends past the button; an unmeasured view leaves only those margins.
            setShape(
                RoundedRectangle(
                    view.measuredHeight.toFloat().plus(AppUtils.dpToPx(activity, 20)),
                    view.measuredWidth.toFloat().plus(AppUtils.dpToPx(activity, 30)),
                    corner.toFloat()
                )
            )
            setOverlay(overlay)
        }
        activity.dialog = AppUtils.showSpotlightTargets(activity, arrayListOf(target.build()))
        activity.dialog?.start()
        // The flag is saved right after start rather than on dismissal, so the pointer counts as
        // seen however it is closed.
        PreferenceUtils.save(activity.viewModel.preferences, "create_tax", true)
        activity.backPressArmed = true
        overlay.setOnClickListener {
            // The back-press flag is cleared before the dialog finishes.
            activity.backPressArmed = false
            activity.dialog?.finish()
        }
    }
}
