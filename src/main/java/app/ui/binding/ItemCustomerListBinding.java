package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import field.service.schedule.management.software.R;

/**
 * Binding for a customer card. All child views are looked up by id only, and no values are bound
 * here. The code that fills them sets the views directly.
 */
public class ItemCustomerListBinding extends StatsCardBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final LinearLayout rootLayout;

    static {
        // Slots 1 to 8 are the child views and slot 0 is the root. The size of 9 passed to
        // mapBindings must cover the highest slot.
        VIEW_IDS.put(R.id.tvNameInitial, 1);
        VIEW_IDS.put(R.id.llContainer, 2);
        VIEW_IDS.put(R.id.llMain, 3);
        VIEW_IDS.put(R.id.ivProfile, 4);
        VIEW_IDS.put(R.id.tvPlaceHolder, 5);
        VIEW_IDS.put(R.id.tvCustomerName, 6);
        VIEW_IDS.put(R.id.tvBranchCode, 7);
        VIEW_IDS.put(R.id.viewSeparator, 8);
    }

    public ItemCustomerListBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 9, null, VIEW_IDS));
    }

    private ItemCustomerListBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The order of arguments follows the parameter order of the base constructor, not the slot
        // order. Swapping two views of the same type would still compile.
        super(dataBindingComponent, root, 0, (AppCompatImageView) bindings[4], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[5], (View) bindings[8]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The 1 only makes hasPendingBindings true until the next executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
