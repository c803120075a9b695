package app.job.callbacks

import android.app.Activity
import android.content.Intent
import app.job.form.adapter.JobFormsListAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrevo.model.FCForm
import field.service.schedule.management.software.job.ui.CreateJobActivity
import field.service.schedule.management.software.jobForm.model.JobFormListBean
import field.service.schedule.management.software.jobForm.ui.JobFormsFilterActivity

/**
 * A tap on the create-job form's forms list opens the forms filter with the job's forms ticked
 * ("selected_form_ids": their uuids); the forms ticked there (handed back as JobFormListBean JSON
 * under the same key) become the job's forms, sent with the job.
 */
class JobFormsFilterOpener(private val activity: CreateJobActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val intent = Intent(activity, JobFormsFilterActivity::class.java)
        intent.putExtra("selected_form_ids", Gson().toJson(activity.viewModel.jobForms.map { it.formId }))
        activity.launchForResult(intent) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val type = TypeToken.getParameterized(List::class.java, JobFormListBean::class.java).type
                val picked: List<JobFormListBean> =
                    Gson().fromJson(result.data?.getStringExtra("selected_form_ids"), type) ?: emptyList()
                activity.viewModel.jobForms.clear()
                activity.viewModel.jobForms.addAll(picked)
                activity.viewModel.formsEnabled.value = picked.isNotEmpty()
                (activity.binding.jobFormsList.adapter as JobFormsListAdapter)
                    .submitList(picked.map { FCForm(formName = it.formName, uuid = it.formId) })
            }
        }
    }
}
