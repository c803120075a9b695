/*
 * Wraps a status timeline row with no variables. The constructor maps four views into slots and
 * passes the icon and its two line views to ThreeIconBinding. Each rebind only clears the dirty
 * flags, because there is nothing to bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for a status timeline row: a status icon between two line segments.
 */
@SuppressWarnings({"FieldCanBeLocal", "UnusedParameters"})
public class StatusItemBinding extends ThreeIconBinding  {

    // Gives each child view id its array slot; slot 0 is the root LinearLayout and needs no entry.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewLine, 1);
        sViewsWithIds.put(R.id.ivStatus, 2);
        sViewsWithIds.put(R.id.viewLine1, 3);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final LinearLayout llRoot;

    public StatusItemBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus viewLine, ivStatus and viewLine1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private StatusItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so no change ever reaches this binding. The status icon (slot 2)
        // comes first, followed by the line views in slots 1 and 3.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            );
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        // Links the root view back to this binding.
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
            // Narrows the all-ones starting value to one bit and asks for a pass.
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
            // Clearing the flags makes hasPendingBindings return false; no view is changed.
            mDirtyFlags = 0L;
        }
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
