package app.ui.binding;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.velrevo.model.AddProperty;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.models.GuestUserBean;
import field.service.schedule.management.software.settings.ui.CreateNewBranchActivity;
import field.service.schedule.management.software.widgets.EmailAutoCompleteEditText;
import field.service.schedule.management.software.widgets.NumericEditText;
import app.list.click.ItemClickListener;
import app.settings.listeners.BranchLimitListener;
import app.settings.listeners.BranchUpdateObserver;
import app.settings.listeners.CreateBranchObserver;
import app.settings.viewmodel.CreateNewBranchViewModel;
import app.network.callback.BranchDetailCallback;
import app.network.callback.BranchRepository;
import app.network.connectivity.ConnectionModel;
import app.network.result.ApiResult;
import app.ui2.ProgressDialog;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import kotlin.text.StringsKt;

import java.math.BigDecimal;
import java.util.Objects;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Data-binding implementation for the create/edit branch screen. It mirrors view-model LiveData
 * into the form fields, writes user edits back through the inverse listeners, and runs validation
 * plus the create or update request when the save button is clicked.
 */
public class ActivityCreateNewBranchBinding extends CreateNewBranchBinding implements ItemClickListener.Callback2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 22 is the total number of bound view slots. The constructor's mapBindings call must use
        // the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The toolbar and network-connection layouts are included under slot 0 and land in binding
        // slots 17 and 19. Those indices must match the casts in the private constructor.
        sIncludes.setIncludes(0, new String[]{"app_toolbar_elevation", "layout_network_connection"}, new int[]{17, 19}, new int[]{R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
        // The property-address layout is included under slot 1 and lands in binding slot 18, which
        // becomes "llPropertyAddress".
        sIncludes.setIncludes(1, new String[]{"layout_property_address"}, new int[]{18}, new int[]{R.layout.layout_property_address});
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions get fixed slots 20 and 21. The constructor passes
        // these as the two CountryCodePicker arguments.
        sViewsWithIds.put(R.id.cppPhone, 20);
        sViewsWithIds.put(R.id.cppAlternatePhone, 21);
    }

    // Inverse Binding Event Handlers
    public InverseBindingListener phoneAlternateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The alternate phone field writes back into getSecondaryPrefix. The forward binding
            // in executeBindings reads the same LiveData, so the two directions stay paired.
            String str = TextViewBindingAdapter.getTextString(etAlternatePhoneNumber);
            CreateNewBranchViewModel viewModel1 = viewModel;
            boolean viewModelNull = (viewModel1) != (null);
            // Edits made before a view model is attached, or when the LiveData is null, are
            // dropped rather than stored.
            if (viewModelNull) {

                MutableLiveData<String> secondaryPrefix = viewModel1.getSecondaryPrefix();
                boolean secondaryContactNull = (secondaryPrefix) != (null);
                if (secondaryContactNull) {

                    secondaryPrefix.setValue(str);
                }
            }
        }
    };
    public InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str = TextViewBindingAdapter.getTextString(etEmailAddress);
            CreateNewBranchViewModel viewModel1 = viewModel;
            boolean viewModelNull = (viewModel1) != (null);
            if (viewModelNull) {

                // The email field is backed by getAddress, not by the property address. The
                // validation below treats this value as the email.
                MutableLiveData<String> address = viewModel1.getAddress();
                boolean addressNull = (address) != (null);
                if (addressNull) {

                    address.setValue(str);
                }
            }
        }
    };
    public InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str = TextViewBindingAdapter.getTextString(etBranchName);
            CreateNewBranchViewModel viewModel1 = viewModel;
            boolean viewModelNull = (viewModel1) != (null);
            if (viewModelNull) {

                // The local flag is named addressNull but checks the branch-name LiveData. It is
                // true when that LiveData is non-null.
                MutableLiveData<String> branchName = viewModel1.getBranchName();
                boolean addressNull = (branchName) != (null);
                if (addressNull) {

                    branchName.setValue(str);
                }
            }
        }
    };
    public InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str = TextViewBindingAdapter.getTextString(etPhoneNumber);
            CreateNewBranchViewModel viewModel1 = viewModel;
            boolean viewModelNull = (viewModel1) != (null);
            if (viewModelNull) {

                MutableLiveData<String> phonePrefix = viewModel1.getPhonePrefix();
                boolean phonePrefixNull = (phonePrefix) != (null);
                if (phonePrefixNull) {

                    phonePrefix.setValue(str);
                }
            }
        }
    };
    public InverseBindingListener registrationNoListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str = TextViewBindingAdapter.getTextString(etRegistrationNumber);
            CreateNewBranchViewModel viewModel1 = viewModel;
            boolean viewModelNull = (viewModel1) != (null);
            if (viewModelNull) {

                // The registration-number field is backed by getCity. The request code below sends
                // this value as registrationNo.
                MutableLiveData<String> registerNo = viewModel1.getCity();
                boolean addressNull = (registerNo) != (null);
                if (addressNull) {

                    registerNo.setValue(str);
                }
            }
        }
    };
    public InverseBindingListener taxNoListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str = TextViewBindingAdapter.getTextString(etTaxNumber);
            CreateNewBranchViewModel viewModel1 = viewModel;
            boolean viewModelNull = (viewModel1) != (null);
            if (viewModelNull) {

                // The tax-number field is backed by getZipCode. The request code below sends this
                // value as taxNo.
                MutableLiveData<String> taxNo = viewModel1.getZipCode();
                boolean addressNull = (taxNo) != (null);
                if (addressNull) {

                    taxNo.setValue(str);
                }
            }
        }
    };

    /**
     * Dirty bits per tracked source. Bits 0x1 to 0x400 follow the local field ids 0 to 10 in
     * onFieldChange. 0x800 is the activity, 0x1000 the view model, and 0x2000 a full rebind.
     * Starting at -1 marks everything dirty until invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final LinearLayout phoneLayout;
    @NonNull
    public final LinearLayout alternatePhoneLayout;
    @NonNull
    public final LinearLayout addressLayout;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextInputLayout zipcodeLayout;
    @NonNull
    public final TextInputLayout cityLayout;
    @NonNull
    public final TextInputLayout stateLayout;
    @NonNull
    public final TextInputLayout countryLayout;
    @NonNull
    public final LinearLayout emailContainer;
    @NonNull
    public final TextInputLayout taxLayout;
    /**
     * Save-button click handler. It routes to onItemClick with id 1.
     */
    @NonNull
    public final View.OnClickListener mCallback;

    public ActivityCreateNewBranchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityCreateNewBranchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable local fields, ids 0 to 10, handled in onFieldChange.
        super(bindingComponent, root, 11,
                (AppCompatButton) bindings[16], (CountryCodePicker) bindings[21],
                (CountryCodePicker) bindings[20], (NumericEditText) bindings[13],
                (EmailAutoCompleteEditText) bindings[15], (AppCompatEditText) bindings[3],
                (NumericEditText) bindings[10], (AppCompatEditText) bindings[7],
                (AppCompatEditText) bindings[5], (NetworkConnectionBinding) bindings[19],
                (FooterBinding) bindings[18],
                (ToolbarElevationBinding) bindings[17]
        );
        // Tags are cleared so the layout's binding tags are not left on the views after mapping.
        this.saveButton.setTag(null);
        this.etAlternatePhoneNumber.setTag(null);
        this.etEmailAddress.setTag(null);
        this.etBranchName.setTag(null);
        this.etPhoneNumber.setTag(null);
        this.etRegistrationNumber.setTag(null);
        this.etTaxNumber.setTag(null);
        // Included bindings must be registered as contained so that rebinds and lifecycle changes
        // propagate to them.
        setContainedBinding(this.emptyState);
        setContainedBinding(this.llPropertyAddress);
        this.phoneLayout = (LinearLayout) bindings[0];
        this.phoneLayout.setTag(null);
        this.alternatePhoneLayout = (LinearLayout) bindings[1];
        this.alternatePhoneLayout.setTag(null);
        this.addressLayout = (LinearLayout) bindings[11];
        this.addressLayout.setTag(null);
        this.nameLayout = (TextInputLayout) bindings[12];
        this.nameLayout.setTag(null);
        this.zipcodeLayout = (TextInputLayout) bindings[14];
        this.zipcodeLayout.setTag(null);
        this.cityLayout = (TextInputLayout) bindings[2];
        this.cityLayout.setTag(null);
        this.stateLayout = (TextInputLayout) bindings[4];
        this.stateLayout.setTag(null);
        this.countryLayout = (TextInputLayout) bindings[6];
        this.countryLayout.setTag(null);
        this.emailContainer = (LinearLayout) bindings[8];
        this.emailContainer.setTag(null);
        this.taxLayout = (TextInputLayout) bindings[9];
        this.taxLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback = new ItemClickListener(this, 1);
        // Forces a first full bind, so the 0x2000 block installs the text-change listeners once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so only the full-rebind bit is set. The 0x3xxx
            // masks in executeBindings all include 0x2000, which means every section still runs.
            mDirtyFlags = 0x2000L;
        }
        // Child bindings are invalidated too, so they redraw along with this one.
        toolbar.invalidateAll();
        llPropertyAddress.invalidateAll();
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        llPropertyAddress.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (llPropertyAddress.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (66 == variableId) {
            setViewModel((CreateNewBranchViewModel) variable);
        }
        else if (65 == variableId) {
            setActivity((CreateNewBranchActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CreateNewBranchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1000 is included in every 0x3xxx mask, so a new view model refreshes every field
            // and re-registers all LiveData observers.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable CreateNewBranchActivity activity) {
        this.activity2 = activity;
        synchronized (this) {
            // 0x800 is not included in any mask in executeBindings. Setting the activity only
            // schedules a rebind; the click handler reads activity2 directly.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids here must match the ids passed to updateLiveDataRegistration in
        // executeBindings. Ids 3, 4 and 7 are the included bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelZipCode((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondaryPrefix((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelAddress((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeEmptyState((NetworkConnectionBinding) object, fieldId);
            case 4 :
                return onChangeToolbar((ToolbarElevationBinding) object, fieldId);
            case 5 :
                return onChangeViewModelProperty((MutableLiveData<AddProperty>) object, fieldId);
            case 6 :
                return onChangeViewModelPhonePrefix((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeContent((FooterBinding) object, fieldId);
            case 8 :
                return onChangeViewModelBusy((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelCity((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeViewModelBranchName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryPrefix(MutableLiveData<String> viewModelSecondaryPrefix, int fieldId) {
        // fieldId 0 means the whole observable changed. Other ids are not tracked and return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(MutableLiveData<String> viewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(NetworkConnectionBinding emptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarElevationBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProperty(MutableLiveData<AddProperty> viewModelProperty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCity(MutableLiveData<String> viewModelCity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhonePrefix(MutableLiveData<String> viewModelPhonePrefix, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContent(FooterBinding content, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBusy(MutableLiveData<Boolean> viewModelBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelZipCode(MutableLiveData<String> viewModelZipCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBranchName(MutableLiveData<String> viewModelBranchName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during binding
        // mark a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreateNewBranchViewModel viewModel = this.viewModel;
        String viewModelZipCodeValue;
        String viewModelSecondaryPrefixValue;
        AddProperty viewModelPropertyValue;
        String viewModelPhonePrefixValue;
        String viewModelCityValue;
        String viewModelBranchNameValue;
        String viewModelAddressValue;
        boolean viewModelBusyValue;

        // 0x3767 covers every LiveData bit plus the view-model and full-rebind bits. If none of
        // them is set, all values default to null or false.
        if ((dirtyFlags & 0x3767L) != 0) {
            if ((dirtyFlags & 0x3001L) != 0) {
                MutableLiveData<String> viewModelZipCode = null;
                if (viewModel != null) {
                    viewModelZipCode = viewModel.getZipCode();
                }
                // Registration swaps the observer to the current LiveData. Passing null detaches
                // it when there is no view model.
                updateLiveDataRegistration(0, viewModelZipCode);
                viewModelZipCodeValue = viewModelZipCode != null ? viewModelZipCode.getValue() : null;
            } else {
                viewModelZipCodeValue = null;
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                MutableLiveData<String> viewModelSecondaryContact = null;
                if (viewModel != null) {
                    viewModelSecondaryContact = viewModel.getSecondaryPrefix();
                }
                updateLiveDataRegistration(1, viewModelSecondaryContact);
                viewModelSecondaryPrefixValue = viewModelSecondaryContact != null ? viewModelSecondaryContact.getValue() : null;
            } else {
                viewModelSecondaryPrefixValue = null;
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                MutableLiveData<String> viewModelEmailAddress = null;
                if (viewModel != null) {
                    viewModelEmailAddress = viewModel.getAddress();
                }
                updateLiveDataRegistration(2, viewModelEmailAddress);
                viewModelAddressValue = viewModelEmailAddress != null ? viewModelEmailAddress.getValue() : null;
            } else {
                viewModelAddressValue = null;
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                MutableLiveData<AddProperty> viewModelProperty = null;
                if (viewModel != null) {
                    viewModelProperty = viewModel.getProperty();
                }
                updateLiveDataRegistration(5, viewModelProperty);
                viewModelPropertyValue = viewModelProperty != null ? viewModelProperty.getValue() : null;
            } else {
                viewModelPropertyValue = null;
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                MutableLiveData<String> viewModelPhonePrefix = null;
                if (viewModel != null) {
                    viewModelPhonePrefix = viewModel.getPhonePrefix();
                }
                updateLiveDataRegistration(6, viewModelPhonePrefix);
                viewModelPhonePrefixValue = viewModelPhonePrefix != null ? viewModelPhonePrefix.getValue() : null;
            } else {
                viewModelPhonePrefixValue = null;
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                MutableLiveData<Boolean> viewModelBusy = null;
                if (viewModel != null) {
                    viewModelBusy = viewModel.getBusy();
                }
                updateLiveDataRegistration(8, viewModelBusy);
                // A null Boolean unboxes to false, so the save button stays disabled until busy is
                // explicitly true.
                viewModelBusyValue = safeUnbox(viewModelBusy != null ? viewModelBusy.getValue() : null);
            } else {
                viewModelBusyValue = false;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                MutableLiveData<String> viewModelCity = null;
                if (viewModel != null) {
                    viewModelCity = viewModel.getCity();
                }
                updateLiveDataRegistration(9, viewModelCity);
                viewModelCityValue = viewModelCity != null ? viewModelCity.getValue() : null;
            } else {
                viewModelCityValue = null;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                MutableLiveData<String> viewModelBranchName = null;
                if (viewModel != null) {
                    viewModelBranchName = viewModel.getBranchName();
                }
                updateLiveDataRegistration(10, viewModelBranchName);
                viewModelBranchNameValue = viewModelBranchName != null ? viewModelBranchName.getValue() : null;
            } else {
                viewModelBranchNameValue = null;
            }
        } else {
            viewModelBranchNameValue = null;
            viewModelZipCodeValue = null;
            viewModelSecondaryPrefixValue = null;
            viewModelCityValue = null;
            viewModelAddressValue = null;
            viewModelBusyValue = false;
            viewModelPropertyValue = null;
            viewModelPhonePrefixValue = null;
        }
        // batch finished

        if ((dirtyFlags & 0x3100L) != 0) {
            // Enabled and clickable follow "busy" directly. The click handler sets busy to FALSE
            // at the start of a save, which blocks repeat taps until something sets it TRUE again.
            this.saveButton.setEnabled(viewModelBusyValue);
            this.saveButton.setOnClickListener(mCallback);
            this.saveButton.setClickable(viewModelBusyValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.etAlternatePhoneNumber, viewModelSecondaryPrefixValue);
        }
        // Runs only on a full rebind, so each text listener is attached once rather than on every
        // field change.
        if ((dirtyFlags & 0x2000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etAlternatePhoneNumber, null, null, null, phoneAlternateListener);
            TextViewBindingAdapter.setTextWatcher(this.etEmailAddress, null, null, null, emailListener);
            TextViewBindingAdapter.setTextWatcher(this.etBranchName, null, null, null, nameListener);
            TextViewBindingAdapter.setTextWatcher(this.etPhoneNumber, null, null, null, phoneListener);
            TextViewBindingAdapter.setTextWatcher(this.etRegistrationNumber, null, null, null, registrationNoListener);
            TextViewBindingAdapter.setTextWatcher(this.etTaxNumber, null, null, null, taxNoListener);
            // Content is given Boolean.TRUE for setSaveEnabled on every full rebind.
            llPropertyAddress.setSaveEnabled(Boolean.TRUE);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            TextViewBindingAdapter.setText(this.etEmailAddress, viewModelAddressValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            TextViewBindingAdapter.setText(this.etBranchName, viewModelBranchNameValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            TextViewBindingAdapter.setText(this.etPhoneNumber, viewModelPhonePrefixValue);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            TextViewBindingAdapter.setText(this.etRegistrationNumber, viewModelCityValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.etTaxNumber, viewModelZipCodeValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            llPropertyAddress.setAddProperty(viewModelPropertyValue);
        }
        // Child bindings are flushed after this binding's values, so content sees the property set
        // just above.
        executeBindingsOn(toolbar);
        executeBindingsOn(llPropertyAddress);
        executeBindingsOn(emptyState);
    }

    // callback impls

    @Override
    public final void onItemClick(int flag, View view) {

        // With no activity set, the click does nothing.
        final CreateNewBranchActivity activity = this.activity2;
        // activity != null
        final boolean activityJavaLangObjectNull = activity != null;

        if (activityJavaLangObjectNull) {
            final GuestUserBean guestUser = activity.getViewModel().guestUser;
            final boolean guestUserBranchCreatedEqualsTrue = guestUser != null
                    && Objects.equals(guestUser.getBranchCreated(), Boolean.TRUE);
            // An account whose guestUser reports branchCreated TRUE may not create a new branch. A
            // branchId of -1 means create mode, and in that case the limit dialog is shown
            // instead. Editing an existing branch is still allowed.
            if (guestUserBranchCreatedEqualsTrue && activity.getViewModel().branchId == -1) {
                activity.requireGuestLogin(new BranchLimitListener(activity));
            }
            else {
                // Disables the save button for the rest of this attempt. It is set back to TRUE
                // here only on the offline path; every other path leaves that to code outside this
                // method.
                activity.getViewModel().getBusy().setValue(Boolean.FALSE);

                CreateNewBranchViewModel viewModel = activity.getViewModel();
                String branchNameValue = viewModel.getBranchName().getValue();
                // k0 is applied before the emptiness check, so its result, not the raw text,
                // decides whether the name counts as empty. The other required fields below follow
                // the same pattern.
                final boolean branchNameIsEmpty = TextUtils.isEmpty(branchNameValue == null ? null : StringsKt.trim(branchNameValue).toString());
                MutableLiveData<Integer> selectionIndexLD;
                int msgIdInt;
                // Finds the first invalid field; msgIdInt stays -1 when the form is valid.
                validation:
                {
                    if (branchNameIsEmpty) {
                        selectionIndexLD = viewModel.getSelectionIndex();
                        msgIdInt = R.string.msg_valid_branch_name;
                        break validation;
                    }
                    AddProperty property = viewModel.getProperty().getValue();
                    String addressValueString = property != null && property.address != null
                            ? StringsKt.trim(property.address).toString() : null;
                    if (TextUtils.isEmpty(addressValueString)) {
                        selectionIndexLD = viewModel.getSelectionIndex();
                        msgIdInt = R.string.msg_invalid_address;
                        break validation;
                    }
                    AddProperty property1 = viewModel.getProperty().getValue();
                    String address1ValueString = property1 != null && property1.street1 != null
                            ? StringsKt.trim(property1.street1).toString() : null;
                    if (TextUtils.isEmpty(address1ValueString)) {
                        selectionIndexLD = viewModel.getSelectionIndex();
                        msgIdInt = R.string.msg_street_address;
                        break validation;
                    }
                    AddProperty property2 = viewModel.getProperty().getValue();
                    String cityValueString = property2 != null && property2.city != null
                            ? StringsKt.trim(property2.city).toString() : null;
                    if (TextUtils.isEmpty(cityValueString)) {
                        selectionIndexLD = viewModel.getSelectionIndex();
                        msgIdInt = R.string.msg_city;
                        break validation;
                    }
                    AddProperty property4 = viewModel.getProperty().getValue();
                    String stateValueString = property4 != null && property4.province != null
                            ? StringsKt.trim(property4.province).toString() : null;
                    if (TextUtils.isEmpty(stateValueString)) {
                        selectionIndexLD = viewModel.getSelectionIndex();
                        msgIdInt = R.string.msg_state;
                        break validation;
                    }
                    AddProperty property5 = viewModel.getProperty().getValue();
                    String countryValueString = property5 != null && property5.country != null
                            ? StringsKt.trim(property5.country).toString() : null;
                    if (TextUtils.isEmpty(countryValueString)) {
                        selectionIndexLD = viewModel.getSelectionIndex();
                        msgIdInt = R.string.msg_country;
                        break validation;
                    }

                    String mainContactValue = viewModel.getPhonePrefix().getValue();
                    if (TextUtils.isEmpty(mainContactValue == null ? null : StringsKt.trim(mainContactValue).toString())) {
                        selectionIndexLD = viewModel.getSelectionIndex();
                        msgIdInt = R.string.msg_phone_blank;
                        break validation;
                    }

                    String mainContactTextValueAfterTrim = viewModel.getPhonePrefix().getValue();
                    final int mainContactLength = mainContactTextValueAfterTrim != null
                            ? StringsKt.trim(mainContactTextValueAfterTrim).toString().length() : 0;
                    // The phone must have at least 4 characters after k0. For example, "123" is
                    // rejected and "1234" passes. The blank case is caught by the check above, so
                    // it gets a different message.
                    if (mainContactLength < 4) {
                        selectionIndexLD = viewModel.getSelectionIndex();
                        msgIdInt = R.string.msg_valid_phone;
                        break validation;
                    }

                    String alternateValue = viewModel.getSecondaryPrefix().getValue();
                    // The alternate phone is optional. The raw value is tested for emptiness, so
                    // only a non-empty one must also reach 4 characters after k0.
                    if (alternateValue != null && alternateValue.length() != 0) {
                        String alternateValue2 = viewModel.getSecondaryPrefix().getValue();
                        final int alternateLength = alternateValue2 != null
                                ? StringsKt.trim(alternateValue2).toString().length() : 0;
                        if (alternateLength < 4) {
                            selectionIndexLD = viewModel.getSelectionIndex();
                            msgIdInt = R.string.msg_valid_alternate_phone;
                            break validation;
                        }
                    }

                    String mainContactValue2 = viewModel.getPhonePrefix().getValue();
                    if (!TextUtils.isEmpty(mainContactValue2 == null ? null : StringsKt.trim(mainContactValue2).toString())) {
                        String alternateValue3 = viewModel.getSecondaryPrefix().getValue();
                        if (!TextUtils.isEmpty(alternateValue3 == null ? null : StringsKt.trim(alternateValue3).toString())) {
                            String alternateValue4 = viewModel.getSecondaryPrefix().getValue();
                            // The untrimmed values are compared, so two numbers that differ only
                            // in characters k0 removes are not treated as the same.
                            if (alternateValue4 != null && alternateValue4.equals(viewModel.getPhonePrefix().getValue())) {
                                selectionIndexLD = viewModel.getSelectionIndex();
                                msgIdInt = R.string.msg_alternate_phone_same;
                                break validation;
                            }
                        }
                    }

                    String mainContact = viewModel.getAddress().getValue();
                    // Email is required. Once it is non-empty it must pass isValidEmail; this is
                    // the only path that clears msgIdInt to -1.
                    if (mainContact == null || mainContact.length() == 0) {
                        selectionIndexLD = viewModel.getSelectionIndex();
                        msgIdInt = R.string.msg_blank_email;
                    } else {
                        String number = viewModel.getAddress().getValue();
                        if (number != null && number.length() != 0) {
                            String emailValue = viewModel.getAddress().getValue();
                            if (!AppUtils.INSTANCE.isValidEmail(emailValue == null ? "" : emailValue)) {
                                selectionIndexLD = viewModel.getSelectionIndex();
                                msgIdInt = R.string.msg_valid_email;
                            } else {
                                selectionIndexLD = viewModel.getSelectionIndex();
                                msgIdInt = -1;
                            }
                        } else {
                            selectionIndexLD = viewModel.getSelectionIndex();
                            msgIdInt = -1;
                        }
                    }
                }

                // The selection index carries either the failing message's string id or -1 for a
                // valid form. Observers of getSelectionIndex react to this value.
                selectionIndexLD.setValue(msgIdInt);
                Integer selectionIndex = viewModel.getSelectionIndex().getValue();
                final boolean selectionIndexValueOk = (selectionIndex == null ? -1 : selectionIndex.intValue()) == -1;

                // The request is sent only when the stored value reads back as -1. A null value
                // also counts as -1.
                if (selectionIndexValueOk) {
                    ConnectionModel connection = MyBaseApp.getInstance().getConnectionLiveData().getValue();
                    // With no connection status, or a disconnected one, no dialog is shown and no
                    // request is made. The offline branch below runs instead.
                    if (connection != null && connection.isConnected()) {
                        ProgressDialog progressDialog = new ProgressDialog(activity);
                        progressDialog.setCancelable(false);
                        // The dialog is stored in the shared LoadingDialogManager slot, replacing
                        // any previous one. The observers are expected to dismiss it from there.
                        LoadingDialogManager.progressDialog = progressDialog;
                        progressDialog.setCanceledOnTouchOutside(false);
                        Dialog dialog = LoadingDialogManager.progressDialog;
                        if (dialog != null) {
                            dialog.setCancelable(false);
                        }
                        Dialog shownDialog = LoadingDialogManager.progressDialog;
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
                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            }
                        }

                        LiveData apiResultC;
                        Observer observer;
                        // branchId -1 selects a create (POST). Any other id updates that branch.
                        if (activity.getViewModel().branchId == -1) {
                            CreateNewBranchViewModel viewModel2 = activity.getViewModel();
                            BranchRepository repository = MyBaseApp.getInstance().getBranchRepository();
                            // A missing token is sent as an empty string rather than null.
                            String auth = viewModel2.getPreferences().getString("user_authentication_token", "");
                            if (auth == null) {
                                auth = "";
                            }
                            String name = viewModel2.getBranchName().getValue();
                            if (name == null) {
                                name = "";
                            }
                            AddProperty addressProperty = viewModel2.getProperty().getValue();
                            String address;
                            if (addressProperty == null || (address = addressProperty.address) == null) {
                                address = "";
                            }
                            AddProperty zipcodeProperty = viewModel2.getProperty().getValue();
                            String zipcode;
                            if (zipcodeProperty == null || (zipcode = zipcodeProperty.postalCode) == null) {
                                zipcode = "";
                            }
                            // The phone is sent as countryCode + "-" + number. String.valueOf
                            // turns a null number into the text "null", although validation has
                            // already required a non-empty one.
                            String phone = viewModel2.getPhoneNumber() + "-" + String.valueOf(viewModel2.getPhonePrefix().getValue());
                            String phoneCountry = viewModel2.getStateCode();
                            String alternatePhoneCountry = viewModel2.getCountryCode();
                            String alternatePhone = viewModel2.getSecondaryPrefix().getValue();
                            if (alternatePhone == null) {
                                alternatePhone = "";
                            }
                            String taxNo = viewModel2.getZipCode().getValue();
                            if (taxNo == null) {
                                taxNo = "";
                            }
                            String registrationNo = viewModel2.getCity().getValue();
                            if (registrationNo == null) {
                                registrationNo = "";
                            }
                            String email = "";
                            String emailAddressValue = viewModel2.getAddress().getValue();
                            if (emailAddressValue != null) {
                                email = emailAddressValue;
                            }
                            AddProperty latitudeProperty = viewModel2.getProperty().getValue();
                            BigDecimal latitude = latitudeProperty == null ? null : latitudeProperty.latitude;
                            AddProperty longitudeProperty = viewModel2.getProperty().getValue();
                            BigDecimal longitude = longitudeProperty == null ? null : longitudeProperty.longitude;
                            AddProperty street1Property = viewModel2.getProperty().getValue();
                            String street1 = street1Property == null ? null : street1Property.street1;
                            AddProperty street2Property = viewModel2.getProperty().getValue();
                            String street2 = street2Property == null ? null : street2Property.street2;
                            AddProperty suiteNoProperty = viewModel2.getProperty().getValue();
                            String suiteNo = suiteNoProperty == null ? null : suiteNoProperty.suiteNo;
                            AddProperty cityProperty = viewModel2.getProperty().getValue();
                            String city = cityProperty == null ? null : cityProperty.city;
                            AddProperty provinceProperty = viewModel2.getProperty().getValue();
                            String province = provinceProperty == null ? null : provinceProperty.province;
                            AddProperty countryProperty = viewModel2.getProperty().getValue();
                            String country = countryProperty == null ? null : countryProperty.country;
                            // This LiveData receives the create result from BranchDetailCallback
                            // and is observed below by CreateBranchObserver.
                            MutableLiveData result = new MutableLiveData<>();
                            apiResultC = result;
                            // The same ApiResult instance is passed for two of the callback's
                            // arguments.
                            ApiResult apiResult = new ApiResult<>();
                            // The four nulls after address fill slots that this create request
                            // leaves empty. Argument order must match branchesPost exactly, and
                            // taxNo and registrationNo come last.
                            repository.apiService.branchesPost(auth, name, address, null, null, null, null, latitude, longitude,
                                    street1, street2, suiteNo, city, province, country, zipcode, phone, alternatePhone,
                                    phoneCountry, alternatePhoneCountry, email, taxNo, registrationNo)
                                    .enqueue(new BranchDetailCallback(apiResult, result, apiResult));
                            observer = new CreateBranchObserver(activity);
                        }
                        else {
                            CreateNewBranchViewModel branch = activity.getViewModel();
                            BranchRepository repository = MyBaseApp.getInstance().getBranchRepository();
                            String authValue = branch.getPreferences().getString("user_authentication_token", "");
                            String auth = authValue == null ? "" : authValue;
                            String nameValue = branch.getBranchName().getValue();
                            String name = nameValue == null ? "" : nameValue;
                            AddProperty addressProperty = branch.getProperty().getValue();
                            String address;
                            if (addressProperty == null || (address = addressProperty.address) == null) {
                                address = "";
                            }
                            AddProperty zipcodeProperty = branch.getProperty().getValue();
                            String zipcode;
                            if (zipcodeProperty == null || (zipcode = zipcodeProperty.postalCode) == null) {
                                zipcode = "";
                            }
                            String phone = branch.getPhoneNumber() + "-" + String.valueOf(branch.getPhonePrefix().getValue());
                            String alternatePhoneValue = branch.getSecondaryPrefix().getValue();
                            String alternatePhone = alternatePhoneValue == null ? "" : alternatePhoneValue;
                            String taxNoValue = branch.getZipCode().getValue();
                            String taxNo = taxNoValue == null ? "" : taxNoValue;
                            String registrationNoValue = branch.getCity().getValue();
                            String registrationNo = registrationNoValue == null ? "" : registrationNoValue;
                            String emailValue = branch.getAddress().getValue();
                            String email = emailValue == null ? "" : emailValue;
                            int branchId = branch.branchId;
                            String phoneCountry = branch.getStateCode();
                            String alternatePhoneCountry = branch.getCountryCode();
                            AddProperty latitudeProperty = branch.getProperty().getValue();
                            BigDecimal latitude = latitudeProperty == null ? null : latitudeProperty.latitude;
                            AddProperty longitudeProperty = branch.getProperty().getValue();
                            BigDecimal longitude = longitudeProperty == null ? null : longitudeProperty.longitude;
                            AddProperty street1Property = branch.getProperty().getValue();
                            String street1 = street1Property == null ? null : street1Property.street1;
                            AddProperty street2Property = branch.getProperty().getValue();
                            String street2 = street2Property == null ? null : street2Property.street2;
                            AddProperty suiteNoProperty = branch.getProperty().getValue();
                            String suiteNo = suiteNoProperty == null ? null : suiteNoProperty.suiteNo;
                            AddProperty cityProperty = branch.getProperty().getValue();
                            String city = cityProperty == null ? null : cityProperty.city;
                            AddProperty provinceProperty = branch.getProperty().getValue();
                            String province = provinceProperty == null ? null : provinceProperty.province;
                            AddProperty countryProperty = branch.getProperty().getValue();
                            // The argument order here differs from the create call; the empty
                            // website and the two null payment-method lists are sent as they are.
                            apiResultC = repository.updateBranch(auth, branchId, name, address, zipcode, "",
                                    phone, alternatePhone, taxNo, registrationNo, email, phoneCountry, alternatePhoneCountry,
                                    null, latitude, longitude, street1, street2, suiteNo, city, province,
                                    countryProperty != null ? countryProperty.country : null, null);
                            observer = new BranchUpdateObserver(activity);
                        }
                        // Observing with the activity as lifecycle owner ties the result callback
                        // to that activity's lifecycle.
                        apiResultC.observe(activity, observer);
                    }
                    else {
                        // Offline: the save button is re-enabled so the user can retry after the
                        // connection message.
                        activity.getViewModel().getBusy().setValue(Boolean.TRUE);
                        AppUtils.INSTANCE.showOkDialog2(activity, activity.getString(R.string.app_name),
                                activity.getString(R.string.default_internet_message), false);
                    }
                }
            }
        }
    }
}
