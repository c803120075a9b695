/*
 * Binds the field-staff layout: a root LinearLayout, a FrameLayout, a RecyclerView and two
 * included layouts, a toolbar and an empty-state item. Views are found once through mapBindings
 * into five slots and passed to the superclass. Setting the activity or enabled variable marks a
 * bit in mDirtyFlags and requests a rebind. executeBindings then pushes the activity into the
 * toolbar and the enabled value into the empty-state item, and runs both nested bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner always act on the two nested bindings as
 * well as on this one.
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
import field.service.schedule.management.software.staff.ui.FieldStaffNoExpertiesActivity;

public class FieldStaffBinding extends app.ui.binding.FieldStaffNoExpertiesBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots match the count passed to mapBindings. Each setIncludes entry places an
        // included layout inside a parent slot: the toolbar goes into slot 2 under view 0, and the
        // empty-state item goes into slot 3 under view 1.
        sIncludes =
                new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
                0, new String[]{"app_toolbar_branchs"}, new int[]{2}, new int[]{R.layout.app_toolbar_branchs});
        sIncludes.setIncludes(
                1, new String[]{"layout_list_no_data"}, new int[]{3}, new int[]{R.layout.layout_list_no_data});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView carries an id rather than an include, so it is found by id and placed
        // in slot 4.
        sViewsWithIds.put(R.id.rvFieldStaff, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final FrameLayout mboundView1;

    /**
     * Maps the root's views into the five slots in one pass, then hands the array to the private
     * constructor.
     */
    public FieldStaffBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // Maps the layout's views and included bindings once, before the superclass constructor runs.
    private FieldStaffBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two nested bindings that onFieldChange handles, using id
        // 0 for the toolbar and id 1 for listNoData.
        super(bindingComponent, root, 2
                , (app.ui.binding.SelectableItemBinding) bindings[3]
                , (RecyclerView) bindings[4]
                , (app.ui.binding.ToolbarLayoutBinding) bindings[2]
        );
        // Registers the included binding as a child of this one so it is tied to this binding's
        // lifecycle.
        setContainedBinding(this.listNoData);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag left on the view after mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbar);
        // Links the root view to this binding so it can be looked up later from the view.
        setRootTag(root);
        // Sets the first pass so every value is pushed on the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10 instead of OR-ing it in, which drops any other pending bits; the 0x14
            // and 0x18 masks both contain 0x10, so the activity and enabled values are both pushed
            // again anyway.
            mDirtyFlags = 16L;
        }
        // Children are invalidated too, so a full rebind also refreshes the included layouts' own
        // values.
        this.toolbar.invalidateAll();
        this.listNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags under the same lock the setters use, then checks each
        // child, so pending work anywhere in the tree returns true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (listNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatch goes by the runtime type of the value and ignores variableId, so any Boolean is
        // treated as enabled and any FieldStaffNoExpertiesActivity as activity. A null value
        // matches neither check and returns false.
        if (variable instanceof field.service.schedule.management.software.staff.ui.FieldStaffNoExpertiesActivity) setActivity((field.service.schedule.management.software.staff.ui.FieldStaffNoExpertiesActivity) variable);
        else if (variable instanceof java.lang.Boolean) setEnabled((java.lang.Boolean) variable);
        else return false;
        return true;
    }

    @Override
    public void setActivity(@Nullable field.service.schedule.management.software.staff.ui.FieldStaffNoExpertiesActivity Activity) {
        // The value is stored before the flag is set, so the rebind that follows reads the new
        // value.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers which property changed, using that property's id, before the rebind is
        // scheduled.
        notifyPropertyChanged(103);
        requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(164);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the same owner to both children, so anything they observe follows the screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        listNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when the change marks this binding dirty; unknown local ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeBranchToolbar((app.ui.binding.ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeSelectableItem((app.ui.binding.SelectableItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBranchToolbar(app.ui.binding.ToolbarLayoutBinding BranchToolbar, int fieldId) {
        // Only fieldId 0 sets the flag; any other id from the child is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectableItem(app.ui.binding.SelectableItemBinding SelectableItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and clears them under the lock, so a setter that runs while
            // bindings execute sets fresh bits and causes a later rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FieldStaffNoExpertiesActivity activity = mActivity;
        java.lang.Boolean enabled = mEnabled;
        // 0x14 is the activity bit 0x4 plus the full-invalidate bit 0x10.
        long dirtyFlagsAndActivity = dirtyFlags & 0x14L;

        // 0x18 is enabled 0x8 plus invalidate 0x10. For example, after setEnabled the flags are
        // 0x8: 0x8 & 0x18 is non-zero, so listNoData is updated, while 0x8 & 0x14 is zero, so the
        // toolbar is left alone.
        if ((dirtyFlags & 0x18L) != 0) {
            this.listNoData.setSelected(enabled);
        }
        if (dirtyFlagsAndActivity != 0) {
            this.toolbar.setCategory(activity);
        }
        // Runs the children every time, even when only the child bits 0x1 or 0x2 were set, since
        // no setter call depends on those bits.
        executeBindingsOn(toolbar);
        executeBindingsOn(listNoData);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): listNoData
        flag 2 (0x4L): activity
        flag 3 (0x8L): enabled
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
