/*
 * Holds the views of a swipeable row, all passed to the superclass: a SwipeRevealLayout root, two
 * inner layouts, and name, price, description and type text. No data is bound. executeBindings
 * only clears mDirtyFlags, and the pending state from invalidateAll lasts until that pass runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.widgets.swipelayout.SwipeRevealLayout;

public class SubServiceItemBinding extends SwipeItemBinding  {

    /**
     * Five ids fill slots 2 to 6 of the seven-slot array; slot 0, the swipe root, and slot 1, a
     * LinearLayout, come from their layout tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cvDelete, 2);
        sViewsWithIds.put(R.id.tvSubServiceName, 3);
        sViewsWithIds.put(R.id.tvPrice, 4);
        sViewsWithIds.put(R.id.tvServiceDescription, 5);
        sViewsWithIds.put(R.id.tvType, 6);
    }
    public long mDirtyFlags = -1L;

    public SubServiceItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SubServiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass parameter order: 2, 1, 0, then 4, 5, 3, 6. Swapping the two
        // LinearLayout slots would still compile but would hand each field the other view.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[1]
                , (SwipeRevealLayout) bindings[0]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[6]
        );
        // Only the two tagged views need their tags cleared; views found by id keep theirs.
        this.actionsLayout.setTag(null);
        this.swipeLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
