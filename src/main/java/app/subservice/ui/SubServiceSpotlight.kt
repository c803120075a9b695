/*
 * Builds and starts the one-time spotlight around the activity's action button. It stores the
 * spotlight in actionDialog, sets isActionDialogShowing, and saves the create_sub_service
 * preference so it is not shown again. It reads the button's measured size, so it must run only
 * after layout has measured it.
 */
package app.subservice.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.util2.AppUtils
import app.util2.PreferenceUtils
import field.service.schedule.management.software.R
import field.service.schedule.management.software.services.ui.SubServiceActivity
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.RoundedRectangle

class SubServiceSpotlight(private val view: View, private val activity: SubServiceActivity): Runnable {

    override fun run() {
        val container = FrameLayout(activity)
        val overlay = activity.layoutInflater.inflate(R.layout.spotlight_bottom_create_new_layout,container)
        val tvTitle = overlay.findViewById<TextView>(R.id.tvTitle)
        val tvMsg = overlay.findViewById<TextView>(R.id.tvMsg)
        // view supplies only the context for the 4 dp corner radius; anchor and size come from
        // actionButton.
        val h = AppUtils.dpToPx(view.context, 4).toFloat()
        tvTitle.text = activity.getString(R.string.title_spotlight_service)
        tvMsg.text = activity.getString(R.string.msg_spotlight_service)
        val targetSpot = Target.Builder().apply {
            setAnchor(activity.binding.actionButton)
            // Same padding as the fragment's spotlight: measured height plus dpToPx(20) and
            // measured width plus dpToPx(30).
            setShape(RoundedRectangle(activity.binding.actionButton.measuredHeight.toFloat().plus(AppUtils.dpToPx(activity,20)),activity.binding.actionButton.measuredWidth.toFloat().plus(
                AppUtils.dpToPx(
                    activity,
                    30
                ))
                ,h))
            setOverlay(overlay)
        }
        val targets = ArrayList<Target>()
        targets.add(targetSpot.build())
        activity.actionDialog = AppUtils.showSpotlightTargets(
            activity,
            targets
        )
        activity.actionDialog?.start()
        PreferenceUtils.save(
            activity.viewModel.preferences,
            "create_sub_service",
            true
        )
        activity.isActionDialogShowing = true
        // Tapping the overlay finishes the spotlight and clears the activity's showing flag.
        overlay.setOnClickListener {
            activity.isActionDialogShowing = false
            activity.actionDialog?.finish()
        }
    }
}
