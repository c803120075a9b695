/*
 * Binds a row layout of four text views under a LinearLayout root: mapBindings fills a 5-slot
 * array, the root from slot 0 stays in layoutRoot, and slots 1 to 4 go to the superclass. Rebind
 * state is one dirty flag kept under the instance lock. invalidateAll raises it and
 * executeBindings clears it, and no view value is set when it clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import field.service.schedule.management.software.R;

public class TaxItemBinding extends ItemTaxRatesBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTaxName, 1);
        sViewsWithIds.put(R.id.tvTaxValue, 2);
        sViewsWithIds.put(R.id.tvTaxType, 3);
        sViewsWithIds.put(R.id.tvHidden, 4);
    }
    public final android.widget.LinearLayout layoutRoot;

    public long mDirtyFlags = -1L;

    public TaxItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TaxItemBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Alphabetical id order sets the sequence: tvHidden (slot 4), tvTaxName (slot 1),
        // tvTaxType (slot 3), tvTaxValue (slot 2).
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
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
        // The lock keeps this read consistent with a concurrent invalidateAll or executeBindings.
        // It returns true right after construction, because the constructor leaves the flag at 1.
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
