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
class JobFormsObserver2(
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
                            // Forms in unapprovedForm are removed by equality from this copy; the
                            // response list is not changed.
                            removeAll(unapprovedForm)
                            this
                        }
                    // The list is cleared before refilling so that repeated responses do not
                    // duplicate forms.
                    viewModel.jobFormList.clear()
                    filteredData?.forEach { v ->
                        viewModel.jobFormList.add(
                            JobFormListBean(
                                v.uuid ?: "", v.formName
                                    ?: ""
                            )
                        )
                    }
                    // A null forms list leaves jobFormList empty, so hasForms becomes false and
                    // the progress is hidden.
                    viewModel.hasForms.value = viewModel.jobFormList.size > 0
                    if (viewModel.hasForms.value == false) {
                        hideProgress()
                    } else {
                        // When forms exist, the progress stays visible here and the empty view is
                        // hidden.
                        binding.emptyView.visibility = View.GONE
                    }
                    (binding.formsList.adapter as JobFormsListAdapter)
                        .submitList(filteredData)

                } else {
                    // A response code of 200 is the only success; a missing code is reported as
                    // -1.
                    hideProgress()
                    AppUtils.handleApiError(
                        this,
                        formsData.responseCode ?: -1,
                        formsData.responseMessage ?: getString(R.string.msg_error_api_call)
                    )
                }
            } ?: run {
                // Null data means the call failed, so the result's error is handled instead.
                hideProgress()
                handleApiError(response.error)
            }
        }
    }
}
