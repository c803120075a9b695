package app.splash

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import field.service.schedule.management.software.activities.OtherDetailsActivity

/**
 * Class used as callbacks for OtherDetails webview
 * See - [WebViewClient]
 * WebViewClient used to WebView to render HTML. You can customize the behavior related to events in the rendering of content
 * by overriding the methods of this class.
 */
class OtherDetailsWebViewClient(
        //OtherDetails Activity
        private val activity: OtherDetailsActivity) : WebViewClient() {

    /**
     * This function is used to load every requested url inside this WebView.
     *
     * @param view an instance of [WebView]
     * @param url a url string
     * @return a [Boolean] value
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Returning true after loading keeps every navigation inside this WebView instead of
        // handing it to an external browser; a null url loads nothing.
        url?.let { view?.loadUrl(it) }
        return true
    }

    /**
     * This function is used to hide the ProgressBar once the WebView page has finished loading
     *
     * @param view an instance of [WebView]
     * @param url a url string
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        // The activity binding must be initialised before any page event arrives, otherwise this
        // access fails.
        activity.binding.progressBar.visibility = View.GONE
        super.onPageFinished(view, url)
    }

    /**
     * This function is used to show the ProgressBar when WebView page started loading
     *
     * @param view an instance of [WebView]
     * @param url a url string
     * @param favicon an instance of [Bitmap]
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Shown again for each new page, including redirects and links loaded through
        // shouldOverrideUrlLoading.
        activity.binding.progressBar.visibility = View.VISIBLE
        super.onPageStarted(view, url, favicon)
    }
}
