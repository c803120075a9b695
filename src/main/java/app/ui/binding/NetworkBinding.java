/*
 * Concrete binding for a layout with a root LinearLayout and a network text view. The public
 * constructor maps the view tree into an array, and the private one casts its slots into fields
 * and marks the binding dirty. invalidateAll, hasPendingBindings and executeBindings then share
 * mDirtyFlags under the object's lock. No variable or observed field exists, so a rebind only
 * clears the flag.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import field.service.schedule.management.software.R;

public class NetworkBinding extends NetworkConnectionBinding {

    public NetworkBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 2 slots: slot 0 is the root, cast below to LinearLayout, and slot 1 is
        // the view whose id sViewsWithIds maps to 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private NetworkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returning false reports that no observed field change needs a rebind.
        return false;
    }

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvNetwork, 1);
    }

    // views
    public final LinearLayout rootLayout;
    /**
     * -1 is nonzero, so the binding reads as pending until executeBindings sets it to 0, and
     * invalidateAll sets it back to 1.
     */
    public long mDirtyFlags = -1;

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; no view changes, since this layout binds no variables.
            mDirtyFlags = 0;
        }
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
