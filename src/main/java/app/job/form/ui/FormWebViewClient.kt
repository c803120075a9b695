/*
 * Closes the shared progress dialog held by LoadingDialogManager when a page finishes loading or a
 * resource error is reported. WebViewLoader shows that dialog before it loads a URL. Dismissing it
 * and clearing the field together means a later check never reaches a dialog that was already
 * closed.
 */
package app.job.form.ui

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util.CommonUtils
import app.util2.LoadingDialogManager

class FormWebViewClient : WebViewClient() {
    /**
     * Deferring to the default returns false, so the WebView loads the requested URL itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        LoadingDialogManager.progressDialog?.takeIf { it.isShowing }
            ?.also {
                LoadingDialogManager.progressDialog?.dismiss()
                LoadingDialogManager.progressDialog = null
            }
        // toString on a null url gives the text "null", so the log call always receives a string.
        val lastUrl = url.toString()
        android.util.Log.e("WebPageLoad: ", lastUrl)
    }

    /**
     * This overload can be called for errors on any resource of the page, not only the main frame,
     * so a failed subresource also closes the dialog.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {      /*hide progress dialog on error */
        LoadingDialogManager.progressDialog?.takeIf { it.isShowing }
            ?.also {
                LoadingDialogManager.progressDialog?.dismiss()
                LoadingDialogManager.progressDialog = null
            }
        super.onReceivedError(view, request, error)
    }
}
