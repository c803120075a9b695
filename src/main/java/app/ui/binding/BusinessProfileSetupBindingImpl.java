package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.list.click.ItemClickListener;
import app.signup.callbacks.OnNextClickCoroutine;
import app.settings.model.ProfileSetupBean;
import app.category.callbacks.ProfileSetupViewModel;
import app.util2.AppUtils;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.velrevo.model.AddProperty;
import com.velrevo.model.User;

import field.service.schedule.management.software.BR;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.signup.ui.BusinessProfileSetupActivity;
import field.service.schedule.management.software.widgets.EmailAutoCompleteEditText;
import field.service.schedule.management.software.widgets.NumericEditText;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.text.StringsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BusinessProfileSetupBindingImpl extends BusinessProfileSetupBinding implements ItemClickListener.Callback2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // 26 is the total number of bound views and must match the count passed to mapBindings.
        // Slots 19, 20 and 21 hold the included layouts, and slots 22 to 25 are found by view id.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(26);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"app_toolbar", "layout_network_connection"}, new int[]{19, 21},
                new int[]{R.layout.app_toolbar, R.layout.layout_network_connection});
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"layout_property_address"}, new int[]{20},
                new int[]{R.layout.layout_property_address});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(im.crisp.client.R.id.progressBar, 22);
        VIEW_ID_MAP.put(R.id.tvPropertyHint, 23);
        VIEW_ID_MAP.put(R.id.cppPhone, 24);
        VIEW_ID_MAP.put(R.id.cppAlternatePhone, 25);
    }

    @NonNull
    public final LinearLayout addressContainer;
    @NonNull
    public final TextInputLayout addressInputLayout;

    @NonNull
    public final AppCompatEditText secondaryAddressInput;
    @NonNull
    public final AppCompatEditText tertiaryAddressInput;

    public long dirtyFlags = -1L;

    @NonNull
    public final EmailAutoCompleteEditText emailInput;
    @NonNull
    public final LinearLayout networkContainer;

    @NonNull
    public final LinearLayout emailContainer;

    @NonNull
    public final TextInputLayout nameInputLayout;

    @NonNull
    public final TextInputLayout websiteInputLayout;

    @NonNull
    public final LinearLayout toolbarContainer;
    @NonNull
    public final View.OnClickListener clickListener;
    @NonNull
    public final AppCompatTextView stateLabel;

    public BusinessProfileSetupBindingImpl(@NonNull final DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 26, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    private BusinessProfileSetupBindingImpl(@NonNull DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // 4 is the number of observable local fields. It must match cases 0 to 3 in r(): the
        // profile LiveData, the network include, the header include and the footer include.
        super(component, root, 4,
                (EmailAutoCompleteEditText) bindings[8],
                (AppCompatButton) bindings[18],
                (CountryCodePicker) bindings[25],
                (CountryCodePicker) bindings[24],
                (NumericEditText) bindings[16],
                (AppCompatEditText) bindings[4],
                (NumericEditText) bindings[13],
                (AppCompatEditText) bindings[10],
                (NetworkConnectionBinding) bindings[21],
                (FooterBinding) bindings[20],
                (ProgressBar) bindings[22],
                (TextInputLayout) bindings[7],
                (TextInputLayout) bindings[3],
                (ExpandableToolbarBinding) bindings[19],
                (AppCompatTextView) bindings[23]);
        // Binding tags are cleared once the views are captured, so the layout markers are not left
        // on the views.
        emailField.setTag(null);
        saveButton.setTag(null);
        etAlternatePhone.setTag(null);
        etName.setTag(null);
        etPhone.setTag(null);
        etWebsite.setTag(null);
        if (headerInclude != null) {
            setContainedBinding(headerInclude);
        }
        if (llPropertyAddress != null) {
            setContainedBinding(llPropertyAddress);
        }
        toolbarContainer = (LinearLayout) bindings[0];
        toolbarContainer.setTag(null);
        networkContainer = (LinearLayout) bindings[1];
        networkContainer.setTag(null);
        emailContainer = (LinearLayout) bindings[11];
        emailContainer.setTag(null);
        nameInputLayout = (TextInputLayout) bindings[12];
        nameInputLayout.setTag(null);
        addressContainer = (LinearLayout) bindings[14];
        addressContainer.setTag(null);
        addressInputLayout = (TextInputLayout) bindings[15];
        addressInputLayout.setTag(null);
        emailInput = (EmailAutoCompleteEditText) bindings[17];
        emailInput.setTag(null);
        stateLabel = (AppCompatTextView) bindings[2];
        stateLabel.setTag(null);
        secondaryAddressInput = (AppCompatEditText) bindings[5];
        secondaryAddressInput.setTag(null);
        tertiaryAddressInput = (AppCompatEditText) bindings[6];
        tertiaryAddressInput.setTag(null);
        websiteInputLayout = (TextInputLayout) bindings[9];
        websiteInputLayout.setTag(null);
        emailLayout.setTag(null);
        phoneLayout.setTag(null);
        if (toolbarInclude != null) {
            setContainedBinding(toolbarInclude);
        }
        // Stores this binding on the root so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        // ItemClickListener is created with id 1 and calls back into onItemClick on this binding.
        clickListener = new ItemClickListener(this, 1);
        // Marks everything dirty and schedules the first full bind.
        invalidateAll();
    }

    /**
     * Save handler, reached through clickListener, which is attached to saveButton in f(). Nothing
     * happens while no activity is bound.
     */
    @Override
    public final void onItemClick(int position, View context) {
        BusinessProfileSetupActivity setupActivity = mActivity;
        if (setupActivity != null) {
            // Type 0 gives the "i_" event prefix and any other value gives "c_". The same
            // preference key also chooses the name message below.
            int _accountType = setupActivity.getViewModel().getPreferences().getInt("profile_setup_type", 0);
            // The event name is prefixed according to the profile type
            String _event_type_title = ((_accountType == 0) ? "i_" : "c_") + (String) BusinessProfileSetupActivity.nextTapKey.getValue();
            app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, _event_type_title);

            ProfileSetupViewModel m = setupActivity.getViewModel();
            ProfileSetupBean bean = m.getProfileData().getValue();
            // Checks run in a fixed order and only the first failure is reported. Name comes
            // first, then the address parts, then email, website and phones.
            if (TextUtils.isEmpty(StringsKt.trim(bean.name).toString())) {
                // Profile type 0 gets the individual-name message. Any other value gets the
                // organization-name message.
                m.getStepData().setValue((m.getPreferences().getInt("profile_setup_type", 0) == 0) ? R.string.msg_individual_name :
                        R.string.msg_valid_organization_name);
            } else if (TextUtils.isEmpty((m.getProfileData().getValue() == null || m.getProfileData().getValue().propertyAddress == null || m.getProfileData().getValue().propertyAddress.address == null) ? null : StringsKt.trim(m.getProfileData().getValue().propertyAddress.address).toString())) {
                m.getStepData().setValue(R.string.msg_invalid_address);
            } else if (TextUtils.isEmpty((m.getProfileData().getValue() == null || m.getProfileData().getValue().propertyAddress == null || m.getProfileData().getValue().propertyAddress.street1 == null) ? null : StringsKt.trim(m.getProfileData().getValue().propertyAddress.street1).toString())) {
                m.getStepData().setValue(R.string.msg_street_address);
            } else if (TextUtils.isEmpty((m.getProfileData().getValue() == null || m.getProfileData().getValue().propertyAddress == null || m.getProfileData().getValue().propertyAddress.city == null) ? null : StringsKt.trim(m.getProfileData().getValue().propertyAddress.city).toString())) {
                m.getStepData().setValue(R.string.msg_city);
            } else if (TextUtils.isEmpty((m.getProfileData().getValue() == null || m.getProfileData().getValue().propertyAddress == null || m.getProfileData().getValue().propertyAddress.province == null) ? null : StringsKt.trim(m.getProfileData().getValue().propertyAddress.province).toString())) {
                m.getStepData().setValue(R.string.msg_state);
            } else if (TextUtils.isEmpty((m.getProfileData().getValue() == null || m.getProfileData().getValue().propertyAddress == null || m.getProfileData().getValue().propertyAddress.country == null) ? null : StringsKt.trim(m.getProfileData().getValue().propertyAddress.country).toString())) {
                m.getStepData().setValue(R.string.msg_country);
            } else if (TextUtils.isEmpty(m.loadUser() == null ? null : m.loadUser().email) && TextUtils.isEmpty((m.getProfileData().getValue() == null) ? null : m.getProfileData().getValue().userEmail)) {
                m.getStepData().setValue(R.string.msg_blank_email);
            } else if (TextUtils.isEmpty(m.loadUser() == null ? null : m.loadUser().email) && !AppUtils.INSTANCE.isValidEmail((m.getProfileData().getValue() == null || m.getProfileData().getValue().userEmail == null) ? "" : m.getProfileData().getValue().userEmail)) {
                m.getStepData().setValue(R.string.msg_valid_email);
            } else if (!TextUtils.isEmpty((m.getProfileData().getValue() == null) ? null : m.getProfileData().getValue().webSite) && !AppUtils.INSTANCE.isValidUrl((m.getProfileData().getValue() == null || m.getProfileData().getValue().webSite == null) ? "" : m.getProfileData().getValue().webSite)) {
                m.getStepData().setValue(R.string.msg_valid_website);
            } else if (!TextUtils.isEmpty((m.getProfileData().getValue() == null) ? null : m.getProfileData().getValue().phone)
                    && StringsKt.trim(m.getProfileData().getValue() != null && m.getProfileData().getValue().phone != null ? m.getProfileData().getValue().phone : "").toString().length() < 4) {
                m.getStepData().setValue(R.string.msg_valid_phone);
            } else if (!TextUtils.isEmpty((m.getProfileData().getValue() == null) ? null : m.getProfileData().getValue().alternatePhone)
                    && StringsKt.trim(m.getProfileData().getValue() != null && m.getProfileData().getValue().alternatePhone != null ? m.getProfileData().getValue().alternatePhone : "").toString().length() < 4) {
                m.getStepData().setValue(R.string.msg_valid_alternate_phone);
            } else if (!(TextUtils.isEmpty((m.getProfileData().getValue() == null) ? null : m.getProfileData().getValue().phone)
                    || TextUtils.isEmpty((m.getProfileData().getValue() == null) ? null : m.getProfileData().getValue().alternatePhone))
                    && ((m.getProfileData().getValue() != null ? m.getProfileData().getValue().alternatePhone : null).equals(m.getProfileData().getValue() != null ? m.getProfileData().getValue().phone : null))) {
                m.getStepData().setValue(R.string.msg_alternate_phone_same);
            } else {
                // -1 means that no validation message applies.
                m.getStepData().setValue(-1);
            }

            // -1 means the input passed every check
            if ((m.getStepData().getValue() == null
                    ? -1 : m.getStepData().getValue()) == -1) {
                // OnNextClickCoroutine is started only after every check has passed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(setupActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new OnNextClickCoroutine(setupActivity).execute(continuation));
            }
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while binding is
        // in progress then sets its bit again for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String emailFieldEmail = null;
        String emailFieldTaxNo = null;
        String emailFieldName = null;
        String phoneFieldEmail = null;
        String emailFieldWebSite = null;
        ProfileSetupViewModel _profileViewModel = mProfileViewModel;
        AddProperty propertyAddress = null;
        String addrssFieldReg = null;
        String addrssFieldTax = null;
        String emailInputEmail = null;
        int emailLayoutVisibility = View.VISIBLE;
        String stateLabelUserName = null;

        // Text values are pushed to the views when any of three bits is set: 0x1 (the profile
        // LiveData changed), 0x10 (a view model was set) or 0x40 (the full rebind requested by
        // n()).
        if ((dirtyFlags & 0x51L) != 0) {
            // 80 is 0x50, so the email section's visibility is recomputed only when a view model
            // is set or on a full rebind, not on every profile-data change.
            if ((dirtyFlags & 80L) != 0) {
                User userData = null;
                if (_profileViewModel != null) {
                    userData = _profileViewModel.loadUser();
                }
                final boolean isEmailBlank = TextUtils.isEmpty(userData != null ? userData.email : null);
                if ((dirtyFlags & 80L) != 0) {
                    // Records in the flag word which branch was taken: 256 when the user has no
                    // email, 128 when one exists.
                    if (isEmailBlank) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
                // The separate email input is shown only when the signed-in user has no email of
                // their own; otherwise it is hidden with GONE, so it takes no space.
                emailLayoutVisibility = isEmailBlank ? View.VISIBLE : View.GONE;
            }

            final LiveData<ProfileSetupBean> profileDataGet = _profileViewModel != null ? _profileViewModel.getProfileData() : null;
            // Registers the LiveData as local field 0, which r() routes to
            // onChangeLiveInputLayoutError. Calling this on every pass moves the observation to
            // the new LiveData when the view model is replaced, and passing null drops it.
            updateLiveDataRegistration(0, profileDataGet);

            final ProfileSetupBean profileSetupBean = profileDataGet != null ? profileDataGet.getValue() : null;

            // With no bean, every text value stays null and the views are bound with null.
            if (profileSetupBean != null) {
                emailFieldTaxNo = profileSetupBean.registrationNo;
                phoneFieldEmail = profileSetupBean.phone;
                emailInputEmail = profileSetupBean.alternatePhone;
                emailFieldName = profileSetupBean.name;
                propertyAddress = profileSetupBean.propertyAddress;
                addrssFieldReg = profileSetupBean.email;
                addrssFieldTax = profileSetupBean.userEmail;
                emailFieldWebSite = profileSetupBean.taxNo;
                stateLabelUserName = profileSetupBean.userName;
                emailFieldEmail = profileSetupBean.webSite;
            }
        }
        if ((0x51L & dirtyFlags) != 0) {
            // Field-to-view mapping used here and by the inverse listeners: emailField holds
            // userEmail, etAlternatePhone holds alternatePhone, etName holds name, etPhone holds
            // phone, etWebsite holds webSite, emailInput holds email, stateLabel holds
            // userName, secondaryAddressInput holds taxNo and tertiaryAddressInput holds
            // registrationNo. Keep each pair in step with its inverse listener below, or edits
            // will land in a different bean field from the one displayed.
            TextViewBindingAdapter.setText(emailField, addrssFieldTax);
            TextViewBindingAdapter.setText(etAlternatePhone, emailInputEmail);
            TextViewBindingAdapter.setText(etName, emailFieldName);
            TextViewBindingAdapter.setText(etPhone, phoneFieldEmail);
            TextViewBindingAdapter.setText(etWebsite, emailFieldEmail);
            llPropertyAddress.setAddProperty(propertyAddress);
            TextViewBindingAdapter.setText(emailInput, addrssFieldReg);
            TextViewBindingAdapter.setText(stateLabel, stateLabelUserName);
            TextViewBindingAdapter.setText(secondaryAddressInput, emailFieldWebSite);
            TextViewBindingAdapter.setText(tertiaryAddressInput, emailFieldTaxNo);


        }
        // Bit 0x40 is set only by n(), so the save click listener, the inverse text listeners and
        // the footer flags are attached once per full rebind, not on every data change.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(emailField, null, null, null, emailFieldWatchCallback);
            saveButton.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(etAlternatePhone, null, null, null, emailInputWatchCallback);
            TextViewBindingAdapter.setTextWatcher(etName, null, null, null, nameFieldWatchCallback);
            TextViewBindingAdapter.setTextWatcher(etPhone, null, null, null, emailWatchCallback);
            TextViewBindingAdapter.setTextWatcher(etWebsite, null, null, null, webSiteFieldWatchCallback);
            llPropertyAddress.setSaveEnabled(Boolean.TRUE);
            llPropertyAddress.setEditable(Boolean.FALSE);
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, rateRangeTextWatch);
            TextViewBindingAdapter.setTextWatcher(secondaryAddressInput, null, null, null, secondaddressFieldWatchCallback);
            TextViewBindingAdapter.setTextWatcher(tertiaryAddressInput, null, null, null, tertiaryAddressFieldWatchCallback);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            emailLayout.setVisibility(emailLayoutVisibility);
        }
        // The included bindings are run on every pass, whatever the flags say.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(llPropertyAddress);
        executeBindingsOn(headerInclude);
    }

    /**
     * Reports pending work when this binding or any of its includes still has dirty state.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }

        if (toolbarInclude.hasPendingBindings())
            return true;
        if (llPropertyAddress.hasPendingBindings())
            return true;
        if (headerInclude.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches change notifications by local field id. Each handler accepts only fieldId 0,
        // the whole-object change, and then marks its own bit.
        switch (localFieldId) {
            case 0:
                return onChangeLiveInputLayoutError((MutableLiveData<ProfileSetupBean>) object, fieldId);
            case 1:
                return onChangeNetworkInclude((NetworkConnectionBinding) object, fieldId);
            case 2:
                return onChangeHeaderInclude((ExpandableToolbarBinding) object, fieldId);
            case 3:
                return onChangeFooterInclude((FooterBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLiveInputLayoutError(MutableLiveData<ProfileSetupBean> profileData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNetworkInclude(NetworkConnectionBinding networkConnectionBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderInclude(ExpandableToolbarBinding headerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterInclude(FooterBinding footerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any pending bits are replaced by 0x40, and the 0x40 branch
            // forces a full rebind. The included bindings are invalidated too.
            dirtyFlags = 0x40L;
        }
        toolbarInclude.invalidateAll();
        llPropertyAddress.invalidateAll();
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed to each include so that their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        llPropertyAddress.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.activity == variableId) {
            setActivity((BusinessProfileSetupActivity) variable);
            return true;
        }
        if (BR.viewModel == variableId || variable instanceof ProfileSetupViewModel) {
            setProfileViewModel((ProfileSetupViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable BusinessProfileSetupActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // Bit 0x20 is not part of any mask in f(). The activity is read only when save is
            // clicked, so setting it triggers no view update of its own.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public void setProfileViewModel(@Nullable ProfileSetupViewModel profileSetupViewModel) {
        mProfileViewModel = profileSetupViewModel;
        synchronized (this) {
            // Bit 0x10 makes the next pass re-read the user and the profile LiveData from the new
            // view model.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    /**
     * Inverse binding for emailField. It writes the text into the bean's userEmail field directly,
     * and no new value is posted to the LiveData. It does nothing while the view model, the
     * LiveData or its value is null.
     */
    public InverseBindingListener emailFieldWatchCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailField);

            final ProfileSetupViewModel viewModelObj = mProfileViewModel;
            if (viewModelObj != null) {

                final LiveData<ProfileSetupBean> viewModelBeansGettreff = viewModelObj.getProfileData();
                if (viewModelBeansGettreff != null) {

                    final ProfileSetupBean viewModelBeansGetValueProperrty = viewModelBeansGettreff.getValue();
                    if (viewModelBeansGetValueProperrty != null) {
                        viewModelBeansGetValueProperrty.userEmail = callbackArg_0;
                    }
                }
            }
        }
    };

    /**
     * Inverse binding: etAlternatePhone text goes into alternatePhone.
     */
    public InverseBindingListener emailInputWatchCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String callbackArg_0 = TextViewBindingAdapter.getTextString(etAlternatePhone);

            final ProfileSetupViewModel viewModelObj = mProfileViewModel;
            if (viewModelObj != null) {

                final LiveData<ProfileSetupBean> viewModelBeansGettreff = viewModelObj.getProfileData();
                if (viewModelBeansGettreff != null) {

                    final ProfileSetupBean viewModelBeansGetValueProperrty = viewModelBeansGettreff.getValue();
                    if (viewModelBeansGetValueProperrty != null) {
                        viewModelBeansGetValueProperrty.alternatePhone = callbackArg_0;
                    }
                }
            }
        }
    };

    public InverseBindingListener nameFieldWatchCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);

            final ProfileSetupViewModel viewModelObj = mProfileViewModel;
            if (viewModelObj != null) {

                final LiveData<ProfileSetupBean> viewModelBeansGettreff = viewModelObj.getProfileData();
                if (viewModelBeansGettreff != null) {

                    final ProfileSetupBean viewModelBeansGetValueProperrty = viewModelBeansGettreff.getValue();
                    if (viewModelBeansGetValueProperrty != null) {
                        viewModelBeansGetValueProperrty.name = callbackArg_0;
                    }
                }
            }
        }
    };

    /**
     * Inverse binding: etPhone text goes into phone.
     */
    public InverseBindingListener emailWatchCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);

            final ProfileSetupViewModel viewModelObj = mProfileViewModel;
            if (viewModelObj != null) {

                final LiveData<ProfileSetupBean> viewModelBeansGettreff = viewModelObj.getProfileData();
                if (viewModelBeansGettreff != null) {

                    final ProfileSetupBean viewModelBeansGetValueProperrty = viewModelBeansGettreff.getValue();
                    if (viewModelBeansGetValueProperrty != null) {
                        viewModelBeansGetValueProperrty.phone = callbackArg_0;
                    }
                }
            }
        }
    };

    /**
     * Inverse binding: etWebsite text goes into webSite.
     */
    public InverseBindingListener webSiteFieldWatchCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String callbackArg_0 = TextViewBindingAdapter.getTextString(etWebsite);

            final ProfileSetupViewModel viewModelObj = mProfileViewModel;
            if (viewModelObj != null) {

                final LiveData<ProfileSetupBean> viewModelBeansGettreff = viewModelObj.getProfileData();
                if (viewModelBeansGettreff != null) {

                    final ProfileSetupBean viewModelBeansGetValueProperrty = viewModelBeansGettreff.getValue();
                    if (viewModelBeansGetValueProperrty != null) {
                        viewModelBeansGetValueProperrty.webSite = callbackArg_0;
                    }
                }
            }
        }
    };

    /**
     * Inverse binding: emailInput text goes through setEmail, not a direct field write.
     */
    public InverseBindingListener rateRangeTextWatch = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);

            final ProfileSetupViewModel viewModelObj = mProfileViewModel;
            if (viewModelObj != null) {

                final LiveData<ProfileSetupBean> viewModelBeansGettreff = viewModelObj.getProfileData();
                if (viewModelBeansGettreff != null) {

                    final ProfileSetupBean viewModelBeansGetValueProperrty = viewModelBeansGettreff.getValue();
                    if (viewModelBeansGetValueProperrty != null) {
                        viewModelBeansGetValueProperrty.email = callbackArg_0;
                    }
                }
            }
        }
    };

    /**
     * Inverse binding: secondaryAddressInput text goes into taxNo.
     */
    public InverseBindingListener secondaddressFieldWatchCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String callbackArg_0 = TextViewBindingAdapter.getTextString(secondaryAddressInput);

            final ProfileSetupViewModel viewModelObj = mProfileViewModel;
            if (viewModelObj != null) {

                final LiveData<ProfileSetupBean> viewModelBeansGettreff = viewModelObj.getProfileData();
                if (viewModelBeansGettreff != null) {

                    final ProfileSetupBean viewModelBeansGetValueProperrty = viewModelBeansGettreff.getValue();
                    if (viewModelBeansGetValueProperrty != null) {
                        viewModelBeansGetValueProperrty.taxNo = callbackArg_0;
                    }
                }
            }
        }
    };

    /**
     * Inverse binding: tertiaryAddressInput text goes into registrationNo.
     */
    public InverseBindingListener tertiaryAddressFieldWatchCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String callbackArg_0 = TextViewBindingAdapter.getTextString(tertiaryAddressInput);

            final ProfileSetupViewModel viewModelObj = mProfileViewModel;
            if (viewModelObj != null) {

                final LiveData<ProfileSetupBean> viewModelBeansGettreff = viewModelObj.getProfileData();
                if (viewModelBeansGettreff != null) {

                    final ProfileSetupBean viewModelBeansGetValueProperrty = viewModelBeansGettreff.getValue();
                    if (viewModelBeansGetValueProperrty != null) {
                        viewModelBeansGetValueProperrty.registrationNo = callbackArg_0;
                    }
                }
            }
        }
    };
}
