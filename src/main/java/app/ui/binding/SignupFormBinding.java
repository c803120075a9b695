/*
 * Binds the signup form's text fields and three buttons to a SignupFormViewModel and a
 * RegistrationActivity, so that typing updates the model and model changes refill the fields. Each
 * tracked LiveData and setter raises a bit in mDirtyFlags; requestRebind later runs
 * executeBindings, which clears the flags and refreshes only the fields whose bits were set. The
 * three button clicks all come back through onItemClick with ids 1 to 3: form validation followed
 * by signup or a profile update, Google sign-in, or the AppleSignInDialog. The activity and view
 * model must be set before clicks or typing have any effect, because every path returns early
 * while they are null.
 */
package app.ui.binding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.velrevo.api.UsersManagementApi;
import com.velrevo.model.UpdateProfileForAllUser;
import com.velrevo.model.User;

import field.service.schedule.management.software.BR;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.signup.ui.RegistrationActivity;
import field.service.schedule.management.software.widgets.EmailAutoCompleteEditText;
import field.service.schedule.management.software.widgets.NumericEditText;

import app.extensions.Analytics;
import app.apple.signin.AppleSignInDialog;
import app.list.click.ItemClickListener;
import app.network.callback.UserRepository;
import app.network.callback.UserSyncCallback;
import app.network.connectivity.ConnectionModel;
import app.network.result.ApiResult;
import app.signup.callbacks.GoogleSignInCompleteListener;
import app.signup.callbacks.GoogleSignInFailureListener;
import app.signup.callbacks.SignupResultObserver;
import app.signup.callbacks.SocialSignInCallback;
import app.signup.callbacks.UserResponseObserver;
import app.category.callbacks.SignupFormViewModel;
import app.ui2.ProgressDialog;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.TextBindings;


import kotlin.text.StringsKt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SignupFormBinding extends RegistrationBinding implements ItemClickListener.Callback2 {

    /**
     * Sized for 22 bound views, the same count later passed to mapBindings; only the root view,
     * index 0, holds included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Reverse half of the two-way email binding: the text watcher calls this on every edit, and it
     * copies the text of emailInput into getEmailData. While no view model is set, or its LiveData
     * getter returns null, the edit stays only in the view. Writing the LiveData triggers
     * onFieldChange and a rebind, but TextViewBindingAdapter.setText returns early when the text
     * is unchanged, so the cursor is not reset.
     */
    public InverseBindingListener emailFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(SignupFormBinding.this.emailInput);
            SignupFormViewModel model = SignupFormBinding.this.viewModel;
            if (model != null) {
                MutableLiveData<String> data = model.getEmailData();
                if (data != null) {
                    data.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern as the email listener, copying firstNameInput into getFirstNameData.
     */
    public InverseBindingListener firstNametvCityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(SignupFormBinding.this.firstNameInput);
            SignupFormViewModel model = SignupFormBinding.this.viewModel;
            if (model != null) {
                MutableLiveData<String> data = model.getFirstNameData();
                if (data != null) {
                    data.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern, copying lastNameInput into getLastNameData.
     */
    public InverseBindingListener lastNametvStateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(SignupFormBinding.this.lastNameInput);
            SignupFormViewModel model = SignupFormBinding.this.viewModel;
            if (model != null) {
                MutableLiveData<String> data = model.getLastNameData();
                if (data != null) {
                    data.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern, copying passwordInput into getPasswordData.
     */
    public InverseBindingListener passwordFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(SignupFormBinding.this.passwordInput);
            SignupFormViewModel model = SignupFormBinding.this.viewModel;
            if (model != null) {
                MutableLiveData<String> data = model.getPasswordData();
                if (data != null) {
                    data.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern, copying phoneInput into getPhoneData.
     */
    public InverseBindingListener phoneFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(SignupFormBinding.this.phoneInput);
            SignupFormViewModel model = SignupFormBinding.this.viewModel;
            if (model != null) {
                MutableLiveData<String> data = model.getPhoneData();
                if (data != null) {
                    data.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern, copying companyNameInput into getCompanyNameData.
     */
    public InverseBindingListener tvNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(SignupFormBinding.this.companyNameInput);
            SignupFormViewModel model = SignupFormBinding.this.viewModel;
            if (model != null) {
                MutableLiveData<String> data = model.getCompanyNameData();
                if (data != null) {
                    data.setValue(text);
                }
            }
        }
    };
    /**
     * One bit per source of change: 1 and 128 for the included bindings, 2 to 64 for the six text
     * LiveData, 256 for the view model, 512 for the activity and 1024 for a full refresh. The
     * initial all-ones value is replaced by 1024 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * These five views come from objects indices 0, 13, 16, 17 and 9; the numbers in their names
     * do not match those indices. The two MaterialButtons receive the listeners for click ids 2
     * and 3.
     */
    public final LinearLayout mboundView1;
    public final TextInputLayout mboundView12;
    public final MaterialButton mboundView14;
    public final MaterialButton mboundView15;
    public final LinearLayout mboundView2;
    /**
     * Each listener is an ItemClickListener that sends its id back to onItemClick: the field named
     * _3 carries id 2, _2 carries id 1, and _4 carries id 3.
     */
    public final View.OnClickListener mActivityClickListener_3;
    public final View.OnClickListener mActivityClickListener_2;
    public final View.OnClickListener mActivityPropertyChanged_4;

    static {
        // The root layout includes two layouts, and their bindings sit at objects indices 18 and
        // 19, which the constructor casts to ToolbarElevationBinding and NetworkConnectionBinding.
        sIncludes.setIncludes(0, new String[]{"app_toolbar_elevation", "layout_network_connection"}, new int[]{18, 19},
                new int[]{R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
        // Views that have an id but no binding expression are found by that id; these two fill
        // objects slots 20 and 21, the Space and the terms text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewSpace, 20);
        sViewsWithIds.put(R.id.tvTermsConditions, 21);
    }

    public SignupFormBinding(DataBindingComponent DataBindingComponent_extra, View View_extra) {
        // mapBindings walks the view tree once and returns a 22-slot array, which the private
        // constructor then splits into typed fields.
        this(DataBindingComponent_extra, View_extra, mapBindings(DataBindingComponent_extra, View_extra, 22, sIncludes, sViewsWithIds));
    }

    private SignupFormBinding(DataBindingComponent DataBindingComponent_extra, View View_extra, Object[] objects) {
        // The 8 is the number of local observable ids, 0 to 7, and matches the cases in
        // onFieldChange.
        super(DataBindingComponent_extra, View_extra, 8, (EmailAutoCompleteEditText) objects[6], (AppCompatButton) objects[15], (CountryCodePicker) objects[10], (AppCompatAutoCompleteTextView) objects[2], (AppCompatAutoCompleteTextView) objects[4], (AppCompatEditText) objects[8], (NumericEditText) objects[12], (AppCompatEditText) objects[14], (NetworkConnectionBinding) objects[19], (TextInputLayout) objects[5], (TextInputLayout) objects[1], (TextInputLayout) objects[3], (TextInputLayout) objects[11], (TextInputLayout) objects[7], (ToolbarElevationBinding) objects[18], (AppCompatTextView) objects[21], (Space) objects[20]);
        // The tags that mapBindings used to locate these views are cleared once the views are held
        // in fields.
        this.emailInput.setTag(null);
        this.nextButton.setTag(null);
        this.countryPicker.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.passwordInput.setTag(null);
        this.phoneInput.setTag(null);
        this.companyNameInput.setTag(null);
        // Links the included network layout to this binding so that it shares rebinds and
        // pending-state checks.
        ViewDataBinding networkBinding = this.networkStatusLayout;
        if (networkBinding != null) {
            setContainedBinding(networkBinding);
        }
        this.mboundView1 = (LinearLayout) objects[0];
        this.mboundView1.setTag(null);
        this.mboundView12 = (TextInputLayout) objects[13];
        this.mboundView12.setTag(null);
        this.mboundView14 = (MaterialButton) objects[16];
        this.mboundView14.setTag(null);
        this.mboundView15 = (MaterialButton) objects[17];
        this.mboundView15.setTag(null);
        this.mboundView2 = (LinearLayout) objects[9];
        this.mboundView2.setTag(null);
        this.emailLayout.setTag(null);
        this.firstNameLayout.setTag(null);
        this.lastNameLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.passwordLayout.setTag(null);
        ViewDataBinding toolbarBinding = this.toolbar;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        // Stores the binding on the root view so it can later be looked up from that view.
        View_extra.setTag(R.id.dataBinding, this);
        // The numbers are the click ids that onItemClick switches on, not the field suffixes.
        this.mActivityClickListener_3 = new ItemClickListener(this, 2);
        this.mActivityClickListener_2 = new ItemClickListener(this, 1);
        this.mActivityPropertyChanged_4 = new ItemClickListener(this, 3);
        // Starts with a full refresh, so the first executeBindings sets every text and wires all
        // watchers and listeners.
        invalidateAll();
    }

    /**
     * Dispatches the three button clicks by id. Id 1 validates the form and then either updates a
     * guest user's profile or posts a new signup. Id 2 starts Google sign-in, and id 3 opens the
     * AppleSignInDialog. Every branch does nothing while the activity is null.
     */
    @Override
    public final void onItemClick(int Callback2_extra, View View_extra) {
        try {
            // Create-account button: logs the tap event first, so it is recorded even when
            // validation fails.
            if (Callback2_extra == 1) {
                RegistrationActivity host = this.activity;
                if (host != null) {
                    analytics.core.Analytics tracker = analytics.core.Analytics.instance;
                    Analytics.logEvent(tracker, RegistrationActivity.Companion.getCreateAccountTapEvent().getValue());
                    SignupFormViewModel model = host.getViewModel();
                    // Marks the form as submitted before the checks run, even if the checks then
                    // fail.
                    model.submitted = true;
                    // Errors are collected as string resource ids in field order, so that they can
                    // be shown together.
                    ArrayList<Integer> errors = new ArrayList<>();
                    if (TextUtils.isEmpty(model.getFirstNameData().getValue())) {
                        errors.add(Integer.valueOf(R.string.msg_first_name));
                    }
                    if (TextUtils.isEmpty(model.getLastNameData().getValue())) {
                        errors.add(Integer.valueOf(R.string.msg_last_name));
                    }
                    // A null or empty email adds msg_email only; the format check below runs just
                    // for non-empty input, so a blank email never also gets msg_valid_email.
                    CharSequence email = model.getEmailData().getValue();
                    if (email == null || email.length() == 0) {
                        errors.add(Integer.valueOf(R.string.msg_email));
                    }
                    CharSequence emailToValidate = model.getEmailData().getValue();
                    String empty = "";
                    if (emailToValidate != null && emailToValidate.length() != 0) {
                        AppUtils utils = AppUtils.INSTANCE;
                        String emailValue = model.getEmailData().getValue();
                        if (!utils.isValidEmail(emailValue == null ? "" : emailValue)) {
                            errors.add(Integer.valueOf(R.string.msg_valid_email));
                        }
                    }
                    String password = model.getPasswordData().getValue();
                    // Password and phone are trimmed before the check, so "   " counts as blank;
                    // first and last name are tested untrimmed, so a name of only spaces passes.
                    if (TextUtils.isEmpty(password == null ? null : StringsKt.trim(password).toString())) {
                        errors.add(Integer.valueOf(R.string.msg_password));
                    }
                    String phone = model.getPhoneData().getValue();
                    if (TextUtils.isEmpty(phone == null ? null : StringsKt.trim(phone).toString())) {
                        errors.add(Integer.valueOf(R.string.msg_phone_blank));
                    }
                    // Publishes null rather than an empty list when there are no errors.
                    if (errors.size() > 0) {
                        model.getErrorsData().setValue(errors);
                    } else {
                        model.getErrorsData().setValue(null);
                    }
                    // The decision to send is taken from the published errorsData value; null and
                    // an empty list both allow the request.
                    List<Integer> errorList = model.getErrorsData().getValue();
                    if ((errorList == null ? 0 : errorList.size()) <= 0) {
                        // A null connection value is treated the same as being offline.
                        ConnectionModel connection = MyBaseApp.getInstance().getConnectionLiveData().getValue();
                        if (connection != null && connection.isConnected()) {
                            // The dialog is stored in the static
                            // LoadingDialogManager.progressDialog, replacing any earlier one, and
                            // is shown only if it is not already showing.
                            ProgressDialog progressDialog = new ProgressDialog(host, "");
                            progressDialog.setCancelable(false);
                            LoadingDialogManager.progressDialog = progressDialog;
                            progressDialog.setCanceledOnTouchOutside(false);
                            Dialog dialog = LoadingDialogManager.progressDialog;
                            if (dialog != null) {
                                dialog.setCancelable(false);
                            }
                            Dialog pending = LoadingDialogManager.progressDialog;
                            if (pending != null && !pending.isShowing()) {
                                Dialog toShow = LoadingDialogManager.progressDialog;
                                if (toShow != null) {
                                    toShow.show();
                                }
                            }
                            // The window is set to match the parent in both directions after show.
                            Dialog shown = LoadingDialogManager.progressDialog;
                            if (shown != null) {
                                Window window = shown.getWindow();
                                if (window != null) {
                                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                }
                            }
                            // A stored user for which Analytics.isGuestUser holds gets a profile
                            // update with name, email and password; any other case, including no
                            // stored user, goes through the full signup post.
                            User user = host.getViewModel().loadUser();
                            LiveData data;
                            Observer observer;
                            RegistrationActivity owner;
                            if (user != null && Analytics.isGuestUser(user)) {
                                // An existing user only completes the profile
                                SignupFormViewModel profileModel = host.getViewModel();
                                UpdateProfileForAllUser request = new UpdateProfileForAllUser();
                                request.firstName = profileModel.getFirstNameData().getValue();
                                request.lastName = profileModel.getLastNameData().getValue();
                                request.email = profileModel.getEmailData().getValue();
                                request.password = profileModel.getPasswordData().getValue();
                                UserRepository repository = MyBaseApp.getInstance().getUserRepository();
                                // A stored token of null falls back to the empty string, so the
                                // repository call never receives null.
                                String token = profileModel.getPreferences().getString("user_authentication_token", "");
                                data = repository.updateAllUsersProfile(token != null ? token : empty, request);
                                observer = new UserResponseObserver(host);
                                owner = host;
                            } else {
                                SignupFormViewModel signupModel = host.getViewModel();
                                AppUtils utils = AppUtils.INSTANCE;
                                // A missing version code becomes 0, and a missing version name
                                // becomes the empty string.
                                String deviceInfo = utils.buildDeviceInfo(host);
                                Long versionCode = utils.getAppVersionCode(host);
                                long version = versionCode == null ? 0L : versionCode.longValue();
                                String versionName = utils.getAppVersionName(host);
                                if (versionName == null) {
                                    versionName = "";
                                }
                                // The device language is used only when it appears in the
                                // supported list; for example "fr" is sent as is if the list
                                // contains it, and otherwise "en" is sent.
                                ArrayList<String> languages = new ArrayList<>();
                                Analytics.addSupportedLanguages(languages);
                                String language = Locale.getDefault().getLanguage();
                                String lowerLanguage = language.toLowerCase();
                                String languageId;
                                if (languages.contains(lowerLanguage)) {
                                    String currentLanguage = Locale.getDefault().getLanguage();
                                    languageId = currentLanguage.toLowerCase();
                                } else {
                                    languageId = "en";
                                }
                                UserRepository repository = MyBaseApp.getInstance().getUserRepository();
                                String emailAddress = signupModel.getEmailData().getValue();
                                if (emailAddress == null) {
                                    emailAddress = "";
                                }
                                String passwordValue = signupModel.getPasswordData().getValue();
                                if (passwordValue == null) {
                                    passwordValue = "";
                                }
                                // This is read from the same password LiveData, so both password
                                // arguments carry identical text.
                                String confirmPassword = signupModel.getPasswordData().getValue();
                                if (confirmPassword == null) {
                                    confirmPassword = "";
                                }
                                // The stored push token defaults to the empty string when absent.
                                String deviceToken = signupModel.getPreferences().getString("pref_fcm_token", "");
                                if (deviceToken == null) {
                                    deviceToken = "";
                                }
                                String firstName = signupModel.getFirstNameData().getValue();
                                String lastName = signupModel.getLastNameData().getValue();
                                SharedPreferences preferences = signupModel.getPreferences();
                                // True only when neither subscription flag is stored as true.
                                boolean noSubscription = !preferences.getBoolean("subs_with_free_trial", false)
                                        && !signupModel.getPreferences().getBoolean("sub_without_free_trial", false);
                                Context applicationContext = signupModel.app.getApplicationContext();
                                // The value returned by getCountryIsoCode is passed in the
                                // currency argument, with "USD" used when it is null.
                                String currencyCode = utils.getCountryIsoCode(applicationContext);
                                if (currencyCode == null) {
                                    currencyCode = "USD";
                                }
                                String countryCode = signupModel.getCountryCodeData().getValue();
                                CharSequence phoneValue = signupModel.getPhoneData().getValue();
                                // An empty phone number is sent as null rather than as an empty
                                // string.
                                String phoneNumber = (phoneValue == null || phoneValue.length() == 0)
                                        ? null : String.valueOf(signupModel.getPhoneData().getValue());
                                String companyName = signupModel.getCompanyNameData().getValue();
                                // The call is queued, and its outcome reaches this LiveData
                                // through UserSyncCallback, the only holder it is passed to here;
                                // the observer therefore sees nothing until that callback acts.
                                MutableLiveData result = new MutableLiveData<>();
                                data = result;
                                ApiResult pendingResult = new ApiResult<>(null, null);
                                UsersManagementApi api = repository.getUsersManagementApi();
                                BigDecimal decimal = BigDecimal.valueOf(version);
                                // The version code is wrapped in a BigDecimal for the API, for
                                // example 42 becomes 42, and the argument order must match the
                                // usersPost signature exactly.
                                api.usersPost(emailAddress, passwordValue, 1, confirmPassword, languageId, currencyCode, "", firstName, lastName, deviceInfo, decimal,
                                        null, companyName, phoneNumber, countryCode, versionName, deviceToken, noSubscription)
                                        .enqueue(new UserSyncCallback(pendingResult, result, pendingResult, repository));
                                observer = new SignupResultObserver(owner = host);
                            }
                            // Observing with the activity as owner means updates arrive only while
                            // it is started and stop when it is destroyed.
                            data.observe(owner, observer);
                        } else {
                            // Offline path: logs an API error event carrying a no_internet
                            // property, then shows an OK dialog with the default internet message;
                            // no request is sent.
                            Activity current = host;
                            JSONObject properties = new JSONObject();
                            properties.put("no_internet", "Not connected to internet");
                            Analytics.logEvent(tracker, RegistrationActivity.Companion.getApiErrorEvent().getValue(), properties);
                            AppUtils.INSTANCE.showOkDialog2(current, current.getString(R.string.app_name),
                                    current.getString(R.string.default_internet_message), false);
                        }
                    }
                }
            } else if (Callback2_extra == 2) {
                // Google button: logs the tap and creates the sign-in client lazily if the
                // activity has not set it up yet.
                RegistrationActivity host = this.activity;
                if (host != null) {
                    Analytics.logEvent(analytics.core.Analytics.instance, RegistrationActivity.Companion.getGoogleTapEvent().getValue());
                    if (host.googleSignInClient == null) {
                        host.setupGoogleSignIn();
                    }
                    GoogleSignInClient client = host.googleSignInClient;
                    if (client != null) {
                        // Sign out first so the account chooser is shown again
                        Task task = client.signOut();
                        if (task != null) {
                            // The completion listener is added before the failure listener, and
                            // each is attached only if the preceding Task reference is not null.
                            Task next = task.addOnCompleteListener(new GoogleSignInCompleteListener(host));
                            if (next != null) {
                                next.addOnFailureListener(new GoogleSignInFailureListener(host));
                            }
                        }
                    }
                }
            } else if (Callback2_extra == 3) {
                // Apple button: logs the tap and opens the AppleSignInDialog on the apple_login
                // path of the build's base URL, with SocialSignInCallback receiving the outcome.
                RegistrationActivity host = this.activity;
                if (host != null) {
                    Analytics.logEvent(analytics.core.Analytics.instance, RegistrationActivity.Companion.getAppleTapEvent().getValue());
                    new AppleSignInDialog(host, new SocialSignInCallback(host))
                            .showAuthDialog(field.service.schedule.management.software.BuildConfig.BASE_URL + "apple_login");
                }
            }
        } catch (Throwable thrown) {
            // Rethrows any failure unchanged, including the checked exception that JSONObject.put
            // can raise; sneakyThrow always throws, so the throw keyword here only tells the
            // compiler that this line does not complete.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock, then reads only the
     * LiveData whose bits are set. For example, a change to last name alone sets bit 4: 4 & 1406
     * and 4 & 1284 are non-zero while the other field masks are zero, so only lastNameInput is
     * rewritten.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Clearing under the same lock that the setters and onFieldChange use means a change that
        // arrives during the rebind sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SignupFormViewModel model = this.viewModel;
        String companyName;
        String lastName;
        String firstName;
        String phone;
        String password;
        String email;
        // 1406 is 1024 + 256 plus bits 2 to 64, so a full refresh, a new view model or any field
        // change enters this block; each inner mask is 1280 plus that field's own bit.
        if ((dirtyFlags & 1406L) != 0L) {
            if ((dirtyFlags & 1282L) != 0L) {
                LiveData data;
                if (model != null) {
                    data = model.getCompanyNameData();
                } else {
                    data = null;
                }
                // Re-registers the observer on the LiveData that the current model returns, so a
                // new view model swaps which LiveData is watched, and null stops observing under
                // that id.
                updateLiveDataRegistration(1, data);
                if (data != null) {
                    companyName = (String) data.getValue();
                } else {
                    companyName = null;
                }
            } else {
                companyName = null;
            }
            if ((dirtyFlags & 1284L) != 0L) {
                LiveData data;
                if (model != null) {
                    data = model.getLastNameData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                if (data != null) {
                    lastName = (String) data.getValue();
                } else {
                    lastName = null;
                }
            } else {
                lastName = null;
            }
            if ((dirtyFlags & 1288L) != 0L) {
                LiveData data;
                if (model != null) {
                    data = model.getFirstNameData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                if (data != null) {
                    firstName = (String) data.getValue();
                } else {
                    firstName = null;
                }
            } else {
                firstName = null;
            }
            if ((dirtyFlags & 1296L) != 0L) {
                LiveData data;
                if (model != null) {
                    data = model.getPhoneData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                if (data != null) {
                    phone = (String) data.getValue();
                } else {
                    phone = null;
                }
            } else {
                phone = null;
            }
            if ((dirtyFlags & 1312L) != 0L) {
                LiveData data;
                if (model != null) {
                    data = model.getPasswordData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                if (data != null) {
                    password = (String) data.getValue();
                } else {
                    password = null;
                }
            } else {
                password = null;
            }
            if ((dirtyFlags & 1344L) != 0L) {
                LiveData data;
                if (model != null) {
                    data = model.getEmailData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                if (data != null) {
                    email = (String) data.getValue();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
        } else {
            email = null;
            companyName = null;
            lastName = null;
            firstName = null;
            password = null;
            phone = null;
        }
        // Each setText is gated by the same mask that read the value, so a field whose value was
        // left null here is never cleared by mistake.
        if ((dirtyFlags & 1344L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, email);
        }
        // Runs only on a full refresh (bit 1024): it marks the inputs with setSensitive and
        // attaches the watchers and click listeners once, not on every change.
        if ((dirtyFlags & 1024L) != 0L) {
            TextBindings.setSensitive(this.emailInput, false);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailFieldandroidTextAttrChanged);
            this.nextButton.setOnClickListener(this.mActivityClickListener_2);
            TextBindings.setSensitive(this.countryPicker, false);
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, this.firstNametvCityandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, this.lastNametvStateandroidTextAttrChanged);
            TextBindings.setSensitive(this.passwordInput, false);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordFieldandroidTextAttrChanged);
            TextBindings.setSensitive(this.phoneInput, false);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.phoneFieldandroidTextAttrChanged);
            TextBindings.setSensitive(this.companyNameInput, false);
            TextViewBindingAdapter.setTextWatcher(this.companyNameInput, null, null, null, this.tvNameandroidTextAttrChanged);
            this.mboundView14.setOnClickListener(this.mActivityClickListener_3);
            this.mboundView15.setOnClickListener(this.mActivityPropertyChanged_4);
        }
        if ((dirtyFlags & 1288L) != 0L) {
            TextViewBindingAdapter.setText(this.firstNameInput, firstName);
        }
        if ((dirtyFlags & 1284L) != 0L) {
            TextViewBindingAdapter.setText(this.lastNameInput, lastName);
        }
        if ((dirtyFlags & 1312L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, password);
        }
        if ((dirtyFlags & 1296L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, phone);
        }
        if ((dirtyFlags & 1282L) != 0L) {
            TextViewBindingAdapter.setText(this.companyNameInput, companyName);
        }
        // Included bindings are refreshed after this one, within the same pass.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.networkStatusLayout);
    }

    /**
     * Called when an observed object changes; it maps the local id to its dirty bit. fieldId 0
     * means the whole object changed and is the only case that marks the binding dirty; any other
     * property id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = true;
        switch (localFieldId) {
            case 0:
                {
                    ToolbarElevationBinding toolbarBinding = (ToolbarElevationBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 1L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 1:
                {
                    MutableLiveData companyNameData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 2L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 2:
                {
                    MutableLiveData lastNameData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 4L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 3:
                {
                    MutableLiveData firstNameData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 8L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 4:
                {
                    MutableLiveData phoneData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 16L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 5:
                {
                    MutableLiveData passwordData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 32L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 6:
                {
                    MutableLiveData emailData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 64L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 7:
                {
                    NetworkConnectionBinding networkBinding = (NetworkConnectionBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 128L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            // Ids outside 0 to 7 are not registered by this binding and are ignored.
            default:
                return false;
        }
    }

    /**
     * Returns true only for the activity and viewModel variables; a value of the wrong type fails
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.activity == variableId) {
            setActivity((RegistrationActivity) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((SignupFormViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Sets bit 512 and schedules a rebind; onItemClick reads the activity field directly, so
     * clicks use the new value at once.
     */
    @Override
    public void setActivity(RegistrationActivity Variable) {
        this.activity = Variable;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(251);
        requestRebind();
    }

    /**
     * Sets bit 256, which falls inside every field mask, so the next pass re-reads and
     * re-registers all six LiveData from the new model.
     */
    @Override
    public void setViewModel(SignupFormViewModel Variable) {
        this.viewModel = Variable;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(252);
        requestRebind();
    }

    /**
     * Pending if any of this binding's own bits are set or if either included binding still has
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.networkStatusLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 1024 rather than adding it, because that single bit already selects every field and
     * the one-time setup.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1024L;
        }
        this.toolbar.invalidateAll();
        this.networkStatusLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Passes the owner on to both included bindings, since LiveData in a binding is only observed
     * while it has a lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner LifecycleOwner_extra) {
        super.setLifecycleOwner(LifecycleOwner_extra);
        this.toolbar.setLifecycleOwner(LifecycleOwner_extra);
        this.networkStatusLayout.setLifecycleOwner(LifecycleOwner_extra);
    }

    // Rethrows checked exceptions (JSONObject.put) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
