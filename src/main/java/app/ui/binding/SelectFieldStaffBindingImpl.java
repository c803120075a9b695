/*
 * Binds the screen that picks field staff: it owns the root layout and the floating add button,
 * and wraps three included bindings (imageToolbar, selectableItem, networkConnection) whose
 * changes, rebinds and lifecycle owner it tracks. A dirty mask records what changed: 0x1, 0x2 and
 * 0x4 for the includes, 0x8 for the activity, 0x10 for isLoading and 0x20 for a full rebind.
 * Setters set their bit and request a rebind; executeBindings pushes isLoading into
 * selectableItem, wires the add button on a full rebind and then runs each include. A tap on the
 * add button goes to onItemClick, which reads the activity at that moment.
 */
package app.ui.binding;

import android.content.Intent;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.job.callbacks.SubscriptionUpgradeAction;
import app.list.click.ItemClickListener;
import app.util2.AppUtils;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.SelectFieldStaffActivity;
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity;

/**
 * Binds the field staff picker: toolbar, network banner and no-data includes, the staff list, and
 * a floating add button wired to _internalCallbackOnClick.
 */
public class SelectFieldStaffBindingImpl extends SelectFieldStaffBinding implements ItemClickListener.Callback2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 root, 1 container, 2 add button, 3 toolbar, 4 no-data, 5 network banner,
        // 6 RecyclerView; slot 0 holds two includes in this order.
        sIncludes = new IncludedLayouts(7);
        // Slot 0 gets the toolbar at 3 and the network banner at 5; slot 1, the FrameLayout
        // container, gets the no-data layout at 4.
        sIncludes.setIncludes(0, new String[]{"app_toolbar_elevation", "layout_network_connection"}, new int[]{3, 5}, new int[]{R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
        sIncludes.setIncludes(1, new String[]{"layout_list_no_data"}, new int[]{4}, new int[]{R.layout.layout_list_no_data});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no binding tag, so it is found by its id and placed in slot 6.
        sViewsWithIds.put(R.id.rvStaff, 6);
    }

    public final View.OnClickListener mboundView2OnClickListener;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final FloatingActionButton mboundView2;
    /**
     * Starts with all bits set so hasPendingBindings reports work before the constructor's
     * invalidateAll narrows it to 0x20.
     */
    public long mDirtyFlags = -1;

    public SelectFieldStaffBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SelectFieldStaffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the observed local field count, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (FrameLayout) bindings[1]
                , (NetworkConnectionBinding) bindings[5]
                , (LayoutListNoDataBinding) bindings[4]
                , (RecyclerView) bindings[6]
                , (ToolbarElevationBinding) bindings[3]
        );
        // Clears the tag used by mapBindings; setContainedBinding registers each included binding
        // as a child of this one.
        this.flContainer.setTag(null);
        setContainedBinding(this.networkConnection);
        setContainedBinding(this.selectableItem);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FloatingActionButton) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.imageToolbar);

        setRootTag(root);
        // listeners
        mboundView2OnClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the value tested and the value pushed are the same even if setIsLoading
        // runs meanwhile.
        java.lang.Boolean isLoading = mIsLoading;
        // 0x30 is isLoading (0x10) or full rebind (0x20).
        if ((dirtyFlags & 0x30L) != 0) {
            this.selectableItem.setSelected(isLoading);
        }
        // The listener never changes, so it is set only on a full rebind; setActivity's bit 0x8 is
        // not tested because the activity is read at click time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView2.setOnClickListener(mboundView2OnClickListener);
        }
        // Each include then flushes its own pending work, including the isLoading value just set
        // on selectableItem.
        executeBindingsOn(imageToolbar);
        executeBindingsOn(selectableItem);
        executeBindingsOn(networkConnection);
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean activityJavaLangObjectNull = false;
        // Read once into a local so a concurrent setActivity cannot null it between the check and
        // the use.
        SelectFieldStaffActivity activity = mActivity;

        activityJavaLangObjectNull = (activity) != (null);
        // With no activity bound the click does nothing.
        if (activityJavaLangObjectNull) {
            // At the limit the upgrade dialog is shown instead of opening the create screen.
            if (activity.getViewModel().canAssignStaff()) {
                AppUtils.INSTANCE.showTrialExpiredDialog(activity, true, new SubscriptionUpgradeAction(activity));
            } else {
                Intent intent = new Intent(activity, StaffProfileCreateActivity.class);
                // staff_type 1 and the branch id are passed to the create screen as extras.
                intent.putExtra("staff_type", 1);
                // A missing branch_id extra falls back to 0.
                intent.putExtra("branch_id", activity.getIntent().getIntExtra("branch_id", 0));
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the three includes counts as pending for this binding too.
        if (imageToolbar.hasPendingBindings()) {
            return true;
        }
        if (selectableItem.hasPendingBindings()) {
            return true;
        }
        if (networkConnection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is the full-rebind bit, one above the two variable bits 0x8 and 0x10.
                mDirtyFlags = 0x20L;
        }
        // Includes are invalidated too, so a full rebind reaches every view on the screen.
        imageToolbar.invalidateAll();
        selectableItem.invalidateAll();
        networkConnection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local field ids 0 to 2 to the three includes; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeImageToolbar((ToolbarElevationBinding) object, fieldId);
            case 1 :
                return onChangeSelectableItem((SelectableItemBinding) object, fieldId);
            case 2 :
                return onChangeNetworkConnection((NetworkConnectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageToolbar(ToolbarElevationBinding ImageToolbar, int fieldId) {
        // fieldId 0 stands for a change to the whole included binding; only that sets bit 0x1, and
        // the true return tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectableItem(SelectableItemBinding SelectableItem, int fieldId) {
        // Same rule as the toolbar, using bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNetworkConnection(NetworkConnectionBinding NetworkConnection, int fieldId) {
        // Same rule again, using bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // 164 and 263 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (variableId == 164) {
            setIsLoading((java.lang.Boolean) variable);
            return true;
        }
        if (variableId == 263) {
            setActivity((SelectFieldStaffActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of property 164 and schedules executeBindings; example:
        // setIsLoading(true) sets 0x10, which matches the 0x30 mask, so
        // selectableItem.setSelected(true) runs on the next pass.
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable SelectFieldStaffActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(263);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to each include so any LiveData they observe follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.imageToolbar.setLifecycleOwner(lifecycleOwner);
        this.selectableItem.setLifecycleOwner(lifecycleOwner);
        this.networkConnection.setLifecycleOwner(lifecycleOwner);
    }
}
