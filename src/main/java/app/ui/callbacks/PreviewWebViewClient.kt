/*
 * Shows the preview screen's progress bar while a page loads and keeps link navigation inside the
 * same WebView.
 */
package app.ui.callbacks

import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import field.service.schedule.management.software.customer.ui.PreviewDocumentsActivity

class PreviewWebViewClient(
    val activity: PreviewDocumentsActivity
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        // Hidden once the page finishes loading, and made visible again when the next page starts.
        activity.binding.progressBar.visibility = View.GONE
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        activity.binding.progressBar.visibility = View.VISIBLE
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // WebResourceError.getDescription exists only from API 23; the !! throws if error is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val str = "==> ERROR LOAD ${error?.description!!} "
        }
        super.onReceivedError(view, request, error)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Loads the requested URL in this WebView and returns true, so the system never hands the
        // link to another app. A null request or view loads nothing but still counts as handled.
        request?.url?.let { url -> view?.loadUrl(url.toString()) }
        return true
    }
}
