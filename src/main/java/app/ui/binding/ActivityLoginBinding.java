/*
 * Connects the login screen's layout to a LoginActivity and a LoginViewModel. It maps the inflated
 * views, pushes view-model LiveData into them, and writes user edits back through three inverse
 * listeners. Each click listener on the screen is an ItemClickListener carrying an id, and
 * onItemClick dispatches on that id to field validation and the sign-in request, password
 * recovery, guest sign-in, Google sign-in, a web sign-in dialog, or registration. The shared state
 * is the mDirtyFlags bit set: setters, LiveData callbacks and invalidateAll set bits under a lock,
 * requestRebind schedules executeBindings, and executeBindings clears the bits and updates only
 * the views whose masks match. The included network-connection binding is invalidated, executed
 * and given the lifecycle owner together with this one.
 */
package app.ui.binding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.velrevo.api.UsersManagementApi;

import app.apple.signin.AppleSignInDialog;
import app.apple.signin.AppleSignInHandler;
import app.apple.signin.GoogleSignInCompleteListener;
import app.apple.signin.GoogleSignInFailureListener;
import app.apple.signin.GoogleSignInResultHandler;
import app.apple.signin.LoginResultObserver;
import i.a.a.a.a.u.viewmodel.LoginViewModel;
import app.list.click.ItemClickListener;
import app.network.callback.UserSyncCallback;
import app.network.callback.UserRepository;
import app.network.connectivity.ConnectionModel;
import app.network.result.ApiResult;
import app.ui2.ProgressDialog;
import app.util2.AppUtils;
import app.util2.LazyStamps;
import app.util2.LoadingDialogManager;
import app.util2.TextBindings;
import field.service.schedule.management.software.BR;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.login.ui.ForgotPasswordActivity;
import field.service.schedule.management.software.login.ui.LoginActivity;
import field.service.schedule.management.software.models.SocialBean;
import field.service.schedule.management.software.models.SocialBeanKt;
import field.service.schedule.management.software.widgets.EmailAutoCompleteEditText;

import java.math.BigDecimal;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityLoginBinding extends LoginBinding implements ItemClickListener.Callback2 {

    /**
     * The layout holds 21 binding slots. Slot 14 is the included layout_network_connection layout,
     * which is registered in the static block below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);
    /**
     * Slots 15 to 20 belong to views that have ids but no binding expressions, so mapBindings can
     * still locate them.
     */
    public static final SparseIntArray sViewsWithIds;

    // Two-way binding: writes the checkbox state back into the view model
    public InverseBindingListener emailCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The state is read from the view at callback time, not from a cached value, so it
            // always reflects the latest toggle.
            boolean checked = ActivityLoginBinding.this.rememberCheckBox.isChecked();
            LoginViewModel viewModel = ActivityLoginBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> remember = viewModel.getRemember();
                if (remember != null) {
                    remember.setValue(checked);
                }
            }
        }
    };
    // Two-way binding: writes the email text back into the view model
    public InverseBindingListener emailTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString returns the field's current text as a String, so the LiveData receives
            // plain text rather than the editable.
            String text = TextViewBindingAdapter.getTextString(ActivityLoginBinding.this.emailField);
            LoginViewModel viewModel = ActivityLoginBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> email = viewModel.getEmail();
                if (email != null) {
                    email.setValue(text);
                }
            }
        }
    };
    // Two-way binding: writes the password text back into the view model
    public InverseBindingListener passwordTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ActivityLoginBinding.this.passwordField);
            LoginViewModel viewModel = ActivityLoginBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> password = viewModel.getPassword();
                if (password != null) {
                    password.setValue(text);
                }
            }
        }
    };
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with the
     * full-rebind bit 0x80.
     */
    public long mDirtyFlags = -1L;
    public final MaterialButton btnGoogleSignIn;
    public final MaterialButton btnAppleSignIn;
    public final AppCompatButton btnGuestLogin;
    public final AppCompatImageView ivBack;
    public final TextInputLayout tilEmail;
    public final TextInputLayout tilPassword;
    public final AppCompatTextView tvForgotPassword;
    public final AppCompatButton btnLogin;
    public final View.OnClickListener googleSignInListener;
    public final View.OnClickListener backListener;
    public final View.OnClickListener emailHelpListener;
    public final View.OnClickListener loginListener;
    public final View.OnClickListener guestListener;
    public final View.OnClickListener appleSignInListener;
    public final View.OnClickListener forgotPasswordListener;

    static {
        // Index 0 is the root layout. Its include is placed at binding slot 14, which matches the
        // NetworkConnectionBinding cast in the private constructor.
        sIncludes.setIncludes(0, new String[]{"layout_network_connection"}, new int[]{14}, new int[]{R.layout.layout_network_connection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlMain, 15);
        sViewsWithIds.put(R.id.ivLogo, 16);
        sViewsWithIds.put(R.id.ivBackground, 17);
        sViewsWithIds.put(R.id.llLogin, 18);
        sViewsWithIds.put(R.id.cvLogin, 19);
        sViewsWithIds.put(R.id.tvCreateAccount, 20);
    }

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills an array of 21 views by slot number.
        // The private constructor then casts each slot to its widget type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed here is the number of observable local fields, which matches localFieldId 0
        // through 4 handled in onFieldChange.
        super(bindingComponent, root, 5, (MaterialButton) bindings[10], (AppCompatCheckBox) bindings[7], (CardView) bindings[19],
                (EmailAutoCompleteEditText) bindings[4], (AppCompatEditText) bindings[6], (AppCompatImageView) bindings[17],
                (AppCompatImageView) bindings[16], (LinearLayout) bindings[18], (NetworkConnectionBinding) bindings[14], (RelativeLayout) bindings[15],
                (LinearLayout) bindings[0], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[20]);
        // Tags are cleared on every bound view so the binding markers left in the layout are not
        // mistaken for app tags later.
        this.loginButton.setTag(null);
        this.rememberCheckBox.setTag(null);
        this.emailField.setTag(null);
        this.passwordField.setTag(null);
        // Registering the included binding makes it a child of this one, so lifecycle and
        // rebinding calls can reach it.
        setContainedBinding(this.toolbarBinding);
        this.btnGoogleSignIn = (MaterialButton) bindings[11];
        this.btnGoogleSignIn.setTag(null);
        this.btnAppleSignIn = (MaterialButton) bindings[12];
        this.btnAppleSignIn.setTag(null);
        this.btnGuestLogin = (AppCompatButton) bindings[13];
        this.btnGuestLogin.setTag(null);
        this.ivBack = (AppCompatImageView) bindings[2];
        this.ivBack.setTag(null);
        this.tilEmail = (TextInputLayout) bindings[3];
        this.tilEmail.setTag(null);
        this.tilPassword = (TextInputLayout) bindings[5];
        this.tilPassword.setTag(null);
        this.tvForgotPassword = (AppCompatTextView) bindings[8];
        this.tvForgotPassword.setTag(null);
        this.btnLogin = (AppCompatButton) bindings[9];
        this.btnLogin.setTag(null);
        this.buttonContainer.setTag(null);
        this.titleText.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets binding lookups from the
        // root view find it.
        root.setTag(R.id.dataBinding, this);
        // Each id given here is the sourceId that onItemClick switches on. For example,
        // googleSignInListener carries 5, and a click on it runs case 5.
        this.googleSignInListener = new ItemClickListener(this, 5);
        this.backListener = new ItemClickListener(this, 7);
        this.emailHelpListener = new ItemClickListener(this, 1);
        this.loginListener = new ItemClickListener(this, 3);
        this.guestListener = new ItemClickListener(this, 4);
        this.appleSignInListener = new ItemClickListener(this, 6);
        this.forgotPasswordListener = new ItemClickListener(this, 2);
        // This schedules the first full binding pass, which attaches all listeners and reads every
        // LiveData.
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                LoginActivity activity = this.activity;
                if (activity != null) {
                    // Case 1 opens the support URL in the current activity through AppUtils.
                    AppUtils.INSTANCE.openUrl(activity,
                            app.util2.AppUrls.INSTANCE.getSupportUrl());
                }
                break;
            }
            case 2: {
                Activity activity = this.activity;
                if (activity != null) {
                    // The tap is logged before the ForgotPasswordActivity is started, so the event
                    // is recorded even if the launch fails.
                    app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, LoginActivity.getForgotPasswordTapEvent());
                    activity.startActivity(new Intent(activity, ForgotPasswordActivity.class));
                }
                break;
            }
            case 3: {
                LoginActivity activity = this.activity;
                if (activity != null) {
                    // Setting toggle to false disables and unclicks btnLogin through
                    // executeBindings, under mask 0xa1.
                    activity.getViewModel().getToggle().setValue(Boolean.FALSE);
                    LoginViewModel viewModel = activity.getViewModel();
                    CharSequence email = (CharSequence) viewModel.getEmail().getValue();
                    MutableLiveData<Integer> errorMessage;
                    int messageId;
                    // Validation goes in order: blank email, then invalid email format, then blank
                    // password. Only the first failure sets its message id on the counter
                    // LiveData. For example, an email of "a@b" that fails isValidEmail stores
                    // msg_valid_email, and the password is never checked.
                    if (email == null || email.length() == 0) {
                        errorMessage = viewModel.getCounter();
                        messageId = R.string.msg_blank_email;
                    } else {
                        AppUtils appUtils = AppUtils.INSTANCE;
                        String emailValue = (String) viewModel.getEmail().getValue();
                        // A null email becomes an empty string so isValidEmail never receives
                        // null.
                        if (!appUtils.isValidEmail(emailValue == null ? "" : emailValue)) {
                            errorMessage = viewModel.getCounter();
                            messageId = R.string.msg_valid_email;
                        } else {
                            CharSequence password = (CharSequence) viewModel.getPassword().getValue();
                            boolean passwordBlank = password == null || password.length() == 0;
                            errorMessage = viewModel.getCounter();
                            if (passwordBlank) {
                                messageId = R.string.msg_blank_password;
                            } else {
                                // -1 is the marker for no validation error, and the check below
                                // tests for it.
                                messageId = -1;
                            }
                        }
                    }
                    errorMessage.setValue(messageId);
                    // -1 means every field passed validation
                    Integer currentMessage = (Integer) viewModel.getCounter().getValue();
                    // The value is read back from LiveData instead of using messageId directly. A
                    // null value also counts as -1, so the request still proceeds.
                    if ((currentMessage == null ? -1 : currentMessage.intValue()) == -1) {
                        app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, LoginActivity.getSignInTapEvent());
                        // The request is only sent when the app-wide connection LiveData reports
                        // connected. A null connection value takes the no-internet path.
                        ConnectionModel connection = MyBaseApp.getInstance().getConnectionLiveData().getValue();
                        if (connection != null && connection.isConnected()) {
                            // clearAll is called on getLHelper() before each sign-in attempt.
                            MyBaseApp.getInstance().getLHelper().clearAll();
                            ProgressDialog progressDialog = new ProgressDialog(activity, "");
                            progressDialog.setCancelable(false);
                            // The dialog is stored in the shared static
                            // LoadingDialogManager.progressDialog field, so any code that later
                            // reads that field reaches this same dialog.
                            LoadingDialogManager.progressDialog = progressDialog;
                            progressDialog.setCanceledOnTouchOutside(false);
                            Dialog dialog = LoadingDialogManager.progressDialog;
                            if (dialog != null) {
                                dialog.setCancelable(false);
                            }
                            Dialog currentDialog = LoadingDialogManager.progressDialog;
                            // show is only called when the dialog is not already showing, which
                            // avoids a second show on the same dialog.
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
                                    // The window is resized after show, so the full-screen size
                                    // applies to the dialog that is actually on screen.
                                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                }
                            }
                            LoginViewModel loginViewModel = activity.getViewModel();
                            AppUtils appUtils = AppUtils.INSTANCE;
                            String deviceInfo = appUtils.buildDeviceInfo(activity);
                            Long versionCode = appUtils.getAppVersionCode(activity);
                            // A missing version code is sent as 0. For example, if
                            // getAppVersionCode returns null, the request carries BigDecimal 0.
                            long versionCodeValue = versionCode == null ? 0L : versionCode.longValue();
                            String versionName = appUtils.getAppVersionName(activity);
                            if (versionName == null) {
                                versionName = "";
                            }
                            UserRepository repository = MyBaseApp.getInstance().getUserRepository();
                            String emailValue = (String) loginViewModel.getEmail().getValue();
                            if (emailValue == null) {
                                emailValue = "";
                            }
                            String passwordValue = (String) loginViewModel.getPassword().getValue();
                            if (passwordValue == null) {
                                passwordValue = "";
                            }
                            // The device token comes from the view model's preferences. A missing
                            // or null value is sent as an empty string, like the email and
                            // password above.
                            String deviceToken = loginViewModel.getPreferences().getString("pref_fcm_token", "");
                            if (deviceToken == null) {
                                deviceToken = "";
                            }
                            MutableLiveData loginResult = new MutableLiveData<>();
                            ApiResult apiResult = new ApiResult<>(null, null);
                            UsersManagementApi usersApi = repository.getUsersManagementApi();
                            BigDecimal decimal = BigDecimal.valueOf(versionCodeValue);
                            // The call runs asynchronously. UserSyncCallback receives the
                            // repository and loginResult, and LoginResultObserver watches
                            // loginResult tied to the activity's lifecycle, so the result is
                            // handled on the main thread after the response.
                            usersApi.usersSignInPost(1, emailValue, passwordValue, deviceToken, deviceInfo, null, decimal, versionName)
                                    .enqueue(new UserSyncCallback(apiResult, loginResult, apiResult, repository));
                            loginResult.observe(activity, new LoginResultObserver(activity));
                            // This break ends case 3 after the request is sent, so the no-internet
                            // dialog below only runs when the connection check fails.
                            break;
                        }
                        // With no connection, toggle is set back to true so the login button is
                        // enabled again, and then an OK dialog with the default internet message
                        // is shown.
                        activity.getViewModel().getToggle().setValue(Boolean.TRUE);
                        AppUtils.INSTANCE.showOkDialog2(activity, activity.getString(R.string.app_name),
                                activity.getString(R.string.default_internet_message), false);
                    }
                }
                break;
            }
            case 4: {
                LoginActivity activity = this.activity;
                if (activity != null) {
                    // Guest sign-in uses the device's Android ID both as the account id and inside
                    // a built email address. The name parts are fixed to Guest and User.
                    String androidId = AppUtils.INSTANCE.getAndroidId(activity);
                    activity.startSocialLogin(new SocialBean(androidId, SocialBeanKt.getTYPE_GUEST(), androidId + "@guest.example", "Guest",
                            "User", "Guest User", null));
                }
                break;
            }
            case 5: {
                LoginActivity activity = this.activity;
                if (activity != null) {
                    app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, LoginActivity.getGoogleTapEvent());
                    // The Google sign-in client is created lazily on first tap. The null check
                    // after it stops the flow if setup did not produce a client.
                    if (activity.googleSignInClient == null) {
                        activity.setupGoogleSignIn();
                    }
                    GoogleSignInResultHandler resultHandler = new GoogleSignInResultHandler(activity);
                    GoogleSignInClient client = activity.googleSignInClient;
                    if (client == null) {
                        break;
                    }
                    // Sign out first so the account picker is shown again
                    Task signOutTask = client.signOut();
                    if (signOutTask == null) {
                        break;
                    }
                    // Both listeners share one GoogleSignInResultHandler, so the flow continues
                    // whether the sign-out completes or fails. Each null check simply ends the
                    // case.
                    Task completeTask = signOutTask.addOnCompleteListener(new GoogleSignInCompleteListener(activity, resultHandler));
                    if (completeTask == null) {
                        break;
                    }
                    completeTask.addOnFailureListener(new GoogleSignInFailureListener(activity, resultHandler));
                }
                break;
            }
            case 6: {
                LoginActivity activity = this.activity;
                if (activity != null) {
                    app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, LoginActivity.getAppleTapEvent());
                    // Case 6 opens a sign-in dialog at BuildConfig.BASE_URL plus the apple_login
                    // path, and results go to the handler built with the activity.
                    new AppleSignInDialog(activity, new AppleSignInHandler(activity))
                            .showAuthDialog(field.service.schedule.management.software.BuildConfig.BASE_URL + "apple_login");
                }
                break;
            }
            case 7: {
                LoginActivity activity = this.activity;
                if (activity != null) {
                    // Case 7 calls openRegistration with 0.
                    activity.openRegistration(0);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        // Bits 1, 2, 4 and 8 mark the toggle, remember, password and email LiveData. 0x20 marks
        // the view model and 0x80 marks a full rebind.
        long dirtyFlags;
        // Flags are copied and cleared under the lock. A change that arrives while views are
        // updating sets fresh bits and gets its own pass, instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LoginViewModel viewModel = this.viewModel;
        int networkVisibility;
        boolean toggle;
        boolean remember;
        String password;
        String email;
        // 0xaf combines the four LiveData bits with the view-model and full-rebind bits. If none
        // of them is set, every value keeps its default and no LiveData is re-registered.
        if ((0xafL & dirtyFlags) != 0L) {
            long viewModelFlags = dirtyFlags & 0xa0L;
            if (viewModelFlags != 0L) {
                boolean useApiTwo;
                if (viewModel != null) {
                    useApiTwo = viewModel.useApiTwo;
                } else {
                    useApiTwo = false;
                }
                if (viewModelFlags != 0L) {
                    dirtyFlags |= useApiTwo ? 512L : 256L;
                }
                if (useApiTwo) {
                    networkVisibility = View.GONE;
                } else {
                    networkVisibility = View.VISIBLE;
                }
            } else {
                // This placeholder is never applied, because the visibility line further down runs
                // only under the same 0xa0 mask.
                networkVisibility = 0;
            }
            if ((dirtyFlags & 0xa1L) != 0L) {
                LiveData toggleData;
                if (viewModel != null) {
                    toggleData = viewModel.getToggle();
                } else {
                    toggleData = null;
                }
                // Registering at local id 0 means a change to this LiveData calls onFieldChange
                // with localFieldId 0. For example, toggle going to false sets bit 1, and 1 & 0xa1
                // is nonzero, so only the login-button block runs on the next pass. Passing null
                // drops any earlier registration.
                updateLiveDataRegistration(0, toggleData);
                // safeUnbox turns a null Boolean into false, so a toggle that was never set leaves
                // the login button disabled.
                toggle = ViewDataBinding.safeUnbox(toggleData != null ? (Boolean) toggleData.getValue() : null);
            } else {
                toggle = false;
            }
            if ((dirtyFlags & 0xa2L) != 0L) {
                LiveData rememberData;
                if (viewModel != null) {
                    rememberData = viewModel.getRemember();
                } else {
                    rememberData = null;
                }
                // The remember LiveData is observed at local id 1, which maps to dirty bit 2 in
                // onFieldChange.
                updateLiveDataRegistration(1, rememberData);
                remember = ViewDataBinding.safeUnbox(rememberData != null ? (Boolean) rememberData.getValue() : null);
            } else {
                remember = false;
            }
            if ((dirtyFlags & 0xa4L) != 0L) {
                LiveData passwordData;
                if (viewModel != null) {
                    passwordData = viewModel.getPassword();
                } else {
                    passwordData = null;
                }
                // The password LiveData is observed at local id 2 (bit 4), and the email below at
                // local id 3 (bit 8).
                updateLiveDataRegistration(2, passwordData);
                if (passwordData != null) {
                    password = (String) passwordData.getValue();
                } else {
                    password = null;
                }
            } else {
                password = null;
            }
            if ((dirtyFlags & 0xa8L) != 0L) {
                LiveData emailData;
                if (viewModel != null) {
                    emailData = viewModel.getEmail();
                } else {
                    emailData = null;
                }
                updateLiveDataRegistration(3, emailData);
                if (emailData != null) {
                    email = (String) emailData.getValue();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
        } else {
            email = null;
            password = null;
            networkVisibility = 0;
            toggle = false;
            remember = false;
        }
        // Only a full rebind sets 0x80, so listeners and watchers are attached once per
        // invalidateAll. Setting a new view model (0x20) does not attach them again.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.loginButton.setOnClickListener(this.guestListener);
            // The inverse listener is attached here, so checkbox changes from this point flow back
            // into the remember LiveData.
            CompoundButtonBindingAdapter.setListeners(this.rememberCheckBox, null, this.emailCheckedListener);
            TextBindings.setSensitive(this.emailField, false);
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, this.emailTextListener);
            TextBindings.setSensitive(this.passwordField, false);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, this.passwordTextListener);
            this.btnGoogleSignIn.setOnClickListener(this.googleSignInListener);
            this.btnAppleSignIn.setOnClickListener(this.appleSignInListener);
            this.btnGuestLogin.setOnClickListener(this.backListener);
            this.ivBack.setOnClickListener(this.emailHelpListener);
            this.tvForgotPassword.setOnClickListener(this.forgotPasswordListener);
        }
        if ((dirtyFlags & 0xa2L) != 0L) {
            // This pushes the LiveData value into the checkbox. Together with the inverse listener
            // above, it keeps the checkbox and the LiveData in step in both directions.
            CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, remember);
        }
        if ((0xa8L & dirtyFlags) != 0L) {
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // echoing a typed value back does not move the cursor.
            TextViewBindingAdapter.setText(this.emailField, email);
        }
        if ((0xa4L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.passwordField, password);
        }
        if ((0xa1L & dirtyFlags) != 0L) {
            // The enabled and clickable states both follow toggle. Case 3 sets toggle to false,
            // which disables this button until something sets toggle back to true.
            this.btnLogin.setEnabled(toggle);
            View loginView = this.btnLogin;
            loginView.setOnClickListener(this.loginListener);
            loginView.setClickable(toggle);
        }
        if ((dirtyFlags & 0xa0L) != 0L) {
            // The view is hidden when useApiTwo is true and shown otherwise. A missing view model
            // counts as false, so the view stays visible.
            this.titleText.setVisibility(networkVisibility);
        }
        // The included network-connection binding runs its own pending updates after this
        // binding's views are set.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        // Local id 4 sets bit 16.
                        this.mDirtyFlags |= 16L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR holds the variable ids. An unknown id returns false so the caller knows the variable
        // does not belong to this layout.
        if (BR.activity == variableId) {
            setActivity((LoginActivity) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(LoginActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // 0x40 marks the activity as changed. The activity is read directly in onItemClick at
            // click time.
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(221);
        // requestRebind schedules executeBindings instead of running it immediately, so several
        // setter calls in a row are handled in a single pass.
        this.requestRebind();
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Because every LiveData mask includes 0x20, a new view model re-registers all four
            // LiveData and refreshes their views on the next pass.
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(223);
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work is reported while any local bit is set or while the included binding
            // still has work of its own.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces all earlier bits with the full-rebind bit 0x80. 0x80 is part of every
            // mask in executeBindings, so all views are refreshed.
            this.mDirtyFlags = 128L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so that LiveData observed by the included binding follows the
        // same lifecycle as this binding.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
