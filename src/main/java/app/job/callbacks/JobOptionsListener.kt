/*
 * Handles the job details bottom-sheet menu. Every selection first closes the sheet, then acts on
 * the job held in the activity's view model. Options 0 and 1 open the job form with the job as a
 * Parcelable extra and is_from_option set to 1 or 2. Option 1 does so only while the subscription
 * still has jobs or staff left. Options 3 and 4 open the invoice and cancel screens with the job
 * id. Option 5 asks for confirmation, deletes the job through the repository and reports the
 * outcome. Option 2 and other values have no case.
 */
package app.job.callbacks

import android.content.Intent
import android.os.Parcelable
import app.base.SubscriptionPlanLauncher
import app.listener.DialogListener
import app.network.result.ApiResult
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import com.velrevo.model.SuccessModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.ui.CancelJobActivity
import field.service.schedule.management.software.job.ui.CreateJobActivity
import field.service.schedule.management.software.job.ui.JobDetailsActivity
import field.service.schedule.management.software.job.ui.JobInvoiceActivity
import org.json.JSONObject

class JobOptionsListener(private val dialog: BottomSheetDialog, private val activity: JobDetailsActivity) :
    DialogListener {
    override fun onItemSelected(option: Int) {
        // Dismissing before the when means the sheet closes for every option, including ones with
        // no case.
        dialog.dismiss()
        when (option) {
            0 -> {
                val intent = Intent(activity, CreateJobActivity::class.java)
                intent.putExtra("is_from_option", 1)
                intent.putExtra(
                    "job_detail_bean",
                    activity.viewModel.jobLiveData.value as Parcelable?
                )
                activity.startActivity(intent)
            }

            1 -> {
                val currentUser = activity.viewModel.user
                // A missing user or subscription detail counts as zero remaining.
                val remainingJobs = currentUser?.subscriptionDetail?.remainingJobs ?: 0
                val remainingTeamMember = currentUser?.subscriptionDetail?.remainingStaff ?: 0
                // Either count above zero is enough; for example 0 jobs but 2 staff remaining
                // still opens the form. Only when both are zero or missing does the trial-expired
                // dialog appear.
                if (remainingJobs > 0 || remainingTeamMember > 0) {
                    val intent = Intent(activity, CreateJobActivity::class.java)
                    intent.putExtra("is_from_option", 2)
                    intent.putExtra(
                        "job_detail_bean",
                        activity.viewModel.jobLiveData.value as Parcelable?
                    )
                    // REORDER_TO_FRONT brings an already running form to the front instead of
                    // stacking a new instance.
                    intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    activity.startActivity(intent)
                } else {
                    AppUtils.showTrialExpiredDialog(
                        activity,
                        dismissListener = SubscriptionPlanLauncher(activity) {
                            // Reload the user after a plan purchase
                            activity.viewModel.user = activity.viewModel.loadUser()
                        }
                    )
                }
            }

            3 -> {
                val intent = Intent(activity, JobInvoiceActivity::class.java)
                intent.putExtra(
                    "job_id",
                    activity.viewModel.jobLiveData.value?.jobEntity?.id
                )
                activity.startActivity(intent)
            }

            4 -> {
                val intent = Intent(activity, CancelJobActivity::class.java)
                intent.putExtra(
                    "job_id",
                    activity.viewModel.jobLiveData.value?.jobEntity?.id
                )
                activity.startActivity(intent)
            }

            5 -> {
                AppUtils.showYesNoDialog(
                    activity, message = activity.getString(R.string.msg_delete_job),
                    positiveButton = activity.getString(R.string.btn_delete),
                    negativeButton = activity.getString(R.string.btn_cancel),
                    function = {
                        LoadingDialogManager.showProgress(activity)
                        activity.viewModel.jobId
                            .let { id ->
                                MyBaseApp.instance.jobRepository.deleteJob(
                                    activity.viewModel.preferences.getString(
                                        "user_authentication_token",
                                        ""
                                    )
                                        ?: "", id
                                ).observe(activity) {
                                    // Each emitted result is handled: data means the call went
                                    // through, otherwise the failure is shown.
                                    LoadingDialogManager.dismissProgress()
                                    when {
                                        it.data?.responseCode == 200 -> {
                                            // finishAcIntance true closes the details screen,
                                            // since the job no longer exists.
                                            AppUtils.showOkDialog2(
                                                activity,
                                                message = activity.getString(R.string.suc_job_delete),
                                                finishAcIntance = true
                                            )
                                        }

                                        // Any response code other than 200 shows the server
                                        // message, falling back to the generic API error text.
                                        it.data != null -> {
                                            AppUtils.showOkDialog2(
                                                activity,
                                                message = it.data?.responseMessage ?: activity.getString(R.string.msg_error_api_call),
                                                finishAcIntance = false
                                            )
                                        }

                                        else -> activity.handleApiError(it.error)
                                    }

                                }
                            }
                    })
            }
        }
    }

    /**
     * A dismiss request only closes the sheet; no option runs.
     */
    override fun onDismiss() {
        dialog.dismiss()
    }
}
