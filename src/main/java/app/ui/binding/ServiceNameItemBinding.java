/*
 * Holds a service name row: a LinearLayout root and a single name label, which goes to
 * TextOnlyBinding. No variables are bound, so a binding pass only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;

public class ServiceNameItemBinding extends TextOnlyBinding {

    /**
     * Puts tvServiceName in slot 1; slot 0 is the root row, so mapBindings is asked for 2 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public final LinearLayout serviceRow;

    public ServiceNameItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, sViewsWithIds));
    }

    private ServiceNameItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 0 means nothing is observed, so onFieldChange always returns false.
        super(dataBindingComponent, view, 0, (AppCompatTextView) bindings[1]);
        serviceRow = (LinearLayout) bindings[0];
        serviceRow.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up from the
        // view.
        view.setTag(R.id.dataBinding, this);
        // Sets the single bit 0x1, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvServiceName, 1);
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
