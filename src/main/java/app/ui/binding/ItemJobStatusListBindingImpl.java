package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util2.TextBindings;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.utils.StackImageView;

/**
 * Binding for a job list row with customer, branch, staff stack and action icons. On every rebind
 * it applies a single setting to the caption text.
 */
public class ItemJobStatusListBindingImpl extends StackHeaderBinding {

    /**
     * Index 1 is absent because that slot is filled by a tagged view, which the constructor later
     * clears. 20 slots cover indexes 0 to 19.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * All bits start set, so the first executeBindings runs the caption step.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(R.id.tvStatus, 2);
        VIEW_INDEXES.put(R.id.llBranch, 3);
        VIEW_INDEXES.put(R.id.tvBranchId, 4);
        VIEW_INDEXES.put(R.id.tvBranchCode, 5);
        VIEW_INDEXES.put(R.id.ivProfile, 6);
        VIEW_INDEXES.put(R.id.tvPlaceHolder, 7);
        VIEW_INDEXES.put(R.id.tvCustomerName, 8);
        VIEW_INDEXES.put(R.id.ivCall, 9);
        VIEW_INDEXES.put(R.id.tvJobId, 10);
        VIEW_INDEXES.put(R.id.tvDateTime, 11);
        VIEW_INDEXES.put(R.id.tvCategoryName, 12);
        VIEW_INDEXES.put(R.id.tvAmount, 13);
        VIEW_INDEXES.put(R.id.tvPriority, 14);
        VIEW_INDEXES.put(R.id.ivNavigate, 15);
        VIEW_INDEXES.put(R.id.llStaff, 16);
        VIEW_INDEXES.put(R.id.staffStack, 17);
        VIEW_INDEXES.put(R.id.ivChangeStaff, 18);
        VIEW_INDEXES.put(R.id.tvAssignStaff, 19);
    }

    public ItemJobStatusListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, VIEW_INDEXES));
    }

    // The views are looked up once and handed to the base constructor.
    private ItemJobStatusListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed as the caption text. The order follows the base constructor's
        // parameters, not the slots.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[18], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[6], (LinearLayout) bindings[3], (LinearLayout) bindings[16], (StackImageView) bindings[17], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tag on the caption text, which was found by its tag rather than by id.
        this.captionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock, so a rebind requested meanwhile is not
        // lost.
        long flags = 0;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 is set by invalidateAll and by the initial -1, so this step runs on every full
        // rebind.
        if ((flags & 1) != 0) {

            TextBindings.setSensitive(this.captionText, false);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so this always returns false.
        return false;
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
