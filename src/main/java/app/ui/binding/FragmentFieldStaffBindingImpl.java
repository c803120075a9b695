package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.staff.listeners.FieldStaffFragment;
import app.staff.viewmodel.StaffViewModel;
import field.service.schedule.management.software.R;

/**
 * Binding for the staff list with a check box. Bits: 1 no-data include, 2 loading-flag LiveData, 4
 * view model, 16 checked, 32 full rebind.
 */
public class FragmentFieldStaffBindingImpl extends CheckboxListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // Writes the check box state back into the view model
    public InverseBindingListener mCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newValue = checkBox.isChecked();
            StaffViewModel vm = selection;
            if (vm != null) {
                MutableLiveData<Boolean> flag = vm.getLoadingFlag();
                if (flag != null) {
                    flag.setValue(newValue);
                }
            }
        }
    };
    public long mDirtyFlags = -1;
    public final LinearLayout llRoot;
    public final FrameLayout flContent;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, new String[] { "layout_list_no_data" }, new int[] { 3 }, new int[] { R.layout.layout_list_no_data });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSearch, 4);
        sViewsWithIds.put(R.id.rvFieldStaff, 5);
    }

    public FragmentFieldStaffBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentFieldStaffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 holds the included no-data layout inside the container in slot 2. Slots 4 and 5
        // are id-only views. These slots must match the casts in this call.
        super(bindingComponent, root, 2, (AppCompatCheckBox) bindings[1], (LayoutListNoDataBinding) bindings[3], (FrameLayout) bindings[4], (RecyclerView) bindings[5]);
        this.checkBox.setTag(null);
        if (this.noData != null) {
            setContainedBinding(this.noData);
        }
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.flContent = (FrameLayout) bindings[2];
        this.flContent.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean selectionGetLoadingFlagGetValue = false;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        StaffViewModel selection = this.selection;
        Boolean checked = this.checked;
        // 38 = 32 + 4 + 2. The flag is re-read when it changes, when the view model changes, or on
        // a full rebind.
        if ((dirtyFlags & 38) != 0) {
            MutableLiveData<Boolean> selectionGetLoadingFlag = null;

            if (selection != null) {
                selectionGetLoadingFlag = selection.getLoadingFlag();
            }
            // Slot 1 must match case 1 in onFieldChange. Passing null when there is no view model
            // drops the old observer.
            updateLiveDataRegistration(1, selectionGetLoadingFlag);
            // safeUnbox turns a missing or null value into false, so the box shows unchecked.
            selectionGetLoadingFlagGetValue = ViewDataBinding.safeUnbox(
                    selectionGetLoadingFlag != null ? selectionGetLoadingFlag.getValue() : null
            );
        }

        if ((dirtyFlags & 38) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, selectionGetLoadingFlagGetValue);
        }
        // The inverse listener is attached only on a full rebind. Writes from the box then go to
        // whichever view model is current when the change happens.
        if ((dirtyFlags & 32) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, mCheckBoxListener);
        }

        // 48 = 32 + 16. The checked value is passed on to the included layout.
        if ((dirtyFlags & 48) != 0) {
            this.noData.setSelected(checked);
        }
        executeBindingsOn(this.noData);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        boolean pending = this.noData.hasPendingBindings();
        if (pending) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 32;
        }
        this.noData.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.noData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int index, Object data, int propId) {
        switch (index) {
            case 0:
                return onChangeNoData((LayoutListNoDataBinding) data, propId);
            case 1:
                return onChangeSelectionLoadingFlag((MutableLiveData<Boolean>) data, propId);
        }
        return false;
    }

    private boolean onChangeNoData(LayoutListNoDataBinding noData, int propId) {
        if (propId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectionLoadingFlag(MutableLiveData<Boolean> loadingFlag, int propId) {
        if (propId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof FieldStaffFragment) setFilter((FieldStaffFragment) variable);
        else if (variable instanceof StaffViewModel) setSelection((StaffViewModel) variable);
        else if (variable instanceof Boolean) setChecked((Boolean) variable);
        else return false;
        return true;
    }

    @Override
    public void setFilter(FieldStaffFragment filter) {
    }

    @Override
    public void setSelection(StaffViewModel selection) {
        this.selection = selection;
        synchronized(this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void setChecked(Boolean checked) {
        this.checked = checked;
        synchronized(this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
}
