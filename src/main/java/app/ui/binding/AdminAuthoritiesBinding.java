package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import field.service.schedule.management.software.staff.ui.AdminAuthoritiesActivity;

/**
 * The AdminAuthoritiesBinding class provides a base class that can be inherited by subclasses
 * to establish data bindings for the administrative authorities screen.
 */
public abstract class AdminAuthoritiesBinding extends ViewDataBinding {
    /**
     * Whether editing is enabled.
     */
    public Boolean editable;
    /**
     * The current activity.
     */
    public AdminAuthoritiesActivity activity;
    /**
     * The recycler view.
     */
    public final RecyclerView recyclerView;
    /**
     * The toolbar elevation binding.
     */
    public final ToolbarElevationBinding toolbarLayout;
    /**
     * The header binding.
     */
    public final NetworkConnectionBinding networkConnection;

    /**
     * Stores the bound views.
     *
     * @param localFieldCount The number of local fields.
     * @param header          The header binding.
     * @param recyclerView    The recycler view.
     * @param toolbarLayout   The toolbar elevation binding.
     */
    public AdminAuthoritiesBinding(Object bindingComponent, View root, int localFieldCount, NetworkConnectionBinding header, RecyclerView recyclerView, ToolbarElevationBinding toolbarLayout) {
        // The header and toolbarLayout are nested bindings for included layouts, not plain views.
        super(bindingComponent, root, localFieldCount);
        this.networkConnection = header;
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * Sets the activity.
     *
     * @param activity The activity to set.
     */
    public abstract void setActivity(AdminAuthoritiesActivity activity);

    /**
     * Sets whether editing is enabled.
     * @param editable The new editable flag.
     */
    public abstract void setEditable(Boolean editable);


}
