/*
 * Connects a user list screen made of an included toolbar, an included empty-state layout and a
 * RecyclerView found by resource id, with one Boolean variable, isLoading. setIsLoading stores the
 * value, sets dirty bit 0x4 and requests a rebind. executeBindings passes the value to the
 * empty-state binding when bit 0x4 or the invalidateAll bit 0x8 is set. The two child bindings
 * follow this one through invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import field.service.schedule.management.software.R;

public class UserListBinding extends RecyclerListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: the root at 0, the frame holding the empty state at 1, the toolbar and
        // empty-state includes at 2 and 3, and the RecyclerView at 4.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"app_toolbar_elevation"}, new int[]{2}, new int[]{R.layout.app_toolbar_elevation});
        sIncludes.setIncludes(1, new String[]{"layout_list_no_data"}, new int[]{3}, new int[]{R.layout.layout_list_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvUser, 4);
    }

    @NonNull
    public final FrameLayout mboundView1;
    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1;

    public UserListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UserListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields and matches the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (LayoutListNoDataBinding) bindings[3]
                , (RecyclerView) bindings[4]
                , (ToolbarElevationBinding) bindings[2]
        );
        // Registers the empty-state binding as a child, so its updates run inside this binding's
        // passes.
        setContainedBinding(this.listNoData);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbarElevation);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags under the lock, so a change that arrives mid-pass is kept for
        // the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the value forwarded below matches the one the dirty bit was set for.
        java.lang.Boolean isLoading = mIsLoading;
        // 0xc is 0x4 from setIsLoading plus 0x8 from invalidateAll, so the first pass always
        // forwards the value, null included.
        if ((dirtyFlags & 0xcL) != 0) {
            this.listNoData.setSelected(isLoading);
        }
        // The children update after this binding, the toolbar first and then the empty state.
        executeBindingsOn(toolbarElevation);
        executeBindingsOn(listNoData);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or either child still has changes to apply.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarElevation.hasPendingBindings()) {
            return true;
        }
        if (listNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x8 is the one that executeBindings tests together with 0x4; the children
                // are invalidated as well.
                mDirtyFlags = 0x8L;
        }
        toolbarElevation.invalidateAll();
        listNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 sets bit 0x1 and field 1 sets bit 0x2, but only for fieldId 0; everything else
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeImageToolbar((BackTitleToolbarBinding) object, fieldId);
            case 1 :
                return onChangeSelectableItem((SelectableItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageToolbar(BackTitleToolbarBinding ImageToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectableItem(SelectableItemBinding SelectableItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Assigns the value before marking bit 0x4, then notifies property id 164 and requests a
     * rebind.
     */
    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    /**
     * Both children receive the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarElevation.setLifecycleOwner(lifecycleOwner);
        this.listNoData.setLifecycleOwner(lifecycleOwner);
    }

    /** Hands a layout variable to its setter; false for a variable this layout does not declare. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (field.service.schedule.management.software.BR.isLoading == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
