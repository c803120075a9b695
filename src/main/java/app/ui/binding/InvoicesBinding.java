/*
 * Binds a layout with a SwipeRefreshLayout root, a FrameLayout holding an included empty-state
 * binding, and a RecyclerView, and passes a refreshing value to the included binding's
 * setSelected. setRefreshing sets dirty bit 0x2, a change reported by the included binding sets
 * 0x1, and invalidateAll sets 0x4; executeBindings takes and clears them under the lock before
 * applying. Invalidation and the pending check also reach the included binding. Since setVariable
 * accepts nothing, refreshing changes only through a direct setRefreshing call.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

public class InvoicesBinding extends FragmentInvoicePaidUnpaidBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the SwipeRefreshLayout root at 0, the FrameLayout at 1 that contains the
        // include, its binding at 2 and the RecyclerView at 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"layout_list_no_data"}, new int[]{2}, new int[]{R.layout.layout_list_no_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvInvoices, 3);
    }
    public final android.widget.FrameLayout mboundView1;

    public InvoicesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InvoicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LayoutListNoDataBinding) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
                );
        if (this.emptyState != null) {
            // Registering the included binding lets its changes arrive in onFieldChange as local
            // field 0, the one local field counted in the constructor.
            setContainedBinding(this.emptyState);
        }
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 alone, which still falls inside the 0x6 mask
                // used by executeBindings.
                mDirtyFlags = 0x4L;
        }
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setRefreshing(java.lang.Boolean Refreshing) {
        this.mRefreshing = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(164);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutNoData(
                        (LayoutListNoDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutNoData(LayoutListNoDataBinding LayoutNoData, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        java.lang.Boolean Refreshing = this.mRefreshing;
        // 0x6 covers refreshing (0x2) and rebind-all (0x4); when only the include changed (0x1),
        // the value is not pushed, but executeBindingsOn still rebinds the include.
        if ((dirtyFlags & 0x6L) != 0) {
            emptyState.setSelected(Refreshing);
        }
        executeBindingsOn(emptyState);
    }
    // dirty flags: 0x1 included layout, 0x2 refreshing, 0x4 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
