package app.job.callbacks

import android.view.View
import androidx.lifecycle.Observer
import app.job.form.adapter.JobFormsListAdapter
import app.network.result.ApiResult
import app.util2.AppUtils
import com.velrevo.model.JobResponse
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity

/**
 * [Observer] for the job forms result of [JobDetailFragment2].
 *
 * Responsibilities:
 *  - Hides the progress bar.
 *  - Unwraps [ApiResult] on a 200 response: sorts forms, fills [JobVisitDetailsActivity.fcForms]
 *    and submits them to the recycler adapter.
 *  - Hides the form views when no forms are returned.
 *  - Passes other response codes to [AppUtils.handleApiError]; without data calls
 *    [JobDetailFragment2.showErrorMessage].
 */
class JobFormsObserver(
    private val fragment: JobDetailFragment2
) : Observer<ApiResult<JobResponse>> {

    /**
     * The progress bar is hidden for every outcome, including errors.
     */
    override fun onChanged(response: ApiResult<JobResponse>) {
        fragment.binding.progressBar.visibility = View.GONE
        if (response.data != null) {
            if (response.data?.responseCode == 200) {
                val fcForms = response.data?.responseData?.forms
                if (fcForms != null) {
                    val list = fcForms.toMutableList()
                    // Sorting happens before the shared list is refilled, so fcForms and the
                    // adapter get the same order.
                    list.sortWith(FormSortComparator)
                    // fcForms is a shared list on the activity, cleared first so repeated results
                    // never duplicate forms.
                    JobVisitDetailsActivity.fcForms.clear()
                    for (pair in list) {
                        // A form with no submission falls back to its schema, so every stored
                        // entry has submittedForm set.
                        if (pair.submittedForm == null) {
                            pair.submittedForm = pair.formSchema
                        }
                        JobVisitDetailsActivity.fcForms.add(pair)
                    }
                    // The empty view and the list are shown or hidden together; an empty list
                    // hides both.
                    if (list.isEmpty()) {
                        fragment.binding.emptyView.visibility = View.GONE
                        fragment.binding.recyclerView.visibility = View.GONE
                    } else {
                        fragment.binding.emptyView.visibility = View.VISIBLE
                        fragment.binding.recyclerView.visibility = View.VISIBLE
                    }
                    (fragment.binding.recyclerView.adapter as JobFormsListAdapter).submitList(list)
                } else {
                    fragment.binding.emptyView.visibility = View.GONE
                    fragment.binding.recyclerView.visibility = View.GONE
                }
            } else {
                fragment.binding.emptyView.visibility = View.GONE
                fragment.binding.recyclerView.visibility = View.GONE
                // A null response code becomes -1, and a null message becomes the generic API
                // error string.
                AppUtils.handleApiError(
                    fragment.requireActivity(),
                    response.data?.responseCode ?: -1,
                    response.data?.responseMessage
                        ?: fragment.getString(R.string.msg_error_api_call)
                )
            }
        } else {
            // Only reached when data is null, so the error is shown without touching the list
            // views.
            fragment.showErrorMessage(response.error)
        }
    }
}
