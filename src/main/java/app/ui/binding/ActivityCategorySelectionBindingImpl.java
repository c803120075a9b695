package app.ui.binding;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.contract.ui.CategoryActivityResultHandler;
import app.list.click.ItemClickListener;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.contract.ui.CategorySelectionActivity;
import field.service.schedule.management.software.services.ui.CreateSubServiceActivity;
import field.service.schedule.management.software.signup.ui.ServiceSelectionActivity;

/**
 * Concrete binding for the category selection layout; it also receives the two click callbacks
 * through ItemClickListener.
 */
public class ActivityCategorySelectionBindingImpl extends app.ui.binding.CategorySelectionBinding implements ItemClickListener.Callback2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 9 is the number of view slots, bindings[0] to bindings[8], which the constructor
        // indexes.
        sIncludes =
                new ViewDataBinding.IncludedLayouts(9);
        // Slot 0 includes the toolbar at index 5 and the network layout at index 7; slot 1
        // includes the no-data layout at index 6.
        sIncludes.setIncludes(
                0, new String[]{"app_toolbar_elevation", "layout_network_connection"}, new int[]{5, 7}, new int[]{R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
        sIncludes.setIncludes(
                1, new String[]{"layout_list_no_data"}, new int[]{6}, new int[]{R.layout.layout_list_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvSubCategory, 8);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final FrameLayout mboundView1;
    @NonNull
    public final AppCompatButton mboundView4;
    // listeners
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;

    public ActivityCategorySelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    // Maps the layout's views and included bindings once, before the superclass constructor runs.
    private ActivityCategorySelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields: toolbar (0), listNoData (1) and networkConnection (2), matching
        // onFieldChange.
        super(bindingComponent, root, 3
                , (FloatingActionButton) bindings[3]
                , (app.ui.binding.NetworkConnectionBinding) bindings[7]
                , (app.ui.binding.SelectableItemBinding) bindings[6]
                , (RecyclerView) bindings[2]
                , (RecyclerView) bindings[8]
                , (app.ui.binding.BackTitleToolbarBinding) bindings[5]
        );
        this.fab.setTag(null);
        setContainedBinding(this.networkConnection);
        setContainedBinding(this.selectableItem);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // listeners
        mCallback2 = new ItemClickListener(this, 2);
        mCallback1 = new ItemClickListener(this, 1);
        // Marks everything dirty so the first executeBindings wires listeners and state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, the invalidate-all flag, which forces every branch of executeBindings.
            mDirtyFlags = 64L;
        }
        this.toolbarBinding.invalidateAll();
        this.selectableItem.invalidateAll();
        this.networkConnection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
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
    public void setActivity(@Nullable field.service.schedule.management.software.contract.ui.CategorySelectionActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // 37 and 164 are the property ids announced for activity and enabled.
        notifyPropertyChanged(37);
        requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(164);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        selectableItem.setLifecycleOwner(lifecycleOwner);
        networkConnection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImageToolbar((app.ui.binding.BackTitleToolbarBinding) object, fieldId);
            case 1 :
                return onChangeSelectableItem((app.ui.binding.SelectableItemBinding) object, fieldId);
            case 2 :
                return onChangeNetworkConnection((app.ui.binding.NetworkConnectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageToolbar(app.ui.binding.BackTitleToolbarBinding ImageToolbar, int fieldId) {
        // Only fieldId 0 from an included binding sets its dirty bit; other property changes are
        // ignored.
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
    private boolean onChangeNetworkConnection(app.ui.binding.NetworkConnectionBinding NetworkConnection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = mEnabled;

        // 0x48 is invalidate-all plus activity.
        long dirtyFlagsAndActivity = dirtyFlags & 0x48L;
        if (dirtyFlagsAndActivity != 0 && dirtyFlagsAndActivity != 0) {
            dirtyFlags |= 0x100L;
        }
        long dirtyFlagsAndEnabled = dirtyFlags & 0x60L;
        // Click listeners are set only on a full invalidate, because they never change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.fab.setOnClickListener(this.mCallback1);
            this.mboundView4.setOnClickListener(this.mCallback2);
        }
        // enabled is pushed when it changed (0x20) or on a full invalidate (0x40).
        if (dirtyFlagsAndEnabled != 0) {
            this.selectableItem.setSelected(enabled);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.recyclerView.setVisibility(View.VISIBLE);
        }
        // Included bindings are executed after this one so values set on them above take effect in
        // the same pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(selectableItem);
        executeBindingsOn(networkConnection);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        CategorySelectionActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // With keys at 0 the user picks a service first; otherwise the stored main and
                    // sub service ids open the create screen directly.
                    if (activity.getViewModel().getLoadedCount() == 0) {
                        activity.launchForResult(new Intent(activity, ServiceSelectionActivity.class)
                                        .putExtra("is_from", "home")
                                , new CategoryActivityResultHandler(activity));
                    }
                    else {
                        activity.startActivity(new Intent(activity, CreateSubServiceActivity.class)
                                        .putExtra("is_from", (int)0)
                                        .putExtra("category_id", activity.getViewModel().getSelectedIndex())
                                        .putExtra("branch_id", activity.getViewModel().getTotalCount()));
                    }
                }
                break;
            }
            case 2: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.setResult(Activity.RESULT_OK);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): listNoData
        flag 2 (0x4L): networkConnection
        flag 4 (0x10L): activity
        flag 5 (0x20L): enabled
        flag 6 (0x40L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof field.service.schedule.management.software.contract.ui.CategorySelectionActivity) {
            setActivity((field.service.schedule.management.software.contract.ui.CategorySelectionActivity) variable);
            return true;
        }
        if (variable instanceof java.lang.Boolean) {
            setEnabled((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }
}
