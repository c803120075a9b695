/*
 * Binds an invoice history row that declares no variables. mapBindings fills a ten-slot array
 * using the slots in sViewsWithIds, and the private constructor casts nine entries for
 * StackImageBinding while keeping the root LinearLayout itself. The constructor then registers the
 * binding on the root view and marks it dirty. invalidateAll sets the dirty flag and requests a
 * rebind, hasPendingBindings reads it and executeBindings clears it.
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
import field.service.schedule.management.software.utils.StackImageView;

public class JobInvoiceItemBinding extends StackImageBinding {

    /**
     * Slots 1 to 9 follow the order of IDs here, and 10 is passed as the array size so that slot 0
     * can hold the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDate, 1);
        sViewsWithIds.put(R.id.tvTime, 2);
        sViewsWithIds.put(R.id.ivStatus, 3);
        sViewsWithIds.put(R.id.tvDescription, 4);
        sViewsWithIds.put(R.id.llProfile, 5);
        sViewsWithIds.put(R.id.staffStack, 6);
        sViewsWithIds.put(R.id.ivArrow, 7);
        sViewsWithIds.put(R.id.tvViewInvoice, 8);
        sViewsWithIds.put(R.id.viewLine, 9);
    }
    public final LinearLayout rootLayout;

    public JobInvoiceItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private JobInvoiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Entries are passed by slot, not in ID order. Slot 7 (ivArrow) comes first and slot 3
        // (ivStatus) second, followed by the profile layout, the StackImageView, four text views
        // and finally the plain View in slot 9.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (StackImageView) bindings[6]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[8]
            , (View) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag and then tagging root with this binding under R.id.dataBinding
        // lets the binding be fetched back from its view.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll runs last, after every field is assigned, so the rebind it requests finds
        // the fields set.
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
        // No observable fields are tracked, so a change notification never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag to 0 is the whole bind pass, and hasPendingBindings returns false
            // until the next invalidateAll.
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
