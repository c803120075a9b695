package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding wrapping a single WebView.
 */
public abstract class ActivityStripeConnectBinding extends ViewDataBinding {

    /**
     * No variables are declared, so only the WebView reference is kept.
     */
    public ActivityStripeConnectBinding(Object bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    public final WebView webView;
}
