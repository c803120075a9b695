package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding whose only kept view is one LinearLayout, into which callers add child views.
 */
public abstract class SingleLayoutBinding extends ViewDataBinding {

    public final LinearLayout llContainer;

    public SingleLayoutBinding(Object _bindingComponent, View _root,
                               int _localFieldCount, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContainer = container;
    }
}
