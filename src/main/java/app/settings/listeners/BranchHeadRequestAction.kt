/*
 * Runs when the user confirms removing a branch head. When the app's connection LiveData reports a
 * connection, it shows a shared, non-cancellable, full-screen progress dialog. It then reads the
 * head id from the tapped adapter row, calls the branch repository's removeBranchHead and hands
 * the returned LiveData to a BranchListObserver tied to the activity. With no connection it only
 * shows an OK dialog with the default internet message.
 */
package app.settings.listeners

import com.velrevo.model.SingleBranchResponse
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import app.network.result.ApiResult
import app.adapter.BranchesAdapter
import app.ui2.ProgressDialog
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import app.settings.viewmodel.PlainViewModel
import com.velrevo.model.BranchHead
import com.google.gson.Gson
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.settings.ui.BranchListActivity

internal class BranchHeadRequestAction(private val activity: BranchListActivity, private val position: Int) :
    () -> Unit {
    override fun invoke() {
        // A null connection value counts as offline, so no request is sent before the first
        // connectivity update arrives.
        val value = MyBaseApp.instance.connectionLiveData.value
        if (value?.isConnected == true) {
            // The dialog is kept in LoadingDialogManager so code outside this method can dismiss
            // it later; assigning it here replaces any dialog stored before.
            LoadingDialogManager.progressDialog = ProgressDialog(activity)
            LoadingDialogManager.progressDialog!!.setCancelable(false)
            LoadingDialogManager.progressDialog!!.setCanceledOnTouchOutside(false)
            LoadingDialogManager.progressDialog!!.setCancelable(false)
            if (!LoadingDialogManager.progressDialog!!.isShowing) LoadingDialogManager
                .progressDialog!!
                .show()
            LoadingDialogManager.progressDialog!!.window
                ?.setLayout(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            val viewModel: PlainViewModel = activity.viewModel
            // The row holds the head as a JSON string, which Gson parses into a BranchHead; a null
            // string leaves branchesBean null.
            val branchesBean: BranchHead? = (activity.binding.recyclerView.adapter as BranchesAdapter)
                .getItem(position)
                .branchHead?.let { Gson().fromJson(it, BranchHead::class.java) }
            // -1 when the branch has no head assigned
            val branchHeadId: Int = branchesBean?.id ?: -1
            // A missing token is sent as an empty string, never as null.
            val apiLiveData: LiveData<ApiResult<SingleBranchResponse?>> = MyBaseApp.instance.branchRepository.removeBranchHead(
                viewModel.preferences.getString("user_authentication_token", "") ?: "",
                branchHeadId
            )
            // With the activity as lifecycle owner, results stop being delivered once the activity
            // is destroyed.
            apiLiveData.observe(activity, BranchListObserver(activity))
        } else {
            AppUtils.showOkDialog2(
                activity,
                message =
                activity.getString(R.string.default_internet_message),
                finishAcIntance = false
            )
        }
    }
}
