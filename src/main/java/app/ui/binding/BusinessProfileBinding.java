/*
 * Binds a business profile edit screen to an AddPropertyViewModel, and validates and submits the
 * form when the save button is clicked. Typed text flows back through InverseBindingListener
 * watchers into the EditProfileBean held by the view model's profile form LiveData. LiveData
 * changes flow forward: onFieldChange sets bits in dirtyFlags, and executeBindings reads and
 * clears those bits and pushes values into the views and the included layouts. The save click
 * reaches onItemClick through ItemClickListener, which runs ordered checks, stores the first
 * failing message id or -1 in the view model's count LiveData, and sends the update only when
 * valid and online. setViewModel and setActivity must be called first; while either is null, the
 * watchers or the click handler do nothing.
 */
package app.ui.binding;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.velrevo.model.AddProperty;
import com.velrevo.model.UpdateProfileForAllUser;
import com.velrevo.model.User;

import app.list.click.ItemClickListener;
import app.model.EditProfileBean;
import app.category.callbacks.AddPropertyViewModel;
import app.signup.callbacks.BusinessProfileUpdateResultObserver;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.TextBindings;
import app.ui2.ProgressDialog;
import app.network.connectivity.ConnectionModel;
import field.service.schedule.management.software.BR;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.signup.ui.BusinessProfileUpdateActivity;
import field.service.schedule.management.software.widgets.EmailAutoCompleteEditText;
import field.service.schedule.management.software.widgets.NumericEditText;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import kotlin.text.StringsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

/**
 * Besides binding, it acts as the save button's click callback, through the clickListener built in
 * the constructor with source id 1.
 */
public class BusinessProfileBinding extends BusinessProfileUpdateBinding implements ItemClickListener.Callback2 {

    /**
     * Describes the layouts included in this screen: which binding slot holds each included
     * binding and which layout fills it.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to their slot in the bindings array, so
     * mapBindings can still find them.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // 23 is the size of the bindings array that mapBindings fills: slots 0 to 22, matching the
        // indices used in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The root view, slot 0, includes the toolbar layout in slot 19 and the network connection
        // layout in slot 21.
        sIncludes.setIncludes(0, new String[]{"app_toolbar_elevation", "layout_network_connection"},
                new int[]{19, 21},
                new int[]{R.layout.app_toolbar_elevation,
                        R.layout.layout_network_connection});
        // The view in slot 1, the addressContainer, includes the property address layout in slot
        // 20.
        sIncludes.setIncludes(1, new String[]{"layout_property_address"},
                new int[]{20},
                new int[]{R.layout.layout_property_address});
        sViewsWithIds = new SparseIntArray();
        // tilName lands in slot 22, which the constructor passes on to the parent as a
        // TextInputLayout.
        sViewsWithIds.put(R.id.tilName, 22);
    }
    /**
     * Two-way binding for emailInput: each text change copies the current text into the bean's
     * email. The bean is edited in place and the LiveData is not set again, so no rebind follows.
     * If the view model, its LiveData or the bean is null, the change is dropped.
     */
    public InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(emailInput);
            final AddPropertyViewModel viewModel = BusinessProfileBinding.this.viewModel;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                LiveData profileData = viewModel.getPropertyFormData();
                if (profileData != null) {
                    EditProfileBean editProfileBean = (EditProfileBean) profileData.getValue();
                    if (editProfileBean != null) {
                        editProfileBean.setEmail(s);
                    }
                }
            }
        }
    };
    /**
     * Copies phoneInput's text into the bean's alternate phone, the field executeBindings shows in
     * phoneInput. Like every watcher here, it drops the change when the view model, LiveData or
     * bean is null.
     */
    public InverseBindingListener alternatePhoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(phoneInput);
            final AddPropertyViewModel viewModel = BusinessProfileBinding.this.viewModel;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                LiveData profileData = viewModel.getPropertyFormData();
                if (profileData != null) {
                    EditProfileBean editProfileBean = (EditProfileBean) profileData.getValue();
                    if (editProfileBean != null) {
                        editProfileBean.setAlternatePhone(s);
                    }
                }
            }
        }
    };
    /**
     * Copies nameInput's text into the bean's name, which onItemClick later trims and requires to
     * be non-empty.
     */
    public InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(nameInput);
            final AddPropertyViewModel viewModel = BusinessProfileBinding.this.viewModel;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                LiveData profileData = viewModel.getPropertyFormData();
                if (profileData != null) {
                    EditProfileBean editProfileBean = (EditProfileBean) profileData.getValue();
                    if (editProfileBean != null) {
                        editProfileBean.setName(s);
                    }
                }
            }
        }
    };
    /**
     * Copies zipInput's text into the bean's phone. executeBindings fills zipInput from getPhone,
     * so this watcher and that setText form the round trip for the primary phone.
     */
    public InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(zipInput);
            final AddPropertyViewModel viewModel = BusinessProfileBinding.this.viewModel;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                LiveData profileData = viewModel.getPropertyFormData();
                if (profileData != null) {
                    EditProfileBean editProfileBean = (EditProfileBean) profileData.getValue();
                    if (editProfileBean != null) {
                        editProfileBean.setPhone(s);
                    }
                }
            }
        }
    };
    /**
     * Copies addressInput's text into the bean's website, which executeBindings also shows in
     * addressInput. onItemClick checks it with isValidUrl only when it is non-empty.
     */
    public InverseBindingListener websiteWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(addressInput);
            final AddPropertyViewModel viewModel = BusinessProfileBinding.this.viewModel;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                LiveData profileData = viewModel.getPropertyFormData();
                if (profileData != null) {
                    EditProfileBean editProfileBean = (EditProfileBean) profileData.getValue();
                    if (editProfileBean != null) {
                        editProfileBean.setWebSite(s);
                    }
                }
            }
        }
    };
    /**
     * Copies the alternateEmail view's text into the bean's user email.
     */
    public InverseBindingListener alternateEmailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(alternateEmail);
            final AddPropertyViewModel viewModel = BusinessProfileBinding.this.viewModel;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                LiveData profileData = viewModel.getPropertyFormData();
                if (profileData != null) {
                    EditProfileBean editProfileBean = (EditProfileBean) profileData.getValue();
                    if (editProfileBean != null) {
                        editProfileBean.setUserEmail(s);
                    }
                }
            }
        }
    };
    /**
     * Copies the firstName view's text into the bean's first name, which onItemClick sends as
     * firstName.
     */
    public InverseBindingListener firstNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(firstName);
            final AddPropertyViewModel viewModel = BusinessProfileBinding.this.viewModel;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                LiveData profileData = viewModel.getPropertyFormData();
                if (profileData != null) {
                    EditProfileBean editProfileBean = (EditProfileBean) profileData.getValue();
                    if (editProfileBean != null) {
                        editProfileBean.setFirstName(s);
                    }
                }
            }
        }
    };
    /**
     * Copies the lastName view's text into the bean's last name, which onItemClick sends as
     * lastName.
     */
    public InverseBindingListener lastNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(lastName);
            final AddPropertyViewModel viewModel = BusinessProfileBinding.this.viewModel;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                LiveData profileData = viewModel.getPropertyFormData();
                if (profileData != null) {
                    EditProfileBean editProfileBean = (EditProfileBean) profileData.getValue();
                    if (editProfileBean != null) {
                        editProfileBean.setLastName(s);
                    }
                }
            }
        }
    };

    /**
     * One bit per change source: 0x1 profile LiveData, 0x2 network connection binding, 0x4 toolbar
     * binding, 0x8 address LiveData, 0x10 footer binding, 0x20 view model, 0x40 activity, 0x80
     * full rebind. Starting at -1 sets every bit, so the first executeBindings runs every section.
     * All access is under synchronized(this).
     */
    public long dirtyFlags = -1L;

    /**
     * Views this class holds itself, taken from the bindings array in the constructor. The other
     * views are fields of the parent binding.
     */
    public final LinearLayout rootLayout;
    public final LinearLayout addressContainer;
    public final TextInputLayout phoneLayout;
    public final LinearLayout alternatePhoneContainer;
    public final TextInputLayout alternatePhoneLayout;
    public final EmailAutoCompleteEditText alternateEmail;
    public final AppCompatEditText firstName;
    public final AppCompatEditText lastName;
    public final LinearLayout phoneContainer;
    /**
     * Shared listener set on saveButton during the full-rebind pass. It calls onItemClick with
     * source id 1.
     */
    public final View.OnClickListener clickListener;

    /**
     * Entry point from a view that is already inflated: mapBindings walks root and collects the 23
     * tagged views and included bindings into one array for the private constructor.
     */
    public BusinessProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    /**
     * Hands the parent its views and included bindings by slot, then takes the remaining slots
     * itself. Slot indices must match sIncludes and sViewsWithIds.
     */
    private BusinessProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable local field ids, 0 to 4, which onFieldChange switches
        // over.
        super(bindingComponent, root, 5
                , (EmailAutoCompleteEditText) bindings[7]
                , (AppCompatButton) bindings[18]
                , (CountryCodePicker) bindings[14]
                , (CountryCodePicker) bindings[10]
                , (NumericEditText) bindings[16]
                , (AppCompatEditText) bindings[2]
                , (NumericEditText) bindings[12]
                , (AppCompatEditText) bindings[8]
                , (NetworkConnectionBinding) bindings[21]
                , (FooterBinding) bindings[20]
                , (TextInputLayout) bindings[6]
                , (TextInputLayout) bindings[22]
                , (ToolbarElevationBinding) bindings[19]
                , (AppCompatTextView) bindings[3]
        );
        // Clearing the tags removes the markers used while mapping, so the views carry no stale
        // binding tags.
        emailInput.setTag(null);
        saveButton.setTag(null);
        countryPicker.setTag(null);
        phoneCountryPicker.setTag(null);
        phoneInput.setTag(null);
        nameInput.setTag(null);
        zipInput.setTag(null);
        addressInput.setTag(null);
        // Each included binding is registered as contained, so it shares this binding's lifecycle
        // and rebind scheduling. The null checks cover layouts where the include may be absent.
        ViewDataBinding networkConnectionBinding = this.toolbarLayout;
        if (networkConnectionBinding != null) {
            setContainedBinding(networkConnectionBinding);
        }
        ViewDataBinding propertyAddressBinding = this.progressLayout;
        if (propertyAddressBinding != null) {
            setContainedBinding(propertyAddressBinding);
        }
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressContainer = (LinearLayout) bindings[1];
        this.addressContainer.setTag(null);
        this.phoneLayout = (TextInputLayout) bindings[11];
        this.phoneLayout.setTag(null);
        this.alternatePhoneContainer = (LinearLayout) bindings[13];
        this.alternatePhoneContainer.setTag(null);
        this.alternatePhoneLayout = (TextInputLayout) bindings[15];
        this.alternatePhoneLayout.setTag(null);
        this.alternateEmail = (EmailAutoCompleteEditText) bindings[17];
        this.alternateEmail.setTag(null);
        this.firstName = (AppCompatEditText) bindings[4];
        this.firstName.setTag(null);
        this.lastName = (AppCompatEditText) bindings[5];
        this.lastName.setTag(null);
        this.phoneContainer = (LinearLayout) bindings[9];
        this.phoneContainer.setTag(null);
        this.emailLayout.setTag(null);
        ViewDataBinding toolbarBinding = this.emptyState;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        this.headerText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can later be
        // looked up from the view.
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is passed back as onItemClick's sourceId. Only one click source exists, so
        // onItemClick does not branch on it.
        this.clickListener = new ItemClickListener(this, 1);
        // Marks everything dirty and requests the first bind. This must come last, once every view
        // field is assigned.
        invalidateAll();
    }

    /**
     * Save button handler. It validates in order: name, then address fields for company or
     * individual users, website, phone length, alternate phone length, and alternate phone not
     * equal to phone. It stops at the first failure. With no activity set, a click does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        final BusinessProfileUpdateActivity activity = this.activity;
        boolean hasActivity = activity != null;
        if (hasActivity) {
            AddPropertyViewModel viewmodel = activity.getViewModel();

            // Company and individual accounts have to fill in the full address
            User user = viewmodel.getUser();
            // userType is compared ignoring case, so "Company" or "COMPANY" also require the
            // address. A null user or null userType never does.
            boolean requiresAddress = user != null && user.userType != null
                    && StringsKt.equals(user.userType, "company", true);
            if (!requiresAddress) {
                User individualUser = viewmodel.getUser();
                requiresAddress = individualUser != null && individualUser.userType != null
                        && StringsKt.equals(individualUser.userType, "individual", true);
            }
            // The name check reads the bean with no null check, so the profile form LiveData must
            // hold a bean before save is pressed.
            Object value = viewmodel.getPropertyFormData().getValue();
            // Trimming first means a name of only spaces, such as "   ", counts as empty.
            boolean nameEmpty = TextUtils.isEmpty(StringsKt.trim(((EditProfileBean) value).getName()).toString());
            String emptyToken = "";
            int toastMessageId;

            // Every failing check assigns toastMessageId and breaks out of this block. Reaching
            // the end sets -1, so exactly one value leaves the block: the first failure, or -1.
            validation:
            {
                // The message depends on user type: company gets the organization name message,
                // individual the individual name message, and any other type, or no user, the
                // generic one.
                if (nameEmpty) {
                    User nameUser = viewmodel.getUser();
                    if (nameUser != null && nameUser.userType != null
                            && StringsKt.equals(nameUser.userType, "company", true)) {
                        toastMessageId = R.string.msg_valid_organization_name;
                    } else {
                        User typeUser = viewmodel.getUser();
                        if (typeUser != null && typeUser.userType != null
                                && StringsKt.equals(typeUser.userType, "individual", true)) {
                            toastMessageId = R.string.msg_individual_name;
                        } else {
                            toastMessageId = R.string.msg_valid_name;
                        }
                    }
                    break validation;
                }
                // Address fields are checked in this order: address, street1, city, province,
                // country. Only the first empty one is reported. Null, empty and whitespace-only
                // values all count as empty after the trim.
                if (requiresAddress) {
                    AddProperty property = (AddProperty) viewmodel.getAddPropertyData().getValue();
                    if (TextUtils.isEmpty(property != null && property.address != null
                            ? StringsKt.trim(property.address).toString() : null)) {
                        toastMessageId = R.string.msg_invalid_address;
                        break validation;
                    }
                    property = (AddProperty) viewmodel.getAddPropertyData().getValue();
                    if (TextUtils.isEmpty(property != null && property.street1 != null
                            ? StringsKt.trim(property.street1).toString() : null)) {
                        toastMessageId = R.string.msg_street_address;
                        break validation;
                    }
                    property = (AddProperty) viewmodel.getAddPropertyData().getValue();
                    if (TextUtils.isEmpty(property != null && property.city != null
                            ? StringsKt.trim(property.city).toString() : null)) {
                        toastMessageId = R.string.msg_city;
                        break validation;
                    }
                    property = (AddProperty) viewmodel.getAddPropertyData().getValue();
                    if (TextUtils.isEmpty(property != null && property.province != null
                            ? StringsKt.trim(property.province).toString() : null)) {
                        toastMessageId = R.string.msg_state;
                        break validation;
                    }
                    property = (AddProperty) viewmodel.getAddPropertyData().getValue();
                    if (TextUtils.isEmpty(property != null && property.country != null
                            ? StringsKt.trim(property.country).toString() : null)) {
                        toastMessageId = R.string.msg_country;
                        break validation;
                    }
                }

                // An empty or null website is allowed. Only a non-empty value must pass
                // AppUtils.isValidUrl.
                EditProfileBean websiteBean = (EditProfileBean) viewmodel.getPropertyFormData().getValue();
                String website = websiteBean == null ? null : websiteBean.getWebSite();
                if (website != null && website.length() != 0) {
                    EditProfileBean websiteValueBean = (EditProfileBean) viewmodel.getPropertyFormData().getValue();
                    String websiteValue;
                    if (websiteValueBean == null || (websiteValue = websiteValueBean.getWebSite()) == null) {
                        websiteValue = "";
                    }
                    if (!AppUtils.INSTANCE.isValidUrl(websiteValue)) {
                        toastMessageId = R.string.msg_valid_website;
                        break validation;
                    }
                }

                // An empty phone is allowed. A non-empty one needs at least 4 characters after
                // trimming: "123" fails with msg_valid_phone, "1234" passes, and " " trims to
                // length 0 and fails.
                EditProfileBean phoneBean = (EditProfileBean) viewmodel.getPropertyFormData().getValue();
                String primaryPhone = phoneBean == null ? null : phoneBean.getPhone();
                if (primaryPhone != null && primaryPhone.length() != 0) {
                    EditProfileBean phoneValueBean = (EditProfileBean) viewmodel.getPropertyFormData().getValue();
                    int length;
                    if (phoneValueBean != null && phoneValueBean.getPhone() != null) {
                        length = StringsKt.trim(phoneValueBean.getPhone()).toString().length();
                    } else {
                        length = 0;
                    }
                    if (length < 4) {
                        toastMessageId = R.string.msg_valid_phone;
                        break validation;
                    }
                }

                // Same rule as the primary phone, applied to the alternate phone, with its own
                // message, msg_valid_alternate_phone.
                EditProfileBean alternateBean = (EditProfileBean) viewmodel.getPropertyFormData().getValue();
                String alternatePhone = alternateBean == null ? null : alternateBean.getAlternatePhone();
                if (alternatePhone != null && alternatePhone.length() != 0) {
                    EditProfileBean alternateValueBean = (EditProfileBean) viewmodel.getPropertyFormData().getValue();
                    int length;
                    if (alternateValueBean != null && alternateValueBean.getAlternatePhone() != null) {
                        length = StringsKt.trim(alternateValueBean.getAlternatePhone()).toString().length();
                    } else {
                        length = 0;
                    }
                    if (length < 4) {
                        toastMessageId = R.string.msg_valid_alternate_phone;
                        break validation;
                    }
                }

                // Runs only when both numbers are non-empty. The comparison is exact: "5551234"
                // and "5551234" fail, but "555 1234" and "5551234" pass.
                EditProfileBean primaryBean = (EditProfileBean) viewmodel.getPropertyFormData().getValue();
                String primary = primaryBean == null ? null : primaryBean.getPhone();
                if (primary != null && primary.length() != 0) {
                    EditProfileBean secondaryBean = (EditProfileBean) viewmodel.getPropertyFormData().getValue();
                    String alternate = secondaryBean == null ? null : secondaryBean.getAlternatePhone();
                    if (alternate != null && alternate.length() != 0) {
                        EditProfileBean editProfileBean = (EditProfileBean) viewmodel.getPropertyFormData().getValue();
                        boolean samePhone = false;
                        if (editProfileBean != null && editProfileBean.getAlternatePhone() != null) {
                            EditProfileBean comparedBean = (EditProfileBean) viewmodel.getPropertyFormData().getValue();
                            samePhone = editProfileBean.getAlternatePhone().equals(
                                    comparedBean == null ? null : comparedBean.getPhone());
                        }
                        if (samePhone) {
                            toastMessageId = R.string.msg_alternate_phone_same;
                            break validation;
                        }
                    }
                }
                // -1 is the "no error" marker that the check below relies on.
                toastMessageId = -1;
            }
            // The outcome is published through the view model's count LiveData; its observers can
            // use the message id for feedback.
            viewmodel.getCountData().setValue(toastMessageId);

            Integer currentMessage = viewmodel.getCountData().getValue();
            // The value is read back from the LiveData; a null value is treated as -1, so it
            // counts as valid.
            boolean isValidated = (currentMessage == null ? -1 : currentMessage.intValue()) == -1;

            if (isValidated) {
                // Connectivity comes from the app-wide connection LiveData. A missing value counts
                // as offline.
                ConnectionModel cModel = MyBaseApp.getInstance().getConnectionLiveData().getValue();
                boolean hasNetwork = cModel != null && cModel.isConnected();
                if (hasNetwork) {
                    // The progress dialog is stored in LoadingDialogManager.progressDialog so the code
                    // that handles the result can find it. It cannot be canceled by back or by
                    // touching outside it.
                    ProgressDialog dialog = new ProgressDialog(activity, "");
                    dialog.setCancelable(false);
                    LoadingDialogManager.progressDialog = dialog;
                    dialog.setCanceledOnTouchOutside(false);
                    Dialog cancelableDialog = LoadingDialogManager.progressDialog;
                    if (cancelableDialog != null) {
                        cancelableDialog.setCancelable(false);
                    }
                    // Shows the dialog only if it is not already showing, so a repeated click does
                    // not call show twice on the same dialog.
                    Dialog shownDialog = LoadingDialogManager.progressDialog;
                    if (shownDialog != null && !shownDialog.isShowing()) {
                        Dialog currentDialog = LoadingDialogManager.progressDialog;
                        if (currentDialog != null) {
                            currentDialog.show();
                        }
                    }
                    // After showing, the dialog's window is stretched to fill the screen in both
                    // directions.
                    Dialog layoutDialog = LoadingDialogManager.progressDialog;
                    if (layoutDialog != null) {
                        Window window = layoutDialog.getWindow();
                        if (window != null) {
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        }
                    }

                    // The payload is built from the current values of both LiveData objects. Every
                    // read is null-guarded, so a missing bean or address gives null fields.
                    final AddPropertyViewModel vmodel = activity.getViewModel();
                    final UpdateProfileForAllUser user2 = new UpdateProfileForAllUser();

                    user2.name = (((EditProfileBean) vmodel.getPropertyFormData().getValue()) == null ? null : ((EditProfileBean) vmodel.getPropertyFormData().getValue()).getName());
                    user2.firstName = (((EditProfileBean) vmodel.getPropertyFormData().getValue()) == null ? null : ((EditProfileBean) vmodel.getPropertyFormData().getValue()).getFirstName());
                    user2.lastName = (((EditProfileBean) vmodel.getPropertyFormData().getValue()) == null ? null : ((EditProfileBean) vmodel.getPropertyFormData().getValue()).getLastName());
                    user2.website = (((EditProfileBean) vmodel.getPropertyFormData().getValue()) == null ? null : ((EditProfileBean) vmodel.getPropertyFormData().getValue()).getWebSite());
                    // String.valueOf turns a null alternate phone into the text "null" rather than
                    // a null field.
                    user2.alternatePhone = String.valueOf((((EditProfileBean) vmodel.getPropertyFormData().getValue()) == null ? null : ((EditProfileBean) vmodel.getPropertyFormData().getValue()).getAlternatePhone()));
                    user2.profileImage = (((EditProfileBean) vmodel.getPropertyFormData().getValue()) == null ? null : ((EditProfileBean) vmodel.getPropertyFormData().getValue()).getImagePath());
                    user2.address = (((AddProperty) vmodel.getAddPropertyData().getValue()) == null ? null : ((AddProperty) vmodel.getAddPropertyData().getValue()).address);
                    user2.apartment = (((AddProperty) vmodel.getAddPropertyData().getValue()) == null ? null : ((AddProperty) vmodel.getAddPropertyData().getValue()).suiteNo);
                    user2.street = (((AddProperty) vmodel.getAddPropertyData().getValue()) == null ? null : ((AddProperty) vmodel.getAddPropertyData().getValue()).street1);
                    user2.locality = (((AddProperty) vmodel.getAddPropertyData().getValue()) == null ? null : ((AddProperty) vmodel.getAddPropertyData().getValue()).street2);
                    user2.city = (((AddProperty) vmodel.getAddPropertyData().getValue()) == null ? null : ((AddProperty) vmodel.getAddPropertyData().getValue()).city);
                    user2.state = (((AddProperty) vmodel.getAddPropertyData().getValue()) == null ? null : ((AddProperty) vmodel.getAddPropertyData().getValue()).province);
                    user2.country = (((AddProperty) vmodel.getAddPropertyData().getValue()) == null ? null : ((AddProperty) vmodel.getAddPropertyData().getValue()).country);
                    user2.zipCode = (((AddProperty) vmodel.getAddPropertyData().getValue()) == null ? null : ((AddProperty) vmodel.getAddPropertyData().getValue()).postalCode);
                    user2.latitude = (((AddProperty) vmodel.getAddPropertyData().getValue()) == null ? null : ((AddProperty) vmodel.getAddPropertyData().getValue()).latitude);
                    user2.longitude = (((AddProperty) vmodel.getAddPropertyData().getValue()) == null ? null : ((AddProperty) vmodel.getAddPropertyData().getValue()).longitude);
                    user2.userId = vmodel.getUser() == null ? null : vmodel.getUser().id;
                    // The phone is sent as country code, a dash, then the number: code "91" and
                    // number "9876543210" give "91-9876543210". A null part is appended as "null".
                    user2.phone = new StringBuilder().append((((EditProfileBean) vmodel.getPropertyFormData().getValue()) == null ? null : ((EditProfileBean) vmodel.getPropertyFormData().getValue()).getPhoneCountryCode())).append('-').append((((EditProfileBean) vmodel.getPropertyFormData().getValue()) == null ? null : ((EditProfileBean) vmodel.getPropertyFormData().getValue()).getPhone())).toString();
                    user2.alternateCountryCode = (((EditProfileBean) vmodel.getPropertyFormData().getValue()) == null ? null : ((EditProfileBean) vmodel.getPropertyFormData().getValue()).getAlterNumberPhoneCountryCode());
                    app.network.callback.UserRepository repository = MyBaseApp.getInstance().getUserRepository();
                    // The auth token comes from the view model's preferences and defaults to an
                    // empty string when the key is absent.
                    String token = vmodel.getPreferences().getString("user_authentication_token", "");
                    // The request's LiveData is observed with the activity as lifecycle owner.
                    // BusinessProfileUpdateResultObserver handles the result.
                    repository.updateAllUsersProfile(token != null ? token : emptyToken, user2).observe(activity,
                            new BusinessProfileUpdateResultObserver(activity));

                } else {
                    // Offline: no request is sent. The user sees an OK dialog titled with the app
                    // name, and no progress dialog is shown in this branch.
                    AppUtils.INSTANCE.showOkDialog2(activity, activity.getString(R.string.app_name), activity.getString(R.string.default_internet_message), false);
                }
            }
        }

    }

    /**
     * Pushes state into the views for the dirty bits only. 0xa9 covers full rebind, view model,
     * address and profile. 0xa1 selects the profile texts, 0xa8 the address, and 0xa0 the email
     * visibility. Full rebind (0x80) and a view model change (0x20) appear in every mask, so
     * either one refreshes everything.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them under the lock. Changes that arrive during
        // binding set fresh bits and get their own pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final AddPropertyViewModel viewModel = this.viewModel;
        int emailVisibility;
        String lastNameText;
        String phoneText;
        String alternatePhoneText;
        String nameText;
        String alternateEmailText;
        String emailText;
        String firstNameText;
        String websiteText;
        AddProperty property;

        if ((0xa9L & dirtyFlags) != 0L) {
            // Email visibility depends only on the view model or a full rebind (0xa0). If neither
            // is set it stays VISIBLE.
            if ((dirtyFlags & 0xa0L) != 0L) {
                // The user is read from the view model on each pass; with no view model, the user
                // is treated as null.
                User user = null;
                if (viewModel != null) {
                    user = viewModel.getUser();
                }

                // The email field is hidden once the user already has an email
                boolean emailEmpty = TextUtils.isEmpty(user != null ? user.email : null);

                // Under this mask the email choice is also recorded in the 0x100 and 0x200 bits of
                // the local snapshot.
                if ((dirtyFlags & 0xa0L) != 0L) {
                    if (emailEmpty) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }

                // The email input shows only while the user has no email: a null user or an empty
                // email gives VISIBLE, anything else GONE.
                if (emailEmpty) {
                    // The email input shows only while the user has no
                    // email.
                    emailVisibility = View.VISIBLE;
                } else {
                    emailVisibility = View.GONE;
                }
            } else {
                emailVisibility = 0;
            }

            // The bean stays null unless the profile mask is set, so all eight texts below become
            // null in that case.
            EditProfileBean editProfileBean = null;
            if ((dirtyFlags & 0xa1L) != 0L) {
                LiveData profileData;
                if (viewModel != null) {
                    profileData = viewModel.getPropertyFormData();
                } else {
                    profileData = null;
                }

                // Observes the profile LiveData as local field 0. Its changes come back through
                // onFieldChange as bit 0x1, which requires a lifecycle owner to have been set.
                this.updateLiveDataRegistration(0, profileData);
                if (profileData != null) {
                    editProfileBean = (EditProfileBean) profileData.getValue();
                }
            }
            // Each bean field is read once here; the view it goes to is chosen in the setText
            // block below.
            if (editProfileBean != null) {
                lastNameText = editProfileBean.getLastName();
                phoneText = editProfileBean.getPhone();
                alternatePhoneText = editProfileBean.getAlternatePhone();
                nameText = editProfileBean.getName();
                alternateEmailText = editProfileBean.getUserEmail();
                emailText = editProfileBean.getEmail();
                firstNameText = editProfileBean.getFirstName();
                websiteText = editProfileBean.getWebSite();
            } else {
                lastNameText = null;
                phoneText = null;
                alternatePhoneText = null;
                nameText = null;
                alternateEmailText = null;
                emailText = null;
                firstNameText = null;
                websiteText = null;
            }

            // The address LiveData is read only when the full-rebind, view model or address bit is
            // set.
            if ((dirtyFlags & 0xa8L) != 0L) {
                LiveData addressData;
                if (viewModel != null) {
                    addressData = viewModel.getAddPropertyData();
                } else {
                    addressData = null;
                }

                // Observes the address LiveData as local field 3, so its changes set bit 0x8
                // through onChangeAddress.
                this.updateLiveDataRegistration(3, addressData);

                if (addressData != null) {
                    property = (AddProperty) addressData.getValue();
                } else {
                    property = null;
                }
            } else {
                property = null;
            }
        } else {
            property = null;
            emailVisibility = 0;
            lastNameText = null;
            phoneText = null;
            alternatePhoneText = null;
            nameText = null;
            alternateEmailText = null;
            emailText = null;
            firstNameText = null;
            websiteText = null;
        }

        // One-time setup of listeners and static values
        if ((dirtyFlags & 0x80L) != 0L) {
            // Runs only on a full rebind, the first pass or after invalidateAll. It attaches the
            // text watchers, the save click listener and fixed settings, so they are not attached
            // again on every update.
            TextBindings.setSensitive(emailInput, false);
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, emailWatcher);
            saveButton.setOnClickListener(clickListener);
            TextBindings.setSensitive(countryPicker, false);
            TextBindings.setSensitive(phoneCountryPicker, false);
            TextBindings.setSensitive(phoneInput, false);
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, alternatePhoneWatcher);
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, nameWatcher);
            TextBindings.setSensitive(zipInput, false);
            TextViewBindingAdapter.setTextWatcher(zipInput, null, null, null, phoneWatcher);
            TextBindings.setSensitive(addressInput, false);
            TextViewBindingAdapter.setTextWatcher(addressInput, null, null, null, websiteWatcher);
            // The included address layout is set as editable and save-enabled with fixed values,
            // so they are set only in this pass.
            progressLayout.setEditable(Boolean.TRUE);
            progressLayout.setSaveEnabled(Boolean.TRUE);
            TextViewBindingAdapter.setTextWatcher(alternateEmail, null, null, null, alternateEmailWatcher);
            TextViewBindingAdapter.setTextWatcher(firstName, null, null, null, firstNameWatcher);
            TextViewBindingAdapter.setTextWatcher(lastName, null, null, null, lastNameWatcher);
            TextBindings.setSensitive(headerText, false);
        }
        // Pushes bean fields into the views: email to emailInput, alternate phone to phoneInput,
        // name to nameInput, phone to zipInput, website to addressInput, user email to
        // alternateEmail.
        if ((dirtyFlags & 0xa1L) != 0L) {
            // TextViewBindingAdapter.setText skips text that is already equal, which stops the
            // watchers and these setters from feeding each other in a loop.
            TextViewBindingAdapter.setText(emailInput, emailText);
            TextViewBindingAdapter.setText(phoneInput, alternatePhoneText);
            TextViewBindingAdapter.setText(nameInput, nameText);
            TextViewBindingAdapter.setText(zipInput, phoneText);
            TextViewBindingAdapter.setText(addressInput, websiteText);
            TextViewBindingAdapter.setText(alternateEmail, alternateEmailText);
            TextViewBindingAdapter.setText(firstName, firstNameText);
            TextViewBindingAdapter.setText(lastName, lastNameText);
        }
        // Hands the current address, possibly null, to the included layout, which binds its own
        // fields.
        if ((dirtyFlags & 0xa8L) != 0L) {
            progressLayout.setAddProperty(property);
        }
        // Email visibility is applied only under its own mask, because it depends only on the view
        // model's user.
        if ((dirtyFlags & 0xa0L) != 0L) {
            emailLayout.setVisibility(emailVisibility);
        }
        // Included bindings run their own pending updates after this one's.
        executeBindingsOn(emptyState);
        executeBindingsOn(progressLayout);
        executeBindingsOn(toolbarLayout);
    }

    /**
     * Pending if this binding has any dirty bit, or if any of the three included bindings has
     * pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags with only the full-rebind bit. Since that bit is in every mask, the next
     * pass refreshes all sections and attaches the listeners again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops the other bits, which the full-rebind bit already
            // covers.
            dirtyFlags = 128L;
        }
        emptyState.invalidateAll();
        progressLayout.invalidateAll();
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a change from an observed source to the handler that sets its dirty bit. Slots 0 and
     * 3 are the LiveData objects; 1, 2 and 4 are included bindings. Returning true tells the
     * framework to schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 3:
                return onChangeAddress((MutableLiveData) object, fieldId);
            case 2:
                return onChangeToolbar((ToolbarElevationBinding) object, fieldId);
            case 1:
                return onChangeNetworkConnection((NetworkConnectionBinding) object, fieldId);
            case 0:
                return onChangeProfile((MutableLiveData) object, fieldId);
            case 4:
                return onChangePropertyAddress((FooterBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Address LiveData changed (slot 3). Only field id 0, the whole-object notice that LiveData
     * sends, is handled. Any other id is ignored and no rebind is scheduled.
     */
    private boolean onChangeAddress(MutableLiveData address, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Network connection include changed (slot 1). It sets bit 0x2, which no mask in
     * executeBindings tests, so only the included binding's own pass reacts.
     */
    private boolean onChangeNetworkConnection(NetworkConnectionBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Toolbar include changed (slot 2). Like 0x2, the 0x4 bit causes a pass here but updates no
     * view of this class.
     */
    private boolean onChangeToolbar(ToolbarElevationBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Footer include changed (slot 4). It sets bit 0x10, which the masks here do not test.
     */
    private boolean onChangePropertyAddress(FooterBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Profile LiveData changed (slot 0). It sets bit 0x1, which is in the 0xa1 mask, so all eight
     * text views are refreshed on the next pass.
     */
    private boolean onChangeProfile(MutableLiveData profile, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * The included bindings get the same lifecycle owner, so their LiveData observation starts and
     * stops together with this binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Generic setter used by layout variables. Only activity and viewModel are known; any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.activity == variableId) {
            setActivity((BusinessProfileUpdateActivity) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((AddPropertyViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * A new view model sets bit 0x20, which is in every mask, so the next pass registers the new
     * LiveData objects and refreshes all texts, the address and email visibility.
     */
    @Override
    public void setViewModel(AddPropertyViewModel viewmodel) {
        this.viewModel = viewmodel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that the view model property changed.
        notifyPropertyChanged(31);
        requestRebind();
    }

    /**
     * The activity's bit 0x40 is in no mask in executeBindings. The activity is read only when
     * save is clicked, where it supplies the view model, the dialogs and the lifecycle owner for
     * the request.
     */
    @Override
    public void setActivity(BusinessProfileUpdateActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }
}
