/*
 * Observes an ApiResult carrying a SuccessModel for JobDetailsActivity. It first dismisses the
 * loading dialog, then takes one of three paths: response code 200 shows the message and finishes
 * the activity, any other code goes to AppUtils.handleApiError, and missing data passes the
 * result's error to the activity's own handleApiError.
 */
package app.job.callbacks

import androidx.lifecycle.Observer
import app.network.result.ApiResult
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import com.velrevo.model.SuccessModel
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.JobDetailsActivity

/**
 * Observes an API result and handles success/error cases.
 */
class JobDetailsResultObserver<T>(
    private val activity: JobDetailsActivity
) : Observer<T> {
    
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(resource: T) {
        // Type erasure means only the ApiResult part of this cast is checked here.
        val apiResult = resource as ApiResult<SuccessModel>
        LoadingDialogManager.dismissProgress()
        
        apiResult.data?.let { successModel ->
            if (successModel.responseCode == 200) {
                AppUtils.showToast(activity, successModel.responseMessage ?: "")
                activity.finish()
            } else {
                // The activity's generic error string is used when the response has no message.
                val message = successModel.responseMessage ?: activity.getString(R.string.msg_error_api_call)
                AppUtils.handleApiError(activity, successModel.responseCode, message)
            }
        } ?: run {
            activity.handleApiError(apiResult.error)
        }
    }
}
