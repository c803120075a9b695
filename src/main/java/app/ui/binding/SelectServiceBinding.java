/*
 * Abstract data-binding holder for a service selection screen: a search field with a clear button,
 * an add button, a service list, and included empty-state and toolbar bindings. Subclasses
 * implement setters for the activity, a count and an empty flag the layout binds to.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import field.service.schedule.management.software.staff.ui.SelectServiceActivity;

public abstract class SelectServiceBinding extends ViewDataBinding {

    /**
     * Each argument goes into a matching final field, so the view reached through a field is the
     * same instance for the binding's whole life.
     */
    public SelectServiceBinding(Object bindingComponent, View root, int localFieldCount, AppCompatEditText searchInput, FloatingActionButton addButton, AppCompatImageView clearButton, LayoutListNoDataBinding noData, RecyclerView serviceList, BackTitleToolbarBinding progress) {
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.addButton = addButton;
        this.clearButton = clearButton;
        this.noData = noData;
        this.serviceList = serviceList;
        this.progress = progress;
    }

    public abstract void setActivity(SelectServiceActivity activity);

    /**
     * count is a boxed Integer, so null is possible and distinct from zero, and code reading the
     * field must check for null before unboxing.
     */
    public abstract void setCount(Integer count);

    public abstract void setShowEmpty(Boolean showEmpty);

    public final AppCompatEditText searchInput;

    public final FloatingActionButton addButton;

    public final AppCompatImageView clearButton;

    public final LayoutListNoDataBinding noData;

    public final RecyclerView serviceList;

    public final BackTitleToolbarBinding progress;

    /**
     * These variable fields start null until a caller or subclass assigns them.
     */
    public SelectServiceActivity activity;
    public Boolean showEmpty;
    public Integer count;
}
