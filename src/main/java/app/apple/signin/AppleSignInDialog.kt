/*
 * Shows a full-screen dialog with a WebView that loads a sign-in URL, and turns the provider's
 * redirect into an AuthCallback result. showAuthDialog must run first, because it creates the
 * lateinit dialog and progress bar that the inner WebViewClient later reads. When the WebView goes
 * to the return URL prefix, either override sends it to handleRedirect. handleRedirect parses the
 * query, fills firstName and lastName from an optional user JSON, dismisses the dialog and calls
 * onSuccess or onFailure.
 */
package app.apple.signin

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout
import org.json.JSONObject

class AppleSignInDialog(private val context: Context, private val callback: AuthCallback) {
    /**
     * These are public and kept between redirects, so a name set earlier or by the caller survives
     * a redirect whose user JSON has no name object.
     */
    var firstName: String? = null
    var lastName: String? = null

    private lateinit var appleDialog: Dialog
    private lateinit var progressBar: ProgressBar


    private inner class AppleRedirectClient : WebViewClient() {

        /**
         * Hides the spinner after any page load whose URL lacks "success". A null URL becomes the
         * string "null", so the spinner is hidden then too.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (!url.toString().contains("success")) {
                progressBar.visibility = View.GONE
            }
        }

        /**
         * Returning true for the return prefix keeps the WebView from loading that URL; other URLs
         * get the default handling.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.startsWith("https://portal.example/party-return")) {
                handleRedirect(url)
                return true
            }

            return super.shouldOverrideUrlLoading(view, url)
        }

        /**
         * Only success=true or success=false acts. If the parameter is missing or has another
         * value, nothing happens and the dialog stays open with the spinner visible.
         */
        fun handleRedirect(url: String) {
            progressBar.visibility=View.VISIBLE
            val parsedContent = Uri.parse(url)
            val success = parsedContent.getQueryParameter("success")
            if (success.equals("true")) {
                // A missing code or id_token becomes the literal "Not Exist" rather than null.
                val code: String = parsedContent.getQueryParameter("code") ?: "Not Exist"
                val accessToken: String =
                    parsedContent.getQueryParameter("id_token") ?: "Not Exist"
                if (url.contains("user")) {
                    if (!TextUtils.isEmpty(parsedContent.getQueryParameter("user") ?: ""))
                        // Malformed "user" JSON throws JSONException from inside the WebView
                        // callback.
                        JSONObject(parsedContent.getQueryParameter("user") ?: "").let {
                            val name = it.optJSONObject("name")
                            // If name is absent, the earlier value is kept. If it exists without
                            // the key, optString gives the fallback: {"name":{"firstName":"Ann"}}
                            // sets firstName to Ann and lastName to Not Exist.
                            firstName = name?.optString("firstName", "Not Exist") ?: firstName
                            lastName = name?.optString("lastName", "Not Exist") ?: lastName

                            // The email is read and discarded.
                            it.optString("email")
                        }
                }
                appleDialog.dismiss()
                // Callback
                callback.onSuccess(code, accessToken, firstName, lastName)
            } else if (success.equals("false")) {
                appleDialog.dismiss()
                callback.onFailure("We couldn't get the Auth Code")
            }
        }

        /**
         * The request-based override makes the same prefix check on the request's URL.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            Log.i("APPLEUrlShould: ", request?.url.toString())
            if(request?.url.toString().startsWith("https://portal.example/party-return")) {
                handleRedirect(request?.url.toString())
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    fun showAuthDialog(authAndRedirectURL: String) {

        appleDialog = Dialog(context)

        val layout = RelativeLayout(context)

        val webview = WebView(context)
        webview.isVerticalScrollBarEnabled = false
        webview.isHorizontalScrollBarEnabled = false
        webview.webViewClient = AppleRedirectClient()
        webview.settings.javaScriptEnabled = true

        val webViewLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        webViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        layout.addView(webview, webViewLayoutParams)

        progressBar = ProgressBar(context,null, android.R.attr.progressBarStyleLarge)
        progressBar.isIndeterminate = true
        progressBar.visibility = View.VISIBLE

        // The spinner is 100 by 100 pixels and is added after the WebView, so it is drawn centered
        // on top of it.
        val progressBarLayoutParams = RelativeLayout.LayoutParams(100, 100)
        progressBarLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        layout.addView(progressBar, progressBarLayoutParams)


        webview.loadUrl(authAndRedirectURL)

        appleDialog.setCancelable(true)
        appleDialog.setContentView(layout)

        appleDialog.show()
        appleDialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT)
    }

    /**
     * onSuccess can receive null names when no user JSON has supplied them.
     */
    interface AuthCallback {
        fun onSuccess(code: String, accessToken: String, firstName: String?, lastName: String?)
        fun onFailure(message: String)
    }
}
