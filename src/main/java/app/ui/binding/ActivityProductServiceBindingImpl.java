package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.job.viewmodel.SubServiceViewModel;
import app.util2.AppUtils;

import field.service.schedule.management.software.BR;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.ProductAndServiceActivity;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the product-and-service list. Dirty bits: 0x1 toolbar, 0x2 title LiveData, 0x4 header, 0x8
 * viewModel, 0x10 isSelectAll, 0x20 activity, 0x40 isSearching, 0x80 full rebind.
 */
public class ActivityProductServiceBindingImpl extends ProductAndServiceBinding implements app.list.click.ItemClickListener.Callback2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // 14 bindings. Indexes 7 and 8 are the includes, and 9 to 13 are views looked up by id
        // through sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"app_toolbar_elevation", "layout_network_connection"}, new int[] {7, 8}, new int[] {R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
        sViewsWithIds =  new SparseIntArray();
        sViewsWithIds.put(R.id.llSearch, 9);
        sViewsWithIds.put(R.id.etSearch, 10);
        sViewsWithIds.put(R.id.llNoData, 11);
        sViewsWithIds.put(R.id.ivNoData, 12);
        sViewsWithIds.put(R.id.tvNoData, 13);
    }

    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public long mDirtyFlags = -1;

    public ActivityProductServiceBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityProductServiceBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 3 is the number of observed local fields: toolbar include, title LiveData and header
        // include.
        super(bindingComponent, root, 3
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (app.ui.binding.NetworkConnectionBinding) bindings[8]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView) bindings[3]
                , (app.ui.binding.ToolbarElevationBinding) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                );
        this.addButton.setTag(null);
        this.doneButton.setTag(null);
        this.clearSearch.setTag(null);
        setContainedBinding(this.headerInclude);
        this.serviceLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.listView.setTag(null);
        setContainedBinding(this.toolbarInclude);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new app.list.click.ItemClickListener(this, 2);
        mCallback1 = new app.list.click.ItemClickListener(this, 1);
        mCallback2 = new app.list.click.ItemClickListener(this, 3);
        invalidateAll();
    }



    @Override
    public final void onItemClick(int flag, View view) {
        switch(flag) {
            case 1 : {

                ProductAndServiceActivity activity = this.mActivity;
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    // the index bar is only shown for more than four items
                    boolean showIndexBar = true;
                    IndexFastScrollRecyclerView listView;
                    // The index bar is shown for five or more items and hidden for four or fewer.
                    // For example, 5 items shows it and 4 hides it.
                    if (activity.getViewModel().displayedServices.size() > 4) {
                        listView = activity.getBinding().listView;
                    } else {
                        listView = activity.getBinding().listView;
                        showIndexBar = false;
                    }
                    listView.setIndexBarVisibility(showIndexBar);

                    // Clearing the field after hiding the keyboard ends the search. The activity's
                    // own binding is used, not this instance.
                    AppUtils.INSTANCE.hideKeyboard(activity);
                    ProductAndServiceBinding productAndServiceBinding2 = activity.getBinding();
                    AppCompatEditText searchField = productAndServiceBinding2.searchField;
                    searchField.setText("");
                }
                break;
            }
            // Done and add both call onActionClick, so the two buttons act the same.
            case 2 : {
                ProductAndServiceActivity activity = this.mActivity;
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.openJobServiceMaterial();
                }
                break;
            }
            case 3 : {
                ProductAndServiceActivity activity = this.mActivity;
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.openJobServiceMaterial();
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.job.viewmodel.SubServiceViewModel viewModel = this.mViewModel;
        java.lang.Boolean isSelectAll = this.mIsSelectAll;
        java.lang.Boolean isSearching = this.mIsSearching;
        java.lang.String viewModelTitleJavaLangStringGetValue = null;
        int isSelectAllVisibility = 0;
        int isSearchingVisibility = 0;
        int isSearchingListVisibility = 0;
        androidx.lifecycle.LiveData viewModelTitle = null;


        // 0x8a fires on a viewModel change, a title emission or a full rebind. A null viewModel
        // registers null on slot 1, which stops observing the previous title, and the subtitle
        // gets null.
        if((dirtyFlags & 0x8aL) != 0) {
                if(viewModel != null) {
                    // read viewModel.getProductNameLiveData()
                    viewModelTitle = viewModel.getProductNameLiveData();
                }
                // Slot 1 must match case 1 in onFieldChange, or title emissions would mark the
                // wrong bit.
                updateLiveDataRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.getProductNameLiveData().getValue()
                    viewModelTitleJavaLangStringGetValue = (java.lang.String) viewModelTitle.getValue();
                }
        }
        // clearSearch is visible only when isSelectAll is true. Null counts as false.
        if ((dirtyFlags & 0x90L) != 0) {
            boolean isSelectAllValue = androidx.databinding.ViewDataBinding.safeUnbox(isSelectAll);
            if(isSelectAllValue) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
                // read isSelectAll ? View.VISIBLE : View.GONE
                isSelectAllVisibility = ((isSelectAllValue) ? (View.VISIBLE) : (View.GONE));
        }
        // isSearching drives two opposite visibilities. The done button and service layout show
        // while searching, and the list hides. A null value counts as not searching.
        if ((dirtyFlags & 0xc0L) != 0) {
            boolean isSearchingValue = androidx.databinding.ViewDataBinding.safeUnbox(isSearching);
            if(isSearchingValue) {
                    dirtyFlags |= 0x800L | 0x2000L;
            }
            else {
                    dirtyFlags |= 0x400L | 0x1000L;
            }
                // read isSearching ? View.VISIBLE : View.GONE
                isSearchingVisibility = ((isSearchingValue) ? (View.VISIBLE) : (View.GONE));
                // read isSearching ? View.GONE : View.VISIBLE
                isSearchingListVisibility = ((isSearchingValue) ? (View.GONE) : (View.VISIBLE));
        }
        // Listeners are set only on a full rebind, since the callbacks are final and never change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.addButton.setOnClickListener(mCallback2);
            this.doneButton.setOnClickListener(mCallback3);
            this.clearSearch.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.doneButton.setVisibility(isSearchingVisibility);
            this.serviceLayout.setVisibility(isSearchingVisibility);
            this.listView.setVisibility(isSearchingListVisibility);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.clearSearch.setVisibility(isSelectAllVisibility);
        }
        // The subtitle text comes from the title LiveData's current value, which may be null.
        if ((dirtyFlags & 0x8aL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelTitleJavaLangStringGetValue);
        }
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(headerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.isSelectAll == variableId) {
                setIsSelectAll((java.lang.Boolean) variable);
            }
            else if (BR.isSearching == variableId) {
                setIsSearching((java.lang.Boolean) variable);
            }
            else if (BR.activity == variableId) {
                setActivity((ProductAndServiceActivity) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((SubServiceViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setIsSelectAll(@Nullable Boolean IsSelectAll) {
        this.mIsSelectAll = IsSelectAll;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }
    @Override
    public void setIsSearching(@Nullable Boolean IsSearching) {
        this.mIsSearching = IsSearching;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable ProductAndServiceActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The activity bit 0x20 is used by no branch in executeBindings. Setting it only
            // schedules a rebind pass; the click handlers read the field directly.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(243);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SubServiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with the full-rebind bit, which every branch mask
                // includes.
                mDirtyFlags = 0x80L;
        }
        toolbarInclude.invalidateAll();
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
    }
    private boolean onChangeToolbarInclude(app.ui.binding.ToolbarElevationBinding ToolbarInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderInclude(app.ui.binding.NetworkConnectionBinding HeaderInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached through local field 1. Only a whole-value change marks the title dirty.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarInclude((app.ui.binding.ToolbarElevationBinding) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHeaderInclude((app.ui.binding.NetworkConnectionBinding) object, fieldId);
        }
        return false;
    }
}
