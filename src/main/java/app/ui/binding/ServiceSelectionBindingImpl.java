/*
 * Binds the service-selection screen's views to a ProfileSetupServicesViewModel, an activity and
 * two Boolean variables, and turns its two button clicks into activity work. Setters, LiveData
 * emissions and include changes OR bits into mDirtyFlags under the object's lock and request a
 * rebind. executeBindings takes and clears those bits, reapplies only the view properties whose
 * inputs changed, and then flushes the three contained bindings. Both click listeners are
 * ItemClickListener instances that call onItemClick, with flag 1 to clear the search and flag 2 to
 * go next. The next path either starts a coroutine or posts the selected category ids behind a
 * shared progress dialog and attaches result observers.
 */
package app.ui.binding;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.network.callback.CategoryCallback;
import app.network.callback.ServiceRepository;
import app.network.connectivity.ConnectionModel;
import app.network.result.ApiResult;
import app.signup.callbacks.NextClickCoroutineKt;
import app.signup.callbacks.ServiceCategoryUpdateObserver;
import app.category.callbacks.CategoryResponseObserver;
import app.category.callbacks.ProfileSetupServicesViewModel;
import app.ui2.ProgressDialog;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import field.service.schedule.management.software.BR;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.signup.ui.ServiceSelectionActivity;

import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds service selection. Dirty bits: 0x1 header, 0x2 loading LiveData, 0x4 local field 2, 0x8
 * viewModel, 0x10 isEmpty, 0x20 activity, 0x40 isLoading, 0x80 full rebind.
 */
public class ServiceSelectionBindingImpl extends ServiceSelectionBinding implements app.list.click.ItemClickListener.Callback2 {

    /**
     * Tells mapBindings which included layouts get their own bindings and the slots of the
     * bindings array where they land.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table mapBindings uses for views found by id rather than by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // 10 bindings. Indexes 5 and 7 are the includes under the root, 6 is the no-data include
        // inside slot 3, and 8 and 9 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 0 is the root container, and its two includes go into slots 5 and 7, which the
        // constructor casts to ExpandableToolbarBinding and NetworkConnectionBinding.
        sIncludes.setIncludes(0, new String[] {"app_toolbar", "layout_network_connection"}, new int[] {5, 7}, new int[] {R.layout.app_toolbar, R.layout.layout_network_connection});
        // Slot 3 is the FrameLayout that the constructor stores as mProgressContainer, so the
        // no-data include is nested inside it.
        sIncludes.setIncludes(3, new String[] {"layout_list_no_data"}, new int[] {6}, new int[] {R.layout.layout_list_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etSearch, 8);
        sViewsWithIds.put(R.id.rvServices, 9);
    }

    /**
     * Starts at -1 so every bit is set before the first pass; the invalidateAll call in the
     * constructor then replaces it with 0x80.
     */
    public long mDirtyFlags = -1;

    /**
     * The slot 0 LinearLayout that holds both top-level includes.
     */
    @NonNull
    public final LinearLayout mToolbarContainer;

    /**
     * The slot 3 FrameLayout that hosts the no-data include.
     */
    @NonNull
    public final FrameLayout mProgressContainer;

    /**
     * Held here so it can be invalidated, rebound and given the lifecycle owner along with the
     * other includes.
     */
    public final app.ui.binding.LayoutListNoDataBinding mNoDataBinding;

    /**
     * Attached to the next button on each pass that matches mask 0x8a; it reaches onItemClick with
     * flag 2.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Attached to the clear button only on a full rebind (0x80); it reaches onItemClick with flag
     * 1.
     */
    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated tree and fills a 10-slot array from the include and id
     * tables; the private constructor casts those slots into typed fields.
     */
    public ServiceSelectionBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ServiceSelectionBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 3 passed up is the number of locally observed slots, matching cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (app.ui.binding.NetworkConnectionBinding) bindings[7]
                , (android.widget.ProgressBar) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (app.ui.binding.ExpandableToolbarBinding) bindings[5]
                );
        // Views captured through their binding tags have those tags cleared once they are held in
        // fields.
        this.nextButton.setTag(null);
        this.clearButton.setTag(null);
        // setContainedBinding ties an include to this binding so that its pending state is driven
        // from here.
        setContainedBinding(this.toolbarInclude);
        this.mToolbarContainer = (android.widget.LinearLayout) bindings[0];
        this.mToolbarContainer.setTag(null);
        this.mProgressContainer = (android.widget.FrameLayout) bindings[3];
        this.mProgressContainer.setTag(null);
        this.mNoDataBinding = (app.ui.binding.LayoutListNoDataBinding) bindings[6];
        setContainedBinding(this.mNoDataBinding);
        this.progressBar.setTag(null);
        setContainedBinding(this.headerInclude);
        // Stores this binding on the root view so the view can be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback2 = new app.list.click.ItemClickListener(this, 2);
        mCallback1 = new app.list.click.ItemClickListener(this, 1);
        // Runs last, after all fields are set, and schedules the first full bind that attaches
        // both click listeners.
        invalidateAll();
    }



    @Override
    public final void onItemClick(int flag, View view) {
        // Flags other than 1 and 2 fall through and do nothing.
        switch(flag) {
            case 1 : {

                boolean activityJavaLangObjectNull = false;
                ServiceSelectionActivity activity = this.activity;

                // A click before setActivity, or after the activity is set to null, is ignored.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    Objects.requireNonNull(activity);
                    AppUtils.INSTANCE.hideKeyboard(activity);
                    // The search field is reached through the activity's own binding, not through
                    // this binding's searchField.
                    ServiceSelectionBinding serviceSelectionBinding = activity.getBinding();
                    AppCompatEditText searchField = serviceSelectionBinding.searchField;
                    searchField.setText("");
                }
                break;
            }
            case 2 : {
                ServiceSelectionActivity activity = this.activity;
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    Objects.requireNonNull(activity);
                    // The tap is logged before the connection check, so offline taps are counted
                    // too.
                    app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, ServiceSelectionActivity.Companion.getNextTapEventKey().getValue());
                    ConnectionModel connectionModel = MyBaseApp.getInstance().getConnectionLiveData().getValue();
                    // A null connection model counts as offline and shows the internet message
                    // instead.
                    if (connectionModel != null && connectionModel.isConnected()) {

                        boolean isSetupInProgress = false;
                        int step = 0;
                        ProfileSetupServicesViewModel viewModel = activity.getViewModel();
                        SharedPreferences preferences = viewModel.getPreferences();
                        // A missing setup_step defaults to 3, which counts as in progress and goes
                        // to the coroutine path.
                        step = preferences.getInt("setup_step", 3);
                        // steps 1 to 3 mean the profile setup is still running
                        isSetupInProgress = ((step >= 1) && (step < 4));
                        // Example: a stored step of 2 takes the coroutine path, while 0 or 4 fails
                        // the range check and posts the categories directly.
                        if (isSetupInProgress) {

                            // The coroutine runs in the activity's lifecycle scope, so it is
                            // cancelled when the activity is destroyed.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> NextClickCoroutineKt.nextClickCoroutine(activity, continuation));

                        }
                        else {

                            // The dialog is stored in the shared LoadingDialogManager.progressDialog
                            // before showing, replacing any previous one. It cannot be dismissed
                            // by back press or an outside touch.
                            ProgressDialog progressDialog = new ProgressDialog(activity, "");
                            progressDialog.setCancelable(false);
                            LoadingDialogManager.progressDialog = progressDialog;
                            progressDialog.setCanceledOnTouchOutside(false);
                            // Each later step reads the shared slot again rather than using the
                            // local progressDialog.
                            Dialog loadingDialog = LoadingDialogManager.progressDialog;
                            if (loadingDialog != null) {
                                loadingDialog.setCancelable(false);
                            }
                            Dialog currentDialog = LoadingDialogManager.progressDialog;
                            // Calling show only when the dialog is not showing avoids a second
                            // show on the same dialog.
                            if (currentDialog != null && !currentDialog.isShowing()) {
                                Dialog dialogToShow = LoadingDialogManager.progressDialog;
                                if (dialogToShow != null) {
                                    dialogToShow.show();
                                }
                            }
                            Dialog shownDialog = LoadingDialogManager.progressDialog;
                            if (shownDialog != null) {
                                Window window = shownDialog.getWindow();
                                if (window != null) {
                                    // The window is stretched to full width and height only after
                                    // show, once the dialog has a window to size.
                                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                }
                            }

                            ProfileSetupServicesViewModel viewModel2 = activity.getViewModel();
                            // The selected category ids are joined with commas into the single
                            // string the API call takes.
                            String serviceIds = CollectionsKt.joinToString(activity.selectedCategoryIds, ",", "", "", -1, "...", null);
                            // With no limit (-1) the "..." truncation text is never used; ids 4, 9
                            // and 12 become "4,9,12", and an empty selection gives an empty
                            // string.
                            Objects.requireNonNull(viewModel2);
                            // Created before the request so it can be handed to the forwarding
                            // observer that fills it.
                            MutableLiveData categoryLiveData = new MutableLiveData<>();
                            ServiceRepository serviceRepository = MyBaseApp.getInstance().getServiceRepository();
                            // A missing token falls back to an empty string, so the request is
                            // still sent rather than failing here.
                            String authToken = "";
                            String userAuthenticationToken = viewModel2.getPreferences().getString("user_authentication_token", "");
                            if ((userAuthenticationToken) != (null)) {
                                    authToken = userAuthenticationToken;
                            }

                            Objects.requireNonNull(serviceRepository);
                            MutableLiveData apiLiveData = new MutableLiveData<>();
                            // The callback writes its result into apiLiveData. The view model
                            // keeps that LiveData and its observer in categoryResponse and
                            // categoryObserver.
                            ApiResult apiResult = new ApiResult<>(null, null);
                            // The callback gets apiResult and apiLiveData, the same LiveData the
                            // forever observer below is attached to.
                            serviceRepository.getCompaniesApi().categoriesUpdateCategoryForUserPost(authToken, false, serviceIds)
                                    .enqueue(new CategoryCallback(apiResult, apiLiveData));
                            viewModel2.mResponseCategory = apiLiveData;
                            CategoryResponseObserver categoryResponseObserver = new CategoryResponseObserver(viewModel2, categoryLiveData);
                            viewModel2.mCategoryObserver = (androidx.lifecycle.Observer) categoryResponseObserver;
                            // observeForever has no lifecycle, so this observer stays attached
                            // until it is removed explicitly. It forwards results to
                            // categoryLiveData.
                            apiLiveData.observeForever(categoryResponseObserver);
                            ServiceCategoryUpdateObserver serviceCategoryObserver = new ServiceCategoryUpdateObserver(activity);
                            // categoryLiveData is observed with the activity's lifecycle, so its
                            // updates stop reaching the activity once it is destroyed.
                            categoryLiveData.observe(activity, serviceCategoryObserver);
                        }
                    }
                    else {

                        // Offline or unknown connectivity shows a dialog titled with the app name
                        // and the default internet message, and nothing is sent.
                        AppUtils.INSTANCE.showOkDialog2(activity, activity.getString(R.string.app_name), activity.getString(R.string.default_internet_message), false);
                    }
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a change made while binding sets new
        // bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so one pass works from a single set of values.
        ProfileSetupServicesViewModel viewModel = this.viewModel;
        java.lang.Boolean isEmpty = this.isEmpty;
        java.lang.Boolean isLoading = this.isLoading;
        androidx.lifecycle.LiveData viewModelLoading = null;
        java.lang.String nextButtonText = null;
        // These defaults reach views only under the same masks that compute them, so a skipped
        // branch leaves its views untouched.
        int progressBarVisibility = 0;
        boolean viewModelLoadingValue = false;
        int nextButtonVisibility = 0;

        // 0x8a covers viewModel, loading LiveData and full rebind. The inner 0x88 limits the
        // profileSetupPending read to viewModel changes, since a loading emission does not change
        // that field.
        if((dirtyFlags & 0x8aL) != 0) {
            if((dirtyFlags & 0x88L) != 0) {
                boolean viewModelProfileSetupPending = false;
                if(viewModel != null) {
                    viewModelProfileSetupPending = viewModel.getProfileSetupPending();
                }
                if(viewModelProfileSetupPending) {
                        dirtyFlags |= 0x200L | 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L | 0x400L;
                }
                // read profileSetupPending ? R.string.btn_next : R.string.btn_create_service
                nextButtonText = this.nextButton.getResources().getString(viewModelProfileSetupPending ? R.string.btn_next : R.string.btn_create_service);
                // The same flag drives the progress bar: pending shows it, and otherwise it is
                // GONE and takes no space.
                progressBarVisibility = ((viewModelProfileSetupPending) ? (View.VISIBLE) : (View.GONE));
            }

                // Runs when the LiveData emitted (0x2) or the view model changed (0x8), so the
                // registration always follows the current view model's LiveData.
                if(viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelLoading = viewModel.getLoading();
                }
                // Slot 1 must match case 1 in onFieldChange. A null viewModel unregisters the
                // previous loading LiveData.
                updateLiveDataRegistration(1, viewModelLoading);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getLoading().getValue())
                viewModelLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? (java.lang.Boolean) viewModelLoading.getValue() : null);
        }
        // A true isLoading hides the next button. Null counts as false and shows it.
        if((dirtyFlags & 0xc0L) != 0) {
            boolean isLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            if(isLoadingValue) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
                // read isLoading ? View.GONE : View.VISIBLE
                nextButtonVisibility = ((isLoadingValue) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: a loading LiveData that is unset or holds null unboxes to false, so the button
        // stays disabled and not clickable until it emits true.
        if ((dirtyFlags & 0x8aL) != 0) {

            // The button is enabled and clickable only while the loading value is true.
            this.nextButton.setEnabled(viewModelLoadingValue);
            // The same mCallback2 instance is set again on each such pass.
            this.nextButton.setOnClickListener(mCallback2);
            this.nextButton.setClickable(viewModelLoadingValue);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged, so the
            // button is not redrawn needlessly.
            TextViewBindingAdapter.setText(this.nextButton, nextButtonText);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.nextButton.setVisibility(nextButtonVisibility);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The clear listener never changes, so setting it on a full rebind is enough.
            this.clearButton.setOnClickListener(mCallback1);
        }
        // The raw isEmpty value, possibly null, is passed to the header include.
        if ((dirtyFlags & 0x90L) != 0) {

            this.headerInclude.setExpanded(isEmpty);
        }
        // Includes are flushed after this binding's own views, so their pending changes apply in
        // the same pass.
        executeBindingsOn(headerInclude);
        executeBindingsOn(mNoDataBinding);
        executeBindingsOn(toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in any of the three includes also counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (mNoDataBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // An id this layout does not declare returns false; a value of the wrong type fails
            // its cast with ClassCastException.
            if (BR.viewModel == variableId) {
                setViewModel((ProfileSetupServicesViewModel) variable);
            }
            else if (BR.isEmpty == variableId) {
                setIsEmpty((java.lang.Boolean) variable);
            }
            else if (BR.activity == variableId) {
                setActivity((ServiceSelectionActivity) variable);
            }
            else if (BR.isLoading == variableId) {
                setIsLoading((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Each setter keeps the same order: store the value, set its bit under the lock, notify
     * property listeners, then schedule a rebind.
     */
    @Override
    public void setViewModel(@Nullable ProfileSetupServicesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(276);
        super.requestRebind();
    }
    /**
     * Bit 0x10 falls only under mask 0x90, so this updates just the header include's expanded
     * state.
     */
    @Override
    public void setIsEmpty(@Nullable Boolean IsEmpty) {
        this.isEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    /**
     * Bit 0x20 falls under no mask in executeBindings; the activity is read at click time in
     * onItemClick instead.
     */
    @Override
    public void setActivity(@Nullable ServiceSelectionActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(273);
        super.requestRebind();
    }
    /**
     * Bit 0x40 falls only under mask 0xc0, which sets the next button's visibility.
     */
    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.isLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with the full-rebind bit, which every branch mask
                // includes.
                mDirtyFlags = 0x80L;
        }
        // The includes are invalidated too, so a full rebind reapplies their views as well.
        headerInclude.invalidateAll();
        mNoDataBinding.invalidateAll();
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Each include gets the same owner, so its LiveData bindings observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
        this.mNoDataBinding.setLifecycleOwner(lifecycleOwner);
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Only BR._all is handled and sets bit 0x1; any other field id returns false and requests no
     * rebind.
     */
    private boolean onChangeHeaderInclude(app.ui.binding.ExpandableToolbarBinding HeaderInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called when the loading LiveData emits; bit 0x2 falls under mask 0x8a, which reads the value
     * again and updates the button.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only BR._all is handled and sets bit 0x4; other field ids return false.
     */
    private boolean onChangeToolbarInclude(app.ui.binding.NetworkConnectionBinding ToolbarInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderInclude((app.ui.binding.ExpandableToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeToolbarInclude((app.ui.binding.NetworkConnectionBinding) object, fieldId);
        }
        return false;
    }
}
