package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a screen with a web view and a progress bar. It has no variables, so nothing beyond
 * these two views can be set on it.
 */
public abstract class WebContentBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final WebView webView;

    public WebContentBinding(Object _bindingComponent, View _root,
                             int _localFieldCount, ProgressBar progressBar,
                             WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.webView = webView;
    }

}
