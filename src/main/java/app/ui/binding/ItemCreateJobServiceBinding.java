package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for a service row: name, price, description, quantity, tax and
 * edit/delete icons.
 */
public class ItemCreateJobServiceBinding extends ItemDetailBinding  {

    /**
     * Slot 0 is the root layout; the array size passed to mapBindings, 8, must exceed the largest
     * index, 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvServiceName, 1);
        sViewsWithIds.put(R.id.ivEdit, 2);
        sViewsWithIds.put(R.id.ivDelete, 3);
        sViewsWithIds.put(R.id.tvPrice, 4);
        sViewsWithIds.put(R.id.tvServiceDescription, 5);
        sViewsWithIds.put(R.id.tvQty, 6);
        sViewsWithIds.put(R.id.tvTaxApply, 7);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final LinearLayout llRoot;

    public ItemCreateJobServiceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ItemCreateJobServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields: this layout binds no variables, so onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[7]
            );
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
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
            // A single bit is enough since executeBindings only clears the flags and writes
            // nothing to the views.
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
        // No view values are bound here; views are filled by code that holds the public view
        // fields.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
