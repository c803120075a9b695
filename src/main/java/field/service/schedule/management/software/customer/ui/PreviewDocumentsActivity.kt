/*
 * Opens a remote document inside a WebView by sending its address through the Google Docs viewer.
 * The title comes from the optional "product_name" extra, and the document address comes from
 * "data". The WebView is configured with JavaScript, DOM storage and zoom enabled, and caching
 * disabled. The back key first walks the WebView's own history before leaving the screen.
 */
package field.service.schedule.management.software.customer.ui

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.ui.binding.WebViewActivityBinding
import app.ui.callbacks.BackClickListener
import app.ui.callbacks.PreviewWebViewClient
import field.service.schedule.management.software.R
import java.net.URLEncoder

class PreviewDocumentsActivity : BaseActivity() {
    lateinit var binding: WebViewActivityBinding

    override fun getSnackbarAnchorView(): View = binding.root

    private var url = ""
    private var productName = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview_document)

        if (intent.hasExtra("product_name"))
            productName = intent.getStringExtra("product_name").toString()


        if (intent.hasExtra("data")) {
            // The document address is percent-encoded as a single url parameter, so its own '?'
            // and '&' characters do not split the viewer's query string.
            url = "https://docs.google.com/gview?embedded=true&url=" + URLEncoder.encode(
                intent.getStringExtra("data").toString(),
                "ISO-8859-1"
            )
        } else {
            finish()
        }

        setSupportActionBar(binding.toolbar)
        // Falls back to the generic preview title when no product name was supplied or it was
        // empty.
        binding.titleText.text = if (productName.isEmpty()) {
            getString(R.string.title_preview)
        } else {
            productName
        }
        binding.backIcon.setOnClickListener(BackClickListener(this))

        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.allowContentAccess = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.clearView()
        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.settings.databaseEnabled = true
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.pluginState = WebSettings.PluginState.OFF
        binding.webView.isScrollbarFadingEnabled = false
        // Always fetches from the network and ignores cached copies, so each opening shows the
        // current document.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.defaultZoom = WebSettings.ZoomDensity.FAR
        binding.webView.webViewClient = PreviewWebViewClient(this)
        binding.webView.loadUrl(url)
    }

    /**
     * Steps back through pages opened inside the viewer before the activity itself handles back.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val ZERO_FLAGS = 0
    }
}
