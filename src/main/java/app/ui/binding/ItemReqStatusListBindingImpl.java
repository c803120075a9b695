package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.util2.TextBindings;
import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for a branch summary card. Its only bound expression marks the title as sensitive text.
 */
public class ItemReqStatusListBindingImpl extends ItemReqStatusListBinding {

    /**
     * Slot 1 has no id here. The superclass receives it as its title view, and slot 0 is the card
     * root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llBranch, 2);
        sViewsWithIds.put(R.id.tvBranchId, 3);
        sViewsWithIds.put(R.id.tvBranchCode, 4);
        sViewsWithIds.put(R.id.tvStatus, 5);
        sViewsWithIds.put(R.id.tvJobId, 6);
        sViewsWithIds.put(R.id.tvDateTime, 7);
        sViewsWithIds.put(R.id.tvReqName, 8);
        sViewsWithIds.put(R.id.ivProfile, 9);
        sViewsWithIds.put(R.id.tvPlaceHolder, 10);
        sViewsWithIds.put(R.id.tvCustomerName, 11);
        sViewsWithIds.put(R.id.ivCall, 12);
        sViewsWithIds.put(R.id.tvAssignStaff, 13);
    }

    public long dirtyFlags = -1L;

    public ItemReqStatusListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Sized 14 to cover root slot 0, untagged slot 1, and ids 2 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ItemReqStatusListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The card root at slot 0 is passed to the superclass, so this class declares no root
        // field of its own.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (AppCompatImageView) bindings[12]
                , (AppCompatImageView) bindings[9]
                , (LinearLayout) bindings[2]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[5]
        );
        // Clears the tags on the card and title that mapBindings located.
        summaryCard.setTag(null);
        summaryTitle.setTag(null);

        // Keeps this binding reachable from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 stands for everything. Once set, the next executeBindings reapplies
            // setSensitive.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies the flags and clears them under the lock, so changes made during binding are
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With 0x1 as the only bit, setSensitive runs after every invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // Always passes false, whatever data is bound.
            TextBindings.setSensitive(this.summaryTitle, false);
        }
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
