/*
 * Binds a currency row: four views found by id and the root row layout go to the parent class,
 * which exposes the root as rowLayout. Nothing is observed or bound, so a single dirty flag only
 * tracks whether a rebind pass is owed between invalidateAll and executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;

public class CurrencyItemBinding extends ItemCurrencyBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds 1 from invalidateAll until executeBindings resets it to 0, always under the instance
     * lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCurrencyFlag, 1);
        sViewsWithIds.put(R.id.tvCurrency, 2);
        sViewsWithIds.put(R.id.tvCurrencyCode, 3);
        sViewsWithIds.put(R.id.ivCheck, 4);
    }

    public CurrencyItemBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private CurrencyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivCheck is slot 4 yet is the first view argument, so the order follows the parent
        // constructor's parameters, not the slot numbers.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[1], (LinearLayout) bindings[0], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.rowLayout.setTag(null);
        // Lets the binding be recovered from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because invalidateAll sets
            // the flag to 1.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound here, so nothing but the flag changes.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        super.requestRebind();
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
