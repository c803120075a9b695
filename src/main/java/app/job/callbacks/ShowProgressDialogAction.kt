package app.job.callbacks

import android.view.ViewGroup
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
        // It is set after show so the window exists.
        LoadingDialogManager.progressDialog?.getWindow()?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        activity.saveSignatureStatus(null)
    }
}
