/*
 * Binds a card layout to its views: the static table maps five view ids to slots 1 to 5 of the
 * array that mapBindings fills, slot 0 holds the CardView root, and the constructor hands the
 * child views to the superclass while keeping the root itself. One dirty flag, read and written
 * under the instance lock, tracks whether a rebind is pending. invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import field.service.schedule.management.software.R;

public class AddressCardBinding extends OverlayBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvStreet1, 1);
        sViewsWithIds.put(R.id.ivEdit, 2);
        sViewsWithIds.put(R.id.ivDelete, 3);
        sViewsWithIds.put(R.id.tvTaxApply, 4);
        sViewsWithIds.put(R.id.tvDefault, 5);
    }
    public final androidx.cardview.widget.CardView cardRoot;

    public long mDirtyFlags = -1L;

    public AddressCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private AddressCardBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Arguments follow the alphabetical order of the id names, not the slot index, so
        // bindings[3] (ivDelete) comes before bindings[2] (ivEdit). A view of another type at one
        // of these ids makes its cast throw ClassCastException here.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                );
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 instead of the initial -1, so hasPendingBindings reports true
        // until executeBindings first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }





    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
