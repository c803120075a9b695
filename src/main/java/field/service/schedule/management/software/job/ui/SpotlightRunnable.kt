/*
 * Builds and starts a one-step spotlight tutorial over the activity's toolbar, using an inflated
 * layout that shows a title and a message. It then records in preferences that the job tutorial
 * has been shown.
 */
package field.service.schedule.management.software.job.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import field.service.schedule.management.software.R
import app.util2.AppUtils
import app.util2.PreferenceUtils
import com.takusemba.spotlight.Target

/**
 * Runnable to open spotlight
 */
class SpotlightRunnable(private val view: View, private val activity: CreateJobActivity) : Runnable {
    override fun run() {
        val spotlights = arrayListOf<Target>()
        val llSpotlightLayout = FrameLayout(activity)
        // Inflating into a fresh FrameLayout attaches the layout to it and returns that root, so
        // findViewById searches the inflated views.
        val spotlightLayout = activity.layoutInflater
            .inflate(R.layout.spotlight_create_job_layout, llSpotlightLayout)
        val arrow = spotlightLayout.findViewById<ImageView>(R.id.ivArrow)
        val title = spotlightLayout.findViewById<TextView>(R.id.tvTitle)
        val message = spotlightLayout.findViewById<TextView>(R.id.tvMsg)

        title.text = activity.getString(R.string.title_spotlight_job_settings)
        message.text = activity.getString(R.string.msg_spotlight_job_settings)

        spotlights.add(
            AppUtils.buildSpotlightTarget(
                activity.binding.toolbar,
                spotlightLayout
            )
        )
        activity.spotlightDialog =
            AppUtils.showSpotlightTargets(activity, spotlights)
        // The flag is saved before start, so it stays set even if the spotlight is never finished.
        PreferenceUtils.save(activity.viewModel.preferences, "job_tutorial", true)
        activity.spotlightDialog?.start()
        spotlightLayout.setOnClickListener(SpotlightClickListener(activity))
    }
}
