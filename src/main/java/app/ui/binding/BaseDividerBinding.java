/*
 * Declares an abstract binding base that keeps a top and a bottom divider view, passing the
 * binding component, root and field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDividerBinding extends ViewDataBinding {


    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;

    public BaseDividerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View topDivider, View bottomDivider

    ) {
        // The superclass is set up first, then the two dividers are stored in the order they were
        // passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
