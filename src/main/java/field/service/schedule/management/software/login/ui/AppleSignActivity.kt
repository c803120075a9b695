/*
 * Shows Apple's sign-in authorization page inside a WebView. onCreate inflates the layout into
 * binding, clears cached web data and cookies, enables scripting and DOM storage, loads the
 * authorization URL and then installs AppleSignWebClient as the WebView's client.
 */
package field.service.schedule.management.software.login.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.apple.signin.AppleSignWebClient
import app.base.BaseActivity
import app.ui.binding.ActivityStripeConnectBinding
import app.util2.AppUtils
import field.service.schedule.management.software.R
import javax.crypto.IllegalBlockSizeException

class AppleSignActivity:BaseActivity() {
    /**
     * Assigned in onCreate; getSnackbarAnchorView reads binding.root, so calling it before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityStripeConnectBinding
    override fun getSnackbarAnchorView(): View {
        return binding.root
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stripe_connect)
        // Start the sign-in page from a clean WebView state
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        binding.webView.clearFormData()
        binding.webView.clearSslPreferences()
        AppUtils.clearCookies(this)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        try {
            // The response_type asks for both an authorization code and an ID token, returned to
            // the redirect_uri given in the query.
            binding.webView.loadUrl("https://appleid.apple.com/auth/authorize?response_type=code%20id_token&redirect_uri=https://my.scheduler.example/party-return&client_id=YOUR_APPLE_CLIENT_ID")
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
        }
        // Set after loadUrl; the client is constructed with this activity as its argument.
        binding.webView.webViewClient =  AppleSignWebClient(this)
    }
}
