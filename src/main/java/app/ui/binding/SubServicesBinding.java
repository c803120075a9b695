/*
 * Binds a sub-services screen that includes a toolbar layout and a network connection layout,
 * shows or hides four views from an enabled flag, and opens a create screen from an add button.
 * setEnabled and setServiceCategory store their value, mark a bit and request a rebind;
 * executeBindings applies the visibility and then runs the included bindings. The included
 * bindings are attached as contained bindings, and invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner each pass through to both of them. A button tap reads the
 * stored fragment and starts the create activity.
 */
package app.ui.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.list.click.ItemClickListener;
import app.subservice.ui.SubServiceFragment;
import app.subservice.viewmodel.BranchesViewModel;

import com.google.android.material.button.MaterialButton;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.services.ui.CreateSubServiceActivity;

import field.service.schedule.management.software.services.ui.SubServiceActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;

public class SubServicesBinding extends BaseServiceBinding implements ItemClickListener.Callback2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // The bindings array has 9 slots, and index 0, the root, hosts the two included layouts at
        // slots 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
                , new String[]{"app_toolbar_home", "layout_network_connection"}, new int[]{6, 7}, new int[]{R.layout.app_toolbar_home, R.layout.layout_network_connection});
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view sits at a fixed slot; slots 1 to 5 come from binding tags.
        sViewsWithIds.put(R.id.rvSubServices, 8);
    }

    public final LinearLayout llEmpty;
    public final android.view.View.OnClickListener onClickAddSubService;

    /**
     * Bits: 0x1 toolbar change, 0x2 network change, 0x4 fragment, 0x10 enabled, 0x20 full
     * invalidation. All bits start set until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    public SubServicesBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SubServicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields; field 0 is the toolbar binding and field 1
        // the network binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (MaterialButton) bindings[5]
                , (AppCompatImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (NetworkConnectionBinding) bindings[7]
                , (RecyclerView) bindings[8]
                , (ToolbarBinding) bindings[6]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
        );
        this.button.setTag(null);
        this.backIcon.setTag(null);
        this.container.setTag(null);
        // attach the included layouts' bindings to this one
        ViewDataBinding networkBinding = this.networkConnection;
        if (networkBinding != null) {
            // Attaching the included binding lets its rebind requests go through this parent.
            setContainedBinding(networkBinding);
        }
        this.llEmpty = (LinearLayout) bindings[1];
        this.llEmpty.setTag(null);
        ViewDataBinding toolbarBinding = this.toolbar;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        this.onClickAddSubService = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        // The included bindings are invalidated with the parent, so a full invalidation also
        // redraws the toolbar and network views.
        toolbar.invalidateAll();
        networkConnection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this screen, even when
        // this binding's own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (networkConnection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Only fieldId 0 of an included binding is handled; it sets that binding's bit and
                // returns true so a rebind follows.
                return onChangeAppToolbar((ToolbarBinding) object, fieldId);
            }
            case 1: {
                return onChangeNetworkConnection((NetworkConnectionBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeAppToolbar(ToolbarBinding AppToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNetworkConnection(NetworkConnectionBinding NetworkConnection, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // These ids match those passed to notifyPropertyChanged in the two setters; any other id,
        // including that of the sub-category, returns false.
        if (variableId == 160) {
            // The cast and the stored value accept null; executeBindings then treats null as
            // false.
            setEnabled((Boolean) variable);
        } else if (variableId == 294) {
            setServiceCategory((SubServiceFragment) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override
    public void setServiceCategory(SubServiceFragment serviceCategory) {
        // Bit 0x4 is not used in executeBindings; the fragment is read at tap time in onItemClick.
        this.mServiceCategory = serviceCategory;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(294);
        requestRebind();
    }

    @Override
    public void setServiceSubCategory(BranchesViewModel serviceSubCategory) {
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        SubServiceFragment service = this.mServiceCategory;
        // The fragment is read once into a local, so a concurrent setter cannot clear it between
        // the check and its use; with no fragment a tap does nothing.
        boolean serviceJavaLangObjectNull = (service) != (null);

        if (serviceJavaLangObjectNull) {
            // The analytics event is logged before the activity starts, on every tap that has a
            // fragment.
            app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, SubServiceActivity.Companion.getAddTapEventName().getValue());
            // requireActivity throws if the fragment is not attached to an activity at tap time.
            Intent intent = new Intent(service.requireActivity(), CreateSubServiceActivity.class);
            intent.putExtra("is_from", 0);
            intent.putExtra("category_id", service.getViewModel().categoryId);
            CompanyBranchesBean value = (CompanyBranchesBean) service.getViewModel().getSelectedBranch().getValue();
            // With no selected branch the extra is put as a null value rather than left out.
            intent.putExtra("branch_id", value != null ? value.id : null);
            service.startActivity(intent);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Enabled is read once so the whole pass uses one value.
        java.lang.Boolean showAll = this.mEnabled;
        int showAllViewVISIBLEViewGONE = 0;
        boolean showAllBooleanUnbox = false;


        // Visibility is recomputed when enabled changed or on a full invalidation (mask 0x30 =
        // 0x10 | 0x20).
        if ((dirtyFlags & 0x30L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(showAll)
                showAllBooleanUnbox = androidx.databinding.ViewDataBinding.safeUnbox(showAll);
            if((dirtyFlags & 0x30L) != 0) {
                if(showAllBooleanUnbox) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read showAllBooleanUnbox ? View.VISIBLE : View.GONE
                showAllViewVISIBLEViewGONE = (showAllBooleanUnbox) ? (View.VISIBLE) : (View.GONE);
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // The add listener is set only on a full invalidation because it is built once in the
            // constructor.
            this.button.setOnClickListener(this.onClickAddSubService);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.backIcon.setVisibility(showAllViewVISIBLEViewGONE);
            this.llEmpty.setVisibility(showAllViewVISIBLEViewGONE);
            this.titleText.setVisibility(showAllViewVISIBLEViewGONE);
            this.subtitleText.setVisibility(showAllViewVISIBLEViewGONE);
        }
        // The included bindings run after this binding's own views are updated.
        executeBindingsOn(toolbar);
        executeBindingsOn(networkConnection);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner, so their lifecycle-aware updates follow this
        // screen's owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
        networkConnection.setLifecycleOwner(lifecycleOwner);
    }
}
