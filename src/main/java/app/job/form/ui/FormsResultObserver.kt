/*
 * Receives the result of the job forms request for a JobFormsFilterActivity. Any result first
 * closes the shared progress dialog. A result carrying data is cast to JobFormsResponse. With code
 * 200, the activity's "selected_form_ids" extra, a JSON array of uuids, is used to mark matching
 * forms as selected and to add them to the view model's selectedJobForms; the forms list is then
 * submitted to the list adapter. Any other code goes to AppUtils.handleApiError, and a result
 * without data goes to the activity's own handleApiError.
 */
package app.job.form.ui

import androidx.lifecycle.Observer
import app.job.form.adapter.JobFormsListAdapter
import app.network.result.ApiResult
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrevo.model.JobFormsResponse
import field.service.schedule.management.software.R
import field.service.schedule.management.software.jobForm.model.JobFormListBean
import field.service.schedule.management.software.jobForm.ui.JobFormsFilterActivity

class FormsResultObserver(private val activity: JobFormsFilterActivity) :
    Observer<ApiResult<*>> {
    override fun onChanged(value: ApiResult<*>) {
        LoadingDialogManager.progressDialog?.takeIf { it.isShowing }
            ?.also {
                LoadingDialogManager.progressDialog?.dismiss()
                LoadingDialogManager.progressDialog = null
            }
        // When data is null, the result's error is passed to the activity instead.
        value.data?.let { data ->
            val jobFormsResponse = data as JobFormsResponse
            if (jobFormsResponse.responseCode == 200) {
                // flag is true when forms is null or an empty list.
                val flag =
                    jobFormsResponse.responseData?.forms.isNullOrEmpty()
                activity.binding.setIsEnabled(flag)
                val selectedIdString =
                    activity.intent.getStringExtra("selected_form_ids")
                // A null or blank extra gives null, and the matching below is skipped.
                val selectedIds = if (selectedIdString.isNullOrBlank()) {
                    null
                } else {
                    val gson = Gson()
                    val listType = TypeToken.getParameterized(
                        List::class.java,
                        String::class.java
                    ).type
                    gson.fromJson<List<String>>(selectedIdString, listType)
                }
                // With selected ids ["a","c"] and forms with uuids a, b and c, forms a and c get
                // isSelected set and a JobFormListBean each; the break ends the inner loop after
                // the first matching id. If selectedJobForms has no value, nothing is added, but
                // isSelected is still set.
                if (!selectedIds.isNullOrEmpty()) {
                    jobFormsResponse.responseData?.forms?.forEach {
                        for (selectId in selectedIds) {
                            if (it.uuid == selectId) {
                                activity.filterViewModel.selectedJobForms.value?.add(
                                    JobFormListBean(
                                        it.uuid ?: "",
                                        it.formName ?: ""
                                    )
                                )
                                it.isSelected = true
                                break
                            }
                        }
                    }
                }
                (activity.binding.formsList.adapter as JobFormsListAdapter).submitList(
                    jobFormsResponse.responseData?.forms
                )
            } else {
                // A missing response code is reported as -1, and a missing message falls back to
                // msg_error_api_call.
                val errorCode =
                    jobFormsResponse.responseCode ?: -1
                val errorMsg =
                    jobFormsResponse.responseMessage ?: activity.getString(R.string.msg_error_api_call)
                AppUtils.handleApiError(activity, errorCode, errorMsg)
            }
        } ?: run {
            activity.handleApiError(value.error)
        }
    }
}
