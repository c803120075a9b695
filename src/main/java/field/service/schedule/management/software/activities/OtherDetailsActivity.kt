/*
 * Shows the page at url in a data-bound WebView with JavaScript, DOM storage and zoom enabled,
 * routes navigation through OtherDetailsWebViewClient, and lets the back key step back through the
 * WebView history before the screen closes.
 */
package field.service.schedule.management.software.activities

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.splash.OtherDetailsWebViewClient
import app.ui.binding.WebContentBinding
import app.util2.AppUrls
import field.service.schedule.management.software.R

class OtherDetailsActivity : BaseActivity() {

    /**
     * Read in onCreate, so a change must happen before onCreate runs to take effect.
     */
    var url = AppUrls.supportUrl

    lateinit var binding: WebContentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_other_details)
        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.allowContentAccess = true
        binding.webView.loadUrl(url)
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.clearView()
        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.settings.setAppCacheEnabled(true)
        binding.webView.settings.databaseEnabled = true
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.pluginState = WebSettings.PluginState.OFF
        binding.webView.isScrollbarFadingEnabled = false
        // LOAD_NO_CACHE makes each load go to the network instead of using cached copies.
        binding.webView.settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        binding.webView.settings.defaultZoom = WebSettings.ZoomDensity.FAR
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        binding.webView.setInitialScale(1)
        // Replaces the plain WebViewClient set above, so only this client handles navigation.
        binding.webView.webViewClient = OtherDetailsWebViewClient(this)
        // Loads url again once every setting and the final client are in place.
        binding.webView.loadUrl(url)
    }

    override fun onBackPressed() {
        // Back steps through WebView history first; the activity closes only when none is left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }
}
