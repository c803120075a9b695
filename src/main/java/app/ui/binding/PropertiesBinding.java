/*
 * Binds a dialog layout holding a RecyclerView and an add button, both found by id and passed to
 * the superclass; the binding has no variables or observable fields, so a rebind only clears the
 * dirty bit set by invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import field.service.schedule.management.software.R;

public class PropertiesBinding extends DialogCustomerPropertiesBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts at -1 so hasPendingBindings is true before the constructor's invalidateAll replaces
     * it with 1.
     */
    public long mDirtyFlags = -1;
    public final LinearLayout rootLayout;

    static {
        VIEW_IDS.put(R.id.rvProperties, 1);
        VIEW_IDS.put(R.id.btnAddProperty, 2);
    }

    public PropertiesBinding(DataBindingComponent dataBindingComponent, View root) {
        // Three slots: 0 is the root LinearLayout, 1 the rvProperties list and 2 the
        // btnAddProperty button, both located through VIEW_IDS.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 3, null, VIEW_IDS));
    }

    private PropertiesBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The superclass takes the button before the list, so slot 2 is passed ahead of slot 1.
        super(dataBindingComponent, root, 0, (AppCompatButton) bindings[2], (RecyclerView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the bits is all a rebind does, and it makes
            // hasPendingBindings report false afterwards.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
