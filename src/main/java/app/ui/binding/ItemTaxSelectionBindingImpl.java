package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;

/**
 * Binding for a tax row. The root layout itself is handed to the base class as rowLayout, so no
 * separate root field exists.
 */
public class ItemTaxSelectionBindingImpl extends IconRowBinding {

    /**
     * Slot 0 is the root and slots 1 to 3 follow, so mapBindings needs a count of 4.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    /**
     * All bits start set, so the binding is pending until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(R.id.tvTaxName, 1);
        VIEW_INDEXES.put(R.id.tvTaxType, 2);
        VIEW_INDEXES.put(R.id.ivCheck, 3);
    }

    public ItemTaxSelectionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_INDEXES));
    }

    // The views are looked up once and handed to the base constructor.
    private ItemTaxSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (LinearLayout) bindings[0], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        // rowLayout is slot 0, the root, so this clears the root's layout tag.
        this.container.setTag(null);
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
        // Nothing observable is bound, so this always reports no change.
        return false;
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
