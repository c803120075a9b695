/*
 * Binds a layout whose root FrameLayout holds an included empty-list binding and a RecyclerView,
 * and passes a refreshing value to that included binding's setSelected. Setters record each change
 * as a bit in mDirtyFlags and call requestRebind; executeBindings later takes and clears those
 * bits and applies only what changed. Invalidation, the pending check and the lifecycle owner are
 * passed on to the included binding so the two stay in step.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import app.staff.listeners.AdminStaffFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;

public class AdminStaffBinding extends ServiceListBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the three slots mapBindings fills; the include sits inside slot 0, the root,
        // and its binding goes to slot 1, with the RecyclerView at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_list_no_data"}, new int[]{1}, new int[]{R.layout.layout_list_no_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvAdminStaff, 2);
    }
    public final android.widget.FrameLayout mboundView0;

    public AdminStaffBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdminStaffBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LayoutListNoDataBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                );
        if (this.layoutNoData != null) {
            setContainedBinding(this.layoutNoData);
        }
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits collapse to the rebind-all bit,
                // which the 0xc mask in executeBindings still covers.
                mDirtyFlags = 0x8L;
        }
        layoutNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatch is by runtime type and ignores variableId: Boolean.TRUE goes to setRefreshing,
        // while null or any other type returns false to tell the caller nothing was taken.
        if (variable instanceof AdminStaffFragment) setService((AdminStaffFragment) variable);
        else if (variable instanceof java.lang.Boolean) setRefreshing((java.lang.Boolean) variable);
        else return false;
        return true;
    }

    @Override
    public void setService(AdminStaffFragment Service) {
        // not bound to any view
    }
    @Override
    public void setRefreshing(java.lang.Boolean Refreshing) {
        this.mRefreshing = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so observers in the included layout follow the same lifecycle as this binding.
        layoutNoData.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that fires during this pass sets its
            // bit again and is applied on the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Refreshing = this.mRefreshing;
        // 0xc is 0x4 | 0x8, so a refreshing change or a full rebind pushes the value; with only
        // 0x1 set, 0x1 & 0xc is 0 and the push is skipped, though the include is still rebound
        // below.
        if ((dirtyFlags & 0xcL) != 0) {
            layoutNoData.setSelected(Refreshing);
        }
        executeBindingsOn(layoutNoData);
    }
    // dirty flags: 0x1 included layout, 0x4 refreshing, 0x8 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
