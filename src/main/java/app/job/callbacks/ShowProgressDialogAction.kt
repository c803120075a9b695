package app.job.callbacks

import app.ui2.ProgressDialog
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.job.ui.SignatureActivity

/**
 * Action that shows a full-screen progress dialog and then saves the signature status.
 */
class ShowProgressDialogAction(
    private val activity: SignatureActivity
) : () -> Unit {
    /**
     * The dialog is built, made non-cancellable and shown before saving starts, so the user cannot
     * dismiss it mid-save.
     */
    override fun invoke() {
        LoadingDialogManager.progressDialog = ProgressDialog(activity)
        LoadingDialogManager.progressDialog?.setCancelable(false)
        LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
        LoadingDialogManager.progressDialog?.setCancelable(false)
        if (LoadingDialogManager.progressDialog != null && !LoadingDialogManager.progressDialog!!.isShowing) {
            LoadingDialogManager.progressDialog?.show()
        }
        // -1 is MATCH_PARENT for both width and height, stretching the window full-screen; it is
        // set after show so the window exists.
        LoadingDialogManager.progressDialog?.getWindow()?.setLayout(-1, -1)
        activity.saveSignatureStatus(null)
    }
}
