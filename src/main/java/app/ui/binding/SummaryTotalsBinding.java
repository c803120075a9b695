/*
 * Holds a totals summary: a root row, a contract row and six text views for the overall total and
 * transaction count, the job count and total, and the contract count and total. No variables are
 * bound, so executeBindings only clears the dirty flags. The two rows stay here, and the six text
 * views go to SixTextBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;

public class SummaryTotalsBinding extends SixTextBinding {


    /**
     * The six text views take slots 2 to 7, and slot 0 is the root. Slot 1, the contract row, is
     * absent from this table, so mapBindings fills it from that view's binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 and becomes 0x1 once the constructor calls invalidateAll; executeBindings
     * resets it to 0.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout summaryRow;
    public final LinearLayout contractRow;

    public SummaryTotalsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent,
                view,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    private SummaryTotalsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes contract count and total (slots 6, 7), then job count and total (4, 5), then
        // total and transaction count (2, 3), in that order. The 0 means no observed fields.
        super(dataBindingComponent,
                view,
                0,
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3]);
        summaryRow = (LinearLayout) bindings[0];
        summaryRow.setTag(null);
        // Both rows' binding tags are cleared after mapping, and the root then carries this
        // binding under R.id.dataBinding.
        contractRow = (LinearLayout) bindings[1];
        contractRow.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the single bit 0x1, so hasPendingBindings stays true until executeBindings clears
        // it.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTotal, 2);
        sViewsWithIds.put(R.id.tvTranactionCount, 3);
        sViewsWithIds.put(R.id.tvJobCount, 4);
        sViewsWithIds.put(R.id.tvJobTotal, 5);
        sViewsWithIds.put(R.id.tvContractCount, 6);
        sViewsWithIds.put(R.id.tvContractTotal, 7);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
