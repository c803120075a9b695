/*
 * Binds the staff/admin selection screen: a toolbar include, an included layout_list_no_data
 * binding used as selectableItem, and a RecyclerView found by id. Its only bound value is
 * selectAll, which goes to the selectable item. Both included bindings are watched as local fields
 * and rebound after each pass. Bit 0x1 marks a toolbar change, 0x2 a selectable-item change, 0x8
 * selectAll set and 0x10 full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.SelectStaffAdminActivity;

public class SelectStaffAdminBinding extends SelectStaffAdminActivityBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view in slot 0 hosts app_toolbar_elevation, whose binding lands in slot 2. The view
        // in slot 1 hosts layout_list_no_data, which lands in slot 3.
        sIncludes =
                new IncludedLayouts(5);
        sIncludes.setIncludes(
                0,
                new String[]{"app_toolbar_elevation"},
                new int[]{2},
                new int[]{R.layout.app_toolbar_elevation});
        sIncludes.setIncludes(
                1,
                new String[]{"layout_list_no_data"},
                new int[]{3},
                new int[]{R.layout.layout_list_no_data});
        // The RecyclerView is the only view found by id; the root and the frame are found by tag.
        sViewsWithIds.put(R.id.rvAdminStaff, 4);
    }

    // views
    public final LinearLayout mboundView0;
    public final FrameLayout mboundView1;

    public SelectStaffAdminBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SelectStaffAdminBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, one for each included binding; the casts
        // follow the super constructor's parameter order, not slot order.
        super(bindingComponent, root, 2
                , (app.ui.binding.SelectableItemBinding) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (app.ui.binding.BackTitleToolbarBinding) bindings[2]
        );
        // Each included binding is registered as a child so that it is invalidated, checked and
        // rebound along with this one.
        setContainedBinding(this.selectableItem);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // selectAll
        java.lang.Boolean selectAll = this.selectAll;

        // 0x18 is selectAll set or full invalidation; the value, null included, is passed on
        // unchanged.
        if ((dirtyFlags & 0x18L) != 0) {
            this.selectableItem.setSelected(selectAll);
        }
        // The toolbar binding is rebound before the selectable item on every pass.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(selectableItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (selectableItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone reaches the selectAll block. Both includes are invalidated too, so each
            // rebinds fully on the next pass.
            mDirtyFlags = 0x10L;
        }
        toolbarLayout.invalidateAll();
        selectableItem.invalidateAll();
        requestRebind();
    }

    @Override
    public void setSelectAll(java.lang.Boolean SelectAll) {
        this.selectAll = SelectAll;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public void setActivity(SelectStaffAdminActivity Activity) {
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        selectableItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding and 1 is the selectable item; each handler sets its
        // bit only for field id 0.
        switch (localFieldId) {
            case 0: {
                return onChangeSelectViewModel((app.ui.binding.BackTitleToolbarBinding) object, fieldId);
            }
            case 1: {
                return onChangeContainerViewModel((app.ui.binding.SelectableItemBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeSelectViewModel(app.ui.binding.BackTitleToolbarBinding object, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContainerViewModel(app.ui.binding.SelectableItemBinding object, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 164 is accepted. The value is cast to Boolean, so a value of another type throws
        // ClassCastException, while null passes through to setSelectAll.
        if (variableId == 164) setSelectAll((java.lang.Boolean) variable);
        else return false;
        return true;
    }
}
