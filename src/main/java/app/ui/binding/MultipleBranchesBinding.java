/*
 * Binds a layout made of a LinearLayout and a RecyclerView that has no bound variables and no
 * observed fields. The constructor maps both views into a two-slot array, tags the root with this
 * binding and schedules a rebind. executeBindings then only clears the dirty flags, because there
 * is nothing to push into the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import field.service.schedule.management.software.R;

public class MultipleBranchesBinding extends ListBinding
{
    /**
     * Puts the view with id rvMultipleBranches in slot 1 of the mapped array; slot 0 is the one
     * cast to LinearLayout.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll replaces the value with 1.
     */
    public long dirtyFlags = -1L;
    
    static {
        viewIndexMap.put(R.id.rvMultipleBranches, 1);
    }
    
    public MultipleBranchesBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, (ViewDataBinding.IncludedLayouts)null, MultipleBranchesBinding.viewIndexMap));
    }
    
    private MultipleBranchesBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] mapBindings) {
        super(dataBindingComponent, view, 0, (LinearLayout)mapBindings[0], (RecyclerView)mapBindings[1]);
        this.container.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
