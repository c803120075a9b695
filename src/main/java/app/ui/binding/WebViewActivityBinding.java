/*
 * Declares the abstract view holder for a web page screen: a toolbar with a back icon and title
 * text, a progress bar and a WebView, all fixed at construction. It declares no variables or
 * setters, so it only gives typed access to these views.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewActivityBinding extends ViewDataBinding {

    public final AppCompatImageView backIcon;
    public final ProgressBar progressBar;
    public final AppCompatTextView titleText;
    public final Toolbar toolbar;
    public final WebView webView;

    public WebViewActivityBinding(Object component, View root, int fieldId, AppCompatImageView backIcon, ProgressBar progressBar, AppCompatTextView textView, Toolbar toolbar, WebView webView) {
        super( component, root, fieldId );
        this.backIcon = backIcon;
        this.progressBar = progressBar;
        // The text view passed as textView is kept as titleText.
        this.titleText = textView;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
