/*
 * Wraps a tax line row with no variables. The constructor maps five views into slots and passes
 * the four text views to ItemServiceTaxBinding. invalidateAll sets one dirty bit, and
 * executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for a tax row: tax name, plus sign, amount and remove action.
 */
@SuppressWarnings({"FieldCanBeLocal", "UnusedParameters"})
public class TaxSummaryBinding extends ItemServiceTaxBinding  {

    // Gives each child view id its array slot; the root LinearLayout uses slot 0 without an entry.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTaxName, 1);
        sViewsWithIds.put(R.id.tvPlus, 2);
        sViewsWithIds.put(R.id.tvAmount, 3);
        sViewsWithIds.put(R.id.tvRemove, 4);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final LinearLayout llRoot;

    public TaxSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus tvTaxName, tvPlus, tvAmount and tvRemove.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TaxSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange returns false for every id. The text views are
        // passed in slot order 3, 2, 4, 1: amount, plus, remove, name.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            );
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        // Ties this binding to the root view so it can be found from there.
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
            // Replaces the all-ones starting value with one bit before the first pass.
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
            // The only work of a pass: the flags go to zero and no view is touched.
            mDirtyFlags = 0L;
        }
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
