package app.ui.binding;

import app.list.click.ItemClickListener;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.ui.AddPropertyActivity;
import field.service.schedule.management.software.customer.ui.CustomerDetailsActivity;
import field.service.schedule.management.software.database.entities.CustomerEntity;

import app.customer.viewmodel.CustomerDetailsViewModel;
import app.data.customer.result.CustomerWithProperties;
import app.util2.TextBindings;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Concrete binding for the customer details screen. Its click callback opens the add property
 * screen for the shown customer.
 */
public class ActivityCustomerDetailsBindingImpl extends ActivityCustomerDetailsBinding implements ItemClickListener.Callback2 {

    @androidx.annotation.Nullable
    public static final IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Array size 13 matches the view count given to mapBindings; index 0 includes the network
        // layout at slot 8 and index 2 includes the toolbar layout at slot 7.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"layout_network_connection"}, new int[]{8}, new int[]{R.layout.layout_network_connection});
        sIncludes.setIncludes(2, new String[]{"app_toolbar_elevation"}, new int[]{7}, new int[]{R.layout.app_toolbar_elevation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewLine, 6);
        sViewsWithIds.put(R.id.frameLayout, 9);
        sViewsWithIds.put(R.id.tvPlaceHolder, 10);
        sViewsWithIds.put(R.id.tabLayout, 11);
        sViewsWithIds.put(R.id.fragmentPager, 12);
    }
    @androidx.annotation.NonNull
    public final CoordinatorLayout mboundView0;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mCallback2;

    public ActivityCustomerDetailsBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The view count passed here must equal the size of sIncludes and cover every index in
        // sViewsWithIds (up to 12).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (app.ui.binding.NetworkConnectionBinding) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (app.ui.binding.ToolbarElevationBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[6]
            );
        // Tags are cleared on the bound views, so they do not keep layout tag values after
        // mapping.
        this.appBar.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.fab.setTag(null);
        this.avatarImage.setTag(null);
        setContainedBinding(this.toolbarView);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarElevation);
        this.nameText.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick. That method ignores the id, so
        // every click takes the same path.
        mCallback2 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x20 forces the one-time bindings (fab listener, avatar setting) and the
                // name text on the next executeBindings.
                mDirtyFlags = 0x20L;
        }
        // Included bindings are invalidated too, so they rebind together with this one.
        toolbarElevation.invalidateAll();
        toolbarView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarElevation.hasPendingBindings()) {
            return true;
        }
        if (toolbarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@androidx.annotation.Nullable CustomerDetailsActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // The activity is read only when clicked, not during binding, so this flag triggers no
            // view update in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setCustomerModel(@androidx.annotation.Nullable CustomerDetailsViewModel CustomerModel) {
        this.customerModel = CustomerModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarElevation.setLifecycleOwner(lifecycleOwner);
        toolbarView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarElevation((app.ui.binding.ToolbarElevationBinding) object, fieldId);
            case 1 :
                return onChangeCustomerModelCustomerLiveData((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeToolbarView((app.ui.binding.NetworkConnectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarElevation(app.ui.binding.ToolbarElevationBinding ToolbarElevation, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Flag 0x2 is part of mask 0x32, so a change to the customer LiveData refreshes the name text.
     */
    private boolean onChangeCustomerModelCustomerLiveData(MutableLiveData CustomerModelCustomerLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeToolbarView(app.ui.binding.NetworkConnectionBinding ToolbarView, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock; setters that run during binding set new
        // flags and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customerModelCustomerBeanUsername = null;
        CustomerDetailsViewModel customerModel = this.customerModel;

        // Mask 0x32 is 0x2 | 0x10 | 0x20: LiveData change, new view model, or full invalidation.
        // 0x20 | 0x10 | 0x2 = 0x32.
        if ((dirtyFlags & 0x32L) != 0) {
                // read customerModel.customerLiveData
                LiveData<CustomerWithProperties> customerModelCustomerLiveData = null;
                // read customerModel.customerLiveData.getValue()
                CustomerWithProperties customerModelCustomerLiveDataValue = null;
                // read customerModel.customerLiveData.getValue().customerBean
                CustomerEntity customerModelCustomerLiveDataValueCustomerBean = null;

                if (customerModel != null) {
                    customerModelCustomerLiveData = customerModel.getCustomerLiveData();
                }
                // Runs even when the view model is null. Registering null drops any earlier
                // observation on field 1.
                updateLiveDataRegistration(1, customerModelCustomerLiveData);

                if (customerModelCustomerLiveData != null) {
                    customerModelCustomerLiveDataValue = (CustomerWithProperties) customerModelCustomerLiveData.getValue();
                }
                if (customerModelCustomerLiveDataValue != null) {
                    customerModelCustomerLiveDataValueCustomerBean = customerModelCustomerLiveDataValue.customerBean;
                }
                // Any null step in the chain leaves the username null, so the name text is set to
                // null rather than skipped.
                if (customerModelCustomerLiveDataValueCustomerBean != null) {
                    // read customerModel.customerLiveData.getValue().customerBean.name
                    customerModelCustomerBeanUsername = customerModelCustomerLiveDataValueCustomerBean.name;
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.fab.setOnClickListener(mCallback2);
            TextBindings.setSensitive(this.avatarImage, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, customerModelCustomerBeanUsername);
        }
        // Included bindings run after this one's own views, every pass, whatever the flags.
        executeBindingsOn(toolbarElevation);
        executeBindingsOn(toolbarView);
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        CustomerDetailsActivity activity = this.activity;

        if (activity != null) {
            Intent intent = new Intent(activity, AddPropertyActivity.class);
            // A null customer or customerBean puts a null customer_id extra rather than leaving it
            // out.
            CustomerWithProperties customer = (CustomerWithProperties) activity.getViewModel().getCustomerLiveData().getValue();
            CustomerEntity customerBean;
            Integer customerId;
            if (customer != null && (customerBean = customer.customerBean) != null) {
                customerId = customerBean.id;
            } else {
                customerId = null;
            }
            intent.putExtra("customer_id", customerId);
            // The LiveData is read a second time, so customer_id and branch_id can come from
            // different values if it changes between the two reads.
            CustomerWithProperties branchCustomer = (CustomerWithProperties) activity.getViewModel().getCustomerLiveData().getValue();
            intent.putExtra("branch_id", branchCustomer != null ? branchCustomer.branchId : null);
            activity.startActivity(intent);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarElevation
        flag 1 (0x2L): customerModel.customerLiveData
        flag 2 (0x4L): toolbarView
        flag 3 (0x8L): activity
        flag 4 (0x10L): customerModel
        flag 5 (0x20L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
