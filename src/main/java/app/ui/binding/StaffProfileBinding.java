/*
 * Concrete binding for a staff profile item layout, built on PropertyListItemBinding. The public
 * constructor maps five view slots from the root using the ids in sViewsWithIds. The private one
 * casts them to the superclass's view parameters, tags the root and marks the binding dirty.
 * Rebinding only resets mDirtyFlags under the object's lock, because the layout has no variables
 * or observed fields.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import field.service.schedule.management.software.R;

public class StaffProfileBinding extends PropertyListItemBinding {
    public static final SparseIntArray sViewsWithIds;

    /**
     * -1 is nonzero, so the binding reports pending work until executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1;

    static {
        // Each id maps to the array slot the private constructor reads: 1 the FrameLayout, 2 the
        // image view, 3 and 4 the two text views. Slot 0 has no id and holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flStaffProfile, 1);
        sViewsWithIds.put(R.id.ivProfile, 2);
        sViewsWithIds.put(R.id.tvPlaceHolder, 3);
        sViewsWithIds.put(R.id.tvStaffName, 4);
    }

    public StaffProfileBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count: the root at index 0 plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private StaffProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException. bindings[0], the root slot, is passed as the LinearLayout argument.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1],
                (AppCompatImageView) bindings[2],
                (LinearLayout) bindings[0],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4]);
        this.container.setTag(null);
        // Storing the binding under R.id.dataBinding lets data-binding lookups find this instance
        // from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single dirty bit; requestRebind schedules executeBindings, which clears
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; no view is updated, since the layout binds no variables.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returning false reports that no observed field change needs a rebind.
        return false;
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
