package app.ui.binding;

import android.app.Dialog;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.velrevo.model.UpdateProfileForAllUser;

import analytics.core.Analytics;
import app.base.BaseViewModel;
import app.dashboard.listeners.ReadyToGoUserObserver;
import app.list.click.ItemClickListener;
import app.network.callback.UserRepository;
import app.ui2.ProgressDialog;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.dashboard.ui.HomeActivity;
import field.service.schedule.management.software.dashboard.ui.ReadyToGoActivity;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for the ready-to-go screen; a click sends id 1 (start) or id 2 (continue) back to
 * onItemClick.
 */
public class ReadyToGoBindingImpl extends ReadyToGoBinding implements ItemClickListener.Callback2 {

    public static final SparseIntArray idsMap = new SparseIntArray();

    static {
        idsMap.put(R.id.tvTitle, 3);
        idsMap.put(R.id.tvDesc, 4);
        idsMap.put(R.id.ivLetStart, 5);
        idsMap.put(R.id.ivThumb, 6);
        idsMap.put(R.id.ivTime, 7);
        idsMap.put(R.id.ivCall, 8);
        idsMap.put(R.id.ivGraph, 9);
        idsMap.put(R.id.ivSearch, 10);
        idsMap.put(R.id.ivCustomer, 11);
    }

    /**
     * Starts at -1 so l() reports pending work until the first f() pass clears the flags.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener secondaryClickListener;
    public final View.OnClickListener letStartClickListener;

    public ReadyToGoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots with no included layouts; 0 to 2 are the bound views and 3 to 11 come from
        // idsMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, idsMap));
    }

    private ReadyToGoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[1], (MaterialButton) bindings[2], (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[7],
                (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
        btnStart.setTag(null);
        btnContinue.setTag(null);
        this.layoutRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The id passed to each listener picks the branch in onItemClick: btnStart sends 1 and
        // btnContinue sends 2.
        this.secondaryClickListener = new ItemClickListener(this, 2);
        this.letStartClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change notification ever dirties this binding.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone marks a full rebind; setActivity uses bit 1.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Click listeners are attached only on a full rebind
        if ((dirtyFlags & 2L) != 0L) {
            this.btnStart.setOnClickListener(this.letStartClickListener);
            this.btnContinue.setOnClickListener(this.secondaryClickListener);
        }
    }

    @Override
    public void setActivity(ReadyToGoActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // Bit 1 is only recorded; f() never tests it, because the click handlers read the
            // activity at click time.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(249);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 249) return false;
        setActivity((ReadyToGoActivity) variable);
        return true;
    }

    @Override
    public final void onItemClick(int id, View view) {
        // Both branches do nothing while no activity is set.
        if (id == 1) {
            ReadyToGoActivity activity = this.mActivity;
            if (activity != null) {
                app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, ReadyToGoActivity.LETS_START.getValue());
                // Saves the sign-up flag before moving on, then clears the whole task so Back
                // cannot return to this flow.
                PreferenceUtils.save(activity.getViewModel().getPreferences(), "is_sign_up", Boolean.TRUE);
                activity.startActivity(new Intent(activity, HomeActivity.class));
                activity.finishAffinity();
            }
        } else if (id == 2) {
            ReadyToGoActivity activity = this.mActivity;
            if (activity != null) {
                app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, ReadyToGoActivity.CHECK_IT_OUT.getValue());
                AppUtils appUtils = AppUtils.INSTANCE;
                // Without a network connection, no dialog is shown and an alert is raised instead.
                if (appUtils.isNetworkAvailable(activity, false)) {
                    // Full-screen, non-cancelable loading dialog while the profile is updated
                    ProgressDialog progressDialog = new ProgressDialog(activity);
                    progressDialog.setCancelable(false);
                    // The shared LoadingDialogManager slot now holds this dialog, so other code
                    // can dismiss it when the request ends.
                    LoadingDialogManager.progressDialog = progressDialog;
                    progressDialog.setCanceledOnTouchOutside(false);
                    Dialog dialog = LoadingDialogManager.progressDialog;
                    if (dialog != null) {
                        dialog.setCancelable(false);
                    }
                    Dialog current = LoadingDialogManager.progressDialog;
                    if (current != null && !current.isShowing()) {
                        Dialog toShow = LoadingDialogManager.progressDialog;
                        if (toShow != null) {
                            toShow.show();
                        }
                    }
                    Dialog shown = LoadingDialogManager.progressDialog;
                    if (shown != null) {
                        Window window = shown.getWindow();
                        if (window != null) {
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        }
                    }
                    BaseViewModel viewModel = activity.getViewModel();
                    UpdateProfileForAllUser user = new UpdateProfileForAllUser();
                    // Only readyToGo is set, so this request changes just that field of the
                    // profile.
                    user.readyToGo = Boolean.TRUE;
                    UserRepository repository = MyBaseApp.getInstance().getUserRepository();
                    // A missing token turns into an empty string instead of a null argument.
                    String token = viewModel.getPreferences().getString("user_authentication_token", "");
                    repository.updateAllUsersProfile(token != null ? token : "", user).observe(activity, new ReadyToGoUserObserver(activity));
                } else {
                    appUtils.showOkDialog2(activity, activity.getString(R.string.app_name), activity.getString(R.string.default_internet_message), false);
                }
            }
        }
    }
}
