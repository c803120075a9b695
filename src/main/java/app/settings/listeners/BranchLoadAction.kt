/*
 * Handles the branch-removal tap on the branch detail screen. It reads the app-wide connection
 * LiveData, and when online it fills the LoadingDialogManager slot with a full-screen,
 * non-cancellable progress dialog, starts the removal request and observes its LiveData with the
 * activity as lifecycle owner. When offline it only shows an OK dialog. Nothing here dismisses the
 * progress dialog.
 */
package app.settings.listeners

import android.view.ViewGroup
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.settings.ui.BranchDetailActivity
import app.ui2.ProgressDialog
import app.util2.AppUtils
import app.util2.LoadingDialogManager

/**
 * Removes the branch head of the given activity once the device reports a connection. The result
 * is delivered to BranchFetchObserver.
 */
class BranchLoadAction(private val activity: BranchDetailActivity) : () -> Unit {
    override fun invoke() {
        // A connection value that has not arrived yet counts as offline, so the request goes out
        // only after a connected state has been reported.
        val isConnected = MyBaseApp.instance.connectionLiveData.value?.isConnected ?: false
        if (isConnected) {
            // Overwrites the shared slot without dismissing any dialog it already held.
            LoadingDialogManager.progressDialog = ProgressDialog(activity)
            LoadingDialogManager.progressDialog?.setCancelable(false)
            LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
            LoadingDialogManager.progressDialog?.setCancelable(false)
            if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog?.isShowing == false) {
                LoadingDialogManager.progressDialog?.show()
            }
            LoadingDialogManager.progressDialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )

            // If no token preference exists, an empty string is sent; if no branch head is loaded,
            // the id sent is -1.
            MyBaseApp.instance.branchRepository.removeBranchHead(
                activity.viewModel.preferences.getString("user_authentication_token", "") ?: "",
                activity.viewModel.branchHeadLiveData.value?.id ?: -1
            ).observe(activity, BranchFetchObserver(activity))

        } else {
            AppUtils.showOkDialog2(activity, message = activity.getString(R.string.default_internet_message))
        }
        return
    }
}
