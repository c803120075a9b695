package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;

/**
 * Binding for a checkable service row with an icon, name, checkbox, check icon and separator. With
 * no variables, a rebind only clears the pending flag.
 */
public class ItemServiceSelectionBindingImpl extends CheckableRowBinding {

    /**
     * Slot 0 is the root. The inner llMain is slot 1. The highest index (6) must stay below the
     * count of 7.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * All bits start set, so the binding stays pending until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(R.id.llMain, 1);
        VIEW_INDEXES.put(R.id.ivServiceIcon, 2);
        VIEW_INDEXES.put(R.id.tvServiceName, 3);
        VIEW_INDEXES.put(R.id.cbService, 4);
        VIEW_INDEXES.put(R.id.ivCheck, 5);
        VIEW_INDEXES.put(R.id.lineSeparator, 6);
    }

    public ItemServiceSelectionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_INDEXES));
    }

    // The views are looked up once and handed to the base constructor.
    private ItemServiceSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The separator at slot 6 is a plain View. The other arguments follow the base
        // constructor's order, not the slots.
        super(bindingComponent, root, 0, (AppCompatCheckBox) bindings[4], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[2], (View) bindings[6], (LinearLayout) bindings[1], (AppCompatTextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so this always returns false.
        return false;
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
