/*
 * Binds the field staff selection screen: a FrameLayout container, a RecyclerView, and includes
 * for network state, empty list and toolbar, with a boxed loading flag and the
 * SelectFieldStaffActivity as layout variables. The constructor forwards the shared arguments to
 * ViewDataBinding and stores each view, leaving both setters to a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SelectFieldStaffBinding extends ViewDataBinding {

    public final android.widget.FrameLayout flContainer;
    public final app.ui.binding.NetworkConnectionBinding networkConnection;
    public final app.ui.binding.LayoutListNoDataBinding selectableItem;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final app.ui.binding.ToolbarElevationBinding imageToolbar;
    public Boolean mIsLoading;
    public field.service.schedule.management.software.job.ui.SelectFieldStaffActivity mActivity;

    /**
     * The frameLayout argument is stored as flContainer, the empty-list include listNoData as
     * selectableItem and toolbarElevation as imageToolbar.
     */
    public SelectFieldStaffBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , app.ui.binding.NetworkConnectionBinding networkConnection
        , app.ui.binding.LayoutListNoDataBinding listNoData
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , app.ui.binding.ToolbarElevationBinding toolbarElevation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = frameLayout;
        this.networkConnection = networkConnection;
        this.selectableItem = listNoData;
        this.recyclerView = recyclerView;
        this.imageToolbar = toolbarElevation;
    }

    public abstract void setIsLoading(Boolean isLoading);

    public abstract void setActivity(field.service.schedule.management.software.job.ui.SelectFieldStaffActivity activity);
}
