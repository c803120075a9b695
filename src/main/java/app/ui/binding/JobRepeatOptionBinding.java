/*
 * Binds a small row layout that holds a text view and an image view: slot 0 of the 3-slot array
 * from mapBindings is the ConstraintLayout root, kept in layoutRoot, and slots 1 and 2 go to the
 * superclass. A dirty flag under the instance lock records pending rebinds; invalidateAll sets it
 * and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import field.service.schedule.management.software.R;

public class JobRepeatOptionBinding extends IconLabelBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvJobRepeatOption, 1);
        sViewsWithIds.put(R.id.ivCheck, 2);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

    /**
     * Starts at -1, with all bits set, and the constructor's invalidateAll narrows it to 1. Any
     * nonzero value counts as pending.
     */
    public long mDirtyFlags = -1L;

    public JobRepeatOptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private JobRepeatOptionBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Slot 2 (ivCheck) is passed before slot 1 (tvJobRepeatOption) because the views go in
        // alphabetical order of their ids.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                );
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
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
