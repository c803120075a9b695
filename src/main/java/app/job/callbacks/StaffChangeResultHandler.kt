/*
 * Handles the result of a staff-picker screen opened from a job list fragment. On RESULT_OK it
 * parses the returned JSON array of staff ids. When online, it shows a blocking progress dialog
 * and asks the fragment's view model to update the job's staff, with StaffUpdateObserver handling
 * the reply. When offline, it shows the internet message instead. Other result codes are ignored.
 */
package app.job.callbacks

import android.app.Activity
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import app.ui2.ProgressDialog
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.models.JobWithCustomerModel

class StaffChangeResultHandler(private val fragment: JobListFragment, private val model: JobWithCustomerModel?) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The result carries the chosen staff ids as a JSON array
            val data = result.data?.getStringExtra("data").orEmpty()
            // True only when the parsed list has at least one id. Blank data or "[]" gives false
            // and picks "remove_staff". For example, "[3,7]" has size 2, so it picks
            // "change_staff" and sends ids "3,7".
            val status =
                ((if (data.isBlank()) null else Gson().fromJson<List<Int?>>(
                    data, TypeToken.getParameterized(List::class.java, Int::class.javaObjectType).type
                ))?.size ?: 0) > 0
            // Uses the app-wide connectionLiveData; a missing value counts as offline.
            if (field.service.schedule.management.software.base.MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
                // The dialog is stored in the shared LoadingDialogManager slot, replacing any
                // dialog already there.
                LoadingDialogManager.progressDialog =
                    ProgressDialog(fragment.requireContext()).apply { setCancelable(false) }
                LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
                LoadingDialogManager.progressDialog?.setCancelable(false)
                if (LoadingDialogManager.progressDialog != null && !LoadingDialogManager.progressDialog!!.isShowing)
                    LoadingDialogManager.progressDialog?.show()
                LoadingDialogManager.progressDialog?.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The job id is -1 when no model was given. The data is parsed again here, and
                // blank data sends an empty id string.
                fragment.viewModel.requestJobs(
                    model?.jobEntity?.id ?: -1,
                    if (status) "change_staff" else "remove_staff",
                    (if (data.isBlank()) null else Gson().fromJson<List<Int?>>(
                        data, TypeToken.getParameterized(List::class.java, Int::class.javaObjectType).type
                    ))?.joinToString(",").orEmpty()
                )
                    .observe(fragment, StaffUpdateObserver(fragment))
            } else {
                AppUtils.showOkDialog2(
                    fragment.requireContext(),
                    message = fragment.getString(R.string.default_internet_message)
                )
            }
        }
    }
}
