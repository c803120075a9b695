/*
 * Binds a customer row layout that declares no variables. It finds the row's views by ID, passes
 * them to ImageTextBinding and keeps the root LinearLayout itself. mapBindings runs over the view
 * tree first; the private constructor then casts the array entries, tags the root view with this
 * binding and calls invalidateAll. mDirtyFlags records whether a bind pass is still due:
 * invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it, each while
 * holding a lock on this object.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;

public class CustomerItemBinding extends ImageTextBinding {

    /**
     * Maps each view ID to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the IDs use slots 1 to 6 and the array size passed below is 7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivProfile, 1);
        sViewsWithIds.put(R.id.tvPlaceHolder, 2);
        sViewsWithIds.put(R.id.ivPremium, 3);
        sViewsWithIds.put(R.id.tvCustomerName, 4);
        sViewsWithIds.put(R.id.tvBranchCode, 5);
        sViewsWithIds.put(R.id.tvCustomerAddress, 6);
    }
    public final LinearLayout rootLayout;

    public CustomerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private CustomerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are reordered to match ImageTextBinding's parameters: slot 3 (ivPremium)
        // goes first and slot 1 (ivProfile) second. A cast throws ClassCastException if a layout
        // view has a different type.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag on the root layout. The next line then stores this binding on root under
        // R.id.dataBinding, so the binding can be looked up from the view.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings returns true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change notification ever causes a rebind, which fits a
        // layout with no bound variables.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the dirty flag is reset; there are no expressions to evaluate, so a bind pass
            // changes no view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
