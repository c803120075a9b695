/*
 * Drives the WebView of AppleSignActivity: it shows a blocking progress dialog while pages load
 * and ends the activity when the sign-in redirect arrives. The dialog is held in the shared
 * LoadingDialogManager.progressDialog slot. onPageStarted replaces it, while onPageFinished and
 * the return-URL path dismiss and clear it. shouldOverrideUrlLoading loads every URL itself and
 * then reacts to two cases. For the denied URL it hides the WebView behind an error dialog; for
 * the return prefix it passes the authorization code back as the activity result.
 */
package app.apple.signin

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui2.ProgressDialog
import app.util2.AppUrls
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.R
import field.service.schedule.management.software.login.ui.AppleSignActivity

class AppleSignWebClient( private val activity: AppleSignActivity) : WebViewClient() {

    override fun onPageFinished(webView: WebView?, str: String?) {
        val progressDialog: Dialog? = LoadingDialogManager.progressDialog
        if (progressDialog != null && progressDialog.isShowing) {
            progressDialog.dismiss()
            LoadingDialogManager.progressDialog = null
        }
        super.onPageFinished(webView, str)
    }

    override fun onPageStarted(webView: WebView?, str: String?, bitmap: Bitmap?) {
        // This is skipped once the activity is finishing, so no dialog is opened on an activity
        // that is going away.
        if (!activity.isFinishing) {
            // Any dialog still held is dismissed before it is replaced.
            val previousDialog: Dialog? = LoadingDialogManager.progressDialog
            if (previousDialog != null && previousDialog.isShowing) {
                previousDialog.dismiss()
            }
            LoadingDialogManager.progressDialog = ProgressDialog(activity)
            LoadingDialogManager.progressDialog?.setCancelable(false)
            LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
            LoadingDialogManager.progressDialog?.setCancelable(false)
            val progressDialog = LoadingDialogManager.progressDialog
            if (progressDialog != null) {
                if (!progressDialog.isShowing) {
                    LoadingDialogManager.progressDialog?.show()
                }
            }
            LoadingDialogManager.progressDialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT)
        }
        super.onPageStarted(webView, str, bitmap)
    }

    /**
     * Every non-null URL is loaded explicitly and true is always returned, so the WebView never
     * navigates on its own. The denied and return URLs are loaded too and then stopped below.
     */
    override fun shouldOverrideUrlLoading(webView: WebView?, webResourceRequest: WebResourceRequest?): Boolean {
        if (webResourceRequest?.url != null) {
            webView?.loadUrl(webResourceRequest.url.toString())
        }
        if (webResourceRequest?.url?.toString().equals(AppUrls.stripeDeniedUrl)) {
            activity.binding.webView.visibility= View.GONE
            activity.binding.webView.stopLoading()
            // The activity stays open here; only the error dialog is shown.
            AppUtils.showOkDialog2(
                activity,
                message = activity.getString(
                    R.string.msg_error_in_auth
                )
            )
        }
        else if (webResourceRequest?.url?.toString()?.startsWith("https://portal.example/party-return") == true) {
            val progressDialog: Dialog? = LoadingDialogManager.progressDialog
            if (progressDialog != null && progressDialog.isShowing) {
                progressDialog.dismiss()
                LoadingDialogManager.progressDialog = null
            }
            val authData = webResourceRequest?.url?.toString() ?: ""

            activity.binding.webView.stopLoading()
            try {
                // The authorization code follows the first '=' of the redirect URL, up to the next '&'
                val authorizationCode = authData.substring(authData.indexOf("=") + 1).substringBefore("&")
                val intent = Intent()
                intent.putExtra("data", authorizationCode)
                // The caller reads the code from the "data" extra.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            } catch (e: java.lang.Exception) {
                val progressDialog2: Dialog? = LoadingDialogManager.progressDialog
                if (progressDialog2 != null && progressDialog2.isShowing) {
                    LoadingDialogManager.progressDialog?.dismiss()
                    LoadingDialogManager.progressDialog = null
                }
                e.printStackTrace()
                activity.finish()
            }
        }
        return true
    }

}
