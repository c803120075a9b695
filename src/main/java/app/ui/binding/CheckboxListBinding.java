/*
 * Abstract data-binding holder for a checkable list: a checkbox, an included no-data binding and a
 * RecyclerView. It declares setters for a filter, a selection and a checked flag, which subclasses
 * implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.staff.listeners.FieldStaffFragment;
import app.staff.viewmodel.StaffViewModel;

public abstract class CheckboxListBinding extends ViewDataBinding {

    public CheckboxListBinding(Object bindingComponent, View root, int localFieldCount, AppCompatCheckBox checkBox, LayoutListNoDataBinding noData, FrameLayout frameLayout, RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.noData = noData;
        this.list = list;
    }

    public abstract void setFilter(FieldStaffFragment filter);

    public abstract void setSelection(StaffViewModel selection);

    /**
     * checked is a boxed Boolean, so null is a possible third value beside true and false.
     */
    public abstract void setChecked(Boolean checked);

    public final AppCompatCheckBox checkBox;

    public final LayoutListNoDataBinding noData;

    public final RecyclerView list;

    /**
     * Both variable fields start null until a caller or subclass assigns them.
     */
    public StaffViewModel selection;
    public Boolean checked;
}
