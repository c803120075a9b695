/*
 * Captures a CardView whose children, a RecyclerView and five text views listed in sViewsWithIds,
 * are handed to the parent binding; the binding sets no variables. Dirty tracking reduces to one
 * bit: invalidateAll sets 0x1 and calls requestRebind, and executeBindings clears it, so
 * hasPendingBindings is true only between those two calls.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

public class TransactionSummaryBinding extends ReportSummaryBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvCurrencyCode, 1);
        sViewsWithIds.put(R.id.rvTransactionDetails, 2);
        sViewsWithIds.put(R.id.tvRecievedTotal, 3);
        sViewsWithIds.put(R.id.tvTips, 4);
        sViewsWithIds.put(R.id.tvTitleTotal, 5);
        sViewsWithIds.put(R.id.tvTotal, 6);
    }
    public final androidx.cardview.widget.CardView mboundView0;

    public TransactionSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the CardView root at 0 and ids 1 to 6 as mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TransactionSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is rvTransactionDetails, tvCurrencyCode, tvRecievedTotal, tvTips,
        // tvTitleTotal, tvTotal, which is why slot 2 comes before slot 1.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The root is kept in mboundView0, and its tag is reset to null once captured.
        this.mboundView0.setTag(null);

        root.setTag(R.id.dataBinding, this);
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
        // Only ever false; with a local field count of 0, nothing observable is registered to
        // report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
