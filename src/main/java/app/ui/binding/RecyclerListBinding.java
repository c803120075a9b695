/*
 * Binds a list layout made of a RecyclerView, an empty-state include and an elevated toolbar
 * include, with a single boxed loading flag as its layout variable. The constructor forwards the
 * shared arguments to ViewDataBinding and stores the three views, while setIsLoading is left
 * abstract.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public final app.ui.binding.LayoutListNoDataBinding listNoData;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final app.ui.binding.ToolbarElevationBinding toolbarElevation;
    public Boolean mIsLoading;

    public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.ui.binding.LayoutListNoDataBinding listNoData
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , app.ui.binding.ToolbarElevationBinding toolbarElevation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listNoData = listNoData;
        this.recyclerView = recyclerView;
        this.toolbarElevation = toolbarElevation;
    }

    public abstract void setIsLoading(Boolean isLoading);
}
