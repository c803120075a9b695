/*
 * Binds a caption layout whose text view, found by id, is handed to the superclass; the binding
 * has no variables and no observable fields, so executeBindings only clears the dirty bit that
 * invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import field.service.schedule.management.software.R;

public class FieldDescBinding extends CaptionBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts at -1 so hasPendingBindings is true before the constructor's invalidateAll replaces
     * it with 1.
     */
    public long mDirtyFlags = -1;
    public final LinearLayout rootLayout;

    static {
        VIEW_IDS.put(R.id.tvFieldDesc, 1);
    }

    public FieldDescBinding(DataBindingComponent dataBindingComponent, View root) {
        // Two slots: 0 is the root LinearLayout, 1 the tvFieldDesc view located through VIEW_IDS.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 2, null, VIEW_IDS));
    }

    private FieldDescBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (AppCompatTextView) bindings[1]);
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
