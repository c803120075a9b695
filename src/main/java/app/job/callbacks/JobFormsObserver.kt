/*
 * Two LiveData observers turn job form results into UI state. The first, for job creation, keeps
 * only forms attached to the active "jobs" module with a "create" action. It stores them as
 * id/name beans in the view model and submits matching form objects to the list adapter. The
 * second, for the job detail fragment, copies flagged forms into the visit details activity's
 * shared static list before submitting them. Both send non-200 codes to the shared API error
 * dialog and send results without data to the screen's own error handler.
 */
package app.job.callbacks

import android.view.View
import androidx.lifecycle.Observer
import app.job.form.adapter.JobFormsListAdapter
import app.network.result.ApiResult
import app.util2.AppUtils
import com.velrevo.model.FCForm
import com.velrevo.model.JobFormsResponse
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.CreateJobActivity
import field.service.schedule.management.software.jobForm.model.JobFormListBean
import com.velrevo.model.JobResponse
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity

class JobFormsObserver(
    private val activity: CreateJobActivity
) : Observer<ApiResult<JobFormsResponse>> {

    override fun onChanged(it: ApiResult<JobFormsResponse>) {
        activity.binding.progressBar.visibility = View.GONE
        it.data?.let { response ->
            if (response.responseCode == 200) {
                val forms = response.responseData?.forms
                // True only for a non-empty list: takeIf turns size 0 into null and a null list
                // stays null, and both give false.
                activity.viewModel.hasFormsLiveData.value = forms?.size?.takeIf { it != 0 } != null

                // Reads back the value just set, so with no forms the block is skipped and
                // jobForms and the adapter keep their earlier content.
                if (activity.viewModel.hasFormsLiveData.value == true) {
                    val selectedForms = arrayListOf<FCForm>()
                    val listFormId = arrayListOf<JobFormListBean>()

                    // A form qualifies if any attachTo entry meets all three conditions; a null
                    // attachTo gives null, so the form is skipped.
                    forms?.forEach { form ->
                        form.attachTo?.any { attachTo ->
                            attachTo.module == "jobs" && attachTo.isActive == 1 && attachTo.actions?.contains(
                                "create"
                            ) == true
                        }
                            ?.takeIf { it }?.let {
                                // A missing uuid or name is stored as an empty string.
                                listFormId.add(JobFormListBean(form.uuid.orEmpty(), form.formName.orEmpty()))
                            }
                    }
                    // Clearing first makes each new result replace the stored selection instead of
                    // adding to it.
                    activity.viewModel.jobForms.clear()
                    activity.viewModel.jobForms.addAll(listFormId)
                    // Rebuilds form objects that carry only name and uuid from the stored beans,
                    // so the adapter shows exactly what jobForms holds.
                    activity.viewModel.jobForms.map { FCForm(formName = it.formName, uuid = it.formId) }
                        .let { FCForms ->
                            selectedForms.addAll(FCForms)
                        }

                    // Can be false even though hasFormsLiveData is true, when forms exist but none
                    // is attached to job creation.
                    activity.viewModel.formsEnabled.value = activity.viewModel.jobForms.size > 0
                    (activity.binding.jobFormsList.adapter as JobFormsListAdapter).submitList(selectedForms)
                }
            } else {
                // Falls back to code -1 and the generic API error text when the response lacks
                // them.
                activity.viewModel.hasFormsLiveData.value = false
                AppUtils.handleApiError(
                    activity,
                    response.responseCode ?: -1,
                    response.responseMessage ?: activity.getString(R.string.msg_error_api_call)
                )
            }
        } ?: run {
            // Reached when the result carries no data; its error object goes to the activity's
            // handler.
            activity.viewModel.hasFormsLiveData.value = false
            activity.handleApiError(it.error)
        }
    }
}

/**
 * [Observer] for the job forms result of [JobDetailFragment].
 *
 * Responsibilities:
 *  - Hides the progress bar.
 *  - Unwraps [ApiResult] on a 200 response: drops unselected forms, fills [JobVisitDetailsActivity.fcForms]
 *    and submits them to the recycler adapter.
 *  - Hides the form views when no forms are returned.
 *  - Passes other response codes to [AppUtils.handleApiError]; without data calls
 *    [JobDetailFragment.showErrorMessage].
 */
class JobDetailFormsObserver(
    private val fragment: JobDetailFragment
) : Observer<ApiResult<JobResponse>> {

    override fun onChanged(response: ApiResult<JobResponse>) {
        fragment.binding.progressBar.visibility = View.GONE
        if (response.data != null) {
            // A null response code also takes the non-200 branch.
            if (response.data?.responseCode == 200) {
                val fcForms = response.data?.responseData?.forms
                if (fcForms != null) {
                    val list = fcForms.toMutableList()
                    // Filtering happens before the shared list is refilled, so fcForms and the
                    // adapter get the same forms.
                    list.removeAll(UnflaggedFormFilter)
                    // The static list is rebuilt from this result alone, so it holds only the
                    // flagged forms from the latest response.
                    JobVisitDetailsActivity.fcForms.clear()
                    for (pair in list) {
                        // A form without a submission gets its schema as the submitted form, which
                        // changes the same objects that are then handed to the adapter.
                        if (pair.submittedForm == null) {
                            pair.submittedForm = pair.formSchema
                        }
                        JobVisitDetailsActivity.fcForms.add(pair)
                    }
                    if (list.isEmpty()) {
                        fragment.binding.emptyView.visibility = View.GONE
                        fragment.binding.recyclerView.visibility = View.GONE
                    } else {
                        fragment.binding.emptyView.visibility = View.VISIBLE
                        fragment.binding.recyclerView.visibility = View.VISIBLE
                    }
                    (fragment.binding.recyclerView.adapter as JobFormsListAdapter).submitList(list)
                } else {
                    // A null forms list hides both views, as an empty list does.
                    fragment.binding.emptyView.visibility = View.GONE
                    fragment.binding.recyclerView.visibility = View.GONE
                }
            } else {
                fragment.binding.emptyView.visibility = View.GONE
                fragment.binding.recyclerView.visibility = View.GONE
                AppUtils.handleApiError(
                    fragment.requireActivity(),
                    response.data?.responseCode ?: -1,
                    response.data?.responseMessage
                        ?: fragment.getString(R.string.msg_error_api_call)
                )
            }
        } else {
            // Without data, only the fragment's error display runs and the views keep their
            // current visibility.
            fragment.showErrorMessage(response.error)
        }
    }
}
