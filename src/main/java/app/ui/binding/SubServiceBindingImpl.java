package app.ui.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import analytics.core.Analytics;

import app.list.click.ItemClickListener;
import app.subservice.viewmodel.BranchesViewModel;

import com.google.android.material.button.MaterialButton;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.services.ui.CreateSubServiceActivity;
import field.service.schedule.management.software.services.ui.SubServiceActivity;

/**
 * Sub-service list binding: one click handler on the action button, loading state shown through
 * four views, the activity passed to the toolbar include.
 */
public class SubServiceBindingImpl extends SubServiceBinding implements ItemClickListener.Callback2 {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes =
                new IncludedLayouts(9);
        sIncludes.setIncludes(
                0,
                new String[]{"app_toolbar_branchs", "layout_network_connection"},
                new int[]{6, 7},
                new int[]{R.layout.app_toolbar_branchs, R.layout.layout_network_connection});
        sViewsWithIds.put(R.id.rvSubServices, 8);
    }

    // views
    public final LinearLayout mboundView1;
    // listeners
    public final android.view.View.OnClickListener mCallback;

    public SubServiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SubServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed local fields are 2: slot 0 the toolbar include, slot 1 the network include,
        // matching onFieldChange.
        super(bindingComponent, root, 2
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (app.ui.binding.NetworkConnectionBinding) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (app.ui.binding.ToolbarLayoutBinding) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        this.container.setTag(null);
        setContainedBinding(this.headerBinding);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.footerBinding);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new app.list.click.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // subService
        SubServiceActivity subService = mSubService;
        // subService != null
        boolean subServiceJavaLangObjectNull = false;

        // Without a sub-service activity the click does nothing, including no analytics event.
        subServiceJavaLangObjectNull = ((subService) != (null));
        if (subServiceJavaLangObjectNull) {
            app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, SubServiceActivity.Companion.getAddTapEventName().getValue());
            Intent intent = new Intent(subService, CreateSubServiceActivity.class);
            // The extras keys and values are what the create screen reads; category id comes from
            // the view model and is passed as is.
            intent.putExtra("is_from", 0);
            intent.putExtra("category_id", subService.getViewModel().categoryId);
            CompanyBranchesBean value = (CompanyBranchesBean) subService.getViewModel().getSelectedBranch().getValue();
            // Without a selected branch the branch id extra is stored as null rather than left
            // out.
            intent.putExtra("branch_id", value != null ? value.id : null);
            subService.startActivity(intent);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // subService
        SubServiceActivity subService = mSubService;
        // loading
        java.lang.Boolean loading = mLoading;
        // loading == true
        boolean loadingJavaLangObjectTrue = false;
        // loading == true ? View.VISIBLE : View.GONE
        int loadingVisibility = 0;

        // 0x10 is loading and 0x20 the full refresh; a null loading counts as false and hides all
        // four views.
        if ((dirtyFlags & 0x30L) != 0) {
            loadingJavaLangObjectTrue = safeUnbox(loading);
            if ((dirtyFlags & 0x30L) != 0) {
                if (loadingJavaLangObjectTrue) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // The same flag both shows the empty-state icon and texts and their row, so they
            // always appear or disappear together.
            loadingVisibility = loadingJavaLangObjectTrue ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x20L) != 0) {
            this.actionButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.iconView.setVisibility(loadingVisibility);
            this.mboundView1.setVisibility(loadingVisibility);
            this.titleText.setVisibility(loadingVisibility);
            this.subtitleText.setVisibility(loadingVisibility);
        }
        // 0x8 is the sub-service activity; the toolbar include gets it on change or on full
        // refresh.
        if ((dirtyFlags & 0x28L) != 0) {
            this.footerBinding.setCategory(subService);
        }
        // Both includes run their pending work on every pass regardless of local flags.
        executeBindingsOn(footerBinding);
        executeBindingsOn(headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone reaches every branch: the listener block and, through the 0x30 and 0x28
            // masks, the rest.
            mDirtyFlags = 0x20L;
        }
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 160) {
            setLoading((Boolean) variable);
        } else if (variableId == 293) {
            setSubService((SubServiceActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLoading(java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public void setSubService(SubServiceActivity SubService) {
        this.mSubService = SubService;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    @Override
    public void setFooterModel(BranchesViewModel FooterModel) {
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeHeaderViewModel((app.ui.binding.ToolbarLayoutBinding) object, fieldId);
            }
            case 1: {
                return onChangeContainerViewModel((NetworkConnectionBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeHeaderViewModel(app.ui.binding.ToolbarLayoutBinding object, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContainerViewModel(NetworkConnectionBinding object, int fieldId) {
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
}
