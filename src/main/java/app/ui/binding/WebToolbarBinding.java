package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Provides a base class for implementing bindings that require a toolbar and a web view for
 * displaying content in web views.
 */
public abstract class WebToolbarBinding extends ViewDataBinding {
    /**
     * The constructor keeps only these three views; the two image views it is handed are not
     * stored, so code that needs them must find them through the root view.
     */
    public final AppCompatTextView titleView;
    public final Toolbar toolbar;
    public final WebView webView;

    /**
     * Stores the bound views.
     * @param localFieldCount The number of observed local fields.
     * @param titleView The title text view.
     * @param toolbar The toolbar.
     * @param webView The web view for displaying content.
     */
    public WebToolbarBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageOne, AppCompatImageView imageTwo, AppCompatTextView titleView, Toolbar toolbar, WebView webView) {
        // ViewDataBinding needs the binding component, root and observed-field count before any
        // view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
