/*
 * Binds the add/edit property screen to a TaxSettingViewModel and an AddPropertyActivity, and
 * handles its two click actions. LiveData changes arrive through onFieldChange, which sets bits in
 * mDirtyFlags. executeBindings then takes and clears those bits and pushes only the affected
 * values into the views and the included toolbar, address-form and network layouts. Two-way
 * listeners write checkbox and notes edits back into the view model. Saving validates the address,
 * shows a blocking progress dialog, and then either posts a new property or puts an update through
 * the repository's property API.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.callbacks.PropertySaveResultObserver;
import app.customer.viewmodel.TaxSettingViewModel;
import app.list.click.ItemClickListener;
import app.network.callback.PropertyApiHolder;
import app.network.callback.PropertyResponseCallback;
import app.network.callback.PropertyResponseSyncCallback;
import app.network.connectivity.ConnectionModel;
import app.network.result.ApiResult;
import app.ui2.ProgressDialog;
import app.util.CommonUtils;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import com.velrevo.model.AddProperty;
import com.velrevo.model.CustomerSetting;
import com.velrevo.model.CustomerSettingMain;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.customer.ui.AddPropertyActivity;
import field.service.schedule.management.software.database.entities.TaxBean;


import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements Callback2 so both ItemClickListener instances built in the constructor route their
 * clicks to onItemClick by their numeric id.
 */
public class AddPropertyBindingImpl extends AddPropertyBinding implements ItemClickListener.Callback2 {

    /**
     * Describes which layout indices hold included layouts; it is filled once in the static block
     * and passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to their slots in the bindings array (11 and
     * 12), so mapBindings can still locate those views.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dispatches id 1 to onItemClick, which opens tax selection; executeBindings attaches it to
     * taxText, not to a back control.
     */
    public final View.OnClickListener backClickListener;
    /**
     * Dispatches id 2 to onItemClick, which validates and saves; executeBindings attaches it to
     * saveButton.
     */
    public final View.OnClickListener saveClickListener;
    public final AppCompatCheckBox checkBox;
    public final AppCompatButton saveButton;

    /**
     * Two-way binding from the checkbox to the view model's saveEnabled LiveData; executeBindings
     * registers it as the checkbox listener on a full rebind.
     */
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = checkBox.isChecked();
            TaxSettingViewModel taxSettingViewModel = viewModel;

            boolean javaLangBooleanJavaLangObjectNull = false;
            // With no view model bound yet, the checkbox change is dropped rather than stored
            // anywhere.
            boolean taxSettingViewModelJavaLangObjectNull = (taxSettingViewModel) != (null);

            if (taxSettingViewModelJavaLangObjectNull) {

                androidx.lifecycle.MutableLiveData<java.lang.Boolean> saveEnabled =
                        taxSettingViewModel.getSaveEnabled();

                javaLangBooleanJavaLangObjectNull = (saveEnabled) != (null);

                if (javaLangBooleanJavaLangObjectNull) {
                    saveEnabled.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Two-way binding from the notes field into the current AddProperty held by the view model.
     */
    public InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(propertyNotes);
            TaxSettingViewModel taxSettingViewModel = viewModel;

            boolean taxValue = false;
            boolean commonDtoNull = false;
            boolean resultNull = (taxSettingViewModel) != (null);

            if (resultNull) {
                androidx.lifecycle.LiveData<AddProperty> addPropertyLiveData =
                        taxSettingViewModel.getPropertyValue();

                commonDtoNull = (addPropertyLiveData) != (null);

                if (commonDtoNull) {
                    AddProperty addProperty =
                            addPropertyLiveData.getValue();

                    taxValue = (addProperty) != (null);

                    if (taxValue) {
                        // Assigns the field on the existing object instead of calling setValue, so
                        // observers of the property LiveData are not notified by typing; the text
                        // is read back when saving.
                        addProperty.propertyNotes = (callbackArg_0);
                    }

                }
            }
        }
    };

    /**
     * Bit set of pending changes, read and written only under this object's lock. Bits 0x1 to
     * 0x100 are the observed fields with local ids 0 to 8 (bit = 1 << id). 0x200 is the activity,
     * 0x400 the view model, 0x800 the enabled flag, and 0x1000 a full rebind. The constructor's
     * invalidateAll replaces the starting value of -1 with 0x1000.
     */
    public long mDirtyFlags = -1L;

    static {
        // Root layout index 0 includes the toolbar at slot 8 and the network banner at slot 10,
        // and index 1 (layoutLocation) includes the address form at slot 9; 13 is the total slot
        // count.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"app_toolbar_elevation", "layout_network_connection"},
                new int[]{8, 10},
                new int[]{R.layout.app_toolbar_elevation,
                        R.layout.layout_network_connection});
        sIncludes.setIncludes(1, new String[]{"layout_property_address"}, new int[]{9},
                new int[]{R.layout.layout_property_address});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPropertyHint, 11);
        sViewsWithIds.put(R.id.tvPropertyTax, 12);
    }

    public final LinearLayout layoutLocation;
    public final LinearLayout toolbarLayout;

    public AddPropertyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Inflates nothing itself; mapBindings walks the already inflated root and fills a
        // 13-entry array whose indices are the slot numbers used by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }


    private AddPropertyBindingImpl(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {

        // The 9 is the number of local field ids that onFieldChange can receive (0 to 8); the
        // array indices must match the slots named in sIncludes and sViewsWithIds.
        super(bindingComponent, root, 9, (NetworkConnectionBinding) bindings[10],
                (FooterBinding) bindings[9], (AppCompatEditText) bindings[4],
                (ToolbarElevationBinding) bindings[8], (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[6]);

        // Registering the included bindings as contained ones ties them to this binding, so their
        // changes and lifecycle follow the parent.
        if (this.networkBinding != null) {
            setContainedBinding(this.networkBinding);
        }

        if (formBinding != null) {
            setContainedBinding(formBinding);
        }

        this.toolbarLayout = (LinearLayout) bindings[0];
        // Clearing the tags removes the layout markers data binding used to find these views, now
        // that they are held in fields.
        this.toolbarLayout.setTag(null);

        this.layoutLocation = (LinearLayout) bindings[1];
        this.layoutLocation.setTag(null);

        this.checkBox = (AppCompatCheckBox) bindings[5];
        this.checkBox.setTag(null);

        this.saveButton = (AppCompatButton) bindings[7];
        this.saveButton.setTag(null);

        this.propertyNotes.setTag(null);

        if (toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }

        this.hintText.setTag(null);

        this.labelText.setTag(null);

        this.taxText.setTag(null);

        View view = root;
        // Tags the root so the binding can later be fetched back from the view.
        view.setTag(R.id.dataBinding, this);

        backClickListener = new ItemClickListener(this, 1);
        saveClickListener = new ItemClickListener(this, 2);
        // Runs last so the full-rebind bit is set only after every view field and listener exists;
        // the first executeBindings then installs all listeners.
        invalidateAll();
    }


    /**
     * Id 1 opens tax selection; id 2 runs validation and then the save request. Both do nothing
     * when no activity has been set.
     */
    @Override
    public final void onItemClick(int id, View view) {
        switch (id) {
            case 1: {

                AddPropertyActivity addPropertyActivity = mActivity;

                boolean addPropertyActivityJavaLangObjectNull2 =
                        (addPropertyActivity) != (null);

                if (addPropertyActivityJavaLangObjectNull2) {
                    addPropertyActivity.showTaxSelection();
                }

                break;
            }
            case 2: {

                AddPropertyActivity addPropertyActivity = mActivity;

                boolean addPropertyActivityJavaLangObjectNull2 = false;
                addPropertyActivityJavaLangObjectNull2 = (addPropertyActivity) != (null);

                if (addPropertyActivityJavaLangObjectNull2) {
                    // Disables the save button first, since executeBindings binds the enabled
                    // LiveData to saveButton's enabled and clickable state, which blocks repeat
                    // taps while saving. The offline branch below turns it back on.
                    addPropertyActivity.getViewModel().getEnabled().setValue(false);

                    // Validate the address fields, the optional ones only where the customer settings require them
                    TaxSettingViewModel propertyViewModel = addPropertyActivity.getViewModel();
                    CustomerSetting customerSetting = propertyViewModel.customerSetting;
                    CustomerSettingMain settings = customerSetting != null ? customerSetting.customerSetting : null;
                    // Intrinsics.areEqual with Boolean.TRUE treats a null setting, or absent
                    // settings, as not required.
                    boolean suiteRequired = settings != null && Intrinsics.areEqual(settings.suiteNoRequired, Boolean.TRUE);
                    boolean street2Required = settings != null && Intrinsics.areEqual(settings.street2Required, Boolean.TRUE);
                    boolean zipCodeRequired = settings != null && Intrinsics.areEqual(settings.zipCodeRequired, Boolean.TRUE);
                    AddProperty property = (AddProperty) propertyViewModel.getPropertyValue().getValue();

                    int errorMessage;
                    // Checks run in form order and the first failure wins, so only one message is
                    // set. Values are trimmed first, so a street1 of "   " becomes "" and yields
                    // msg_street_address. street1, city, province and country are always required;
                    // suite, street2 and postal code only when the settings say so. A null
                    // property fails at street1 at the latest.
                    if (suiteRequired && TextUtils.isEmpty(property != null && property.suiteNo != null
                            ? StringsKt.trim(property.suiteNo).toString() : null)) {
                        errorMessage = R.string.msg_suit_no;
                    } else if (TextUtils.isEmpty(property != null && property.street1 != null
                            ? StringsKt.trim(property.street1).toString() : null)) {
                        errorMessage = R.string.msg_street_address;
                    } else if (street2Required && TextUtils.isEmpty(property != null && property.street2 != null
                            ? StringsKt.trim(property.street2).toString() : null)) {
                        errorMessage = R.string.msg_street2_address;
                    } else if (TextUtils.isEmpty(property != null && property.city != null
                            ? StringsKt.trim(property.city).toString() : null)) {
                        errorMessage = R.string.msg_city;
                    } else if (TextUtils.isEmpty(property != null && property.province != null
                            ? StringsKt.trim(property.province).toString() : null)) {
                        errorMessage = R.string.msg_state;
                    } else if (TextUtils.isEmpty(property != null && property.country != null
                            ? StringsKt.trim(property.country).toString() : null)) {
                        errorMessage = R.string.msg_country;
                    } else if (zipCodeRequired && TextUtils.isEmpty(property != null && property.postalCode != null
                            ? StringsKt.trim(property.postalCode).toString() : null)) {
                        errorMessage = R.string.msg_zipcode_blank;
                    } else {
                        // -1 is the marker for no error, and it is compared against below.
                        errorMessage = -1;
                    }
                    propertyViewModel.getErrorMessage().setValue(errorMessage);

                    // Reads the value back from the LiveData rather than the local, treating null
                    // as -1, so the save only proceeds when validation found no error.
                    Integer currentError = (Integer) propertyViewModel.getErrorMessage().getValue();
                    if ((currentError == null ? -1 : currentError.intValue()) == -1) {
                        ConnectionModel connection = MyBaseApp.getInstance().getConnectionLiveData().getValue();
                        // A null connection value counts as offline and takes the else branch.
                        if (connection != null && connection.isConnected()) {
                            ProgressDialog progressDialog = new ProgressDialog(addPropertyActivity);
                            progressDialog.setCancelable(false);
                            // The dialog is kept in a static field of LoadingDialogManager, so
                            // code elsewhere can reach it through that field; it is not cancelable
                            // by back press or outside touch.
                            LoadingDialogManager.progressDialog = progressDialog;
                            progressDialog.setCanceledOnTouchOutside(false);
                            Dialog dialog = LoadingDialogManager.progressDialog;
                            if (dialog != null) {
                                dialog.setCancelable(false);
                            }
                            Dialog shownDialog = LoadingDialogManager.progressDialog;
                            // Shows it only if it is not already visible, so repeated saves do not
                            // stack dialogs.
                            if (shownDialog != null && !shownDialog.isShowing()) {
                                Dialog dialogToShow = LoadingDialogManager.progressDialog;
                                if (dialogToShow != null) {
                                    dialogToShow.show();
                                }
                            }
                            Dialog layoutDialog = LoadingDialogManager.progressDialog;
                            if (layoutDialog != null) {
                                Window window = layoutDialog.getWindow();
                                if (window != null) {
                                    // It is set after show() because the dialog window's layout is
                                    // applied once it is showing.
                                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                }
                            }

                            // A property id of -1 means a new property is created, otherwise the existing one is updated
                            TaxSettingViewModel saveViewModel = addPropertyActivity.getViewModel();
                            PropertyApiHolder repository = (PropertyApiHolder) saveViewModel.repository.getValue();
                            // A missing or null token is sent as an empty string rather than null.
                            String auth = saveViewModel.getPreferences().getString("user_authentication_token", "");
                            if (auth == null) {
                                auth = "";
                            }
                            AddProperty saveProperty = (AddProperty) saveViewModel.getPropertyValue().getValue();
                            String streetAddress = saveProperty == null ? null : saveProperty.street1;
                            String streetAddress2 = saveProperty == null ? null : saveProperty.street2;
                            String city = saveProperty == null ? null : saveProperty.city;
                            String state = saveProperty == null ? null : saveProperty.province;
                            String zipCode = saveProperty == null ? null : saveProperty.postalCode;
                            String suiteNo = saveProperty == null ? null : saveProperty.suiteNo;
                            String country = saveProperty == null ? null : saveProperty.country;
                            String notes = saveProperty == null ? null : saveProperty.propertyNotes;
                            String propertyName = saveProperty == null ? null : saveProperty.address;
                            BigDecimal latitude = saveProperty == null ? null : saveProperty.latitude;
                            BigDecimal longitude = saveProperty == null ? null : saveProperty.longitude;
                            // The checkbox state, kept in saveEnabled by checkedListener, is sent
                            // as the boolean flag of the request.
                            Boolean checked = (Boolean) saveViewModel.getSaveEnabled().getValue();
                            MutableLiveData result = new MutableLiveData<>();
                            ApiResult apiResult = new ApiResult<>();
                            // The same values are passed to both calls but in different positional
                            // orders, so each list must follow its own method's parameter order
                            // when either is changed. Both callbacks receive the result LiveData
                            // that is observed below.
                            if (saveViewModel.propertyId == -1) {
                                repository.propertyApi.propertiesPost(auth, saveViewModel.customerId, streetAddress,
                                        propertyName, streetAddress2, suiteNo, city, state, latitude, longitude, null,
                                        zipCode, checked, null, country, notes)
                                        .enqueue(new PropertyResponseCallback(apiResult, result, apiResult));
                            } else {
                                repository.propertyApi.propertiesIdPut(auth, saveViewModel.propertyId, null,
                                        propertyName, suiteNo, streetAddress, latitude, longitude, streetAddress2, city,
                                        state, zipCode, null, country, checked, notes)
                                        .enqueue(new PropertyResponseSyncCallback(apiResult, result, apiResult));
                            }
                            // Observing with the activity as lifecycle owner delivers the result
                            // only while the activity is active and drops the observer when it is
                            // destroyed.
                            result.observe(addPropertyActivity, new PropertySaveResultObserver(addPropertyActivity));
                        } else {
                            addPropertyActivity.getViewModel().getEnabled().setValue(true);
                            // Shown after re-enabling the button, so the user can retry once back
                            // online.
                            AppUtils.INSTANCE.showOkDialog2(addPropertyActivity, addPropertyActivity.getString(R.string.app_name),
                                    addPropertyActivity.getString(R.string.default_internet_message), false);
                        }
                    }

                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaxSettingViewModel viewModel = this.viewModel;
        java.lang.Boolean enabled = this.mEnabled;
        boolean viewModelSaveEnabledValue = false;
        int viewModelTaxEnabledLiveGetValueBooleanViewShowInteger;
        boolean viewModelEnabledValue;
        CustomerSetting viewModelCustomerSetting;
        String taxLabel;
        int viewModelGetLoadingBooleanViewShowInteger;
        AddProperty viewModelGetPropertyValueGetValueAddProperty;
        String addPropertyPropertyNotes;

        // 0x14cf combines every bit that needs the view model's LiveData. For example, if only the
        // tax LiveData changed (0x4), this block runs but only the 0x1404 branch does work, and
        // only taxText is updated below.
        if ((dirtyFlags & 0x14cfL) != 0) {

            long taxEnabledDirtyFlags = dirtyFlags & 0x1401L;
            if (taxEnabledDirtyFlags != 0) {
                LiveData viewModelTaxEnabledLive;
                if (viewModel != null) {
                    viewModelTaxEnabledLive = (MutableLiveData) viewModel.taxEnabledLive.getValue();
                } else {
                    viewModelTaxEnabledLive = null;
                }
                // Re-registers under local id 0 so a later change to this LiveData calls
                // onFieldChange with id 0 and sets bit 0x1. Passing null unregisters the old
                // LiveData when the view model is gone.
                updateLiveDataRegistration(0, viewModelTaxEnabledLive);
                // safeUnbox turns a null Boolean into false, so with no value the dependent views
                // are GONE.
                boolean taxEnabled = ViewDataBinding.safeUnbox(
                        viewModelTaxEnabledLive != null ? (Boolean) viewModelTaxEnabledLive.getValue() : null);
                if (taxEnabledDirtyFlags != 0) {
                    dirtyFlags |= taxEnabled ? 0x40000L : 0x20000L;
                }
                viewModelTaxEnabledLiveGetValueBooleanViewShowInteger = taxEnabled ? View.VISIBLE : View.GONE;
            } else {
                viewModelTaxEnabledLiveGetValueBooleanViewShowInteger = 0;
            }

            if ((dirtyFlags & 0x1402L) != 0) {
                LiveData viewModelEnabled;
                if (viewModel != null) {
                    viewModelEnabled = viewModel.getEnabled();
                } else {
                    viewModelEnabled = null;
                }
                updateLiveDataRegistration(1, viewModelEnabled);
                viewModelEnabledValue = ViewDataBinding.safeUnbox(
                        viewModelEnabled != null ? (Boolean) viewModelEnabled.getValue() : null);
            } else {
                viewModelEnabledValue = false;
            }

            // Customer settings are a plain field, not LiveData, so they are refreshed only when
            // the view model is replaced or on a full rebind.
            viewModelCustomerSetting = (dirtyFlags & 0x1400L) != 0 && viewModel != null
                    ? viewModel.customerSetting : null;

            if ((dirtyFlags & 0x1404L) != 0) {
                LiveData viewModelTaxLive;
                if (viewModel != null) {
                    viewModelTaxLive = (MutableLiveData) viewModel.taxLive.getValue();
                } else {
                    viewModelTaxLive = null;
                }
                updateLiveDataRegistration(2, viewModelTaxLive);
                TaxBean taxbean;
                if (viewModelTaxLive != null) {
                    taxbean = (TaxBean) viewModelTaxLive.getValue();
                } else {
                    taxbean = null;
                }
                if (taxbean != null) {
                    String liveDataTaxbeanName = taxbean.name;
                    // A label is built when the name is non-blank or the value is present. With
                    // the pattern "%s (%s%%)", a name GST and a formatted value 5 give "GST (5%)".
                    // With neither, taxText is set to null.
                    if ((liveDataTaxbeanName != null && !StringsKt.isBlank(liveDataTaxbeanName)) || taxbean.getValue() != null) {
                        taxLabel = CommonUtils.formatWithArgs(
                                new Object[]{taxbean.name, AppUtils.INSTANCE.formatPrice(taxbean.getValue())}, 2,
                                "%s (%s%%)", "format(format, *args)");
                    } else {
                        taxLabel = null;
                    }
                } else {
                    taxLabel = null;
                }
            } else {
                taxLabel = null;
            }

            long loadingDirtyFlags = dirtyFlags & 0x1408L;
            if (loadingDirtyFlags != 0) {
                LiveData viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(3, viewModelLoading);
                boolean loading = ViewDataBinding.safeUnbox(
                        viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
                if (loadingDirtyFlags != 0) {
                    dirtyFlags |= loading ? 0x4000L : 0x2000L;
                }
                viewModelGetLoadingBooleanViewShowInteger = loading ? View.VISIBLE : View.GONE;
            } else {
                viewModelGetLoadingBooleanViewShowInteger = 0;
            }

            if ((dirtyFlags & 0x1440L) != 0) {
                LiveData viewModelPropertyValue;
                if (viewModel != null) {
                    viewModelPropertyValue = viewModel.getPropertyValue();
                } else {
                    viewModelPropertyValue = null;
                }
                // Local id 6 matches bit 0x40; the notes text and the address form both come from
                // this one value.
                updateLiveDataRegistration(6, viewModelPropertyValue);
                if (viewModelPropertyValue != null) {
                    viewModelGetPropertyValueGetValueAddProperty = (AddProperty) viewModelPropertyValue.getValue();
                } else {
                    viewModelGetPropertyValueGetValueAddProperty = null;
                }
                if (viewModelGetPropertyValueGetValueAddProperty != null) {
                    addPropertyPropertyNotes = viewModelGetPropertyValueGetValueAddProperty.propertyNotes;
                } else {
                    addPropertyPropertyNotes = null;
                }
            } else {
                viewModelGetPropertyValueGetValueAddProperty = null;
                addPropertyPropertyNotes = null;
            }

            if ((dirtyFlags & 0x1480L) != 0) {
                LiveData viewModelSaveEnabled;
                if (viewModel != null) {
                    viewModelSaveEnabled = viewModel.getSaveEnabled();
                } else {
                    viewModelSaveEnabled = null;
                }
                updateLiveDataRegistration(7, viewModelSaveEnabled);
                viewModelSaveEnabledValue = ViewDataBinding.safeUnbox(
                        viewModelSaveEnabled != null ? (Boolean) viewModelSaveEnabled.getValue() : null);
            }
        } else {
            viewModelGetLoadingBooleanViewShowInteger = 0;
            viewModelTaxEnabledLiveGetValueBooleanViewShowInteger = 0;
            taxLabel = null;
            viewModelGetPropertyValueGetValueAddProperty = null;
            viewModelCustomerSetting = null;
            addPropertyPropertyNotes = null;
            viewModelEnabledValue = false;
        }

        long buttonTextDirtyFlags = dirtyFlags & 0x1800L;
        String saveButtonText;
        if (buttonTextDirtyFlags != 0) {
            boolean isUpdate = ViewDataBinding.safeUnbox(enabled);
            if (buttonTextDirtyFlags != 0) {
                dirtyFlags |= isUpdate ? 0x10000L : 0x8000L;
            }
            saveButtonText = saveButton.getResources().getString(
                    isUpdate ? R.string.btn_update_address : R.string.btn_create_address);
        } else {
            saveButtonText = null;
        }

        if ((dirtyFlags & 0x1400L) != 0) {
            formBinding.setCustomerSetting(viewModelCustomerSetting);
        }

        // Only on a full rebind: the form is made editable and the listeners are installed once,
        // since they do not depend on any value.
        if ((dirtyFlags & 0x1000L) != 0) {

            formBinding.setEditable(Boolean.TRUE);

            formBinding.setSaveEnabled(Boolean.TRUE);

            // Installing checkedListener and textListener here makes checkbox and notes edits flow
            // back into the view model as described above.
            CompoundButtonBindingAdapter.setListeners(checkBox, null, checkedListener);

            TextViewBindingAdapter.setTextWatcher(propertyNotes, null, null, null, textListener);

            taxText.setOnClickListener(backClickListener);
        }

        if ((dirtyFlags & 0x1440L) != 0) {

            formBinding.setAddProperty(viewModelGetPropertyValueGetValueAddProperty);

            TextViewBindingAdapter.setText(propertyNotes, addPropertyPropertyNotes);
        }

        if ((dirtyFlags & 0x1480L) != 0) {

            // Binding the checkbox to saveEnabled while checkedListener writes that same LiveData
            // forms the two-way loop; the checkbox change triggers another setChecked with the
            // same value.
            CompoundButtonBindingAdapter.setChecked(checkBox, viewModelSaveEnabledValue);
        }

        if ((dirtyFlags & 0x1408L) != 0) {

            // The checkbox's visibility follows the loading LiveData: VISIBLE while loading is
            // true, GONE otherwise.
            checkBox.setVisibility(viewModelGetLoadingBooleanViewShowInteger);
        }

        if ((dirtyFlags & 0x1402L) != 0) {

            saveButton.setEnabled(viewModelEnabledValue);

            View addPropertyBinding = saveButton;
            addPropertyBinding.setOnClickListener(saveClickListener);
            // Clickable follows the enabled state too, so a disabled button cannot fire
            // saveClickListener.
            addPropertyBinding.setClickable(viewModelEnabledValue);
        }

        if ((dirtyFlags & 0x1800L) != 0) {

            // Shows btn_update_address when the enabled variable is true and btn_create_address
            // when it is false or null.
            TextViewBindingAdapter.setText(saveButton, saveButtonText);
        }

        if ((dirtyFlags & 0x1401L) != 0) {

            // Notes, hint and label are shown together only when the tax-enabled LiveData is true.
            propertyNotes.setVisibility(viewModelTaxEnabledLiveGetValueBooleanViewShowInteger);
            hintText.setVisibility(viewModelTaxEnabledLiveGetValueBooleanViewShowInteger);
            labelText.setVisibility(viewModelTaxEnabledLiveGetValueBooleanViewShowInteger);
        }

        if ((dirtyFlags & 0x1404L) != 0) {

            TextViewBindingAdapter.setText(taxText, taxLabel);
        }
        // Included bindings are flushed after this binding has passed them new values, so they
        // render the current state in the same pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(formBinding);
        executeBindingsOn(networkBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings())
        {
            return true;
        }
        if (formBinding.hasPendingBindings())
        {
            return true;
        }
        if (networkBinding.hasPendingBindings())
        {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this) {
            // 4096 is 0x1000 and replaces rather than adds to the existing bits, since a full
            // rebind recomputes everything.
            mDirtyFlags = 4096;
        }
        toolbarBinding.invalidateAll();
        formBinding.invalidateAll();
        networkBinding.invalidateAll();
        // Asks for executeBindings to run on the next frame instead of binding at once.
        requestRebind();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTaxEnabledLiveEnabledLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEnabledBooleanLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTaxLiveTaxBeanMBase((androidx.lifecycle.MutableLiveData<TaxBean>) object, fieldId);
            case 3 :
                return onChangeViewModelLoadingBooleanValue((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeNetworkConnection((NetworkConnectionBinding) object, fieldId);
            case 5 :
                return onChangeToolbar((ToolbarElevationBinding) object, fieldId);
            case 6 :
                return onChangeViewModelPropertyValueAddPropertyMBase((androidx.lifecycle.MutableLiveData<AddProperty>) object, fieldId);
            case 7 :
                return onChangeViewModelSaveEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeFormBinding((FooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTaxEnabledLiveEnabledLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTaxEnabledLive, int fieldId) {
        // Field id 0 stands for a change of the whole object, which is the only kind LiveData
        // reports; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabledBooleanLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabledBooleanLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaxLiveTaxBeanMBase(androidx.lifecycle.MutableLiveData<TaxBean> ViewModelTaxLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingBooleanValue(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingBooleanValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNetworkConnection(NetworkConnectionBinding NetworkConnection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarElevationBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPropertyValueAddPropertyMBase(androidx.lifecycle.MutableLiveData<AddProperty> ViewModelPropertyValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSaveEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormBinding(FooterBinding FormBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(AddPropertyActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void setProperty(TaxSettingViewModel property) {
        this.viewModel = property;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
    @Override
    public void setEnabled(Boolean enabled) {
        this.mEnabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(182);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Included bindings need the owner as well, or the LiveData they observe would not update
        // them.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        formBinding.setLifecycleOwner(lifecycleOwner);
        networkBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof AddPropertyActivity) {
            setActivity((AddPropertyActivity) variable);
            return true;
        }
        if (variable instanceof TaxSettingViewModel) {
            setProperty((TaxSettingViewModel) variable);
            return true;
        }
        if (variable instanceof Boolean) {
            setEnabled((Boolean) variable);
            return true;
        }
        return false;
    }
}
