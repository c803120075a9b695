/*
 * Concrete binding for a job list row: the constructor maps nine ids to slots in a view array,
 * casts each slot to the type ListPanelBinding expects and hands them up, then tags the root with
 * this binding. Its dirty-flag methods only set or reset the flag, since the layout has no
 * variables or observed fields to apply.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;

public class JobListItemBinding extends ListPanelBinding {

    /**
     * Slot numbers start at 1 because mapBindings puts the root view at index 0, giving ten slots
     * in all.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llContainer, 1);
        sViewsWithIds.put(R.id.tvClientName, 2);
        sViewsWithIds.put(R.id.llPriority, 3);
        sViewsWithIds.put(R.id.tvPriority, 4);
        sViewsWithIds.put(R.id.ivPriority, 5);
        sViewsWithIds.put(R.id.tvJobId, 6);
        sViewsWithIds.put(R.id.tvAmount, 7);
        sViewsWithIds.put(R.id.tvCategory, 8);
        sViewsWithIds.put(R.id.viewSeparator, 9);
    }

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts nonzero so a pending bind is reported from the start; the constructor sets it to 1
     * right after.
     */
    public long mDirtyFlags = -1L;

    public JobListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 passed to mapBindings is the array size, the root plus the nine mapped ids; null
        // means there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // bindings[0] is the root view, the other indexes follow sViewsWithIds
    private JobListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed. If, say, the view with id tvPriority
        // is not an AppCompatTextView, the cast of bindings[4] throws ClassCastException.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[5]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[3]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[4]
                , (View) bindings[9]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets code that holds only the row view find this binding through the dataBinding tag.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks work as pending; requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only clears the flag; hasPendingBindings then returns
            // false until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId
    ) {
        return false;
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
