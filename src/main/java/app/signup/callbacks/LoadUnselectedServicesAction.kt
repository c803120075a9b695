/*
 * Loads the services for the selection screen only when none are loaded yet and the activity is
 * not finishing. A shared blocking progress dialog shows for the duration. The view model's
 * callback closes that dialog and shows any non-empty message in an OK dialog.
 */
package app.signup.callbacks

import android.view.WindowManager
import app.ui2.ProgressDialog
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.signup.ui.ServiceSelectionActivity

/**
 * Loads the unselected services, showing a progress dialog while they load.
 */
class LoadUnselectedServicesAction(private val activity: ServiceSelectionActivity) : () -> Unit {

    override fun invoke() {
        // If categories already holds items, the call does nothing, so repeated invocations don't
        // reload or show another dialog.
        if (!activity.isFinishing && activity.categories.isEmpty()) {
            // A dialog that is already showing is reused rather than stacking a second one on top.
            if (LoadingDialogManager.progressDialog == null || LoadingDialogManager.progressDialog?.isShowing != true) {
                LoadingDialogManager.progressDialog = ProgressDialog(activity)
                LoadingDialogManager.progressDialog?.setCancelable(false)
                LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
                LoadingDialogManager.progressDialog?.setCancelable(false)
                if (LoadingDialogManager.progressDialog?.isShowing == false) {
                    LoadingDialogManager.progressDialog?.show()
                }
                LoadingDialogManager.progressDialog?.window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
            }

            activity.viewModel.loadUnselectedServices("unselected") { message ->
                if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog!!.isShowing) {
                    LoadingDialogManager.progressDialog?.dismiss()
                    LoadingDialogManager.progressDialog = null
                }
                // An empty message means there is nothing to report, so no dialog is shown.
                if (message.isNotEmpty()) {
                    AppUtils.showOkDialog2(
                        activity,
                        message = message
                    )
                }
            }
        }
    }
}
