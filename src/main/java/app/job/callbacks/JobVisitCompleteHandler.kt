/*
 * Completes a job visit after the user confirms with option 1. When the app's connection state
 * reports connected, a Status is built with status 6 for the view model's job and user, and the
 * job's signature URL is copied in when it is present. That Status is sent through
 * jobRepository.updateJobHistoryStatus with the stored auth token, and the result is observed with
 * JobVisitStatusObserver. When offline, only a notice dialog is shown and nothing is sent.
 */
package app.job.callbacks

import com.velrevo.model.Status
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity
import app.util2.AppUtils

class JobVisitCompleteHandler(private val activity: JobVisitDetailsActivity) :
    (Int) -> Unit {

    override fun invoke(option: Int) {
        if (option != 1) {
            return
        }
        // A connection state with no value yet counts as offline.
        val isConnected = MyBaseApp.instance.connectionLiveData.value?.isConnected ?: false
        if (isConnected) {

            val status = Status().also {
                it.jobId = activity.viewModel.jobId
                it.status = 6
                it.userId = activity.viewModel.user?.id
                // A null or blank signature URL leaves the signature field of the Status unset.
                if (activity.viewModel.jobLiveData.value != null
                    && activity.viewModel.jobLiveData.value?.jobEntity != null
                    && activity.viewModel.jobLiveData.value?.jobEntity?.signatureUrl != null
                    && !activity.viewModel.jobLiveData.value?.jobEntity?.signatureUrl!!.isBlank()
                ) {
                    it.signatureUrl = activity.viewModel.jobLiveData.value?.jobEntity?.signatureUrl
                }
            }
            // A missing token is sent as an empty string; the request is still made.
            MyBaseApp.instance.jobRepository.updateJobHistoryStatus(
                activity.viewModel.preferences.getString(
                    "user_authentication_token", ""
                ) ?: "", status
            ).observe(activity, JobVisitStatusObserver(activity))
        } else {
            AppUtils.showOkDialog2(
                activity, message = activity.getString(R.string.default_internet_message)
            )
        }
    }
}
