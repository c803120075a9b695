package app.ui.binding;

import android.app.Dialog;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.apple.signin.AuthResponseObserver;
import i.a.a.a.a.u.viewmodel.LoginViewModel;
import app.list.click.ItemClickListener;
import app.ui2.ProgressDialog;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.login.ui.LoginActivity;
import field.service.schedule.management.software.login.ui.WelcomeScreenActivity;
import field.service.schedule.management.software.models.SocialBean;
import field.service.schedule.management.software.models.SocialBeanKt;
import field.service.schedule.management.software.signup.ui.RegistrationActivity;
import field.service.schedule.management.software.widgets.viewpagerdotsindicator.DotsIndicator;
import kotlin.Lazy;

/**
 * Binding for the welcome screen with three buttons. Each button click is routed back through
 * onClick with a fixed id, and the work is delegated to the attached WelcomeScreenActivity.
 */
public class ActivityWelcomeScreenBinding extends WelcomeScreenBinding implements ItemClickListener.Callback2 {

    /**
     * Maps layout view ids to fixed slots in the bindings array. These views have ids but no bound
     * expressions.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.dotsIndicator, 5);
        sViewsWithIds.put(R.id.tvLogin, 6);
    }

    public final LinearLayout mboundView0;
    public final androidx.appcompat.widget.AppCompatButton mboundView1;
    public final com.google.android.material.button.MaterialButton mboundView3;

    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;

    public long mDirtyFlags = -1;

    public ActivityWelcomeScreenBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 is the size of the bindings array. Slots 0 to 3 are the tagged bound views and
        // slots 4 to 6 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityWelcomeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.google.android.material.button.MaterialButton) bindings[2],
                (DotsIndicator) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (androidx.viewpager.widget.ViewPager) bindings[4]);

        // Each tagged view has its tag cleared after it is looked up, so the binding tag does not
        // stay on the view.
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        mboundView1.setTag(null);
        mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
        mboundView3.setTag(null);

        btnGuest.setTag(null);

        // Storing the binding on the root view lets it be looked up again from that view.
        root.setTag(R.id.dataBinding, this);

        // listeners
        mCallback3 = new ItemClickListener(this, 1);
        // The number passed to each listener is the id that onClick receives. Callback3 is id 1
        // (sign up), callback4 is id 2 (guest) and callback5 is id 3 (login).
        mCallback5 = new ItemClickListener(this, 3);
        mCallback4 = new ItemClickListener(this, 2);

        // Sets the all-views flag, so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int id, View view) {
        // Every branch does nothing when no activity has been set, so clicks before
        // setWelcomeScreenActivity are ignored.
        switch (id) {
            case 1: {
                WelcomeScreenActivity welcomeScreenActivity = this.welcomeScreenActivity;
                boolean callbackNull = welcomeScreenActivity != null;
                if (callbackNull) {
                    String signUpEvent = WelcomeScreenActivity.Companion.getStartFreeTapEventName();
                    app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, signUpEvent);
                    welcomeScreenActivity.logAppEvent(signUpEvent);
                    // The event is tracked with the default properties before registration is
                    // started.
                    welcomeScreenActivity.startActivity(new Intent(welcomeScreenActivity, RegistrationActivity.class));
                }
                break;
            }
            case 2: {
                WelcomeScreenActivity welcomeScreenActivity = this.welcomeScreenActivity;
                boolean callbackNull = welcomeScreenActivity != null;
                if (callbackNull) {
                    app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, WelcomeScreenActivity.Companion.getJoinGuestTapEventName());
                    AppUtils appUtils = AppUtils.INSTANCE;
                    String deviceId = appUtils.getAndroidId(welcomeScreenActivity);
                    // The guest identity comes from the device id. The same value is the social id
                    // and the prefix of the guest email address.
                    SocialBean socialBean = new SocialBean(deviceId, SocialBeanKt.getTYPE_GUEST(),
                            deviceId + "@guest.example", "Guest", "User", "Guest User", null);
                    // Stored data is cleared and login is attempted only when the internet is
                    // reachable. Otherwise the user sees an alert and nothing changes.
                    if (appUtils.isNetworkAvailable(welcomeScreenActivity, false)) {
                        MyBaseApp.getInstance().getLHelper().clearAll();

                        // Full-screen loading dialog that cannot be dismissed while the guest login runs
                        ProgressDialog progressDialog = new ProgressDialog(welcomeScreenActivity, "");
                        progressDialog.setCancelable(false);
                        LoadingDialogManager.progressDialog = progressDialog;
                        progressDialog.setCanceledOnTouchOutside(false);
                        Dialog loadingDialog = LoadingDialogManager.progressDialog;
                        if (loadingDialog != null) {
                            loadingDialog.setCancelable(false);
                        }
                        Dialog currentDialog = LoadingDialogManager.progressDialog;
                        // Calls show() only when the dialog is not already showing.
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
                                // The window is sized after show().
                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            }
                        }

                        LoginViewModel loginViewModel = welcomeScreenActivity.getViewModel();
                        String deviceToken = appUtils.buildDeviceInfo(welcomeScreenActivity);
                        Long savedTime = appUtils.getAppVersionCode(welcomeScreenActivity);
                        // If no saved time exists, 0 is sent. If there is no time zone, an empty
                        // string is sent.
                        long time = savedTime == null ? 0L : savedTime.longValue();
                        String timeZone = appUtils.getAppVersionName(welcomeScreenActivity);
                        loginViewModel.registerUser(socialBean, deviceToken, time, timeZone == null ? "" : timeZone, null)
                                .observe(welcomeScreenActivity, new AuthResponseObserver(welcomeScreenActivity));
                    } else {
                        appUtils.showOkDialog2(welcomeScreenActivity, welcomeScreenActivity.getString(R.string.app_name),
                                welcomeScreenActivity.getString(R.string.default_internet_message), false);
                    }
                }
                break;
            }
            case 3: {

                WelcomeScreenActivity welcomeScreenActivity = this.welcomeScreenActivity;
                boolean callbackNull = welcomeScreenActivity != null;
                if (callbackNull) {
                    app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, WelcomeScreenActivity.Companion.getSignInTapEventName());
                    welcomeScreenActivity.startActivity(new Intent(welcomeScreenActivity, LoginActivity.class));
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof WelcomeScreenActivity) {
            setWelcomeScreenActivity((WelcomeScreenActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setWelcomeScreenActivity(WelcomeScreenActivity welcomeScreenActivity) {
        this.welcomeScreenActivity = welcomeScreenActivity;
        synchronized (this) {
            // Marks the activity as changed and then asks for a rebind.
            mDirtyFlags |= (long) 0x1L;
        }
        notifyPropertyChanged(319);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are read and reset under the lock, so a change made during the binding stays
        // pending for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Listeners are attached only when the all-views flag 0x2 is set, which happens only in
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnGuest.setOnClickListener(this.mCallback4);
            this.mboundView1.setOnClickListener(this.mCallback3);
            this.mboundView3.setOnClickListener(this.mCallback5);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any other pending flags are replaced by 0x2.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so field changes never cause a rebind.
        return false;
    }
}
