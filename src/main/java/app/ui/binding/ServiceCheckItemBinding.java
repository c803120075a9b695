/*
 * Holds a service row: a LinearLayout container with a service icon, a name and a check icon, all
 * of which go to IconLinearTextBinding. No variables are bound, so a binding pass only clears the
 * dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;

public class ServiceCheckItemBinding extends IconLinearTextBinding {

    /**
     * Puts ivServiceIcon in slot 1, tvServiceName in slot 2 and ivCheck in slot 3; the container
     * root is slot 0, giving 4 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public ServiceCheckItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private ServiceCheckItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments are in the order check icon (slot 3), service icon (slot 1), container (slot
        // 0) and name (slot 2). The 0 means no observed fields.
        super(dataBindingComponent, view, 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1],
                (LinearLayout) bindings[0], (AppCompatTextView) bindings[2]);
        // The container is also the root; its binding tag is cleared before the root stores this
        // binding under R.id.dataBinding.
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the single bit 0x1, so hasPendingBindings reports true until executeBindings resets
        // the flags to 0.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivServiceIcon, 1);
        sViewsWithIds.put(R.id.tvServiceName, 2);
        sViewsWithIds.put(R.id.ivCheck, 3);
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
