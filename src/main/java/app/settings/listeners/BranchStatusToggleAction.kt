/*
 * Handles the branch active/inactive switch on the branch detail screen. It follows the same order
 * as the branch-removal action: check the shared connection state, then show a full-screen,
 * non-cancellable progress dialog through LoadingDialogManager, then observe the view model's save
 * request with the activity. Offline, it shows the default internet message and sends nothing.
 */
package app.settings.listeners

import android.view.ViewGroup
import app.ui2.ProgressDialog
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.settings.ui.BranchDetailActivity

class BranchStatusToggleAction(private val activity: BranchDetailActivity) : () -> Unit {
    override fun invoke() {
        // A null connection value is treated as no connection.
        val isConnected = MyBaseApp.instance.connectionLiveData.value?.isConnected ?: false
        if (isConnected) {
            // Any dialog already in the slot is replaced, not dismissed.
            LoadingDialogManager.progressDialog = ProgressDialog(activity)
            LoadingDialogManager.progressDialog?.setCancelable(false)
            LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
            LoadingDialogManager.progressDialog?.setCancelable(false)
            if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog?.isShowing == false) {
                LoadingDialogManager.progressDialog?.show()
            }
            // Stretches the dialog window to cover the whole screen.
            LoadingDialogManager.progressDialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )

            // Sends "Active" or "Inactive" depending on the branch's current state
            activity.viewModel.branchSave().observe(activity, BranchSaveObserver(activity))

        } else {
            AppUtils.showOkDialog2(activity, message = activity.getString(R.string.default_internet_message))
        }
        return
    }
}
