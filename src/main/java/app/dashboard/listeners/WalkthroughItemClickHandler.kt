/*
 * Routes a tap on an account setup walkthrough row to the screen for that step. The row's id, read
 * from the fragment view model's jobList at the tapped position, picks one of nine steps. Each
 * step opens its activity through the fragment's launchForResult with the shared
 * activityResultCallback, but only when the matching flag in setupDetailData is not true. Steps
 * that act on an existing job also need selectedJobId to differ from -1. Whichever branch runs, an
 * analytics event named after the step is logged, even when no screen opens.
 */
package app.dashboard.listeners

import android.content.Intent
import com.velrevo.model.SetupDetail
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity
import field.service.schedule.management.software.dashboard.ui.ServiceCategoriesActivity
import field.service.schedule.management.software.job.ui.GoForJobActivity
import field.service.schedule.management.software.job.ui.JobDetailsActivity
import field.service.schedule.management.software.job.ui.JobHistoryDetailActivity
import field.service.schedule.management.software.job.ui.JobInvoiceActivity
import field.service.schedule.management.software.job.ui.ScheduleJobActivity
import field.service.schedule.management.software.settings.ui.PaymentMethodsActivity
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity
import java.io.Serializable

class WalkthroughItemClickHandler(private val receiver: AccountSetupFragment) :
    (Int) -> Unit {

    /**
     * position must be a valid index into viewModel.jobList, because the plain list lookup throws
     * otherwise.
     */
    override fun invoke(position: Int) {
        // Opens the screen of a setup step that is not done yet, then logs which step was tapped
        val screenName = when (receiver.viewModel.jobList[position].id) {
            // Ids 0 to 8 map in order to the flags stepOneCompleted through stepNineCompleted. Any
            // other id opens nothing and yields an empty name, so the logged event is just
            // walk_through_.
            0 -> {
                // The test is != true rather than == false, so a null setupDetailData value, or a
                // null flag, counts as incomplete and still opens the screen.
                if (receiver.viewModel.setupDetailData.value?.stepOneCompleted != true) {
                    receiver.launchForResult(
                        Intent(
                            receiver.context,
                            CreateOrEditCustomerActivity::class.java
                        ),
                        receiver.activityResultCallback
                    )
                }
                "customer"
            }
            1 -> {
                if (receiver.viewModel.setupDetailData.value?.stepTwoCompleted != true) {
                    receiver.launchForResult(
                        Intent(
                            receiver.context,
                            ServiceCategoriesActivity::class.java
                        ),
                        receiver.activityResultCallback
                    )
                }
                "service"
            }
            2 -> {
                if (receiver.viewModel.setupDetailData.value?.stepThreeCompleted != true) {
                    val intent = Intent(receiver.context, ScheduleJobActivity::class.java)
                    // companyBranchId goes out as branch_id. The is_create_job_setup extra is set
                    // to true only on this path.
                    intent.putExtra("branch_id", receiver.viewModel.companyBranchId)
                    intent.putExtra("is_create_job_setup", true)
                    receiver.launchForResult(intent, receiver.activityResultCallback)
                }
                "job"
            }
            3 -> {
                if (receiver.viewModel.setupDetailData.value?.stepFourCompleted != true) {
                    val intent = Intent(receiver.context, StaffProfileCreateActivity::class.java)
                    // This step sends the same branch_id extra as the job step, plus a fixed
                    // staff_type of 1.
                    intent.putExtra("staff_type", 1)
                    intent.putExtra("branch_id", receiver.viewModel.companyBranchId)
                    receiver.launchForResult(intent, receiver.activityResultCallback)
                }
                "field_staff"
            }
            4 -> {
                if (receiver.viewModel.setupDetailData.value?.stepFiveCompleted != true) {
                    // Steps 4, 5, 6 and 8 need a chosen job. A value of -1 in selectedJobId means
                    // none, and then the tap opens nothing although the event is still logged. A
                    // null value is not -1, so it passes this check.
                    if (receiver.viewModel.selectedJobId.value != -1) {
                        val intent = Intent(receiver.context, JobDetailsActivity::class.java)
                        // Casting to Serializable? selects the Serializable overload of putExtra,
                        // which accepts the nullable job id.
                        intent.putExtra("job_id", receiver.viewModel.selectedJobId.value as Serializable?)
                        receiver.launchForResult(intent, receiver.activityResultCallback)
                    }
                }
                "assign_job"
            }
            5 -> {
                if (receiver.viewModel.setupDetailData.value?.stepSixCompleted != true) {
                    if (receiver.viewModel.selectedJobId.value != -1) {
                        val intent = Intent(receiver.context, JobInvoiceActivity::class.java)
                        intent.putExtra("job_id", receiver.viewModel.selectedJobId.value as Serializable?)
                        receiver.launchForResult(intent, receiver.activityResultCallback)
                    }
                }
                "invoice_send"
            }
            6 -> {
                if (receiver.viewModel.setupDetailData.value?.stepSevenCompleted != true) {
                    if (receiver.viewModel.selectedJobId.value != -1) {
                        val intent = Intent(receiver.context, GoForJobActivity::class.java)
                        intent.putExtra("job_id", receiver.viewModel.selectedJobId.value as Serializable?)
                        receiver.launchForResult(intent, receiver.activityResultCallback)
                    }
                }
                "goforjob"
            }
            7 -> {
                if (receiver.viewModel.setupDetailData.value?.stepEightCompleted != true) {
                    val intent = Intent(receiver.context, PaymentMethodsActivity::class.java)
                    intent.putExtra("is_from", true)
                    receiver.launchForResult(intent, receiver.activityResultCallback)
                }
                "payment_method"
            }
            8 -> {
                if (receiver.viewModel.setupDetailData.value?.stepNineCompleted != true) {
                    if (receiver.viewModel.selectedJobId.value != -1) {
                        val intent =
                            Intent(receiver.context, JobHistoryDetailActivity::class.java)
                        intent.putExtra("job_id", receiver.viewModel.selectedJobId.value as Serializable?)
                        receiver.launchForResult(intent, receiver.activityResultCallback)
                    }
                }
                "job_timeline"
            }
            else -> ""
        }
        // This runs after the when for every tap. The event therefore names the tapped step even
        // when its screen was skipped because the step was complete or no job was selected.
        app.extensions.Analytics.logEvent("walk_through_$screenName")
    }
}
