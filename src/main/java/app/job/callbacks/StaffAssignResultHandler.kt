/*
 * Handles the result of a staff picker for an unassigned job. On RESULT_OK it decodes the returned
 * JSON list of staff ids and chooses between changing and removing staff. When the app reports a
 * connection, it shows a full-screen, non-cancelable progress dialog through the shared dialog
 * holder and calls the job repository, whose LiveData result goes to the attached observer. When
 * offline, it only shows an internet error dialog.
 */
package app.job.callbacks

import android.app.Activity
import android.view.ViewGroup
import app.ui2.ProgressDialog
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import androidx.activity.result.ActivityResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import field.service.schedule.management.software.job.ui.UnassignedJobsActivity

class StaffAssignResultHandler(
    private val activity: UnassignedJobsActivity,
    private val job: JobWithCustomerModel?
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data?.getStringExtra("data") ?: ""
            // A blank or missing "data" extra gives null ids; otherwise Gson parses, for example,
            // "[3,7]" into a List<Int> using the boxed Integer type.
            val selectedStaffIds = if (data.isBlank()) null else Gson().fromJson<List<Int>>(
                data,
                TypeToken.getParameterized(List::class.java, Int::class.javaObjectType).type
            )

            val job = job

            // Null or empty ids select "remove_staff"; for example [3,7] gives "change_staff" with
            // teamMemberIds "3,7", and null sends an empty string.
            val type = if ((selectedStaffIds?.size ?: 0) > 0) "change_staff" else "remove_staff"

            // A null connection value counts as offline.
            if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
                // The new dialog replaces whatever the shared holder held, so any code that later
                // dismisses LoadingDialogManager.progressDialog closes this one.
                LoadingDialogManager.progressDialog = ProgressDialog(activity).apply { setCancelable(false) }
                LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
                LoadingDialogManager.progressDialog?.setCancelable(false)
                if (LoadingDialogManager.progressDialog?.isShowing == false) {
                    LoadingDialogManager.progressDialog?.show()
                }
                // Stretches the dialog window to fill the screen in both directions.
                LoadingDialogManager.progressDialog?.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // A missing job or job id is sent as -1, and a missing token is sent as an empty
                // string.
                MyBaseApp.instance.jobRepository.manageJob(
                    activity.viewModel.preferences.getString("user_authentication_token", "")
                        .orEmpty(),
                    job?.jobEntity?.id ?: -1,
                    requestType = type,
                    teamMemberIds = selectedStaffIds?.joinToString(separator = ",") ?: ""
                ).observe(
                    activity,
                    StaffAssignResultObserver(activity)
                )
            } else {
                AppUtils.showOkDialog2(
                    activity,
                    message = activity.getString(R.string.default_internet_message)
                )
            }
        }
    }
}
