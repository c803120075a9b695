/*
 * Handles the result of the staff selection screen for one job. An OK result may carry a JSON list
 * of staff ids under the data extra. A non-empty list becomes a change_staff request; an empty,
 * blank or missing one becomes a remove_staff request. The request uses job id -1 when no job
 * model is given. When online, a blocking full-screen progress dialog is shown and the request's
 * result is observed by StaffUpdateObserver; when offline, only an internet message is shown. Any
 * other result code is ignored.
 */
package app.job.callbacks

import android.app.Activity
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import app.network.connectivity.ConnectionModel
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.models.JobWithCustomerModel

class StaffSelectionResultCallback(private val fragment: JobListFragment, private val jobModel: JobWithCustomerModel?) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {

        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data?.getStringExtra("data").orEmpty()
            val selectedStaffList = if (data.isNullOrBlank()) null else Gson().fromJson<List<Int>>(data, TypeToken.getParameterized(List::class.java, Int::class.javaObjectType).type)

            // Example: data [3,7] gives change_staff, while [] or no extra gives remove_staff.
            val requestType = if ((selectedStaffList?.size ?: 0) > 0) "change_staff" else "remove_staff"

            // A null connection value counts as offline.
            if ((field.service.schedule.management.software.base.MyBaseApp.instance.connectionLiveData.value as ConnectionModel?)?.isConnected == true) {
                // The new dialog replaces whatever LoadingDialogManager held, and it can't be
                // cancelled by an outside touch or the back key.
                LoadingDialogManager.progressDialog = app.ui2.ProgressDialog(fragment.requireContext())
                LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
                LoadingDialogManager.progressDialog?.setCancelable(false)
                if (LoadingDialogManager.progressDialog?.isShowing == false) LoadingDialogManager.progressDialog?.show()
                LoadingDialogManager.progressDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                // the selected staff ids are sent as a comma-separated list, empty when none is left
                fragment.viewModel.requestJobs(jobModel?.jobEntity?.id ?: -1, requestType, (if (data.isNullOrBlank()) null else Gson().fromJson<List<Int>>(data, TypeToken.getParameterized(List::class.java, Int::class.javaObjectType).type))?.joinToString(",") ?: "")
                    .observe(fragment, StaffUpdateObserver(fragment))
            } else AppUtils.showOkDialog2(fragment.requireContext(), message = fragment.getString(R.string.default_internet_message))
        }
    }
}
