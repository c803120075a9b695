/*
 * Loads a URL into a ViewFormAttachmentActivity's WebView behind a full-screen progress dialog.
 * The URL is stored in the activity's attachmentUrl. A new non-cancelable ProgressDialog is placed
 * in LoadingDialogManager, where FormWebViewClient closes it when the page finishes or a resource
 * error arrives. The WebView is then configured and told to load the stored URL.
 */
package app.job.form.ui

import android.view.View
import android.view.ViewGroup
import app.ui2.ProgressDialog
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.jobForm.ui.ViewFormAttachmentActivity

class WebViewLoader(private val activity: ViewFormAttachmentActivity) : (String) -> Unit {
    override fun invoke(url: String) {
        activity.attachmentUrl = url
        (activity as ViewFormAttachmentActivity).apply {
            ProgressDialog(
                this
            ).apply {
                setCancelable(false)
                // Registering the dialog before it is shown lets FormWebViewClient find and
                // dismiss it.
                LoadingDialogManager.progressDialog = this
            }.also {
                LoadingDialogManager.progressDialog?.apply {
                    setCanceledOnTouchOutside(false)
                    setCancelable(false)
                }
                // The dialog is shown only if it is not already showing.
                if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog?.isShowing!! == false) LoadingDialogManager.progressDialog?.show()
                LoadingDialogManager.progressDialog?.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            binding.webView.isVerticalScrollBarEnabled = false
            binding.webView.isHorizontalScrollBarEnabled = false
            binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // The client is set before loadUrl so that this load's finish and error callbacks
            // close the dialog.
            binding.webView.webViewClient = FormWebViewClient()
            binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
            binding.webView.settings.useWideViewPort = true
            binding.webView.settings.setSupportZoom(true)
            // attachmentUrl was set from the non-null url parameter at the start of this call.
            binding.webView.loadUrl(attachmentUrl!!)
        }
    }
}
