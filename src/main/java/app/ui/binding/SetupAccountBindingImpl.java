/*
 * Connects the account setup screen's views to a SetupAccountViewModel and a SetupAccountActivity.
 * It copies LiveData values into text fields and visibilities, and copies typed email and phone
 * back into the view model. Setters, LiveData callbacks and invalidateAll only mark bits in
 * dirtyFlags. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. Clicks arrive through ItemClickListener objects that carry request codes and end
 * in onItemClick, which opens pickers on the activity or, for the start button, validates the form
 * and sends it to the user repository.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import field.service.schedule.management.software.R;
import com.velrevo.model.User;
import com.velrevo.model.UserProfileResponse;

import analytics.core.Analytics;
import app.dashboard.listeners.SetupAccountSubmitObserver;
import dashboard.viewmodel.SetupAccountViewModel;
import app.list.click.ItemClickListener;
import app.network.callback.PlainSuccessCallback;
import app.network.callback.UserRepository;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.TextBindings;
import kotlin.text.StringsKt;

import field.service.schedule.management.software.BR;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.dashboard.ui.SetupAccountActivity;
import field.service.schedule.management.software.database.entities.CategoryBean;

import java.util.List;

/**
 * Implements Callback2 so every ItemClickListener created in the constructor reports back to
 * onItemClick with its own request code.
 */
public class SetupAccountBindingImpl extends SetupAccountBinding implements ItemClickListener.Callback2 {
    /**
     * Maps the layout ids of views that appear in no binding expression to their slot in the
     * bindings array handed to the private constructor. Slots 22 to 30 are filled this way, and
     * mapBindings fills the other slots without this table.
     */
    public static final android.util.SparseIntArray indexByViewId;

    static {
        android.util.SparseIntArray ids = new android.util.SparseIntArray();
        indexByViewId = ids;
        ids.put(R.id.toolbar, 22);
        indexByViewId.put(field.service.schedule.management.software.R.id.textTitle, 23);
        indexByViewId.put(field.service.schedule.management.software.R.id.tvEmailError, 24);
        indexByViewId.put(field.service.schedule.management.software.R.id.tilMobileNumber, 25);
        indexByViewId.put(field.service.schedule.management.software.R.id.tvPhoneError, 26);
        indexByViewId.put(field.service.schedule.management.software.R.id.tvIndustryTypeQuestion, 27);
        indexByViewId.put(field.service.schedule.management.software.R.id.tvBusinessSizeQuestion, 28);
        indexByViewId.put(field.service.schedule.management.software.R.id.spinnerType, 29);
        indexByViewId.put(field.service.schedule.management.software.R.id.tvFeatureTypeQuestion, 30);
    }
    public final android.widget.LinearLayout emailLayout;
    public final View categoryDivider;
    public final View phoneDivider;
    public final View businessSizeDivider;
    public final android.widget.LinearLayout industryLayout;
    public final androidx.appcompat.widget.AppCompatTextView noteText;
    public final android.widget.LinearLayout categoryLayout;
    public final androidx.appcompat.widget.AppCompatTextView categoryText;
    public final androidx.appcompat.widget.AppCompatTextView emailErrorText;
    public final android.widget.LinearLayout featureLayout;
    public final androidx.appcompat.widget.AppCompatTextView businessSizeText;
    public final android.widget.LinearLayout businessSizeLayout;
    public final android.widget.LinearLayout phoneLayout;
    public final androidx.appcompat.widget.AppCompatTextView emailValueText;
    /**
     * Click listeners are built once in the constructor and attached to views only on a full
     * rebind (bit 0x100). Each one's request code picks the branch in onItemClick; for example,
     * startNowClickListener on the save button carries 7.
     */
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener startNowClickListener;
    public final View.OnClickListener phoneClickListener;
    public final View.OnClickListener businessSizeClickListener;
    public final View.OnClickListener featureClickListener;
    public final View.OnClickListener categoryClickListener;
    public final View.OnClickListener industryClickListener;
    // writes the email field's text back into the view model
    public InverseBindingListener emailChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs from the text watcher that executeBindings installs on emailField, so each edit
            // is pushed into the email LiveData. With no view model, or no email LiveData, the
            // edit is dropped.
            String value = TextViewBindingAdapter.getTextString(emailField);
            SetupAccountViewModel viewModel = SetupAccountBindingImpl.this.mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = viewModel.getEmail();


                boolean viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {


                    // setValue notifies the observer registered in slot 5, which marks bit 0x20.
                    // The later setText then finds the same text in the field.
                    viewModelEmail.setValue(((java.lang.String) (value)));
                }
            }
        }
    };
    // writes the phone field's text back into the view model
    public InverseBindingListener phoneChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as emailChangedListener, but for phoneField and the phone LiveData, which
            // is observed in slot 3 under bit 0x8.
            String value = TextViewBindingAdapter.getTextString(phoneField);
            SetupAccountViewModel viewModel = SetupAccountBindingImpl.this.mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = viewModel.getPhone();


                boolean viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {


                    viewModelPhone.setValue(((java.lang.String) (value)));
                }
            }
        }
    };
    /**
     * Pending-work bits, read and written only under synchronized(this): 0x1 businessSizeHint, 0x2
     * industries, 0x4 industryHint, 0x8 phone, 0x10 features, 0x20 email, 0x40 activity, 0x80
     * viewModel, 0x100 full rebind. Any non-zero value makes hasPendingBindings report true. The
     * starting -1 is replaced by 0x100 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public SetupAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 31 is the length of the bindings array, one slot per view from 0 to 30, which matches
        // the highest index in indexByViewId.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, indexByViewId));
    }

    /**
     * Receives the views located by mapBindings. The super call gets the views the base class
     * declares, and the remaining slots are cast into the fields of this class.
     */
    private SetupAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData slots this binding observes, the local field ids 0 to 5 used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6
                , (field.service.schedule.management.software.widgets.EmailAutoCompleteEditText) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[21]
                , (com.hbb20.CountryCodePicker) bindings[7]
                , (field.service.schedule.management.software.widgets.NumericEditText) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[29]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[25]
                , (androidx.appcompat.widget.Toolbar) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
        );
        // Clears the tags these views carry in the layout, now that mapBindings has located them.
        this.emailField.setTag(null);
        this.saveButton.setTag(null);
        this.countryPicker.setTag(null);
        this.phoneField.setTag(null);
        this.emailLayout = (android.widget.LinearLayout) bindings[0];
        this.emailLayout.setTag(null);
        this.emailErrorText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.emailErrorText.setTag(null);
        this.noteText = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.noteText.setTag(null);
        this.categoryLayout = (android.widget.LinearLayout) bindings[11];
        this.categoryLayout.setTag(null);
        this.categoryText = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.categoryText.setTag(null);
        this.categoryDivider = (View) bindings[14];
        this.categoryDivider.setTag(null);
        this.emailValueText = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.emailValueText.setTag(null);
        this.businessSizeLayout = (android.widget.LinearLayout) bindings[17];
        this.businessSizeLayout.setTag(null);
        this.businessSizeText = (androidx.appcompat.widget.AppCompatTextView) bindings[19];
        this.businessSizeText.setTag(null);
        this.phoneLayout = (android.widget.LinearLayout) bindings[2];
        this.phoneLayout.setTag(null);
        this.businessSizeDivider = (View) bindings[20];
        this.businessSizeDivider.setTag(null);
        this.phoneDivider = (View) bindings[5];
        this.phoneDivider.setTag(null);
        this.featureLayout = (android.widget.LinearLayout) bindings[6];
        this.featureLayout.setTag(null);
        this.industryLayout = (android.widget.LinearLayout) bindings[9];
        this.industryLayout.setTag(null);
        this.firstList.setTag(null);
        this.secondList.setTag(null);
        this.thirdList.setTag(null);
        this.roleLayout.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        this.industryClickListener = new ItemClickListener(this, 6);
        this.backClickListener = new ItemClickListener(this, 2);
        this.startNowClickListener = new ItemClickListener(this, 7);
        this.phoneClickListener = new ItemClickListener(this, 3);
        this.businessSizeClickListener = new ItemClickListener(this, 4);
        this.featureClickListener = new ItemClickListener(this, 5);
        this.categoryClickListener = new ItemClickListener(this, 1);
        // Sets dirtyFlags to 0x100 so the first executeBindings pass reads every value and
        // attaches the listeners and text watchers.
        invalidateAll();
    }

    @Override
    public final void onItemClick(final int requestCode, View view) {
        switch (requestCode) {
            case 1: {
                final SetupAccountActivity activity = this.mActivity;
                final boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.openIndustryPicker();
                }
                break;
            }
            case 2: {
                final SetupAccountActivity activity = this.mActivity;
                final boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.openIndustryPicker();
                }
                break;
            }
            case 3: {
                final SetupAccountActivity activity = this.mActivity;
                final boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.openFeaturesPicker();
                }
                break;
            }
            case 4: {
                final SetupAccountActivity activity = this.mActivity;
                final boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.openFeaturesPicker();
                }
                break;
            }
            case 5: {
                final SetupAccountActivity activity = this.mActivity;
                final boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.openFeaturesPicker();
                }
                break;
            }
            case 6: {
                final SetupAccountActivity activity = this.mActivity;
                final boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.openFeaturesPicker();
                }
                break;
            }
            case 7: {
                final SetupAccountActivity activity = this.mActivity;
                final boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // Validation and submission read the view model through the activity, not
                    // through mViewModel.
                    SetupAccountViewModel setupViewModel = activity.getViewModel();
                    // The stored user decides whether email and phone are required. A user who
                    // already has an email, or a profile phone, skips the matching required check.
                    User user = setupViewModel.user;
                    String userEmail;
                    if (user == null) {
                        userEmail = null;
                    } else {
                        userEmail = user.email;
                    }
                    // string resource of the first validation error, or -1 when the input is valid
                    int errorMessage;
                    // Each failing check sets errorMessage and breaks out of the labelled block,
                    // so only the first failure is reported. The order is email, email format,
                    // phone, phone length, industries, business size.
                    validation:
                    {
                        // Email is required only when the stored user has no email. For example, a
                        // user with a stored email and an empty field passes this check and also
                        // skips the format check below.
                        if (userEmail == null || userEmail.length() == 0) {
                            CharSequence enteredEmail = setupViewModel.getEmail().getValue();
                            if (enteredEmail == null || enteredEmail.length() == 0) {
                                errorMessage = field.service.schedule.management.software.R.string.msg_email_req;
                                break validation;
                            }
                        }
                        CharSequence enteredEmail = setupViewModel.getEmail().getValue();
                        // The format check runs whenever something was typed, even if the user
                        // already has a stored email. A null value is passed to isValidEmail as an
                        // empty string.
                        if (enteredEmail != null && enteredEmail.length() != 0) {
                            AppUtils appUtils = AppUtils.INSTANCE;
                            String emailValue = setupViewModel.getEmail().getValue();
                            if (!appUtils.isValidEmail(emailValue == null ? "" : emailValue)) {
                                errorMessage = field.service.schedule.management.software.R.string.msg_valid_email;
                                break validation;
                            }
                        }
                        User phoneUser = setupViewModel.user;
                        UserProfileResponse profile;
                        String userPhone;
                        if (phoneUser != null && (profile = phoneUser.profile) != null) {
                            userPhone = profile.phone;
                        } else {
                            userPhone = null;
                        }
                        // Phone is required only when the stored profile has no phone. The typed
                        // value is trimmed first, so a value made only of spaces counts as empty.
                        if (userPhone == null || userPhone.length() == 0) {
                            String phoneValue = setupViewModel.getPhone().getValue();
                            if (TextUtils.isEmpty(phoneValue == null ? null : StringsKt.trim((CharSequence) phoneValue).toString())) {
                                errorMessage = field.service.schedule.management.software.R.string.msg_phone_req;
                                break validation;
                            }
                        }
                        User lengthUser = setupViewModel.user;
                        UserProfileResponse lengthProfile;
                        String lengthUserPhone;
                        if (lengthUser != null && (lengthProfile = lengthUser.profile) != null) {
                            lengthUserPhone = lengthProfile.phone;
                        } else {
                            lengthUserPhone = null;
                        }
                        // The length check repeats the stored-phone lookup and applies only to a
                        // typed phone that is non-blank after trimming, but it measures the
                        // untrimmed value. For example, "  12 " trims to "12" yet has length 5, so
                        // it passes the under-4 test.
                        if (lengthUserPhone == null || lengthUserPhone.length() == 0) {
                            String phoneValue = setupViewModel.getPhone().getValue();
                            if (!TextUtils.isEmpty(phoneValue == null ? null : StringsKt.trim((CharSequence) phoneValue).toString())) {
                                String rawPhone = setupViewModel.getPhone().getValue();
                                if ((rawPhone == null ? 0 : rawPhone.length()) < 4) {
                                    errorMessage = field.service.schedule.management.software.R.string.msg_valid_phone;
                                    break validation;
                                }
                            }
                        }
                        // An empty selectedIndustryIds collection fails before business size is
                        // looked at.
                        if (setupViewModel.selectedIndustryIds.size() == 0) {
                            errorMessage = field.service.schedule.management.software.R.string.msg_select_industries;
                        } else {
                            CharSequence businessSize = setupViewModel.getBusinessSize().getValue();
                            // Business size passes only when it is non-empty and not exactly equal
                            // to the lbl_select_business_size text. The comparison is
                            // case-sensitive because the last argument is false, so a value equal
                            // to that label still gives msg_select_business_size.
                            if (businessSize != null && businessSize.length() != 0
                                    && !StringsKt.equals(setupViewModel.getBusinessSize().getValue(),
                                    setupViewModel.getApplication()
                                            .getString(field.service.schedule.management.software.R.string.lbl_select_business_size),
                                    false)) {
                                errorMessage = -1;
                            } else {
                                errorMessage = field.service.schedule.management.software.R.string.msg_select_business_size;
                            }
                        }
                    }
                    String message;
                    AppUtils appUtils;
                    int defaultsMask;
                    String title;
                    // -1 means every check passed and the form goes to the server; any other value
                    // is a string resource id for the error dialog.
                    if (errorMessage == -1) {
                        // The tap is logged and the progress dialog shown before the network
                        // check, so the offline branch has to dismiss the dialog again.
                        app.extensions.Analytics.logEvent(Analytics.instance, "tap_on_startnow");
                        LoadingDialogManager loadingDialog = LoadingDialogManager.INSTANCE;
                        loadingDialog.showProgress(activity);
                        appUtils = AppUtils.INSTANCE;
                        // Only a true result from isNetworkAvailable, called with false as its
                        // second argument, sends the request.
                        if (appUtils.isNetworkAvailable(activity, false)) {
                            SetupAccountViewModel submitViewModel = activity.getViewModel();
                            UserRepository repository = MyBaseApp.getInstance().getUserRepository();
                            // A missing token, business size or category is sent as an empty
                            // string. Email may be sent as null, and phone is sent as null when
                            // nothing was typed.
                            String authorization = submitViewModel.getPreferences().getString("user_authentication_token", "");
                            if (authorization == null) {
                                authorization = "";
                            }
                            String businessSize = submitViewModel.getBusinessSize().getValue();
                            if (businessSize == null) {
                                businessSize = "";
                            }
                            List<CategoryBean> categories = submitViewModel.getCategories().getValue();
                            CategoryBean category;
                            String businessCategory;
                            // Only the first entry of categories is used, and its name becomes the
                            // business category. A null list, a null first entry or a null name
                            // gives an empty string.
                            if (categories == null || (category = categories.get(0)) == null || (businessCategory = category.name) == null) {
                                businessCategory = "";
                            }
                            String email = submitViewModel.getEmail().getValue();
                            CharSequence phoneInput = submitViewModel.getPhone().getValue();
                            String phone = (phoneInput != null && phoneInput.length() != 0)
                                    ? String.valueOf(submitViewModel.getPhone().getValue()) : null;
                            String countryCode = submitViewModel.getCountryCode().getValue();
                            // resultLiveData is handed to the callback and observed with the
                            // activity as lifecycle owner. SetupAccountSubmitObserver therefore
                            // gets what the callback posts only while the activity is at least
                            // started.
                            MutableLiveData resultLiveData = new MutableLiveData<>();
                            ApiResult result = new ApiResult();
                            // The fourth argument is always sent as an empty string.
                            repository.api.usersUpdateFcSetupPut(authorization, businessSize, businessCategory, "", email, phone, countryCode)
                                    .enqueue(new PlainSuccessCallback(result, resultLiveData));
                            resultLiveData.observe(activity, new SetupAccountSubmitObserver(activity));
                            // Returns with the progress dialog still showing; only the offline
                            // branch below dismisses it here.
                            return;
                        }
                        // Offline: the dialog is dismissed and the internet message is prepared
                        // with a null title, which the final call replaces with app_name.
                        loadingDialog.dismissProgress();
                        message = activity.getString(field.service.schedule.management.software.R.string.default_internet_message);
                        defaultsMask = 10;
                        title = null;
                    } else {
                        // For these four resource ids the method returns without showing any
                        // dialog. Of them, the checks above can produce msg_valid_email and
                        // msg_valid_phone.
                        switch (errorMessage) {
                            case field.service.schedule.management.software.R.string.msg_email:
                            case field.service.schedule.management.software.R.string.msg_phone_blank:
                            case field.service.schedule.management.software.R.string.msg_valid_email:
                            case field.service.schedule.management.software.R.string.msg_valid_phone:
                                return;
                            default:
                                // Any other error, such as msg_email_req or msg_select_industries,
                                // is shown with the info title and the error text as the message.
                                appUtils = AppUtils.INSTANCE;
                                title = activity.getString(field.service.schedule.management.software.R.string.info);
                                message = activity.getString(errorMessage);
                                defaultsMask = 8;
                                break;
                        }
                    }
                    // One OK dialog serves both the offline message and validation errors, falling
                    // back to app_name when title is null.
                    appUtils.showOkDialog2(activity, title == null ? activity.getString(field.service.schedule.management.software.R.string.app_name) : title, message, false);
                }
                break;
            }
        }
    }

    /**
     * Each onChange handler ORs its own bit into dirtyFlags only for a whole-object change
     * (BR._all), which is the id a LiveData value change reports. Returning true tells the caller
     * a rebind is needed; false ignores the event. This one covers emailValueText.
     */
    private boolean onChangeViewModelBusinessSizeHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBusinessSizeHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 makes the industries value be reread and the categoryText and thirdList visibilities
     * be recomputed.
     */
    private boolean onChangeViewModelIndustries(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIndustries, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 makes the industry hint be reread into noteText.
     */
    private boolean onChangeViewModelIndustryHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIndustryHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 makes the phone value be rewritten into phoneField.
     */
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 makes the features value be reread and the businessSizeText and secondList
     * visibilities be recomputed.
     */
    private boolean onChangeViewModelFeatures(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFeatures, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 makes the email value be rewritten into emailField.
     */
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBusinessSizeHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelIndustries((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelIndustryHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelFeatures((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof SetupAccountActivity) {
            setActivity((SetupAccountActivity) variable);
            return true;
        }
        if (variable instanceof SetupAccountViewModel) {
            setViewModel((SetupAccountViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(SetupAccountActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(279);
        requestRebind();
    }

    @Override
    public void setViewModel(SetupAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(280);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the bits and clears the field under the lock. A change that arrives
        // while views are being updated then sets a fresh bit for another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SetupAccountViewModel viewModel = this.mViewModel;
        String viewModelBusinessSizeHintValue;
        String viewModelIndustriesValue;
        boolean viewModelIndustriesNull;
        boolean userEmailEmpty;
        boolean userPhoneEmpty;
        int roleLayoutVisibility;
        int featureLayoutVisibility;
        String viewModelIndustryHintValue;
        String viewModelPhoneValue;
        String viewModelFeaturesValue;
        boolean viewModelFeaturesNull;
        String viewModelEmailValue;

        // 0x1bf covers every bit except the activity bit 0x40. When none of them is set, all
        // values keep the defaults in the else branch and no view changes.
        if ((dirtyFlags & 0x1bfL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<String> viewModelBusinessSizeHint;
                if (viewModel != null) {
                    // read viewModel.businessSizeHint
                    viewModelBusinessSizeHint = viewModel.getBusinessSizeHint();
                } else {
                    viewModelBusinessSizeHint = null;
                }
                // Re-registers slot 0 on the current LiveData, or drops the registration when it
                // is null, so later value changes reach onFieldChange. The other slots follow the
                // same pattern.
                updateLiveDataRegistration(0, viewModelBusinessSizeHint);


                if (viewModelBusinessSizeHint != null) {
                    // read viewModel.businessSizeHint.getValue()
                    viewModelBusinessSizeHintValue = viewModelBusinessSizeHint.getValue();
                } else {
                    viewModelBusinessSizeHintValue = null;
                }
            } else {
                viewModelBusinessSizeHintValue = null;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<String> viewModelIndustries;
                if (viewModel != null) {
                    // read viewModel.industries
                    viewModelIndustries = viewModel.getIndustries();
                } else {
                    viewModelIndustries = null;
                }
                updateLiveDataRegistration(1, viewModelIndustries);


                if (viewModelIndustries != null) {
                    // read viewModel.industries.getValue()
                    viewModelIndustriesValue = viewModelIndustries.getValue();
                } else {
                    viewModelIndustriesValue = null;
                }


                // read (viewModel.industries.getValue()) == (null)
                viewModelIndustriesNull = ((viewModelIndustriesValue) == (null));
                // Bits from 0x800 upward are set only in this local copy and record which branch a
                // value took. Here 0x8000000 marks a non-null industries value, which lets the
                // isEmpty test after the batch run.
                if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModelIndustriesNull) {
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            } else {
                viewModelIndustriesValue = null;
                viewModelIndustriesNull = false;
            }
            // user is a plain field read without any LiveData registration, so a change to it
            // shows only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x180L) != 0) {
                User viewModelUser;
                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.user;
                } else {
                    viewModelUser = null;
                }
                UserProfileResponse viewModelUserProfile;
                String viewModelUserEmail;
                if (viewModelUser != null) {
                    // read viewModel.user.profile
                    viewModelUserProfile = viewModelUser.profile;
                    // read viewModel.user.email
                    viewModelUserEmail = viewModelUser.email;
                } else {
                    viewModelUserEmail = null;
                    viewModelUserProfile = null;
                }
                // read viewModel.user.profile.phone
                String viewModelUserProfilePhone = viewModelUserProfile != null ? viewModelUserProfile.phone : null;


                // read (TextUtils.isEmpty(viewModel.user.email))
                userEmailEmpty = TextUtils.isEmpty(viewModelUserEmail);
                if ((dirtyFlags & 0x180L) != 0) {
                    if (userEmailEmpty) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                    }
                }
                // read (TextUtils.isEmpty(viewModel.user.profile.phone))
                userPhoneEmpty = TextUtils.isEmpty(viewModelUserProfilePhone);
                // read (TextUtils.isEmpty(viewModel.user.email)) ? (View.VISIBLE) : (View.GONE)
                roleLayoutVisibility = userEmailEmpty ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x180L) != 0) {
                    if (userPhoneEmpty) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // read (TextUtils.isEmpty(viewModel.user.profile.phone)) ? (View.VISIBLE) : (View.GONE)
                featureLayoutVisibility = userPhoneEmpty ? View.VISIBLE : View.GONE;
            } else {
                // These defaults are placeholders: the user-based visibilities reach the views
                // only under the same 0x180 mask that computes them.
                userPhoneEmpty = false;
                userEmailEmpty = false;
                roleLayoutVisibility = View.VISIBLE;
                featureLayoutVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<String> viewModelIndustryHint;
                if (viewModel != null) {
                    // read viewModel.industryHint
                    viewModelIndustryHint = viewModel.getIndustryHint();
                } else {
                    viewModelIndustryHint = null;
                }
                updateLiveDataRegistration(2, viewModelIndustryHint);


                if (viewModelIndustryHint != null) {
                    // read viewModel.industryHint.getValue()
                    viewModelIndustryHintValue = viewModelIndustryHint.getValue();
                } else {
                    viewModelIndustryHintValue = null;
                }
            } else {
                viewModelIndustryHintValue = null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<String> viewModelPhone;
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                } else {
                    viewModelPhone = null;
                }
                updateLiveDataRegistration(3, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneValue = viewModelPhone.getValue();
                } else {
                    viewModelPhoneValue = null;
                }
            } else {
                viewModelPhoneValue = null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<String> viewModelFeatures;
                if (viewModel != null) {
                    // read viewModel.features
                    viewModelFeatures = viewModel.getFeatures();
                } else {
                    viewModelFeatures = null;
                }
                updateLiveDataRegistration(4, viewModelFeatures);


                if (viewModelFeatures != null) {
                    // read viewModel.features.getValue()
                    viewModelFeaturesValue = viewModelFeatures.getValue();
                } else {
                    viewModelFeaturesValue = null;
                }


                // read (viewModel.features.getValue()) == (null)
                viewModelFeaturesNull = ((viewModelFeaturesValue) == (null));
                if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModelFeaturesNull) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                viewModelFeaturesValue = null;
                viewModelFeaturesNull = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<String> viewModelEmail;
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                } else {
                    viewModelEmail = null;
                }
                updateLiveDataRegistration(5, viewModelEmail);


                if (viewModelEmail != null) {
                    // read viewModel.email.getValue()
                    viewModelEmailValue = viewModelEmail.getValue();
                } else {
                    viewModelEmailValue = null;
                }
            } else {
                viewModelEmailValue = null;
            }
        } else {
            viewModelEmailValue = null;
            viewModelFeaturesValue = null;
            viewModelFeaturesNull = false;
            viewModelBusinessSizeHintValue = null;
            userPhoneEmpty = false;
            userEmailEmpty = false;
            viewModelIndustriesValue = null;
            viewModelPhoneValue = null;
            viewModelIndustryHintValue = null;
            roleLayoutVisibility = View.VISIBLE;
            featureLayoutVisibility = View.VISIBLE;
            viewModelIndustriesNull = false;
        }
        // batch finished
        // read TextUtils.isEmpty(viewModel.industries.getValue())
        boolean industriesEmpty = (dirtyFlags & 0x8000000L) != 0 ? TextUtils.isEmpty(viewModelIndustriesValue) : false;
        boolean featuresEmpty;
        if ((dirtyFlags & 0x200000L) != 0) {
            // read TextUtils.isEmpty(viewModel.features.getValue())
            featuresEmpty = TextUtils.isEmpty(viewModelFeaturesValue);
        } else {
            featuresEmpty = false;
        }
        int missingContactVisibility;
        int bothMissingVisibility;
        if ((dirtyFlags & 0x180L) != 0) {
            // email or phone missing
            boolean emailOrPhoneEmpty;
            // Worked case: a stored email but no stored phone gives emailOrPhoneEmpty true and,
            // after the next step, userPhoneEmpty false. emailErrorText and phoneLayout then show,
            // while phoneDivider stays gone.
            if (userEmailEmpty) {
                emailOrPhoneEmpty = true;
            } else {
                emailOrPhoneEmpty = userPhoneEmpty;
            }
            // email and phone missing
            if (!userEmailEmpty) {
                userPhoneEmpty = false;
            }
            if ((dirtyFlags & 0x180L) != 0) {
                if (emailOrPhoneEmpty) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x180L) != 0) {
                if (userPhoneEmpty) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            missingContactVisibility = emailOrPhoneEmpty ? View.VISIBLE : View.GONE;
            bothMissingVisibility = userPhoneEmpty ? View.VISIBLE : View.GONE;
        } else {
            bothMissingVisibility = View.VISIBLE;
            missingContactVisibility = View.VISIBLE;
        }
        int businessSizeTextVisibility;
        int secondListVisibility;
        if ((dirtyFlags & 0x190L) != 0) {
            // A null features value counts as empty, which shows businessSizeText and hides
            // secondList; any non-empty text reverses both.
            if (viewModelFeaturesNull) {
                featuresEmpty = true;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (featuresEmpty) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x100000000L;
                }
                else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x80000000L;
                }
            }
            // read TextUtils.isEmpty(viewModel.features.getValue()) ? (View.GONE) : (View.VISIBLE)
            secondListVisibility = featuresEmpty ? View.GONE : View.VISIBLE;
            // read TextUtils.isEmpty(viewModel.features.getValue()) ? (View.VISIBLE) : (View.GONE)
            businessSizeTextVisibility = featuresEmpty ? View.VISIBLE : View.GONE;
        } else {
            businessSizeTextVisibility = View.VISIBLE;
            secondListVisibility = View.VISIBLE;
        }
        int categoryTextVisibility;
        int thirdListVisibility;
        if ((dirtyFlags & 0x182L) != 0) {
            if (viewModelIndustriesNull) {
                industriesEmpty = true;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (industriesEmpty) {
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x40000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x20000000L;
                }
            }
            // read TextUtils.isEmpty(viewModel.industries.getValue()) ? (View.VISIBLE) : (View.GONE)
            categoryTextVisibility = industriesEmpty ? View.VISIBLE : View.GONE;
            // read TextUtils.isEmpty(viewModel.industries.getValue()) ? (View.GONE) : (View.VISIBLE)
            thirdListVisibility = industriesEmpty ? View.GONE : View.VISIBLE;
        } else {
            categoryTextVisibility = View.VISIBLE;
            thirdListVisibility = View.VISIBLE;
        }

        // setText leaves emailField alone when its text already equals the value, so an update
        // started by emailChangedListener does not rewrite the field while the user types.
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.emailField, viewModelEmailValue);
        }
        // Runs only on a full rebind. It calls TextBindings.setSensitive with false on the three
        // inputs, installs the two-way text watchers and attaches the click listeners, so
        // setViewModel alone never repeats this.
        if ((dirtyFlags & 0x100L) != 0) {
            TextBindings.setSensitive(this.emailField, false);
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, emailChangedListener);
            this.saveButton.setOnClickListener(startNowClickListener);
            TextBindings.setSensitive(this.countryPicker, false);
            TextBindings.setSensitive(this.phoneField, false);
            TextViewBindingAdapter.setTextWatcher(this.phoneField, null, null, null, phoneChangedListener);
            this.categoryLayout.setOnClickListener(categoryClickListener);
            this.categoryDivider.setOnClickListener(backClickListener);
            this.businessSizeLayout.setOnClickListener(businessSizeClickListener);
            this.businessSizeDivider.setOnClickListener(industryClickListener);
            this.firstList.setOnClickListener(phoneClickListener);
            this.secondList.setOnClickListener(featureClickListener);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.phoneField, viewModelPhoneValue);
        }
        // These five visibilities all come from the stored user: roleLayout follows a missing
        // email, featureLayout a missing phone, emailErrorText and phoneLayout either one missing,
        // and phoneDivider both missing.
        if ((dirtyFlags & 0x180L) != 0) {
            this.emailErrorText.setVisibility(missingContactVisibility);
            this.phoneLayout.setVisibility(missingContactVisibility);
            this.phoneDivider.setVisibility(bothMissingVisibility);
            this.featureLayout.setVisibility(featureLayoutVisibility);
            this.roleLayout.setVisibility(roleLayoutVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.noteText, viewModelIndustryHintValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.categoryText.setVisibility(categoryTextVisibility);
            this.thirdList.setVisibility(thirdListVisibility);
        }
        // The business size hint is written into emailValueText, the view held at bindings slot
        // 15.
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.emailValueText, viewModelBusinessSizeHintValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.businessSizeText.setVisibility(businessSizeTextVisibility);
            this.secondList.setVisibility(secondListVisibility);
        }
    }
}
