/*
 * Drives the Stripe Connect sign-in page inside the activity's WebView. Every page start puts up a
 * fresh full-screen progress dialog in the LoadingDialogManager slot, and every page finish
 * dismisses it and clears the slot. All navigation is routed back into the same WebView. Each new
 * URL is checked: the denied URL hides the page and shows an auth error, and a URL containing the
 * code marker stops loading and hands the extracted authorization code to
 * StripeConnectActivity.connectStripe. If extraction fails, the dialog is cleared and the activity
 * finishes.
 */
package app.settings.listeners

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui2.ProgressDialog
import app.util2.AppUrls
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.BuildConfig
import field.service.schedule.management.software.R
import field.service.schedule.management.software.settings.ui.StripeConnectActivity

class StripeConnectWebClient(private val activity: StripeConnectActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        if (BuildConfig.DEBUG){
            Log.d("fieldCamp_log_tag", "==> STOP LOAD")
        }
        // The slot is set to null after dismissal, so the next page start builds a new dialog.
        if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog?.isShowing == true) {
            LoadingDialogManager.progressDialog?.dismiss()
            LoadingDialogManager.progressDialog = null
        }

        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (BuildConfig.DEBUG){
            Log.d("fieldCamp_log_tag", "==> START LOAD")
        }
        // No dialog is attached while the activity is finishing.
        if (activity.isFinishing.not()) {
            // Any dialog left from an earlier page start is dismissed first, so redirects do not
            // stack dialogs.
            LoadingDialogManager.progressDialog?.dismiss()
            LoadingDialogManager.progressDialog =
                ProgressDialog(activity)
            LoadingDialogManager.progressDialog?.setCancelable(false)
            LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
            LoadingDialogManager.progressDialog?.setCancelable(false)
            if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog?.isShowing == false) {
                LoadingDialogManager.progressDialog?.show()
            }
            LoadingDialogManager.progressDialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        super.onPageStarted(view, url, favicon)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // The URL is loaded in this same WebView before it is inspected, so the stopLoading calls
        // below cancel the load that starts here.
        request?.url?.let { url -> view?.loadUrl(url.toString()) }
        if (BuildConfig.DEBUG){
            Log.d("fieldCamp_log_tag", "request?.url ==> ${request?.url}")
        }
        val url = request?.url?.toString()

        // Needs an exact string match with the denied URL, whereas the code URL below only needs
        // to appear as a substring.
        if (url == AppUrls.stripeDeniedUrl) {
            activity.binding.webView.visibility = View.GONE
            if (BuildConfig.DEBUG){
                Log.d("fieldCamp_log_tag", "==> stop load")
            }
            activity.binding.webView.stopLoading()
            // The page is hidden and stopped, but the activity stays open behind the dialog.
            AppUtils.showOkDialog2(activity, message = activity.getString(R.string.msg_error_in_auth))

        } else if (request?.url?.toString()?.contains(AppUrls.stripeCodeUrl) == true && request != null) {
            if (BuildConfig.DEBUG){
                Log.d("fieldCamp_log_tag", "==> STOP LOAD")
            }
            activity.binding.webView.stopLoading()
            try {
                // The authorization code is everything after the first '='
                val urlWithCode = request.url.toString()
                // For a URL ending in "?code=ac_1" the code is "ac_1". If the URL has no '=',
                // indexOf gives -1, so the whole URL is taken.
                val authorizationCode = urlWithCode.substring(
                    urlWithCode.indexOf("=") + 1,
                    urlWithCode.length
                )
                StripeConnectActivity.connectStripe(activity, authorizationCode)
            } catch (e: Exception) {
                // If the code cannot be handed over, the dialog is cleared before the screen
                // closes, so it is not left showing.
                if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog?.isShowing == true) {
                    LoadingDialogManager.progressDialog?.dismiss()
                    LoadingDialogManager.progressDialog = null
                }

                e.printStackTrace()
                activity.finish()
            }
        }

        // Returned on every path, so WebView never loads a request by itself.
        return true
    }
}
