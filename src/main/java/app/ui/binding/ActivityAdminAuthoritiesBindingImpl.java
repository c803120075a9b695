package app.ui.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.list.click.ItemClickListener;
import app.ui2.ProgressDialog;
import app.network.connectivity.ConnectionModel;
import app.network.callback.StaffRepository;
import app.staff.listeners.AdminAuthoritiesObserver;
import app.staff.viewmodel.AuthorityViewModel;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import com.velrevo.model.AuthorityUpdate;
import com.velrevo.model.StaffUpdate;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.staff.models.AuthorityBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

/**
 * Binds the admin authorities screen: an included toolbar and network banner, an authorities list
 * and a submit button whose click is routed to onItemClick.
 */
public class ActivityAdminAuthoritiesBindingImpl extends AdminAuthoritiesBinding implements ItemClickListener.Callback2 {

    /**
     * Five binding slots: 0 is the root, 1 the submit button, 2 and 3 the included layouts, 4 the
     * list.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 includes the toolbar layout at index 2 and the network layout at index 3,
        // matching the casts of bindings[2] and bindings[3] in the constructor.
        sIncludes.setIncludes(0, new String[] {"app_toolbar_elevation", "layout_network_connection"}, new int[] {2, 3}, new int[] {R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
        sViewsWithIds = new SparseIntArray();
        // The list has an id but no expressions, so it only needs a slot and is never rebound.
        sViewsWithIds.put(R.id.rvAuthorities, 4);
    }
    public final AppCompatButton btnSubmit;
    public final LinearLayout layoutRoot;
    public final android.view.View.OnClickListener mCallback;

    // 0x1 toolbarLayout, 0x2 networkConnection, 0x4 activity, 0x8 editable, 0x10 initial bind
    public long mDirtyFlags = -1L;

    public ActivityAdminAuthoritiesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAdminAuthoritiesBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The 2 is the number of observed child bindings, local field ids 0 and 1, handled in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (app.ui.binding.NetworkConnectionBinding) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (app.ui.binding.ToolbarElevationBinding) bindings[2]
                );
        if (this.networkConnection != null) {
            setContainedBinding(this.networkConnection);
        }
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.btnSubmit = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.btnSubmit.setTag(null);
        if (this.toolbarLayout != null) {
            setContainedBinding(this.toolbarLayout);
        }
        // Only after the tags are cleared is the root tagged with this binding, so that views are
        // not mapped twice.
        setRootTag(root);
        // listeners
        mCallback = new ItemClickListener(this,1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 16 is 0x10, the initial-bind bit; it is what makes executeBindings attach the
                // click listener. Plain assignment drops any earlier bits because everything is
                // rebound anyway.
                mDirtyFlags = 16L;
        }
        // Included bindings keep their own dirty state and must be invalidated separately, or they
        // would not redraw after a full invalidate.
        toolbarLayout.invalidateAll();
        networkConnection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts as pending for this binding too.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (networkConnection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((app.ui.binding.ToolbarElevationBinding) object, fieldId);
            case 1 :
                return onChangeNetworkConnection((app.ui.binding.NetworkConnectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(app.ui.binding.ToolbarElevationBinding ToolbarLayout, int fieldId) {
        // Field id 0 means the whole child binding changed; other property ids are left to the
        // child.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNetworkConnection(app.ui.binding.NetworkConnectionBinding NetworkConnection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }



    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof field.service.schedule.management.software.staff.ui.AdminAuthoritiesActivity) setActivity((field.service.schedule.management.software.staff.ui.AdminAuthoritiesActivity) variable);
        else if (variable instanceof java.lang.Boolean) setEditable((java.lang.Boolean) variable);
        else return false;
        return true;
    }

    @Override
    public void setActivity(field.service.schedule.management.software.staff.ui.AdminAuthoritiesActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers the activity property changed; the id is the generated BR index for that
        // property.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setEditable(java.lang.Boolean Editable) {
        this.editable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Same notification for the editable property, with its own generated BR id.
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running during binding sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean editable = this.editable;
        int androidxDatabindingViewDataBindingSafeUnboxEditable0 = 0;

        // 0x18 is editable (0x8) or initial bind (0x10), so visibility is computed on the first
        // pass even if editable was never set.
        if ((dirtyFlags & 0x18L) != 0) {

                    // A null editable unboxes to false, which leaves the button visible.
                    boolean editableValue = androidx.databinding.ViewDataBinding.safeUnbox(editable);
                if((dirtyFlags & 0x18L) != 0) {
                    if(editableValue) {
                            // 0x40 and 0x20 record which branch was taken; nothing later in this
                            // method reads them.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // the submit button is hidden while editable is true
                    androidxDatabindingViewDataBindingSafeUnboxEditable0 = ((editableValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The listener is attached only once, on the initial bind; later passes leave it in place.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnSubmit.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.btnSubmit.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEditable0);
        }
        // Children are executed after this binding's own views so that one call flushes the whole
        // tree.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(networkConnection);
    }

    /**
     * Submit handler; the action depends on the view model's lastPosition: 0 closes the screen, 1
     * sends the authority update to the server, and any other value returns the selection to the
     * caller.
     */
    @Override
    public final void onItemClick(int position,
            View view) {
        boolean activityAndroidDatabindingViewDataBindingSafeUnboxActivity0361 = false;

        activityAndroidDatabindingViewDataBindingSafeUnboxActivity0361 = (activity) != (null);
        // Clicks that arrive before setActivity has run are ignored.
        if (activityAndroidDatabindingViewDataBindingSafeUnboxActivity0361) {
            switch (activity.getViewModel().lastPosition) {
                case 0: {
                    activity.finish();
                    break;
                }
                case 1: {
                    ConnectionModel valueIsConnected = null;
                    boolean appNetworkConnectivityConnectionModelIsConnected0 = false;

                    valueIsConnected = MyBaseApp.getInstance().getConnectionLiveData().getValue();
                    // A missing connectivity value counts as offline.
                    appNetworkConnectivityConnectionModelIsConnected0 = valueIsConnected != null && valueIsConnected.isConnected();
                    if (appNetworkConnectivityConnectionModelIsConnected0) {
                        // full-screen, non-cancelable loading dialog while the update runs
                        ProgressDialog loadingDialog = new ProgressDialog(activity);
                        loadingDialog.setCancelable(false);
                        // The dialog is stored in the shared manager, presumably so the response
                        // observer can dismiss it; the later reads go through that field.
                        LoadingDialogManager.progressDialog = loadingDialog;
                        loadingDialog.setCanceledOnTouchOutside(false);
                        Dialog currentDialog = LoadingDialogManager.progressDialog;
                        if (currentDialog != null) {
                            currentDialog.setCancelable(false);
                        }
                        currentDialog = LoadingDialogManager.progressDialog;
                        // The dialog is shown only if it is not already showing, so a double tap
                        // does not show it twice.
                        if (currentDialog != null && !currentDialog.isShowing()) {
                            Dialog dialogToShow = LoadingDialogManager.progressDialog;
                            if (dialogToShow != null) {
                                dialogToShow.show();
                            }
                        }
                        currentDialog = LoadingDialogManager.progressDialog;
                        if (currentDialog != null) {
                            Window window = currentDialog.getWindow();
                            if (window != null) {
                                // The window size is set after show(), because the layout is only
                                // applied once the window exists.
                                window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
                            }
                        }
                        AuthorityViewModel viewModel = activity.getViewModel();
                        // The trailing number is a Kotlin default-argument mask; every bit is set
                        // so that all 24 fields take their defaults. The fields are then assigned
                        // directly below.
                        StaffUpdate update = new StaffUpdate();
                        update.setId(viewModel.getSelectedPosition());
                        update.setRoleType("staff_admin");
                        ArrayList<AuthorityUpdate> authorityUpdates = new ArrayList<>();
                        // Each selected authority is sent with its permissions as one
                        // comma-separated string, for example [1, 4] becomes "1,4".
                        for (AuthorityBean bean : viewModel.selectedAuthorities) {
                            AuthorityUpdate authorityUpdate = new AuthorityUpdate();
                            authorityUpdate.setId(bean.id);
                            authorityUpdate.setAdminAuthorityId(bean.adminAuthorityId);
                            authorityUpdate.setOperations(CollectionsKt.joinToString(bean.operationList, ",", "", "", -1, "...", null));
                            authorityUpdates.add(authorityUpdate);
                        }
                        // authorities no longer selected are sent flagged as deleted
                        for (Integer key : viewModel.getSelectionMap().keySet()) {
                            AuthorityBean match = null;
                            Iterator<AuthorityBean> iterator = viewModel.selectedAuthorities.iterator();
                            while (iterator.hasNext()) {
                                AuthorityBean candidate = iterator.next();
                                if (Objects.equals(candidate.id, key)) {
                                    match = candidate;
                                    break;
                                }
                            }
                            // Keys with no selected match are sent with only their id and
                            // isDeleted set to true.
                            if (match == null) {
                                AuthorityUpdate authorityUpdate = new AuthorityUpdate();
                                authorityUpdate.setId(key);
                                authorityUpdate.setDestroy(Boolean.TRUE);
                                authorityUpdates.add(authorityUpdate);
                            }
                        }
                        update.setStaffadminAuthoritiesAttributes(authorityUpdates);
                        StaffRepository repository = MyBaseApp.getInstance().getStaffRepository();
                        // A missing token is sent as an empty string rather than null.
                        String token = viewModel.getPreferences().getString("user_authentication_token", "");
                        // The observer is bound to the activity's lifecycle, so the result is
                        // dropped if the screen is destroyed.
                        repository.updateStaff(token != null ? token : "", update).observe(activity, new AdminAuthoritiesObserver(activity));
                    } else {
                        AppUtils.INSTANCE.showOkDialog2(activity, activity.getString(R.string.app_name), activity.getString(R.string.default_internet_message), false);
                    }
                    break;
                }
                default: {
                    android.content.Intent intent0 = null;

                    intent0 = new android.content.Intent();
                    // Returns the selection as Gson JSON under "data"; the caller must parse it
                    // with a matching type.
                    intent0.putExtra("data", new com.google.gson.Gson().toJson(activity.getViewModel().selectedAuthorities));
                    activity.setResult(android.app.Activity.RESULT_OK, intent0);
                    activity.finish();
                    break;
                }
            }
        }
    }
}
