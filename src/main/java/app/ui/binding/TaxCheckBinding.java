/*
 * Wraps a tax selection row with no variables. The constructor maps the root, the two text views
 * and the checkbox into slots and passes all four to CheckBoxBinding. A rebind only clears the
 * dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for a tax check row: tax name, tax type and checkbox.
 */
@SuppressWarnings({"FieldCanBeLocal", "UnusedParameters"})
public class TaxCheckBinding extends CheckBoxBinding  {

    // Gives each child view id its array slot; slot 0, the root LinearLayout, has no entry.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTaxName, 1);
        sViewsWithIds.put(R.id.tvTaxType, 2);
        sViewsWithIds.put(R.id.cbTax, 3);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    public TaxCheckBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root, tvTaxName, tvTaxType and cbTax.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private TaxCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange always returns false. The checkbox (slot 3) comes
        // first, then the root (slot 0), then the text views in slots 1 and 2.
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[3]
            , (LinearLayout) bindings[0]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        // The root is held by the parent as checkContainer, so its tag is cleared through that
        // field and this class has no root field of its own.
        this.checkContainer.setTag(null);
        // Links the root view back to this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the flags and hasPendingBindings turns
            // false.
            mDirtyFlags = 0L;
        }
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
