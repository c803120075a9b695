/*
 * Binds a staff list screen made of a root linear layout, an included elevated toolbar and the
 * staff recycler view. mapBindings fills a three-slot array: slot 0 is the root, slot 1 the
 * toolbar include, slot 2 the recycler view. dirtyFlags uses bit 1 for a toolbar change and bit 2
 * for a full refresh. The layout has no variables, so executeBindings does nothing here beyond
 * clearing the flags and rebinding the included layout.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import field.service.schedule.management.software.R;

public class StaffListBinding extends ActivityFieldStaffListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public long dirtyFlags;

    static {
        // Three slots in total; the toolbar include takes slot 1 inside the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"app_toolbar_elevation"}, new int[]{1}, new int[]{R.layout.app_toolbar_elevation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvStaff, 2);
    }

    public StaffListBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings returns the three-slot array the private constructor unpacks.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    // Receives the views already mapped from the layout.
    private StaffListBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The recycler view and toolbar include go to the superclass. The 1 is the single included
        // binding whose changes reach onFieldChange.
        super(dataBindingComponent, view, 1, (RecyclerView) bindings[2], (ToolbarElevationBinding) bindings[1]);
        // -1 marks all bits dirty until invalidateAll narrows the value to 2.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        if (this.loadingBinding != null) {
            setContainedBinding(this.loadingBinding);
        }
        // Registers this binding on the root view under R.id.dataBinding, and then forces the
        // first full bind.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // No views of this layout depend on the flags, so only the included binding is run.
        executeBindingsOn(this.loadingBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included layout makes this binding pending too.
        if (this.loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 stands for a full refresh. The include is invalidated with it, then a rebind
            // is scheduled.
            this.dirtyFlags = 2;
        }
        this.loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0, the toolbar include, is observed.
        if (i != 0) {
            return false;
        }
        return onChangeToolbar((BackTitleToolbarBinding) obj, i2);
    }

    public final boolean onChangeToolbar(BackTitleToolbarBinding imageToolbarBinding2, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Flags of 2 become 3 after a toolbar change.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included layout's LiveData bindings follow the same
        // lifecycle as this one.
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
