/*
 * Holds a layout's LinearLayout container and RecyclerView, stored by the constructor after
 * ViewDataBinding gets the binding component, root and observable-field count; no layout variables
 * are declared.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LinearRecyclerBinding extends ViewDataBinding {

    public final android.widget.LinearLayout container;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public LinearRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }

}
