/*
 * Binds a job-status row: an icon, the status and time texts, and an edit-time container are found
 * by id and handed to the parent class, while the root LinearLayout is kept here. Nothing is
 * observed or bound, so a single dirty flag only tracks whether a rebind pass is owed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;

public class JobStatusItemBinding extends ListItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * 1 while a pass is owed, 0 once executeBindings has run; always changed under the lock.
     */
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout llRoot;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivStatus, 1);
        sViewsWithIds.put(R.id.tvJobStatus, 2);
        sViewsWithIds.put(R.id.tvTime, 3);
        sViewsWithIds.put(R.id.llEditTime, 4);
    }

    public JobStatusItemBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private JobStatusItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed. Views follow the parent constructor's parameter
        // order; for example, llEditTime is slot 4 but the second view argument.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (LinearLayout) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        // Stores this binding on the root so it can be found from that view.
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and schedules a first pass; until that pass runs, hasPendingBindings
        // returns true.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions bound, a pass only clears the flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        super.requestRebind();
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
