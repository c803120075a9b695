/*
 * Keeps one progress dialog and one alert dialog in process-wide fields, both shown non-cancelable
 * and stretched to fill the screen. updateAlert only edits an alert created by showAlert; before
 * that it does nothing.
 */
package app.util2

import android.content.Context
import android.view.ViewGroup
import app.ui2.LoadingDialog
import app.ui2.ProgressDialog

object LoadingDialogManager {
    fun updateAlert(
        title: String = "",
        message: String = "",
        callback: () -> Unit = EmptyAction
    ) {
        alertDialog?.apply {
            titleView?.text = title
            messageView?.text = message
            // Calling updateAlert with no arguments blanks both texts and resets the finish
            // callback to EmptyAction, replacing any earlier callback.
            onFinished = callback
        }
    }

    fun showProgress(mContext: Context) {
        // An earlier dialog is dismissed before its reference is replaced.
        progressDialog?.dismiss()
        progressDialog = ProgressDialog(mContext).also {
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
        }
        progressDialog?.setCancelable(false)
        if (progressDialog?.isShowing == false) progressDialog?.show()
        progressDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun showAlert(mContext: Context, ) {
        alertDialog = LoadingDialog(mContext).also {
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
        }
        alertDialog?.setCancelable(false)
        alertDialog?.show()
        alertDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun dismissProgress() {
        progressDialog?.apply {
            // A progress dialog that is not showing is neither dismissed nor cleared, so its
            // reference stays until the next showProgress.
            if (isShowing) {
                dismiss()
                progressDialog = null
            }
        }
    }

    @JvmField
    var progressDialog: ProgressDialog? = null
    private var alertDialog: LoadingDialog? = null
}
