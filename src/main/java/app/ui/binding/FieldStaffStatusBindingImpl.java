package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dashboard.viewmodel.FieldStaffStatusViewModel;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.dashboard.ui.FieldStaffStatusActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;

public class FieldStaffStatusBindingImpl extends FieldStaffStatusBinding {

    /**
     * Six bound views. Index 0 includes the toolbar at slot 2 and the network layout at slot 4.
     * Index 1 includes the no-data layout at slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static{
        sIncludes.setIncludes(0, new String[]{"app_toolbar_branchs", "layout_network_connection"}, new int[]{2, 4}, new int[]{R.layout.app_toolbar_branchs, R.layout.layout_network_connection});
        sIncludes.setIncludes(1, new String[]{"layout_list_no_data"}, new int[]{3}, new int[]{R.layout.layout_list_no_data});
        // The RecyclerView has no include or tag, so it is found by id and stored at slot 5.
        sViewsWithIds.put(R.id.rvFieldStaffTeam, 5);
    }

    /**
     * Bits: 0x1 toolbar, 0x2 listHeader, 0x4 footer (network layout), 0x10 loading, 0x20 activity,
     * 0x40 full rebind.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout contentLayout;

    public final FrameLayout frameContainer;

    public FieldStaffStatusBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private FieldStaffStatusBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching cases 0 to 2 in onFieldChange.
        super(component, root, 3
                , (NetworkConnectionBinding) bindings[4]
                , (LayoutListNoDataBinding) bindings[3]
                , (RecyclerView) bindings[5]
                , (ToolbarLayoutBinding) bindings[2]
        );
        setContainedBinding(this.toolbar);
        setContainedBinding(this.listHeader);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.frameContainer = (FrameLayout) bindings[1];
        this.frameContainer.setTag(null);
        setContainedBinding(this.footer);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // A fieldId of 0 stands for a change of the whole observed object.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeListHeader((LayoutListNoDataBinding) object, fieldId);
            case 2 :
                return onChangeContentLayout((NetworkConnectionBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarLayoutBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListHeader(LayoutListNoDataBinding ListHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContentLayout(NetworkConnectionBinding ContentLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        Boolean loading = this.loading;

        FieldStaffStatusActivity activity = this.activity;

        // 0x50 is loading or a full rebind. The value is passed to the no-data layout, which can
        // be null.
        if ((dirtyFlagsLocal & 0x50L) != 0) {
            this.listHeader.setSelected(loading);
        }
        // 0x60 is activity or a full rebind, and hands the activity to the network connection
        // layout.
        if ((dirtyFlagsLocal & 0x60L) != 0) {
            this.footer.setCategory(activity);
        }
        // The included bindings run after their inputs are set, so they see this pass's values in
        // the same frame.
        executeBindingsOn(footer);
        executeBindingsOn(listHeader);
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (listHeader.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, so a full rebind reaches both setters through
            // the 0x40 masks.
            dirtyFlags = 0x40L;
        }
        footer.invalidateAll();
        listHeader.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
        listHeader.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof FieldStaffStatusViewModel) setViewModel((FieldStaffStatusViewModel) variable);
        else if (variable instanceof FieldStaffStatusActivity) setActivity((FieldStaffStatusActivity) variable);
        else if (variable instanceof Boolean) setLoading((Boolean) variable);
        else return false;
        return true;
    }

    @Override
    public void setViewModel(FieldStaffStatusViewModel ViewModel) {
    }


    @Override
    public void setActivity(FieldStaffStatusActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // d() notifies using the generated BR id for this property. u() schedules a rebind.
        notifyPropertyChanged(104);
        requestRebind();
    }

    @Override
    public void setLoading(Boolean Loading) {
        this.loading = Loading;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(164);
        requestRebind();
    }
}
