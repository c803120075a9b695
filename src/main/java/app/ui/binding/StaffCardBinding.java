/*
 * Holds view references for a staff card: the constructor takes the call icon, profile image,
 * container and eight texts from the layout and passes them to the base binding, keeping the card
 * itself as cardRoot. The layout declares no variables, so invalidateAll only schedules a pass and
 * executeBindings only clears the dirty bits. Callers must fill names, job counts, status and
 * branch code directly on the exposed views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

public class StaffCardBinding extends BaseListItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 10 come from this table; slot 0, the card, and slot 1, the container, are
        // found through their binding tags, which is why only those two have their tags cleared
        // below.
        sViewsWithIds.put(R.id.ivProfile, 2);
        sViewsWithIds.put(R.id.tvPlaceHolder, 3);
        sViewsWithIds.put(R.id.tvStaffName, 4);
        sViewsWithIds.put(R.id.tvActiveJobs, 5);
        sViewsWithIds.put(R.id.tvPendingJobs, 6);
        sViewsWithIds.put(R.id.tvCompletedJobs, 7);
        sViewsWithIds.put(R.id.ivCall, 8);
        sViewsWithIds.put(R.id.tvStaffStatus, 9);
        sViewsWithIds.put(R.id.tvBranchCode, 10);
    }

    public final CardView cardRoot;

    /**
     * All bits set until the constructor's invalidateAll sets 0x1, so a fresh binding reports
     * pending work.
     */
    public long dirtyFlags = -1;

    public StaffCardBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, indices 0 to 10, matching the highest index in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private StaffCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base binding takes the views in a fixed order that differs from the slot order, so
        // the slot indices here must stay paired with the table above.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[2]
                , (LinearLayout) bindings[1]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[9]
        );
        this.container.setTag(null);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // Clearing under the lock is the whole pass and makes hasPendingBindings report false
        // until the next invalidation.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
