/*
 * Binds a job list card that declares no variables. The view IDs in sViewsWithIds map into a
 * ten-slot array; nine of those views go to InvoiceSummaryBinding, and the CardView in slot 0 is
 * kept as rootCard. After casting the views, the constructor tags the root with this binding and
 * calls invalidateAll, which sets mDirtyFlags and requests a rebind. executeBindings later resets
 * the flag to 0 without touching any view, and hasPendingBindings reports whether that reset is
 * still due.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;

public class JobItemBinding extends InvoiceSummaryBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvJobId, 1);
        sViewsWithIds.put(R.id.tvDateTime, 2);
        sViewsWithIds.put(R.id.tvCategoryName, 3);
        sViewsWithIds.put(R.id.tvAmount, 4);
        sViewsWithIds.put(R.id.ivProfile, 5);
        sViewsWithIds.put(R.id.tvPlaceHolder, 6);
        sViewsWithIds.put(R.id.tvCustomerName, 7);
        sViewsWithIds.put(R.id.tvBranchCode, 8);
        sViewsWithIds.put(R.id.tvAssignStaff, 9);
    }
    public final CardView rootCard;

    public JobItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private JobItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows InvoiceSummaryBinding's parameters, so the slots are mixed: ivProfile
        // (5), tvAmount (4), tvAssignStaff (9), tvBranchCode (8), tvCategoryName (3),
        // tvCustomerName (7), tvDateTime (2), tvJobId (1) and tvPlaceHolder (6).
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[6]
            );
        // Slot 0 holds the layout root, so the root must be a CardView or this cast throws.
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a bind pass is owed; 0x1L is the only bit this class
                // sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings hold, so
            // it sees their latest write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Once the flag is 0, hasPendingBindings returns false until invalidateAll runs again.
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
