package field.service.schedule.management.software.job.callbacks

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.util2.AppUtils
import app.util2.PreferenceUtils
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.SelectPropertyAddressActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The first time the property picker opens: spotlights the toolbar's add icon with a short hint
 * (a tap on the hint closes it) and records in create_property_tutorial that it was shown.
 */
class CreatePropertyTutorialTask(private val activity: SelectPropertyAddressActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val addIcon = activity.binding.emptyBinding.root.findViewById<View>(R.id.ivEdit) ?: return
        val overlay = activity.layoutInflater.inflate(R.layout.spotlight_create_job_layout, FrameLayout(activity))
        overlay.findViewById<TextView>(R.id.tvTitle)?.text = activity.getString(R.string.title_spotlight_add_property)
        overlay.findViewById<TextView>(R.id.tvMsg)?.text = activity.getString(R.string.msg_spotlight_add_property)
        val spotlight = AppUtils.showSpotlightTargets(activity, arrayListOf(AppUtils.buildSpotlightTarget(addIcon, overlay)))
        PreferenceUtils.save(activity.viewModel.preferences, "create_property_tutorial", true)
        overlay.setOnClickListener { spotlight.finish() }
        spotlight.start()
    }
}
