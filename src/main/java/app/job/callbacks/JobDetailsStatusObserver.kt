package app.job.callbacks

import analytics.core.Analytics
import app.util2.EventNames
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrevo.model.BusinessTaxResponse
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import field.service.schedule.management.software.job.ui.JobDetailsActivity
import androidx.lifecycle.Observer
import app.extensions.logEvent
import org.json.JSONObject

class JobDetailsStatusObserver<T>(private val activity: JobDetailsActivity) : Observer<T> {
    override fun onChanged(value: T) {
        val data = value as JobWithCustomerModel?
        activity.binding.tvTitle.text = activity.getString(when (data?.jobEntity?.status ?: 0) {
            4 -> R.string.lbl_job_active
            6 -> R.string.lbl_job_completed
            7 -> R.string.lbl_job_canceled
            11 -> R.string.lbl_job_unscheduled
            else -> R.string.lbl_job_pending
        })

        // Each flag fires its analytics event once, then is cleared so later updates do not send
        // it again.
        if (activity.viewModel.isEditing) {
            Analytics.instance.logEvent(
                EventNames.jobCreate.value, data?.let { app.extensions.Analytics.buildJobParams(it, activity.viewModel.user) } ?: JSONObject()
            )
            activity.viewModel.isEditing = false
        }

        if (activity.viewModel.isRefreshing) {
            Analytics.instance.logEvent(
                EventNames.jobAssigned.value, data?.let { app.extensions.Analytics.buildJobParams(it, activity.viewModel.user) } ?: JSONObject()
            )
            activity.viewModel.isRefreshing = false
        }

        // A blank tax string is treated as missing, so Gson is never given empty input.
        val json =
            data?.jobEntity?.taxes?.takeIf { it.isNotBlank() }

        // Only the first tax in the JSON list is used; an empty list gives null.
        val bt =
            (json?.let {
                Gson().fromJson<List<BusinessTaxResponse?>>(
                    it,
                    TypeToken.getParameterized(List::class.java, BusinessTaxResponse::class.java).type
                )
            })?.firstOrNull()
        activity.viewModel.businessTax.value = bt
        // The tax switch is on only for a positive amount, e.g. 5.0 turns it on, and 0.0 or a
        // missing tax leaves it off.
        activity.binding.setChecked((bt?.amount?.toDouble() ?: 0.0) > 0.0)
    }
}
