package app.ui.binding;

import android.app.Activity;
import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import app.dashboard.listeners.TutorialObserver;
import dashboard.viewmodel.ProfileViewModel;
import app.list.click.ItemClickListener;
import app.network.callback.SettingsRepository;
import app.ui2.ProgressDialog;
import app.util2.AppUrls;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.dashboard.ui.TutorialActivity;
import field.service.schedule.management.software.widgets.viewpagerdotsindicator.DotsIndicator;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for the tutorial screen; ids 1, 2 and 3 route clicks on ivNext, containerTwo and
 * freeTrialButton.
 */
public class TutorialBindingImpl extends TutorialBinding implements ItemClickListener.Callback2 {

    public static final SparseIntArray idsMap = new SparseIntArray();

    static {
        idsMap.put(R.id.viewPager, 4);
        idsMap.put(R.id.dotsIndicator, 5);
        idsMap.put(R.id.tvFreeDays, 6);
    }

    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final LinearLayout containerTwo;
    public final AppCompatTextView freeTrialButton;
    public final View.OnClickListener nextClickListener;
    public final View.OnClickListener skipClickListener;
    public final View.OnClickListener trialClickListener;

    public TutorialBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 to 3 are bound views and 4 to 6 come from idsMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, idsMap));
    }

    private TutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DotsIndicator) bindings[5], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[6],
                (ViewPager) bindings[4]);
        this.ivNext.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.containerTwo = (LinearLayout) bindings[2];
        this.containerTwo.setTag(null);
        this.freeTrialButton = (AppCompatTextView) bindings[3];
        this.freeTrialButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ids passed here match the cases in onItemClick, so they must stay in step with it.
        this.nextClickListener = new ItemClickListener(this, 1);
        this.trialClickListener = new ItemClickListener(this, 2);
        this.skipClickListener = new ItemClickListener(this, 3);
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
            this.ivNext.setOnClickListener(this.nextClickListener);
            this.containerTwo.setOnClickListener(this.trialClickListener);
            // freeTrialButton is wired to id 3, which opens the support URL instead of starting a
            // trial.
            this.freeTrialButton.setOnClickListener(this.skipClickListener);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 306) return false;
        setActivity((TutorialActivity) variable);
        return true;
    }

    @Override
    public void setActivity(TutorialActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // Bit 1 is only recorded; f() never tests it, because the activity is read at click
            // time.
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(306);
        requestRebind();
    }

    @Override
    public final void onItemClick(int id, View view) {
        switch(id) {
            case 1: {
                Activity activity = this.mActivity;
                if (activity != null) {
                    // Id 1 closes the whole task rather than moving to the next page.
                    activity.finishAffinity();
                }
                break;
            }
            case 2: {
                TutorialActivity activity = this.mActivity;
                if (activity != null) {
                    AppUtils appUtils = AppUtils.INSTANCE;
                    // Without a network connection, the user gets an alert and no request is made.
                    if (appUtils.isNetworkAvailable(activity, false)) {
                        // Full-screen, non-cancelable loading dialog while the purchase request runs
                        ProgressDialog progressDialog = new ProgressDialog(activity);
                        progressDialog.setCancelable(false);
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
                                // -1 for both sizes makes the loading dialog fill the screen.
                                window.setLayout(-1, -1);
                            }
                        }
                        ProfileViewModel viewModel = activity.getViewModel();
                        SettingsRepository repository = (SettingsRepository) viewModel.settingsRepository.getValue();
                        // A missing token is sent as an empty string.
                        String token = viewModel.getPreferences().getString("user_authentication_token", "");
                        // The "free_trail" spelling is sent exactly as written; the observer
                        // handles the result and the shared dialog.
                        repository.fetchSubscriptionUpdate(token != null ? token : "", "free_trail", null, null)
                                .observe(activity, new TutorialObserver(activity));
                    } else {
                        appUtils.showOkDialog2(activity, activity.getString(R.string.app_name), activity.getString(R.string.default_internet_message),
                                false);
                    }
                }
                break;
            }
            case 3: {
                TutorialActivity activity = this.mActivity;
                if (activity != null) {
                    // A no-op while no activity is set.
                    AppUtils.INSTANCE.openUrl(activity, AppUrls.INSTANCE.getSupportUrl());
                }
                break;
            }
        }

    }
}
