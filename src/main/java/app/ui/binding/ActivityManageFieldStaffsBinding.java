/*
 * Binds the manage-field-staff screen. It wires a select-all checkbox two-way to the presenter's
 * Boolean LiveData, an add button whose visibility follows the user's role and staff authorities,
 * a search frame, a list and included toolbar and empty-state layouts. Setters and observed
 * changes OR bits into dirtyFlags (0x1 LiveData, 0x2 toolbar, 0x4 empty state, 0x8 presenter, 0x10
 * activity, 0x20 select-all, 0x40 full invalidation) and request a rebind. executeBindings takes
 * the flags and updates only the views those bits touch. Ticking the box writes back to the
 * LiveData, and the button opens staff profile creation.
 */
package app.ui.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velrevo.model.User;
import com.velrevo.model.UserProfileResponse;
import com.velrevo.model.UserProfileResponseAuthorities;

import app.job.viewmodel.StaffListViewModel;
import app.list.click.ItemClickListener;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.ManageFieldStaffsActivity;
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity;

import java.util.List;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class ActivityManageFieldStaffsBinding extends ManageFieldStaffsBinding implements ItemClickListener.Callback2 {
    
    /**
     * Eight slots: slot 0 includes the toolbar into slot 4, slot 2 includes the empty-state layout
     * into slot 5, and the search layout and the list are found by id into slots 6 and 7.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{"app_toolbar_elevation"}, new int[]{4}, new int[]{R.layout.app_toolbar_elevation});
        sIncludes.setIncludes(
                2, new String[]{"layout_list_no_data"},
                new int[]{5}, new int[]{R.layout.layout_list_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSearch, 6);
        sViewsWithIds.put(R.id.rvFieldStaff, 7);
    }

    public final LinearLayout rootLayout;
    public final FrameLayout frameLayout;
    public final View.OnClickListener onClickListener;
    /**
     * Inverse side of the two-way select-all binding. On each change of the checkbox state it
     * copies isChecked into the presenter's LiveData; with no presenter, or no LiveData, the
     * change is not stored anywhere.
     */
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = ActivityManageFieldStaffsBinding.this.selectAllCheckBox.isChecked();
            StaffListViewModel presenter = ActivityManageFieldStaffsBinding.this.presenter;
            // presenter != null
            if (presenter != null) {
                // presenter.selectAllLiveData
                MutableLiveData<Boolean> selectAllLiveData = presenter.getBooleanLiveData();
                // presenter.selectAllLiveData != null
                if (selectAllLiveData != null) {
                    // Setting the value reaches the observer registered in executeBindings, which
                    // sets bit 0x1 and rebinds the checkbox;
                    // CompoundButtonBindingAdapter.setChecked leaves the box alone when it already
                    // matches, so the round trip stops there.
                    selectAllLiveData.setValue(isChecked);
                }
            }
        }
    };
    public long dirtyFlags = -1;
    
    public ActivityManageFieldStaffsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityManageFieldStaffsBinding(DataBindingComponent bindingComponent, View root, Object[] btmpViews) {
        // The 3 is the number of observed local fields: the LiveData, the toolbar and the empty
        // state, matching onFieldChange.
        super(bindingComponent, root, 3, (AppCompatCheckBox) btmpViews[1],
                (FloatingActionButton) btmpViews[3],
                (LayoutListNoDataBinding) btmpViews[5],
                (FrameLayout) btmpViews[6],
                (RecyclerView) btmpViews[7],
                (ToolbarElevationBinding) btmpViews[4]);
        this.selectAllCheckBox.setTag(null);
        this.addFab.setTag(null);
        ViewDataBinding toolbarInclude = this.toolbarInclude;
        // toolbarInclude != null
        if (toolbarInclude != null) {
            setContainedBinding(toolbarInclude);
        }
        this.rootLayout = (LinearLayout) btmpViews[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) btmpViews[2];
        this.frameLayout.setTag(null);
        // emptyState != null
        if (emptyState != null) {
            setContainedBinding(emptyState);
        }
        root.setTag(R.id.dataBinding, this);
        this.onClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean safeUnboxSelectAllLiveData = false;
        boolean canManageStaffs = false;
        boolean equalsStaffAdmin = false;
        int dataBindingViewOKVISIBLE = 0;
        User user = null;
        StaffListViewModel presenter = this.presenter;
        Boolean booleanIsEnabled = this.isSelectAll;
        // 0x49 means a LiveData change (0x1), a new presenter (0x8) or a full invalidation (0x40);
        // each can bring a different LiveData or value, so the checkbox value is read again.
        if ((dirtyFlags & 0x49L) != 0) {
            
            // LiveData selectAllLiveData
            LiveData<Boolean> selectAllLiveData = null;
            if (presenter != null) { // presenter != null
                selectAllLiveData = presenter.getBooleanLiveData();
            }
            // Registers the LiveData as local field 0, so its changes come back through
            // onFieldChange; passing null drops any earlier registration.
            updateLiveDataRegistration(0, selectAllLiveData);
            
            // Boolean selectAllLiveData
            Boolean selectAll = selectAllLiveData != null ? selectAllLiveData.getValue() : null;
            safeUnboxSelectAllLiveData = ViewDataBinding.safeUnbox(selectAll);
            
            // The user can only change with a new presenter (0x8) or a full invalidation (0x40),
            // so the role check is skipped when only the LiveData changed.
            long totalDirtyFlags = (dirtyFlags & 0x48L);
            if (totalDirtyFlags != 0) {
                
                // User currentUser
                if (presenter != null) { // presenter != null
                    user = presenter.getUser();
                }
                
                // boolean equalsStaffAdmin
                equalsStaffAdmin = user != null && user.role != null ? user.role.equalsIgnoreCase("staff_admin") : false;
                if (totalDirtyFlags != 0) {
                    dirtyFlags |= equalsStaffAdmin ? 0x100L : 0x80L;
                }
            }
        }
        
        // Authorities are read only for staff admins, because bit 0x100 was set just when
        // equalsStaffAdmin was true.
        long authorityDirtyFlags = dirtyFlags & 0x100L;
        if (authorityDirtyFlags != 0) {
            
            // UserProfileResponse profile
            UserProfileResponse profile = user != null ? user.profile : null;
            
            // UserProfileResponseAuthorities authorities
            UserProfileResponseAuthorities authorities = profile != null ? profile.authorities : null;
            
            // List<Integer> staffsAuthorities
            List<Integer> staffsAuthorities = authorities != null ? authorities.staffsAuthorities : null;
            
            // Looks for the value 1 in the staff authorities list; a missing user, profile,
            // authorities object or list gives false.
            canManageStaffs = staffsAuthorities != null ? staffsAuthorities.contains(1) : false;
            if (authorityDirtyFlags != 0) {
                dirtyFlags |= canManageStaffs ? 0x400L : 0x200L;
            }
        }
        
        // For example, a staff admin whose staffsAuthorities are [1, 3] gets VISIBLE, one with [2]
        // or with no profile gets GONE, and a user whose role is "manager" gets VISIBLE without
        // the list being read.
        long ifCanManageStaffsDirtyFlags = dirtyFlags & 0x48L;
        if (ifCanManageStaffsDirtyFlags != 0) {
            // Staff admins see the add button only with the staff authority; everyone else always sees it
            dataBindingViewOKVISIBLE = equalsStaffAdmin ? (canManageStaffs ? View.VISIBLE : View.GONE) : View.VISIBLE;
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // Also runs for a LiveData-only change, keeping the box in step with the value even
            // when the user was not looked up again.
            CompoundButtonBindingAdapter.setChecked(this.selectAllCheckBox, safeUnboxSelectAllLiveData);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // No extra checked-change listener is passed, only the inverse listener, so user taps
            // flow into the LiveData.
            CompoundButtonBindingAdapter.setListeners(this.selectAllCheckBox, null, checkedListener);
            this.addFab.setOnClickListener(onClickListener);
        }
        if (ifCanManageStaffsDirtyFlags != 0) {
            this.addFab.setVisibility(dataBindingViewOKVISIBLE);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Only bits 0x20 or 0x40 reach this update, so the toolbar's setSelected receives
            // isSelectAll as it stands, null included.
            this.toolbarInclude.setSelected(booleanIsEnabled);
        }
        executeBindingsOn(emptyState);
        executeBindingsOn(toolbarInclude);
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x40, which each of the 0x49, 0x48, 0x40 and 0x60 masks
            // contains, so every view update runs on the next pass.
            dirtyFlags = 0x40L;
        }
        emptyState.invalidateAll();
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed source sets its own bit and returns true only for field id 0. Bits 0x2 and
        // 0x4 drive none of the view updates above; the included bindings are still run at the end
        // of executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterSelectAllLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbarInclude((BackTitleToolbarBinding) object, fieldId);
            case 2 :
                return onChangeEmptyState((LayoutListNoDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterSelectAllLiveData(MutableLiveData<Boolean> PresenterSelectAllLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarInclude(BackTitleToolbarBinding ToolbarInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(LayoutListNoDataBinding EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Id 164 goes to setIsSelectAll, 226 to setPresenter and 227 to setActivity; other ids
        // return false. A value of the wrong type throws at the cast.
        if (variableId == 164) {
            setIsSelectAll((Boolean) variable);
            return true;
        }
        if (variableId == 226) {
            setPresenter((StaffListViewModel) variable);
            return true;
        }
        if (variableId == 227) {
            setActivity((ManageFieldStaffsActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsSelectAll(Boolean isEnabled) {
        this.isSelectAll = isEnabled;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    @Override
    public void setPresenter(StaffListViewModel presenter) {
        // A new presenter sets 0x8, which makes the next pass register the new LiveData and look
        // up the user's role and authorities again.
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }
    @Override
    public void setActivity(ManageFieldStaffsActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 0x10 is outside every mask executeBindings tests; the activity is read only when
            // the button is clicked.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, and the LiveData registered in executeBindings
        // is observed with it.
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public final void onItemClick(int position, View view) {
        // activity
        ManageFieldStaffsActivity activity = this.activity;
        // activity != null
        if (activity != null) {
            // On a click, opens StaffProfileCreateActivity with staff_type 1 and the branch id
            // from the activity's view model; with no activity set the click does nothing.
            Intent intent = new Intent(activity, StaffProfileCreateActivity.class);
            intent.putExtra("staff_type", 1);
            intent.putExtra("branch_id", activity.getViewModel().branchId);
            activity.startActivity(intent);
        }
    }
}
