/*
 * Binds a card layout: mapBindings fills a 13-slot array, with the CardView root in slot 0 and the
 * views listed in the static table in slots 1 to 12, and the constructor passes all thirteen to
 * the superclass. Rebinding rests on one dirty flag, read and written under the instance lock.
 * invalidateAll raises it and asks for a rebind, executeBindings takes and clears it without
 * setting any view value, and hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import field.service.schedule.management.software.R;

public class BranchCardBinding extends InfoCardBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llBranch, 1);
        sViewsWithIds.put(R.id.tvBranchId, 2);
        sViewsWithIds.put(R.id.tvBranchCode, 3);
        sViewsWithIds.put(R.id.tvCategoryName, 4);
        sViewsWithIds.put(R.id.tvDateTime, 5);
        sViewsWithIds.put(R.id.tvJobId, 6);
        sViewsWithIds.put(R.id.tvAmount, 7);
        sViewsWithIds.put(R.id.ivProfile, 8);
        sViewsWithIds.put(R.id.tvPlaceHolder, 9);
        sViewsWithIds.put(R.id.tvCustomerName, 10);
        sViewsWithIds.put(R.id.tvCustomerAddress, 11);
        sViewsWithIds.put(R.id.ivCall, 12);
    }

    public long mDirtyFlags = -1L;

    public BranchCardBinding(DataBindingComponent bindingComponent, View root) {
        // The count 13 is one more than the highest index in sViewsWithIds, which leaves slot 0
        // for the root. An id added to the table with index 13 needs this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private BranchCardBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Views go in alphabetical order of their ids rather than by slot, so the root card comes
        // first, then ivCall from slot 12, then ivProfile from slot 8.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                );
        this.card.setTag(null);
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
        // No local field id is handled, so every call falls through and returns false, and no
        // field change ever schedules a rebind.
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
