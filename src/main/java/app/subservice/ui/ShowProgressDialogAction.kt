/*
 * Shows a full-screen, non-cancelable progress dialog, then requests deletion of the service for
 * the view model's branchId using the stored auth token, and hands the resulting LiveData to a
 * SuccessObserver tied to the activity's lifecycle.
 */
package app.subservice.ui

import field.service.schedule.management.software.base.MyBaseApp
import android.view.ViewGroup
import field.service.schedule.management.software.services.ui.CreateSubServiceActivity
import app.ui2.ProgressDialog
import app.util2.LoadingDialogManager

class ShowProgressDialogAction(private val activity: CreateSubServiceActivity) : () -> Unit {
    override fun invoke() {
        // The new dialog replaces any dialog previously stored in the shared LoadingDialogManager
        // field.
        LoadingDialogManager.progressDialog = ProgressDialog(activity)
        LoadingDialogManager.progressDialog?.setCancelable(false)
        LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
        LoadingDialogManager.progressDialog?.setCancelable(false)
        if (LoadingDialogManager.progressDialog?.isShowing == false)
            LoadingDialogManager.progressDialog?.show()
        LoadingDialogManager.progressDialog?.window
            ?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        val viewModel = activity.viewModel
        // A missing token falls back to an empty string rather than null.
        val token = viewModel.preferences.getString("user_authentication_token", "") ?: ""
        MyBaseApp.instance.serviceRepository.deleteService(token, viewModel.branchId)
            .observe(activity, SuccessObserver(activity))
    }
}
