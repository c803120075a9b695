/*
 * Wraps a title-and-description row layout that has no variables. The constructor puts the three
 * views into slots and passes the two text views to TwoLabelBinding. A rebind only clears the
 * dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for a row with a field title and a field description.
 */
@SuppressWarnings({"FieldCanBeLocal", "UnusedParameters"})
public class FieldItemBinding extends TwoLabelBinding  {

    // Maps each view id to its slot in the array that mapBindings returns. The root LinearLayout
    // takes slot 0 without an entry.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvFieldTitle, 1);
        sViewsWithIds.put(R.id.tvFieldDesc, 2);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final LinearLayout llRoot;

    public FieldItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: the root plus the two text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FieldItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields is why onFieldChange always returns false. Slot 2 (tvFieldDesc) is
        // passed before slot 1 (tvFieldTitle).
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            // A single bit is enough because this layout has nothing to track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so a pass only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0L;
        }
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
