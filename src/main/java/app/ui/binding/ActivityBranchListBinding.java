/*
 * Holds the branch list screen's views, a RecyclerView plus two included layout bindings, and one
 * BranchListActivity variable whose setter is abstract and is supplied by a concrete subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import field.service.schedule.management.software.settings.ui.BranchListActivity;

public abstract class ActivityBranchListBinding extends ViewDataBinding {

    // views
    public final NetworkConnectionBinding toolbarLayout;
    public final RecyclerView recyclerView;
    public final ToolbarElevationBinding emptyState;

    // variables
    public BranchListActivity activity;


    /**
     * The view arguments are stored by position, so callers must pass the toolbar binding, the
     * list and the empty-state binding in exactly this order.
     */
    public ActivityBranchListBinding(Object bindingComponent, View root, int localFieldCount
            , NetworkConnectionBinding toolbarLayout
            , RecyclerView recyclerView
            , ToolbarElevationBinding emptyState
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
    }

    // setters
    public abstract void setActivity(BranchListActivity Activity);
}
