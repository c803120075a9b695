/*
 * Binds a list screen that pairs a RecyclerView with one Material button, an empty-state include
 * and an elevated toolbar include. The constructor forwards the shared arguments to
 * ViewDataBinding and stores the four views; mIsEnabled and mIsLoading are boxed flags, so either
 * can be null, and a subclass implements their abstract setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonRecyclerBinding extends ViewDataBinding {

    public final com.google.android.material.button.MaterialButton button;
    public final app.ui.binding.LayoutListNoDataBinding listNoData;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final app.ui.binding.ToolbarElevationBinding toolbarElevation;
    public Boolean mIsEnabled;
    public Boolean mIsLoading;

    public ButtonRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton button
        , app.ui.binding.LayoutListNoDataBinding listNoData
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , app.ui.binding.ToolbarElevationBinding toolbarElevation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.listNoData = listNoData;
        this.recyclerView = recyclerView;
        this.toolbarElevation = toolbarElevation;
    }

    public abstract void setIsEnabled(Boolean isEnabled);

    public abstract void setIsLoading(Boolean isLoading);
}
