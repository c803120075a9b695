package app.job.callbacks

import android.view.View
import androidx.lifecycle.Observer
import com.velrevo.model.JobResponse
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.CreateJobActivity
import field.service.schedule.management.software.jobForm.model.JobFormListBean
import app.job.form.adapter.JobFormsListAdapter
import app.network.result.ApiResult
import app.util2.AppUtils

/**
 * Fills the create job form list from the forms API response, dropping unapproved forms.
 */
class JobResponseFormsObserver(
    val activity: CreateJobActivity
) : Observer<ApiResult<Any>> {
    override fun onChanged(response: ApiResult<Any>) {
        with(activity) {
            response.data?.let {
                // The cast throws if the result data is anything other than a JobResponse.
                val formsData = (it as JobResponse)
                if (formsData.responseCode == 200) {
                    val filteredData = formsData.responseData?.forms
                        ?.toMutableList()?.run {
                            // Forms UnapprovedFormFilter matches are removed from this copy; the
                            // response list is not changed.
                            removeAll(UnapprovedFormFilter)
                            this
                        }
                    // The list is cleared before refilling so that repeated responses do not
                    // duplicate forms.
                    viewModel.jobForms.clear()
                    filteredData?.forEach { v ->
                        viewModel.jobForms.add(
                            JobFormListBean(
                                v.uuid ?: "", v.formName
                                    ?: ""
                            )
                        )
                    }
                    // A null forms list leaves jobForms empty, so hasFormsLiveData becomes false and
                    // the progress is hidden.
                    viewModel.hasFormsLiveData.value = viewModel.jobForms.size > 0
                    if (viewModel.hasFormsLiveData.value == false) {
                        binding.progressBar.visibility = View.GONE
                    } else {
                        // When forms exist, the progress stays visible here and the forms list is
                        // shown.
                        binding.jobFormsList.visibility = View.VISIBLE
                    }
                    (binding.jobFormsList.adapter as JobFormsListAdapter)
                        .submitList(filteredData)

                } else {
                    // A response code of 200 is the only success; a missing code is reported as
                    // -1.
                    binding.progressBar.visibility = View.GONE
                    AppUtils.handleApiError(
                        this,
                        formsData.responseCode ?: -1,
                        formsData.responseMessage ?: getString(R.string.msg_error_api_call)
                    )
                }
            } ?: run {
                // Null data means the call failed, so the result's error is handled instead.
                binding.progressBar.visibility = View.GONE
                handleApiError(response.error)
            }
        }
    }
}
