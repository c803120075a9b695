/*
 * Turns the staff picker's result into a manage-job request. It parses the JSON list of staff ids
 * in the "data" extra and picks the request type from whether any id is left. When the app reports
 * a connection, it shows a full-screen progress dialog that cannot be cancelled and observes the
 * repository call with StaffChangeObserver for the fragment's view lifecycle. Without a
 * connection, only the no-internet dialog appears.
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
import field.service.schedule.management.software.base.MyBaseApp

/**
 * Handles the result of the staff picker opened from the job info tab: sends the picked staff of
 * the shown job to the server ("change_staff", or "remove_staff" when none is left).
 */
class StaffFilterResultCallback(private val fragment: JobDetailFragment) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data?.getStringExtra("data").orEmpty()
        // A missing or blank extra gives null, which leads to "remove_staff" and an empty id
        // string. For example, "[3,7]" parses to ids 3 and 7, which are sent as "3,7".
        val selectedStaffList = if (data.isBlank()) null
        else Gson().fromJson<List<Int>>(data, TypeToken.getParameterized(List::class.java, Int::class.javaObjectType).type)
        val requestType = if ((selectedStaffList?.size ?: 0) > 0) "change_staff" else "remove_staff"
        if ((MyBaseApp.instance.connectionLiveData.value as ConnectionModel?)?.isConnected == true) {
            LoadingDialogManager.progressDialog = app.ui2.ProgressDialog(fragment.requireContext())
            LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
            LoadingDialogManager.progressDialog?.setCancelable(false)
            if (LoadingDialogManager.progressDialog?.isShowing == false) LoadingDialogManager.progressDialog?.show()
            LoadingDialogManager.progressDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The job id comes from the loaded job and falls back to the view model's jobId when
            // no job is loaded yet.
            MyBaseApp.instance.jobRepository.manageJob(
                fragment.viewModel.preferences.getString("user_authentication_token", "") ?: "",
                fragment.viewModel.jobLiveData.value?.jobEntity?.id ?: fragment.viewModel.jobId,
                requestType = requestType,
                teamMemberIds = selectedStaffList?.joinToString(",") ?: ""
            ).observe(fragment.viewLifecycleOwner, StaffChangeObserver(fragment))
        } else AppUtils.showOkDialog2(fragment.requireContext(), message = fragment.getString(R.string.default_internet_message))
    }
}
