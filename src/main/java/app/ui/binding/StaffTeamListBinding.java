/*
 * Connects a staff and team list screen: an included toolbar and an included empty-state layout,
 * plus a RecyclerView and a MaterialButton. The button's enabled state and visibility follow two
 * Boolean variables. The isEnabled and isLoading setters store the value, set dirty bit 0x4 or
 * 0x8, notify observers and request a rebind, and executeBindings then applies only the parts
 * whose bits are set. The two child bindings are registered with setContainedBinding and follow
 * this binding through invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner.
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

import com.google.android.material.button.MaterialButton;

import field.service.schedule.management.software.R;

public class StaffTeamListBinding extends ButtonRecyclerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the toolbar include goes to slot 3 inside the view at index 0, and the
        // empty-state include goes to slot 4 inside the view at index 1.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"app_toolbar_elevation"}, new int[]{3}, new int[]{R.layout.app_toolbar_elevation});
        sIncludes.setIncludes(1, new String[]{"layout_list_no_data"}, new int[]{4}, new int[]{R.layout.layout_list_no_data});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by resource id and placed in slot 5.
        sViewsWithIds.put(R.id.rvStaffTeam, 5);
    }

    @NonNull
    public final FrameLayout mboundView1;
    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1;

    public StaffTeamListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private StaffTeamListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields and matches the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (MaterialButton) bindings[2]
                , (LayoutListNoDataBinding) bindings[4]
                , (RecyclerView) bindings[5]
                , (ToolbarElevationBinding) bindings[3]
        );
        this.button.setTag(null);
        // Registers the included binding as a child, so it rebinds as part of this binding's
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
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter that runs mid-pass queues its bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values are read once, so the whole pass works from one consistent pair.
        java.lang.Boolean isEnabled = mIsEnabled;
        java.lang.Boolean isLoading = mIsLoading;
        boolean isEnabledJavaLangBooleanTrue = false;
        boolean isLoadingJavaLangBooleanTrue = false;
        int isLoadingViewGONEViewVISIBLE = 0;
        // 0x14 combines the isEnabled bit 0x4 with the invalidateAll bit 0x10; safeUnbox turns a
        // null Boolean into false.
        if ((dirtyFlags & 0x14L) != 0) {
            isEnabledJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(isEnabled);
        }
        // 0x18 combines the isLoading bit 0x8 with the invalidateAll bit 0x10, so a full pass
        // recomputes visibility as well.
        if ((dirtyFlags & 0x18L) != 0) {
            isLoadingJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlags & 0x18L) != 0) {
                if(isLoadingJavaLangBooleanTrue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // Example: isLoading true gives GONE and hides the button; false or null gives
                // VISIBLE.
                isLoadingViewGONEViewVISIBLE = (isLoadingJavaLangBooleanTrue) ? (View.GONE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Clickable and enabled come from the same value, so a null isEnabled leaves the
            // button disabled and not clickable.
            this.button.setClickable(isEnabledJavaLangBooleanTrue);
            this.button.setEnabled(isEnabledJavaLangBooleanTrue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.button.setVisibility(isLoadingViewGONEViewVISIBLE);
            // The empty-state binding receives the raw Boolean, null included, not the unboxed
            // value.
            this.listNoData.setSelected(isLoading);
        }
        // The children are updated after this binding's own views, the toolbar first and then the
        // empty state.
        executeBindingsOn(toolbarElevation);
        executeBindingsOn(listNoData);
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding or either child still has changes to apply.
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
        // Sets bit 0x10, which both checks in executeBindings include, and invalidates both
        // children before requesting a rebind.
        synchronized (this) {
                mDirtyFlags = 0x10L;
        }
        toolbarElevation.invalidateAll();
        listNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 sets bit 0x1 and field 1 sets bit 0x2, but only when fieldId is 0; any
        // other combination reports no change.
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
     * Stores the value before marking bit 0x4 so the next pass reads it, then notifies property id
     * 135.
     */
    @Override
    public void setIsEnabled(@Nullable java.lang.Boolean IsEnabled) {
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    /**
     * Same order as setIsEnabled, using bit 0x8 and property id 164.
     */
    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    /**
     * Passes the owner on to both children so they observe with the same lifecycle as this
     * binding.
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
        // Dispatches on the BR id; a value under either id must be a Boolean or null, or the cast
        // throws ClassCastException.
        if (field.service.schedule.management.software.BR.isEnabled == variableId) {
            setIsEnabled((java.lang.Boolean) variable);
        } else if (field.service.schedule.management.software.BR.isLoading == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
