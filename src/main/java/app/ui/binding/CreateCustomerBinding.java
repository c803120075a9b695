/*
 * Binds the customer create-or-edit form to a CreateOrEditCustomerViewModel and sends its taps to
 * a CreateOrEditCustomerActivity. Text fields and checkboxes write back into the view model
 * through inverse listeners. executeBindings reads the view model's LiveData, observes it, and
 * pushes text, checked state and visibility into the views. mDirtyFlags is the state these parts
 * share: the setters, onFieldChange and invalidateAll set bits under a lock, and executeBindings
 * takes and clears them, then recomputes only the affected parts. Seven click callbacks lead into
 * onItemClick by id, covering back, contact import, help, profile photo actions, the two address
 * screens and a validated save.
 */
package app.ui.binding;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.core.Amplify;
import com.amplifyframework.storage.options.StorageUploadFileOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.velrevo.model.AddProperty;
import com.velrevo.model.CustomerCreate;
import com.velrevo.model.CustomerSetting;
import com.velrevo.model.CustomerSettingMain;
import com.velrevo.model.User;
import com.velrevo.model.UserProfileResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.ui.AddAddressActivity;
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.models.GuestUserBean;
import field.service.schedule.management.software.widgets.EmailAutoCompleteEditText;
import field.service.schedule.management.software.widgets.NumericEditText;

import kotlin.text.StringsKt;

import analytics.core.Analytics;
import app.base.BaseActivity;
import app.customer.viewmodel.CreateOrEditCustomerViewModel;
import app.job.form.adapter.JobFormOptionsAdapter;
import app.job.form.model.JobFormOptionModel;
import app.list.click.ItemClickListener;
import app.network.connectivity.ConnectionModel;
import app.storage.upload.FileUploadErrorConsumer;
import app.storage.upload.FileUploadSuccessConsumer;
import app.storage.upload.UploadProgressConsumer;
import app.ui.callbacks.ModifyPropertyResultHandler;
import app.ui.callbacks.ClearResultHandler;
import app.ui.callbacks.ContactPickAction;
import app.ui.callbacks.CustomerActivityAction;
import app.ui.callbacks.DialogCallback;
import app.ui.callbacks.DismissAndNotifyAction;
import app.ui.callbacks.ImageUploadCallback;
import app.ui.callbacks.CreatePropertyResultHandler;
import app.ui2.ProgressDialog;
import app.util.CommonUtils;
import app.util2.AppUtils;
import app.util2.LazyStamps;
import app.util2.LoadingDialogManager;
import app.util2.TextBindings;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements the abstract customer form binding and is itself the ItemClickListener.Callback2
 * target, so every click callback built in the constructor ends up in onItemClick with its own id.
 * The inherited view fields, mViewModel, mActivity and isEdit are filled by the super constructor
 * call and by the setters below.
 */
public class CreateCustomerBinding extends CreateOrEditCustomerBinding implements ItemClickListener.Callback2 {

    /**
     * Describes the included layouts for the 58 view slots that mapBindings fills; the static
     * block registers the only include.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(58);
    /**
     * Maps the resource ids of views that have an id but no binding expression to their slot, so
     * mapBindings places them at indices 45 to 57.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Two-way link for the same-as-property checkbox. A toggle pushes the new state into
     * billingSameLiveData with setValue, which notifies observers, including this binding through
     * local field 8, so billing visibility is recomputed. Nothing happens while there is no view
     * model or its LiveData is null.
     */
    public InverseBindingListener sameAsPropertyCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = CreateCustomerBinding.this.sameAsPropertyCheckBox.isChecked();
            CreateOrEditCustomerViewModel model = CreateCustomerBinding.this.mViewModel;
            if (model != null) {
                MutableLiveData<Boolean> liveData = model.getBillingSameLiveData();
                if (liveData != null) {
                    liveData.setValue(checked);
                }
            }
        }
    };

    /**
     * Writes the billing option checkbox state into getBillingOptionChecked; executeBindings reads
     * that LiveData back under field 10 and calls setChecked, which keeps the box and the LiveData
     * in step.
     */
    public InverseBindingListener billingOptionCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = CreateCustomerBinding.this.billingOptionCheckBox.isChecked();
            CreateOrEditCustomerViewModel model = CreateCustomerBinding.this.mViewModel;
            if (model != null) {
                MutableLiveData<Boolean> liveData = model.getBillingOptionChecked();
                if (liveData != null) {
                    liveData.setValue(checked);
                }
            }
        }
    };

    /**
     * Same pattern for the company option checkbox, paired with getCompanyOptionChecked, which
     * executeBindings observes under field 5.
     */
    public InverseBindingListener companyOptionCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = CreateCustomerBinding.this.companyOptionCheckBox.isChecked();
            CreateOrEditCustomerViewModel model = CreateCustomerBinding.this.mViewModel;
            if (model != null) {
                MutableLiveData<Boolean> liveData = model.getCompanyOptionChecked();
                if (liveData != null) {
                    liveData.setValue(checked);
                }
            }
        }
    };

    /**
     * Same pattern for the property option checkbox, paired with getPropertyOptionChecked, which
     * executeBindings observes under field 11.
     */
    public InverseBindingListener propertyOptionCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = CreateCustomerBinding.this.propertyOptionCheckBox.isChecked();
            CreateOrEditCustomerViewModel model = CreateCustomerBinding.this.mViewModel;
            if (model != null) {
                MutableLiveData<Boolean> liveData = model.getPropertyOptionChecked();
                if (liveData != null) {
                    liveData.setValue(checked);
                }
            }
        }
    };

    /**
     * Copies the alternate email text straight into the current CustomerCreate held by
     * getCustomerLiveData. Only a field of that object changes and setValue is never called, so no
     * observer is notified and typing does not rebind the customer fields. The text is dropped
     * while the LiveData has no value.
     */
    public InverseBindingListener alternateEmailTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(CreateCustomerBinding.this.alternateEmailField);
            CreateOrEditCustomerViewModel model = CreateCustomerBinding.this.mViewModel;
            if (model != null) {
                LiveData customerData = model.getCustomerLiveData();
                if (customerData != null) {
                    CustomerCreate customer = (CustomerCreate) customerData.getValue();
                    if (customer != null) {
                        customer.alternateEmail = text;
                    }
                }
            }
        }
    };

    /**
     * Stores the alternate phone text in alternatePhoneNumber; the save handler later trims this
     * value and checks its length.
     */
    public InverseBindingListener alternatePhoneTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(CreateCustomerBinding.this.alternatePhoneField);
            CreateOrEditCustomerViewModel model = CreateCustomerBinding.this.mViewModel;
            if (model != null) {
                LiveData customerData = model.getCustomerLiveData();
                if (customerData != null) {
                    CustomerCreate customer = (CustomerCreate) customerData.getValue();
                    if (customer != null) {
                        customer.alternatePhoneNumber = text;
                    }
                }
            }
        }
    };

    /**
     * Stores the company field text in companyName on the current customer object without
     * notifying observers.
     */
    public InverseBindingListener companyTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(CreateCustomerBinding.this.companyField);
            CreateOrEditCustomerViewModel model = CreateCustomerBinding.this.mViewModel;
            if (model != null) {
                LiveData customerData = model.getCustomerLiveData();
                if (customerData != null) {
                    CustomerCreate customer = (CustomerCreate) customerData.getValue();
                    if (customer != null) {
                        customer.companyName = text;
                    }
                }
            }
        }
    };

    /**
     * Stores the email field text in email. The save handler skips a blank email unless the
     * customer setting marks email as required.
     */
    public InverseBindingListener emailTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(CreateCustomerBinding.this.emailField);
            CreateOrEditCustomerViewModel model = CreateCustomerBinding.this.mViewModel;
            if (model != null) {
                LiveData customerData = model.getCustomerLiveData();
                if (customerData != null) {
                    CustomerCreate customer = (CustomerCreate) customerData.getValue();
                    if (customer != null) {
                        customer.email = text;
                    }
                }
            }
        }
    };

    /**
     * Reads countryField and writes customer.firstName. executeBindings fills countryField from
     * firstName in the other direction, and the save handler requires this value to be non-empty
     * after trimming.
     */
    public InverseBindingListener firstNameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(CreateCustomerBinding.this.countryField);
            CreateOrEditCustomerViewModel model = CreateCustomerBinding.this.mViewModel;
            if (model != null) {
                LiveData customerData = model.getCustomerLiveData();
                if (customerData != null) {
                    CustomerCreate customer = (CustomerCreate) customerData.getValue();
                    if (customer != null) {
                        customer.firstName = text;
                    }
                }
            }
        }
    };

    /**
     * Reads stateField and writes customer.lastName. executeBindings sets stateField from
     * lastName, so the two form one two-way pair.
     */
    public InverseBindingListener lastNameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(CreateCustomerBinding.this.stateField);
            CreateOrEditCustomerViewModel model = CreateCustomerBinding.this.mViewModel;
            if (model != null) {
                LiveData customerData = model.getCustomerLiveData();
                if (customerData != null) {
                    CustomerCreate customer = (CustomerCreate) customerData.getValue();
                    if (customer != null) {
                        customer.lastName = text;
                    }
                }
            }
        }
    };

    /**
     * Stores the phone text in phoneNumber. Validation trims it, so spaces typed here do not count
     * toward the four-character minimum.
     */
    public InverseBindingListener phoneTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(CreateCustomerBinding.this.phoneField);
            CreateOrEditCustomerViewModel model = CreateCustomerBinding.this.mViewModel;
            if (model != null) {
                LiveData customerData = model.getCustomerLiveData();
                if (customerData != null) {
                    CustomerCreate customer = (CustomerCreate) customerData.getValue();
                    if (customer != null) {
                        customer.phoneNumber = text;
                    }
                }
            }
        }
    };

    /**
     * Stores the tax id field text in taxNo; no rule in the save handler checks this value.
     */
    public InverseBindingListener taxIdTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(CreateCustomerBinding.this.taxIdField);
            CreateOrEditCustomerViewModel model = CreateCustomerBinding.this.mViewModel;
            if (model != null) {
                LiveData customerData = model.getCustomerLiveData();
                if (customerData != null) {
                    CustomerCreate customer = (CustomerCreate) customerData.getValue();
                    if (customer != null) {
                        customer.taxNo = text;
                    }
                }
            }
        }
    };

    /**
     * Stores the website text in website. The save handler passes it to isValidUrl whenever it is
     * non-empty.
     */
    public InverseBindingListener websiteTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(CreateCustomerBinding.this.websiteField);
            CreateOrEditCustomerViewModel model = CreateCustomerBinding.this.mViewModel;
            if (model != null) {
                LiveData customerData = model.getCustomerLiveData();
                if (customerData != null) {
                    CustomerCreate customer = (CustomerCreate) customerData.getValue();
                    if (customer != null) {
                        customer.website = text;
                    }
                }
            }
        }
    };

    /**
     * Writes the billing notes text into propertyNotes of the object held by getPropertyLiveData.
     * Click id 6 hands that same LiveData to the billing address screen; the property address uses
     * a different one.
     */
    public InverseBindingListener billingNotesTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(CreateCustomerBinding.this.billingNotesField);
            CreateOrEditCustomerViewModel model = CreateCustomerBinding.this.mViewModel;
            if (model != null) {
                LiveData addressData = model.getPropertyLiveData();
                if (addressData != null) {
                    AddProperty address = (AddProperty) addressData.getValue();
                    if (address != null) {
                        address.propertyNotes = text;
                    }
                }
            }
        }
    };

    /**
     * Writes the property notes text into propertyNotes of the object held by
     * getAddPropertyLiveData, the same LiveData that click id 5 passes to the property address
     * screen.
     */
    public InverseBindingListener propertyNotesTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(CreateCustomerBinding.this.propertyNotesField);
            CreateOrEditCustomerViewModel model = CreateCustomerBinding.this.mViewModel;
            if (model != null) {
                LiveData addressData = model.getAddPropertyLiveData();
                if (addressData != null) {
                    AddProperty address = (AddProperty) addressData.getValue();
                    if (address != null) {
                        address.propertyNotes = text;
                    }
                }
            }
        }
    };

    /**
     * Pending-change bits, read and written under a lock on this in every method below. Bits 0 to
     * 11 mark changed LiveData slots, 0x1000 a new view model, 0x2000 a new isEdit, 0x10000 a new
     * activity and 0x20000 a full rebind. The start value -1 marks everything dirty until the
     * constructor's invalidateAll replaces it with 0x20000. Larger bits only appear in the local
     * copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;
    /**
     * Root layout of the form; the constructor stores this binding on the root view passed to it.
     */
    public final LinearLayout mboundView0;
    /**
     * Property address row. It is shown only in create mode, and a tap opens the address screen
     * for the property (click id 5).
     */
    public final LinearLayout mboundView27;
    /**
     * Shows the property address text from getPropertyAddressLiveData.
     */
    public final AppCompatTextView mboundView28;
    /**
     * Icon whose tap (click id 3) opens the help URL.
     */
    public final AppCompatImageView mboundView3;
    /**
     * View that is GONE while editing; in create mode it shows or hides together with the billing
     * address row.
     */
    public final View mboundView36;
    /**
     * Billing address row; a tap (click id 6) opens the address screen for billing.
     */
    public final LinearLayout mboundView37;
    /**
     * Shows the billing address text from getBillingAddressLiveData.
     */
    public final AppCompatTextView mboundView38;
    /**
     * Slot 42, the container that holds the included network connection layout.
     */
    public final LinearLayout mboundView42;
    /**
     * Click handlers built once in the constructor. Each ItemClickListener carries the id that
     * onItemClick switches on: 1 back, 2 import contacts, 3 help, 4 profile image, 5 property
     * address, 6 billing address, 7 save.
     */
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;

    static {
        // Slot 42 contains one included layout, layout_network_connection. Its binding sits at
        // index 44 and is handed to the super constructor as networkConnection.
        sIncludes.setIncludes(42, new String[]{"layout_network_connection"}, new int[]{44},
                new int[]{R.layout.layout_network_connection});
        // These indices, 45 to 57, follow the bound views and the include, and the private
        // constructor casts the same indices, so the two lists must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(field.service.schedule.management.software.R.id.toolbar, 45);
        sViewsWithIds.put(R.id.textTitle, 46);
        sViewsWithIds.put(R.id.llSectionBasicInfo, 47);
        sViewsWithIds.put(R.id.ivProfile, 48);
        sViewsWithIds.put(R.id.rgRoles, 49);
        sViewsWithIds.put(R.id.viewLine1, 50);
        sViewsWithIds.put(R.id.llSectionCompanyInfo, 51);
        sViewsWithIds.put(R.id.llSectionPropertyAddress, 52);
        sViewsWithIds.put(R.id.tvPropertyHint, 53);
        sViewsWithIds.put(R.id.tvBillingAddress, 54);
        sViewsWithIds.put(R.id.llSectionDocuments, 55);
        sViewsWithIds.put(R.id.rvDocuments, 56);
        sViewsWithIds.put(R.id.tvNoPhotos, 57);
    }

    /**
     * Scans the inflated view tree once into an array of 58 slots and passes that array to the
     * private constructor.
     */
    public CreateCustomerBinding(DataBindingComponent dataBindingComponent, View view2) {
        this(dataBindingComponent, view2, mapBindings(dataBindingComponent, view2, 58, sIncludes, sViewsWithIds));
    }

    /**
     * Takes the slot array from mapBindings and passes the typed views to the superclass in the
     * order it declares them. The 12 reserves observer slots for LiveData ids 0 to 11, which
     * updateLiveDataRegistration and onFieldChange use. Each cast must match the view type at that
     * slot in the layout, or construction fails with ClassCastException.
     */
    private CreateCustomerBinding(DataBindingComponent dataBindingComponent, View view2, Object[] bindings) {
        super(dataBindingComponent, view2, 12,
                (AppCompatButton) bindings[43],
                (AppCompatCheckBox) bindings[34],
                (AppCompatCheckBox) bindings[35],
                (AppCompatCheckBox) bindings[13],
                (AppCompatCheckBox) bindings[29],
                (EmailAutoCompleteEditText) bindings[21],
                (NumericEditText) bindings[17],
                (AppCompatEditText) bindings[12],
                (EmailAutoCompleteEditText) bindings[19],
                (AppCompatAutoCompleteTextView) bindings[8],
                (AppCompatAutoCompleteTextView) bindings[10],
                (NumericEditText) bindings[15],
                (AppCompatEditText) bindings[23],
                (AppCompatEditText) bindings[25],
                (FrameLayout) bindings[4],
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[48],
                (NetworkConnectionBinding) bindings[44],
                (LinearLayout) bindings[47],
                (LinearLayout) bindings[51],
                (LinearLayout) bindings[55],
                (LinearLayout) bindings[52],
                (RadioButton) bindings[6],
                (RadioButton) bindings[5],
                (RadioGroup) bindings[49],
                (RecyclerView) bindings[56],
                (AppCompatTextView) bindings[46],
                (TextInputLayout) bindings[20],
                (TextInputLayout) bindings[16],
                (AppCompatEditText) bindings[41],
                (TextInputLayout) bindings[11],
                (TextInputLayout) bindings[18],
                (TextInputLayout) bindings[7],
                (TextInputLayout) bindings[9],
                (TextInputLayout) bindings[14],
                (AppCompatEditText) bindings[32],
                (TextInputLayout) bindings[22],
                (TextInputLayout) bindings[24],
                (Toolbar) bindings[45],
                (AppCompatTextView) bindings[54],
                (AppCompatTextView) bindings[39],
                (AppCompatTextView) bindings[40],
                (AppCompatTextView) bindings[57],
                (AppCompatTextView) bindings[53],
                (AppCompatTextView) bindings[26],
                (AppCompatTextView) bindings[30],
                (AppCompatTextView) bindings[31],
                (View) bindings[33],
                (View) bindings[50]);
        // The bound views were found through layout tags; once a view is captured, its tag is
        // reset to null.
        this.saveButton.setTag(null);
        this.sameAsPropertyCheckBox.setTag(null);
        this.billingOptionCheckBox.setTag(null);
        this.companyOptionCheckBox.setTag(null);
        this.propertyOptionCheckBox.setTag(null);
        this.alternateEmailField.setTag(null);
        this.alternatePhoneField.setTag(null);
        this.companyField.setTag(null);
        this.emailField.setTag(null);
        this.countryField.setTag(null);
        this.stateField.setTag(null);
        this.phoneField.setTag(null);
        this.taxIdField.setTag(null);
        this.websiteField.setTag(null);
        this.profileLayout.setTag(null);
        this.backIcon.setTag(null);
        this.importContactsIcon.setTag(null);
        // Makes this binding the container of the included network binding.
        setContainedBinding(this.networkConnection);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView27 = (LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (AppCompatTextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView36 = (View) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (LinearLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (AppCompatTextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView42 = (LinearLayout) bindings[42];
        this.mboundView42.setTag(null);
        this.maleRadio.setTag(null);
        this.femaleRadio.setTag(null);
        this.alternateEmailLayout.setTag(null);
        this.alternatePhoneLayout.setTag(null);
        this.billingNotesField.setTag(null);
        this.companyLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.firstNameLayout.setTag(null);
        this.lastNameLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.propertyNotesField.setTag(null);
        this.taxIdLayout.setTag(null);
        this.websiteLayout.setTag(null);
        this.billingNotesLabel.setTag(null);
        this.billingNotesHint.setTag(null);
        this.propertyAddressTitle.setTag(null);
        this.propertyNotesLabel.setTag(null);
        this.propertyNotesHint.setTag(null);
        this.propertyNotesDivider.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, where DataBindingUtil looks
        // it up later.
        view2.setTag(R.id.dataBinding, this);
        // The second argument is the id that comes back to onItemClick, so it must match a case
        // label there.
        this.mCallback3 = new ItemClickListener(this, 3);
        this.mCallback4 = new ItemClickListener(this, 4);
        this.mCallback1 = new ItemClickListener(this, 1);
        this.mCallback2 = new ItemClickListener(this, 2);
        this.mCallback7 = new ItemClickListener(this, 7);
        this.mCallback5 = new ItemClickListener(this, 5);
        this.mCallback6 = new ItemClickListener(this, 6);
        // Sets the full-rebind bit and schedules the first executeBindings, which attaches the
        // listeners and pulls the initial values.
        invalidateAll();
    }

    /**
     * Dispatches a click by the id given to its ItemClickListener. Each case reads mActivity at
     * click time and does nothing while it is null, so clicks that arrive before setActivity are
     * dropped.
     */
    @Override
    public final void onItemClick(int i, View view2) {
        switch (i) {
            // Back icon: hands over to the activity's back handling.
            case 1: {
                BaseActivity baseActivity = this.mActivity;
                if (baseActivity != null) {
                    baseActivity.onBackPressed();
                }
                break;
            }
            // Logs the contact tap, then requests READ_CONTACTS through the activity's runtime
            // permission helper, with ContactPickAction passed as the callback.
            case 2: {
                CreateOrEditCustomerActivity createOrEditCustomerActivity = this.mActivity;
                if (createOrEditCustomerActivity != null) {
                    app.extensions.Analytics.logEvent(Analytics.instance, CreateOrEditCustomerActivity.Companion.getContactTapEvent());
                    createOrEditCustomerActivity.getRunTimePermission().requestPermissions(new String[]{"android.permission.READ_CONTACTS"},
                            new ContactPickAction(createOrEditCustomerActivity));
                }
                break;
            }
            // Opens a URL built from LazyStamps.defaultTag and the path held in
            // LazyStamps.helpPath.
            case 3: {
                CreateOrEditCustomerActivity createOrEditCustomerActivity = this.mActivity;
                if (createOrEditCustomerActivity != null) {
                    AppUtils.INSTANCE.openUrl(createOrEditCustomerActivity,
                            app.extensions.Analytics.buildUrl(LazyStamps.defaultTag, (String) LazyStamps.helpPath.getValue()));
                }
                break;
            }
            // Builds a bottom sheet of photo actions for the profile image. A chosen row goes
            // through DismissAndNotifyAction, which receives both the dialog and a
            // CustomerActivityAction for the activity.
            case 4: {
                CreateOrEditCustomerActivity createOrEditCustomerActivity = this.mActivity;
                if (createOrEditCustomerActivity != null) {
                    CustomerActivityAction dialogActionCallback = new CustomerActivityAction(createOrEditCustomerActivity);
                    // Options are added in a fixed order: Camera, then Gallery, then Remove in red
                    // only when the current image qualifies. The list therefore holds two or three
                    // entries.
                    ArrayList<JobFormOptionModel> dialogList = new ArrayList<>();
                    String camera = createOrEditCustomerActivity.getString(R.string.btn_camera);
                    dialogList.add(new JobFormOptionModel(camera, 0, 0));
                    String gallery = createOrEditCustomerActivity.getString(R.string.btn_gallery);
                    dialogList.add(new JobFormOptionModel(gallery, 0, 0));
                    CustomerCreate customer = (CustomerCreate) createOrEditCustomerActivity.getViewModel().getCustomerLiveData().getValue();
                    String profileImage = customer == null ? null : customer.profileImage;
                    // "Remove" is only offered for an image other than the default path
                    if (profileImage != null && profileImage.length() != 0) {
                        CustomerCreate current = (CustomerCreate) createOrEditCustomerActivity.getViewModel().getCustomerLiveData().getValue();
                        // Example: a null or "" profileImage skips Remove entirely, and so does
                        // exactly "public/profile/customer/". Any other value, such as a local
                        // file path, adds the Remove row.
                        if (!Objects.equals(current == null ? null : current.profileImage, "public/profile/customer/")) {
                            String remove = createOrEditCustomerActivity.getString(R.string.btn_remove);
                            dialogList.add(new JobFormOptionModel(remove, 0, R.color.colorRed));
                        }
                    }
                    // Inflates the list-with-header layout without a parent and makes its root the
                    // sheet's content. The RecyclerView gets a LinearLayoutManager before the
                    // adapter so that its rows can be laid out.
                    ListWithHeaderBinding inflate = (ListWithHeaderBinding) DataBindingUtil.inflate(
                            createOrEditCustomerActivity.getLayoutInflater(), R.layout.bottomsheet_format, null, false);
                    BottomSheetDialog dialog = new BottomSheetDialog(createOrEditCustomerActivity);
                    dialog.setContentView(inflate.getRoot());
                    inflate.itemList.setLayoutManager(new LinearLayoutManager(createOrEditCustomerActivity));
                    inflate.setViewModel(new DialogCallback(dialog));
                    DismissAndNotifyAction itemAction = new DismissAndNotifyAction(dialog, dialogActionCallback);
                    JobFormOptionsAdapter adapter = new JobFormOptionsAdapter(dialogList, itemAction);
                    inflate.itemList.setAdapter(adapter);
                    inflate.titleText.setText(createOrEditCustomerActivity.getString(R.string.actions));
                    dialog.show();
                }
                break;
            }
            // Opens AddAddressActivity for the property address, with the current value of
            // getAddPropertyLiveData as the data extra. CreatePropertyResultHandler receives the
            // result.
            case 5: {
                CreateOrEditCustomerActivity createOrEditCustomerActivity = this.mActivity;
                if (createOrEditCustomerActivity != null) {
                    Intent intent = new Intent(createOrEditCustomerActivity, AddAddressActivity.class);
                    intent.putExtra("data", (Parcelable) createOrEditCustomerActivity.getViewModel().getAddPropertyLiveData().getValue());
                    AddProperty value = (AddProperty) createOrEditCustomerActivity.getViewModel().getAddPropertyLiveData().getValue();
                    String street = value != null ? value.street1 : null;
                    // A missing or empty street1 picks the add flow and anything else picks the
                    // edit flow. For example, a null or "" street1 selects ADD_PROPERTY_ADDRESS,
                    // while any street1 of length one or more, even a single space, selects
                    // EDIT_PROPERTY_ADDRESS.
                    intent.putExtra("is_from", (street == null || street.length() == 0
                            ? AddAddressActivity.AddressFlow.ADD_PROPERTY_ADDRESS
                            : AddAddressActivity.AddressFlow.EDIT_PROPERTY_ADDRESS).getFrom());
                    createOrEditCustomerActivity.launchForResult(intent, new CreatePropertyResultHandler(createOrEditCustomerActivity));
                }
                break;
            }
            // Same as case 5 but for billing. It passes getPropertyLiveData, picks
            // ADD_BILLING_ADDRESS or EDIT_BILLING_ADDRESS by the same street1 rule, and hands the
            // result to ModifyPropertyResultHandler.
            case 6: {
                CreateOrEditCustomerActivity createOrEditCustomerActivity = this.mActivity;
                if (createOrEditCustomerActivity != null) {
                    Intent intent = new Intent(createOrEditCustomerActivity, AddAddressActivity.class);
                    intent.putExtra("data", (Parcelable) createOrEditCustomerActivity.getViewModel().getPropertyLiveData().getValue());
                    AddProperty value = (AddProperty) createOrEditCustomerActivity.getViewModel().getPropertyLiveData().getValue();
                    String street = value != null ? value.street1 : null;
                    intent.putExtra("is_from", (street == null || street.length() == 0
                            ? AddAddressActivity.AddressFlow.ADD_BILLING_ADDRESS
                            : AddAddressActivity.AddressFlow.EDIT_BILLING_ADDRESS).getFrom());
                    createOrEditCustomerActivity.launchForResult(intent, new ModifyPropertyResultHandler(createOrEditCustomerActivity));
                }
                break;
            }
            // Save: runs the guest check, disables the save button and validates the form. On
            // success it fills the branch and user ids; then, if online, it uploads the profile
            // image, uploads attachments or submits the customer directly.
            case 7: {
                CreateOrEditCustomerActivity createOrEditCustomerActivity = this.mActivity;
                if (createOrEditCustomerActivity != null) {
                    app.extensions.Analytics.logEvent(Analytics.instance, CreateOrEditCustomerActivity.Companion.getCreateButtonTapEvent());
                    GuestUserBean guestUserBean = createOrEditCustomerActivity.getViewModel().guestUser;
                    // A guest user whose customerCreated is TRUE is sent to login when this is a
                    // new customer (selectedIndex == -1). This path leaves before the button is
                    // disabled, so nothing else changes.
                    if ((guestUserBean != null && Objects.equals(guestUserBean.getCustomerCreated(), Boolean.TRUE))
                            && createOrEditCustomerActivity.getViewModel().selectedIndex == -1) {
                        createOrEditCustomerActivity.requireGuestLogin(new ClearResultHandler(createOrEditCustomerActivity));
                        break;
                    }
                    // Setting enabledLiveData to FALSE reaches executeBindings through local field
                    // 1, which disables the save button and makes it unclickable.
                    createOrEditCustomerActivity.getViewModel().getEnabledLiveData().setValue(Boolean.FALSE);
                    CreateOrEditCustomerViewModel customerViewModel = createOrEditCustomerActivity.getViewModel();
                    User user = customerViewModel.currentUser;
                    UserProfileResponse userProfile;
                    boolean hasMoreBranches;
                    // A branch is required only when the current user's profile has
                    // hasMoreBranches set to TRUE. A missing user, a missing profile or a null
                    // flag all mean no branch is needed.
                    if (user != null && (userProfile = user.profile) != null) {
                        hasMoreBranches = Objects.equals(userProfile.hasMoreBranches, Boolean.TRUE);
                    } else {
                        hasMoreBranches = false;
                    }
                    String imagePath = "";
                    MutableLiveData<Integer> errorMessage;
                    int messageId;
                    // Form validation: the first failing rule sets its message, -1 means valid
                    validation: {
                        // Rules run in this order: branch, first name, phone, alternate phone,
                        // distinct phones, email, alternate email, website. The first rule here
                        // fails with msg_select_branch when a branch is needed and
                        // getBranchLiveData holds null.
                        if (hasMoreBranches && customerViewModel.getBranchLiveData().getValue() == null) {
                            errorMessage = customerViewModel.getCounter();
                            messageId = R.string.msg_select_branch;
                            break validation;
                        }
                        CustomerCreate nameCustomer = (CustomerCreate) customerViewModel.getCustomerLiveData().getValue();
                        String rawFirstName;
                        // First name is trimmed before the emptiness check, so "   " fails with
                        // msg_first_name just like null or "".
                        String firstName = nameCustomer != null && (rawFirstName = nameCustomer.firstName) != null
                                ? StringsKt.trim((CharSequence) rawFirstName).toString() : null;
                        if (TextUtils.isEmpty(firstName)) {
                            errorMessage = customerViewModel.getCounter();
                            messageId = R.string.msg_first_name;
                            break validation;
                        }
                        CustomerSetting phoneSetting = customerViewModel.customerSetting;
                        CustomerSettingMain phoneSettingMain;
                        // The phone is required only when
                        // customerSetting.customerSetting.phoneRequired is TRUE; a missing setting
                        // object or a null flag makes it optional.
                        boolean phoneRequired = phoneSetting != null && (phoneSettingMain = phoneSetting.customerSetting) != null
                                && Objects.equals(phoneSettingMain.phoneRequired, Boolean.TRUE);
                        if (phoneRequired) {
                            CustomerCreate requiredCustomer = (CustomerCreate) customerViewModel.getCustomerLiveData().getValue();
                            String rawPhone;
                            String requiredPhone = requiredCustomer != null && (rawPhone = requiredCustomer.phoneNumber) != null
                                    ? StringsKt.trim((CharSequence) rawPhone).toString() : null;
                            if (TextUtils.isEmpty(requiredPhone)) {
                                errorMessage = customerViewModel.getCounter();
                                messageId = R.string.msg_phone_blank;
                                break validation;
                            }
                        }
                        CustomerCreate phoneCustomer = (CustomerCreate) customerViewModel.getCustomerLiveData().getValue();
                        String rawPhone;
                        String phone = phoneCustomer != null && (rawPhone = phoneCustomer.phoneNumber) != null
                                ? StringsKt.trim((CharSequence) rawPhone).toString() : null;
                        // An entered phone must be at least 4 characters after trimming. Example:
                        // " 123 " trims to "123", length 3, and fails with msg_valid_phone. An
                        // empty phone skips this check.
                        if (!TextUtils.isEmpty(phone)) {
                            CustomerCreate lengthCustomer = (CustomerCreate) customerViewModel.getCustomerLiveData().getValue();
                            String lengthPhone;
                            int phoneLength = lengthCustomer != null && (lengthPhone = lengthCustomer.phoneNumber) != null
                                    ? StringsKt.trim((CharSequence) lengthPhone).toString().length() : 0;
                            if (phoneLength < 4) {
                                errorMessage = customerViewModel.getCounter();
                                messageId = R.string.msg_valid_phone;
                                break validation;
                            }
                        }
                        CustomerSetting alternateSetting = customerViewModel.customerSetting;
                        CustomerSettingMain alternateSettingMain;
                        boolean alternatePhoneRequired = alternateSetting != null
                                && (alternateSettingMain = alternateSetting.customerSetting) != null
                                && Objects.equals(alternateSettingMain.alternatePhoneRequired, Boolean.TRUE);
                        // The alternate phone follows the same two rules as the phone, driven by
                        // alternatePhoneRequired and reported with its own messages.
                        if (alternatePhoneRequired) {
                            CustomerCreate requiredCustomer = (CustomerCreate) customerViewModel.getCustomerLiveData().getValue();
                            String rawAlternate;
                            String requiredAlternate = requiredCustomer != null && (rawAlternate = requiredCustomer.alternatePhoneNumber) != null
                                    ? StringsKt.trim((CharSequence) rawAlternate).toString() : null;
                            if (TextUtils.isEmpty(requiredAlternate)) {
                                errorMessage = customerViewModel.getCounter();
                                messageId = R.string.msg_alternate_phone_blank;
                                break validation;
                            }
                        }
                        CustomerCreate alternateCustomer = (CustomerCreate) customerViewModel.getCustomerLiveData().getValue();
                        String rawAlternatePhone;
                        String alternatePhone = alternateCustomer != null && (rawAlternatePhone = alternateCustomer.alternatePhoneNumber) != null
                                ? StringsKt.trim((CharSequence) rawAlternatePhone).toString() : null;
                        if (!TextUtils.isEmpty(alternatePhone)) {
                            CustomerCreate lengthCustomer = (CustomerCreate) customerViewModel.getCustomerLiveData().getValue();
                            String lengthAlternate;
                            int alternateLength = lengthCustomer != null && (lengthAlternate = lengthCustomer.alternatePhoneNumber) != null
                                    ? StringsKt.trim((CharSequence) lengthAlternate).toString().length() : 0;
                            if (alternateLength < 4) {
                                errorMessage = customerViewModel.getCounter();
                                messageId = R.string.msg_valid_alternate_phone;
                                break validation;
                            }
                        }
                        CustomerCreate samePhoneCustomer = (CustomerCreate) customerViewModel.getCustomerLiveData().getValue();
                        String rawSamePhone;
                        String samePhone = samePhoneCustomer != null && (rawSamePhone = samePhoneCustomer.phoneNumber) != null
                                ? StringsKt.trim((CharSequence) rawSamePhone).toString() : null;
                        // Only when both phones are non-empty after trimming are the stored values
                        // compared with equals, and that comparison is untrimmed. So "1234" and
                        // "1234" fail with msg_alternate_phone_same, but "1234" and " 1234" pass.
                        if (!TextUtils.isEmpty(samePhone)) {
                            CustomerCreate sameAlternateCustomer = (CustomerCreate) customerViewModel.getCustomerLiveData().getValue();
                            String rawSameAlternate;
                            String sameAlternate = sameAlternateCustomer != null && (rawSameAlternate = sameAlternateCustomer.alternatePhoneNumber) != null
                                    ? StringsKt.trim((CharSequence) rawSameAlternate).toString() : null;
                            if (!TextUtils.isEmpty(sameAlternate)) {
                                CustomerCreate compareCustomer = (CustomerCreate) customerViewModel.getCustomerLiveData().getValue();
                                boolean phonesEqual;
                                if (compareCustomer != null) {
                                    String comparedAlternate = compareCustomer.alternatePhoneNumber;
                                    if (comparedAlternate != null) {
                                        CustomerCreate phoneOwner = (CustomerCreate) customerViewModel.getCustomerLiveData().getValue();
                                        phonesEqual = comparedAlternate.equals(phoneOwner == null ? null : phoneOwner.phoneNumber);
                                    } else {
                                        phonesEqual = false;
                                    }
                                } else {
                                    phonesEqual = false;
                                }
                                if (phonesEqual) {
                                    errorMessage = customerViewModel.getCounter();
                                    messageId = R.string.msg_alternate_phone_same;
                                    break validation;
                                }
                            }
                        }
                        CustomerSetting emailSetting = customerViewModel.customerSetting;
                        CustomerSettingMain emailSettingMain;
                        boolean emailRequired = emailSetting != null && (emailSettingMain = emailSetting.customerSetting) != null
                                && Objects.equals(emailSettingMain.emailRequired, Boolean.TRUE);
                        // A required email fails with msg_blank_email when it is null or blank;
                        // isBlank treats a whitespace-only value as blank.
                        if (emailRequired) {
                            CustomerCreate requiredCustomer = (CustomerCreate) customerViewModel.getCustomerLiveData().getValue();
                            String requiredEmail = requiredCustomer == null ? null : requiredCustomer.email;
                            if (requiredEmail == null || StringsKt.isBlank(requiredEmail)) {
                                errorMessage = customerViewModel.getCounter();
                                messageId = R.string.msg_blank_email;
                                break validation;
                            }
                        }
                        CustomerCreate emailCustomer = (CustomerCreate) customerViewModel.getCustomerLiveData().getValue();
                        String email = emailCustomer == null ? null : emailCustomer.email;
                        // A non-blank email must pass AppUtils.isValidEmail. The untrimmed value
                        // is checked, and a blank one skips the check entirely.
                        if (email != null && !StringsKt.isBlank(email)) {
                            CustomerCreate checkCustomer = (CustomerCreate) customerViewModel.getCustomerLiveData().getValue();
                            String checkEmail;
                            if (checkCustomer == null || (checkEmail = checkCustomer.email) == null) {
                                checkEmail = "";
                            }
                            if (!AppUtils.INSTANCE.isValidEmail(checkEmail)) {
                                errorMessage = customerViewModel.getCounter();
                                messageId = R.string.msg_valid_email;
                                break validation;
                            }
                        }
                        CustomerCreate alternateEmailCustomer = (CustomerCreate) customerViewModel.getCustomerLiveData().getValue();
                        String alternateEmail = alternateEmailCustomer == null ? null : alternateEmailCustomer.alternateEmail;
                        // No setting makes the alternate email required; it is checked for
                        // validity only when non-blank.
                        if (alternateEmail != null && !StringsKt.isBlank(alternateEmail)) {
                            CustomerCreate checkCustomer = (CustomerCreate) customerViewModel.getCustomerLiveData().getValue();
                            String checkAlternateEmail;
                            if (checkCustomer == null || (checkAlternateEmail = checkCustomer.alternateEmail) == null) {
                                checkAlternateEmail = "";
                            }
                            if (!AppUtils.INSTANCE.isValidEmail(checkAlternateEmail)) {
                                errorMessage = customerViewModel.getCounter();
                                messageId = R.string.msg_valid_alternate_email;
                                break validation;
                            }
                        }
                        CustomerSetting websiteSetting = customerViewModel.customerSetting;
                        CustomerSettingMain websiteSettingMain;
                        boolean websiteRequired = websiteSetting != null && (websiteSettingMain = websiteSetting.customerSetting) != null
                                && Objects.equals(websiteSettingMain.websiteRequired, Boolean.TRUE);
                        // A required website is trimmed before the emptiness check and fails with
                        // msg_web_site when nothing remains.
                        if (websiteRequired) {
                            CustomerCreate requiredCustomer = (CustomerCreate) customerViewModel.getCustomerLiveData().getValue();
                            String rawWebsite;
                            String requiredWebsite = requiredCustomer != null && (rawWebsite = requiredCustomer.website) != null
                                    ? StringsKt.trim((CharSequence) rawWebsite).toString() : null;
                            if (TextUtils.isEmpty(requiredWebsite)) {
                                errorMessage = customerViewModel.getCounter();
                                messageId = R.string.msg_web_site;
                                break validation;
                            }
                        }
                        CustomerCreate websiteCustomer = (CustomerCreate) customerViewModel.getCustomerLiveData().getValue();
                        String website = websiteCustomer == null ? null : websiteCustomer.website;
                        // The validity check runs for any website of non-zero length, without
                        // trimming, so "  " reaches isValidUrl. When it passes, or the website is
                        // empty, messageId becomes -1, which marks the form valid.
                        if (website != null && website.length() != 0) {
                            CustomerCreate checkCustomer = (CustomerCreate) customerViewModel.getCustomerLiveData().getValue();
                            String checkWebsite;
                            if (checkCustomer == null || (checkWebsite = checkCustomer.website) == null) {
                                checkWebsite = "";
                            }
                            if (!AppUtils.INSTANCE.isValidUrl(checkWebsite)) {
                                errorMessage = customerViewModel.getCounter();
                                messageId = R.string.msg_valid_website;
                            } else {
                                errorMessage = customerViewModel.getCounter();
                                messageId = -1;
                            }
                        } else {
                            errorMessage = customerViewModel.getCounter();
                            messageId = -1;
                        }
                    }
                    // The result is published on getCounter and then read back from that same
                    // LiveData to decide whether to continue; a null value there also counts as
                    // -1.
                    errorMessage.setValue(messageId);
                    Integer currentError = customerViewModel.getCounter().getValue();
                    if ((currentError == null ? -1 : currentError.intValue()) == -1) {
                        // On success the customer gets the selected branch's id, or null when no
                        // branch is selected. It also gets businessableId from the current user's
                        // profile id, or null.
                        CustomerCreate branchCustomer = (CustomerCreate) createOrEditCustomerActivity.getViewModel().getCustomerLiveData().getValue();
                        if (branchCustomer != null) {
                            CompanyBranchesBean companyBranchesBean = (CompanyBranchesBean) createOrEditCustomerActivity.getViewModel().getBranchLiveData().getValue();
                            branchCustomer.branchId = companyBranchesBean == null ? null : companyBranchesBean.id;
                        }
                        CustomerCreate userCustomer = (CustomerCreate) createOrEditCustomerActivity.getViewModel().getCustomerLiveData().getValue();
                        if (userCustomer != null) {
                            User currentUser = createOrEditCustomerActivity.getViewModel().currentUser;
                            UserProfileResponse currentProfile;
                            Integer userId;
                            if (currentUser != null && (currentProfile = currentUser.profile) != null) {
                                userId = currentProfile.getId();
                            } else {
                                userId = null;
                            }
                            userCustomer.businessableId = userId;
                        }
                        // Connectivity comes from the ConnectionModel returned by
                        // CommonUtils.getBaseAppValue; a null model counts as offline.
                        ConnectionModel connectionModel = (ConnectionModel) CommonUtils.getBaseAppValue();
                        if (connectionModel != null && connectionModel.isConnected()) {
                            // A non-cancelable progress dialog is stored in the static
                            // LoadingDialogManager.progressDialog. It is shown if not already
                            // showing and stretched to MATCH_PARENT in both directions; each later
                            // step reads that static field again and checks it for null.
                            ProgressDialog progressDialog = new ProgressDialog(createOrEditCustomerActivity);
                            progressDialog.setCancelable(false);
                            LoadingDialogManager.progressDialog = progressDialog;
                            progressDialog.setCanceledOnTouchOutside(false);
                            Dialog cancelDialog = LoadingDialogManager.progressDialog;
                            if (cancelDialog != null) {
                                cancelDialog.setCancelable(false);
                            }
                            Dialog checkDialog = LoadingDialogManager.progressDialog;
                            if (checkDialog != null && !checkDialog.isShowing()) {
                                Dialog showDialog = LoadingDialogManager.progressDialog;
                                if (showDialog != null) {
                                    showDialog.show();
                                }
                            }
                            Dialog layoutDialog = LoadingDialogManager.progressDialog;
                            if (layoutDialog != null) {
                                Window window = layoutDialog.getWindow();
                                if (window != null) {
                                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                }
                            }
                            // With hasChanges set, a profileImage that names an existing local
                            // file is uploaded first. A null path stays "", and new
                            // File("").exists() is false, so that case falls through to
                            // attachments or submit.
                            if (createOrEditCustomerActivity.getViewModel().hasChanges) {
                                CustomerCreate imageCustomer = (CustomerCreate) createOrEditCustomerActivity.getViewModel().getCustomerLiveData().getValue();
                                if (imageCustomer != null) {
                                    String profileImage = imageCustomer.profileImage;
                                    if (profileImage != null) {
                                        imagePath = profileImage;
                                    }
                                }
                                File file = new File(imagePath);
                                if (file.exists()) {
                                    ImageUploadCallback uploadCallback = new ImageUploadCallback(createOrEditCustomerActivity);
                                    // The storage key is "profile/customer/IMG_" plus the current
                                    // time in milliseconds plus ".jpg", for example
                                    // profile/customer/IMG_123.jpg at time 123. The three
                                    // consumers report progress, success and failure to
                                    // ImageUploadCallback.
                                    String path = "profile/customer/" + "IMG_" + System.currentTimeMillis() + ".jpg";
                                    Amplify.Storage.uploadFile(path, file, StorageUploadFileOptions.defaultInstance(),
                                            new UploadProgressConsumer(uploadCallback),
                                            new FileUploadSuccessConsumer(file, uploadCallback, path),
                                            new FileUploadErrorConsumer(uploadCallback, file));
                                    // This break leaves the switch, so neither uploadAttachments
                                    // nor submitCustomer runs here; what happens after the upload
                                    // is left to the consumers.
                                    break;
                                }
                                // When names holds more than one entry, attachments are uploaded
                                // instead of a direct submit. With zero or one entry the customer
                                // is submitted at once, whether or not hasChanges is set.
                                if (createOrEditCustomerActivity.getViewModel().names.size() > 1) {
                                    createOrEditCustomerActivity.uploadAttachments();
                                    break;
                                }
                            } else if (createOrEditCustomerActivity.getViewModel().names.size() > 1) {
                                createOrEditCustomerActivity.uploadAttachments();
                                break;
                            }
                            createOrEditCustomerActivity.submitCustomer();
                            break;
                        }
                        // Offline: the save button is enabled again and an OK dialog shows the
                        // default internet message under the app name.
                        createOrEditCustomerActivity.getViewModel().getEnabledLiveData().setValue(Boolean.TRUE);
                        AppUtils.INSTANCE.showOkDialog2(createOrEditCustomerActivity, createOrEditCustomerActivity.getString(R.string.app_name),
                                createOrEditCustomerActivity.getString(R.string.default_internet_message), false);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Recomputes view state from the view model for whichever bits are dirty. It copies and clears
     * mDirtyFlags, derives values block by block, and ORs extra bits into the local copy so that
     * later blocks know which branch was taken. Only then does it apply values to the views whose
     * masks match. Each LiveData it reads is registered under a fixed local id, so a later change
     * comes back through onFieldChange.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means that a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CreateOrEditCustomerViewModel createOrEditCustomerViewModel = this.mViewModel;
        Boolean isEditValue = this.isEdit;
        boolean billingOptionChecked;
        boolean propertyOptionChecked;
        Boolean sameAsPropertyValue;
        String alternateEmail;
        boolean saveEnabled;
        String billingNotes;
        String propertyAddressText;
        String website;
        boolean companyOptionChecked;
        String billingAddressText;
        String propertyNotes;
        String taxId;
        String phone;
        String lastName;
        String firstName;
        String email;
        String companyName;
        LiveData sameAsPropertyData;
        boolean sameAsProperty;
        String alternatePhone;
        boolean isCreateMode;
        // 0x23def is the union of the inputs used in this block: full rebind 0x20000, isEdit
        // 0x2000, view model 0x1000, and LiveData bits 0 to 3, 5 to 8, 10 and 11. When none of
        // them is set, every value keeps its default.
        if ((0x23defL & dirtyFlags) != 0L) {
            // Each mask combines a full rebind, a new view model and one LiveData bit. For
            // example, 0x21001 is 0x20000 | 0x1000 | bit 0, so property notes are reread when
            // either the view model or getAddPropertyLiveData changes.
            if ((dirtyFlags & 0x21001L) != 0L) {
                LiveData propertyAddressData = createOrEditCustomerViewModel != null
                        ? createOrEditCustomerViewModel.getAddPropertyLiveData() : null;
                // Observes this LiveData under local id 0, replacing whatever was observed in that
                // slot before; passing null only drops the old observation.
                updateLiveDataRegistration(0, propertyAddressData);
                AddProperty propertyAddress = propertyAddressData != null ? (AddProperty) propertyAddressData.getValue() : null;
                propertyNotes = propertyAddress != null ? propertyAddress.propertyNotes : null;
            } else {
                propertyNotes = null;
            }
            if ((dirtyFlags & 0x21002L) != 0L) {
                LiveData saveEnabledData = createOrEditCustomerViewModel != null
                        ? createOrEditCustomerViewModel.getEnabledLiveData() : null;
                updateLiveDataRegistration(1, saveEnabledData);
                // safeUnbox turns a null Boolean into false, so a LiveData with no value leaves
                // the save button disabled.
                saveEnabled = ViewDataBinding.safeUnbox(saveEnabledData != null ? (Boolean) saveEnabledData.getValue() : null);
            } else {
                saveEnabled = false;
            }
            if ((dirtyFlags & 0x21004L) != 0L) {
                LiveData billingAddressData = createOrEditCustomerViewModel != null
                        ? createOrEditCustomerViewModel.getPropertyLiveData() : null;
                updateLiveDataRegistration(2, billingAddressData);
                AddProperty billingAddress = billingAddressData != null ? (AddProperty) billingAddressData.getValue() : null;
                billingNotes = billingAddress != null ? billingAddress.propertyNotes : null;
            } else {
                billingNotes = null;
            }
            // Create mode means selectedIndex == -1. Without a view model the index is taken as 0,
            // so maleRadio and femaleRadio end up disabled.
            long createModeMask = dirtyFlags & 0x21000L;
            if (createModeMask != 0L) {
                isCreateMode = (createOrEditCustomerViewModel != null ? createOrEditCustomerViewModel.selectedIndex : 0) == -1;
                if (createModeMask != 0L) {
                    dirtyFlags |= isCreateMode ? 8388608L : 4194304L;
                }
            } else {
                isCreateMode = false;
            }
            if ((dirtyFlags & 0x21008L) != 0L) {
                LiveData billingTextData = createOrEditCustomerViewModel != null
                        ? createOrEditCustomerViewModel.getBillingAddressLiveData() : null;
                updateLiveDataRegistration(3, billingTextData);
                billingAddressText = billingTextData != null ? (String) billingTextData.getValue() : null;
            } else {
                billingAddressText = null;
            }
            if ((dirtyFlags & 0x21020L) != 0L) {
                LiveData companyOptionData = createOrEditCustomerViewModel != null
                        ? createOrEditCustomerViewModel.getCompanyOptionChecked() : null;
                updateLiveDataRegistration(5, companyOptionData);
                companyOptionChecked = ViewDataBinding.safeUnbox(companyOptionData != null ? (Boolean) companyOptionData.getValue() : null);
            } else {
                companyOptionChecked = false;
            }
            // If the customer LiveData was read and holds an object, its fields are copied and the
            // break skips the reset. Otherwise all nine values become null, which clears those
            // text fields when mask 0x21040 applies them.
            customerValues: {
                if ((dirtyFlags & 0x21040L) != 0L) {
                    LiveData customerData = createOrEditCustomerViewModel != null
                            ? createOrEditCustomerViewModel.getCustomerLiveData() : null;
                    updateLiveDataRegistration(6, customerData);
                    CustomerCreate customer = customerData != null ? (CustomerCreate) customerData.getValue() : null;
                    if (customer != null) {
                        firstName = customer.firstName;
                        phone = customer.phoneNumber;
                        companyName = customer.companyName;
                        email = customer.email;
                        website = customer.website;
                        lastName = customer.lastName;
                        alternateEmail = customer.alternateEmail;
                        taxId = customer.taxNo;
                        alternatePhone = customer.alternatePhoneNumber;
                        break customerValues;
                    }
                }
                taxId = null;
                email = null;
                phone = null;
                alternatePhone = null;
                firstName = null;
                companyName = null;
                website = null;
                lastName = null;
                alternateEmail = null;
            }
            if ((dirtyFlags & 0x21080L) != 0L) {
                LiveData propertyTextData = createOrEditCustomerViewModel != null
                        ? createOrEditCustomerViewModel.getPropertyAddressLiveData() : null;
                updateLiveDataRegistration(7, propertyTextData);
                propertyAddressText = propertyTextData != null ? (String) propertyTextData.getValue() : null;
            } else {
                propertyAddressText = null;
            }
            // The same-as-property value is read when there is a full rebind, a new view model, a
            // new isEdit or a change in its own LiveData (bit 8). A true value sets bit 0x80000,
            // which later selects the Done IME action in create mode.
            long sameAsPropertyMask = dirtyFlags & 0x23100L;
            if (sameAsPropertyMask != 0L) {
                sameAsPropertyData = createOrEditCustomerViewModel != null
                        ? createOrEditCustomerViewModel.getBillingSameLiveData() : null;
                updateLiveDataRegistration(8, sameAsPropertyData);
                sameAsPropertyValue = sameAsPropertyData != null ? (Boolean) sameAsPropertyData.getValue() : null;
                sameAsProperty = ViewDataBinding.safeUnbox(sameAsPropertyValue);
                if (sameAsPropertyMask != 0L) {
                    dirtyFlags |= sameAsProperty ? 0x80000L : 0x40000L;
                }
            } else {
                sameAsPropertyData = null;
                sameAsPropertyValue = null;
                sameAsProperty = false;
            }
            if ((dirtyFlags & 0x21400L) != 0L) {
                LiveData billingOptionData = createOrEditCustomerViewModel != null
                        ? createOrEditCustomerViewModel.getBillingOptionChecked() : null;
                updateLiveDataRegistration(10, billingOptionData);
                billingOptionChecked = ViewDataBinding.safeUnbox(billingOptionData != null ? (Boolean) billingOptionData.getValue() : null);
            } else {
                billingOptionChecked = false;
            }
            if ((dirtyFlags & 0x21800L) != 0L) {
                LiveData propertyOptionData = createOrEditCustomerViewModel != null
                        ? createOrEditCustomerViewModel.getPropertyOptionChecked() : null;
                updateLiveDataRegistration(11, propertyOptionData);
                propertyOptionChecked = ViewDataBinding.safeUnbox(propertyOptionData != null ? (Boolean) propertyOptionData.getValue() : null);
            } else {
                propertyOptionChecked = false;
            }
        } else {
            propertyOptionChecked = false;
            billingOptionChecked = false;
            alternateEmail = null;
            lastName = null;
            email = null;
            companyOptionChecked = false;
            saveEnabled = false;
            alternatePhone = null;
            phone = null;
            firstName = null;
            companyName = null;
            propertyNotes = null;
            billingNotes = null;
            isCreateMode = false;
            sameAsPropertyValue = null;
            billingAddressText = null;
            propertyAddressText = null;
            website = null;
            taxId = null;
            sameAsProperty = false;
            sameAsPropertyData = null;
        }
        // 0x23110 adds the setting LiveData bit 4 to the same-as-property inputs. Every
        // edit-dependent value below is recomputed under this mask, and a null isEdit counts as
        // create mode.
        long editMask = dirtyFlags & 0x23110L;
        boolean editing;
        String saveText;
        int editOnlyVisibility;
        boolean creating;
        int createOnlyVisibility;
        if (editMask != 0L) {
            editing = ViewDataBinding.safeUnbox(isEditValue);
            if (editMask != 0L) {
                dirtyFlags |= editing ? 2097152L : 1048576L;
            }
            // These ORs only set bits in the local copy. The pair chosen here for editing or
            // create mode steers the notes-setting and same-as-property reads further down.
            if ((dirtyFlags & 0x23100L) != 0L) {
                if (editing) {
                    dirtyFlags = dirtyFlags | 0x8000000000L | 8796093022208L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000000000L | 4398046511104L;
                }
            }
            if ((dirtyFlags & 0x22000L) != 0L) {
                if (editing) {
                    dirtyFlags = dirtyFlags | 0x20000000000L | 140737488355328L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000000000L | 70368744177664L;
                }
            }
            // Button text and the edit-only title change only with a full rebind or a new isEdit.
            // Editing gives btn_edit_customer and a visible propertyAddressTitle; create mode
            // gives btn_create_customer and hides the title.
            long textMask = dirtyFlags & 0x22000L;
            if (textMask != 0L) {
                if (editing) {
                    saveText = this.saveButton.getResources().getString(R.string.btn_edit_customer);
                } else {
                    saveText = this.saveButton.getResources().getString(R.string.btn_create_customer);
                }
                editOnlyVisibility = !editing ? View.GONE : View.VISIBLE;
            } else {
                saveText = null;
                editOnlyVisibility = View.VISIBLE;
            }
            // creating is the negation of editing. In create mode the same-as-property checkbox
            // and the property address row are VISIBLE, and while editing they are GONE.
            if ((dirtyFlags & 0x23010L) != 0L) {
                creating = !editing;
                if (textMask != 0L) {
                    dirtyFlags |= creating ? 2147483648L : 1073741824L;
                }
                if ((dirtyFlags & 0x23010L) != 0L) {
                    dirtyFlags |= creating ? 137438953472L : 68719476736L;
                }
                if ((dirtyFlags & 0x22000L) != 0L) {
                    createOnlyVisibility = creating ? View.VISIBLE : View.GONE;
                } else {
                    createOnlyVisibility = View.VISIBLE;
                }
            } else {
                createOnlyVisibility = View.VISIBLE;
                creating = false;
            }
        } else {
            editing = false;
            saveText = null;
            editOnlyVisibility = View.VISIBLE;
            createOnlyVisibility = View.VISIBLE;
            creating = false;
        }
        Boolean notesVisibleValue;
        boolean notesVisible;
        LiveData notesVisibleData;
        int sameAsPropertyHiddenVisibility;
        int sameAsPropertyFlag;
        // The notes setting (getSettingLiveData, id 4) is read when editing, or in create mode
        // when a full rebind, view model, isEdit or setting change is dirty. In create mode with
        // same-as-property inputs dirty, the checkbox value is read again, and a checked box turns
        // sameAsPropertyHiddenVisibility to GONE.
        if ((dirtyFlags & 0x46000200000L) != 0L) {
            if ((dirtyFlags & 0x2000200000L) != 0L) {
                notesVisibleData = createOrEditCustomerViewModel != null ? createOrEditCustomerViewModel.getSettingLiveData() : null;
                updateLiveDataRegistration(4, notesVisibleData);
                notesVisibleValue = notesVisibleData != null ? (Boolean) notesVisibleData.getValue() : null;
                notesVisible = ViewDataBinding.safeUnbox(notesVisibleValue);
            } else {
                notesVisibleData = null;
                notesVisibleValue = null;
                notesVisible = false;
            }
            if ((dirtyFlags & 0x44000000000L) != 0L) {
                sameAsPropertyData = createOrEditCustomerViewModel != null
                        ? createOrEditCustomerViewModel.getBillingSameLiveData() : sameAsPropertyData;
                updateLiveDataRegistration(8, sameAsPropertyData);
                if (sameAsPropertyData != null) {
                    sameAsPropertyValue = (Boolean) sameAsPropertyData.getValue();
                }
                sameAsProperty = ViewDataBinding.safeUnbox(sameAsPropertyValue);
                if ((dirtyFlags & 0x23100L) != 0L) {
                    dirtyFlags |= sameAsProperty ? 0x80000L : 0x40000L;
                }
                sameAsPropertyFlag = sameAsProperty ? 1 : 0;
                if ((dirtyFlags & 0x44000000000L) != 0L) {
                    dirtyFlags |= sameAsPropertyFlag != 0 ? 536870912L : 268435456L;
                }
                if ((dirtyFlags & 0x100000000L) != 0L) {
                    dirtyFlags |= sameAsPropertyFlag != 0 ? 0x200000000000L : 0x100000000000L;
                }
                sameAsPropertyHiddenVisibility = sameAsPropertyFlag != 0 ? View.GONE : View.VISIBLE;
            } else {
                sameAsPropertyFlag = 0;
                sameAsPropertyHiddenVisibility = View.VISIBLE;
            }
        } else {
            sameAsPropertyFlag = 0;
            sameAsPropertyHiddenVisibility = View.VISIBLE;
            notesVisibleValue = null;
            notesVisible = false;
            notesVisibleData = null;
        }
        // editingWithNotes is true only when editing and the notes setting is on. Its false case
        // sets bit 0x100000000, which routes the billing notes through the same-as-property and
        // setting checks below.
        long editNotesMask = dirtyFlags & 0x23110L;
        boolean editingWithNotes;
        if (editNotesMask != 0L) {
            editingWithNotes = editing ? notesVisible : false;
            if (editNotesMask != 0L) {
                dirtyFlags |= editingWithNotes ? 0x200000000L : 0x100000000L;
            }
        } else {
            editingWithNotes = false;
        }
        // Property notes show only in create mode with the setting on. Creating with the setting
        // true gives VISIBLE, while editing forces notesVisible to false and gives GONE.
        long propertyNotesMask = dirtyFlags & 0x23010L;
        int propertyNotesVisibility;
        if (propertyNotesMask != 0L) {
            if (!creating) {
                notesVisible = false;
            }
            if (propertyNotesMask != 0L) {
                dirtyFlags |= notesVisible ? 134217728L : 67108864L;
            }
            propertyNotesVisibility = notesVisible ? View.VISIBLE : View.GONE;
        } else {
            propertyNotesVisibility = View.VISIBLE;
        }
        // Billing row and the view paired with it: editing shows the row and hides the other view.
        // In create mode both follow the checkbox, for example checked gives GONE for both and
        // unchecked gives VISIBLE for both.
        long billingMask = dirtyFlags & 0x23100L;
        int billingLayoutVisibility;
        int billingDividerVisibility;
        if (billingMask != 0L) {
            billingLayoutVisibility = editing ? View.VISIBLE : sameAsPropertyHiddenVisibility;
            billingDividerVisibility = editing ? View.GONE : sameAsPropertyHiddenVisibility;
        } else {
            billingLayoutVisibility = View.VISIBLE;
            billingDividerVisibility = View.VISIBLE;
        }
        // Rereads the same-as-property value for the billing notes decision; with no view model,
        // the value kept from earlier in this pass is used.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (createOrEditCustomerViewModel != null) {
                sameAsPropertyData = createOrEditCustomerViewModel.getBillingSameLiveData();
            }
            updateLiveDataRegistration(8, sameAsPropertyData);
            sameAsProperty = ViewDataBinding.safeUnbox(sameAsPropertyData != null
                    ? (Boolean) sameAsPropertyData.getValue() : sameAsPropertyValue);
            if (billingMask != 0L) {
                dirtyFlags |= sameAsProperty ? 0x80000L : 0x40000L;
            }
            sameAsPropertyFlag = sameAsProperty ? 1 : 0;
            if ((dirtyFlags & 0x44000000000L) != 0L) {
                dirtyFlags |= sameAsPropertyFlag != 0 ? 536870912L : 268435456L;
            }
            if ((dirtyFlags & 0x100000000L) != 0L) {
                dirtyFlags |= sameAsPropertyFlag != 0 ? 0x200000000000L : 0x100000000000L;
            }
        }
        boolean notesHidden;
        // Computed only when bit 0x100000000000 was set, meaning the box is unchecked and the form
        // is not editing with notes on. notesHidden is then the negation of the setting, with the
        // earlier setting LiveData or value used when there is no view model.
        if ((dirtyFlags & 0x100000000000L) != 0L) {
            LiveData notesData = createOrEditCustomerViewModel != null ? createOrEditCustomerViewModel.getSettingLiveData() : notesVisibleData;
            updateLiveDataRegistration(4, notesData);
            notesHidden = !ViewDataBinding.safeUnbox(notesData != null ? (Boolean) notesData.getValue() : notesVisibleValue);
        } else {
            notesHidden = false;
        }
        boolean sameAsPropertyWhileCreating;
        // Bit 0x80000 is set only when same-as-property is checked, so this is true only for a
        // checked box in create mode.
        if ((dirtyFlags & 0x80000L) != 0L) {
            sameAsPropertyWhileCreating = !editing;
        } else {
            sameAsPropertyWhileCreating = false;
        }
        // Example: create mode with the box checked yields 6, while editing or an unchecked box
        // yields 5. The value is 0 only when this mask is clear, and then it is never applied.
        long imeMask = dirtyFlags & 0x23100L;
        int websiteImeOptions;
        if (imeMask != 0L) {
            if (!sameAsProperty) {
                sameAsPropertyWhileCreating = false;
            }
            if (imeMask != 0L) {
                dirtyFlags |= sameAsPropertyWhileCreating ? 33554432L : 16777216L;
            }
            // 6 = IME_ACTION_DONE, 5 = IME_ACTION_NEXT
            websiteImeOptions = sameAsPropertyWhileCreating ? 6 : 5;
        } else {
            websiteImeOptions = 0;
        }
        // Billing notes end up VISIBLE only when the setting is on and either the form is editing
        // or the box is unchecked. A checked box in create mode, or the setting off, hides them.
        long billingNotesMask = dirtyFlags & 0x100000000L;
        int billingNotesVisibility;
        if (billingNotesMask != 0L) {
            if (sameAsPropertyFlag != 0) {
                notesHidden = true;
            }
            if (billingNotesMask != 0L) {
                dirtyFlags |= notesHidden ? 34359738368L : 17179869184L;
            }
            billingNotesVisibility = notesHidden ? View.GONE : View.VISIBLE;
        } else {
            billingNotesVisibility = View.VISIBLE;
        }
        // When editingWithNotes holds, any earlier hiding is overridden and billing notes stay
        // VISIBLE; when notesMask is clear the value goes unused.
        long notesMask = dirtyFlags & 0x23110L;
        if (notesMask == 0L || editingWithNotes) {
            billingNotesVisibility = View.VISIBLE;
        }
        // Enabled state and clickability both follow enabledLiveData, and the save click handler
        // (id 7) is attached under the same condition.
        if ((dirtyFlags & 0x21002L) != 0L) {
            this.saveButton.setEnabled(saveEnabled);
            View saveView = this.saveButton;
            saveView.setOnClickListener(this.mCallback7);
            saveView.setClickable(saveEnabled);
        }
        // Applies the mode-dependent button text and visibilities computed under the same 0x22000
        // mask.
        if ((dirtyFlags & 0x22000L) != 0L) {
            TextViewBindingAdapter.setText(this.saveButton, saveText);
            this.sameAsPropertyCheckBox.setVisibility(createOnlyVisibility);
            this.mboundView27.setVisibility(createOnlyVisibility);
            this.propertyAddressTitle.setVisibility(editOnlyVisibility);
        }
        // Checkbox state follows billingSameLiveData. The adapter's setChecked does nothing when
        // the state already matches, so the inverse listener does not start a loop.
        if ((0x21100L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.sameAsPropertyCheckBox, sameAsProperty);
        }
        // Runs only on a full rebind, so listeners, click handlers and hints are attached once per
        // invalidateAll. Passing null as the first listener installs only the inverse listener on
        // each checkbox.
        if ((0x20000L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.sameAsPropertyCheckBox, null, this.sameAsPropertyCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.billingOptionCheckBox, null, this.billingOptionCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.companyOptionCheckBox, null, this.companyOptionCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.propertyOptionCheckBox, null, this.propertyOptionCheckedListener);
            TextBindings.setSelectedState(this.alternateEmailField, false);
            TextViewBindingAdapter.setTextWatcher(this.alternateEmailField, null, null, null, this.alternateEmailTextListener);
            TextBindings.setSelectedState(this.alternatePhoneField, false);
            TextViewBindingAdapter.setTextWatcher(this.alternatePhoneField, null, null, null, this.alternatePhoneTextListener);
            TextViewBindingAdapter.setTextWatcher(this.companyField, null, null, null, this.companyTextListener);
            TextBindings.setSelectedState(this.emailField, false);
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, this.emailTextListener);
            TextViewBindingAdapter.setTextWatcher(this.countryField, null, null, null, this.firstNameTextListener);
            TextViewBindingAdapter.setTextWatcher(this.stateField, null, null, null, this.lastNameTextListener);
            TextBindings.setSelectedState(this.phoneField, false);
            TextViewBindingAdapter.setTextWatcher(this.phoneField, null, null, null, this.phoneTextListener);
            TextBindings.setSelectedState(this.taxIdField, false);
            TextViewBindingAdapter.setTextWatcher(this.taxIdField, null, null, null, this.taxIdTextListener);
            TextBindings.setSelectedState(this.websiteField, false);
            TextViewBindingAdapter.setTextWatcher(this.websiteField, null, null, null, this.websiteTextListener);
            this.profileLayout.setOnClickListener(this.mCallback4);
            TextBindings.setSelectedState(this.profileLayout, false);
            this.backIcon.setOnClickListener(this.mCallback1);
            this.importContactsIcon.setOnClickListener(this.mCallback2);
            this.mboundView27.setOnClickListener(this.mCallback5);
            this.mboundView3.setOnClickListener(this.mCallback3);
            this.mboundView37.setOnClickListener(this.mCallback6);
            TextInputLayout alternateEmailHintLayout = this.alternateEmailLayout;
            alternateEmailHintLayout.setHint(alternateEmailHintLayout.getResources().getString(R.string.hint_alternate_email));
            TextInputLayout alternatePhoneHintLayout = this.alternatePhoneLayout;
            alternatePhoneHintLayout.setHint(alternatePhoneHintLayout.getResources().getString(R.string.hint_alternate));
            TextViewBindingAdapter.setTextWatcher(this.billingNotesField, null, null, null, this.billingNotesTextListener);
            TextInputLayout emailHintLayout = this.emailLayout;
            emailHintLayout.setHint(emailHintLayout.getResources().getString(R.string.hint_email));
            TextInputLayout phoneHintLayout = this.phoneLayout;
            phoneHintLayout.setHint(phoneHintLayout.getResources().getString(R.string.hint_phone));
            TextViewBindingAdapter.setTextWatcher(this.propertyNotesField, null, null, null, this.propertyNotesTextListener);
        }
        if ((0x21400L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.billingOptionCheckBox, billingOptionChecked);
        }
        if ((0x21020L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.companyOptionCheckBox, companyOptionChecked);
        }
        if ((0x21800L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.propertyOptionCheckBox, propertyOptionChecked);
        }
        // Customer values go into the text fields only on a full rebind, a new view model, or a
        // new value in getCustomerLiveData. Edits in these fields change the object in place
        // without setValue, so they do not bring this block back.
        if ((0x21040L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.alternateEmailField, alternateEmail);
            TextViewBindingAdapter.setText(this.alternatePhoneField, alternatePhone);
            TextViewBindingAdapter.setText(this.companyField, companyName);
            TextViewBindingAdapter.setText(this.emailField, email);
            TextViewBindingAdapter.setText(this.countryField, firstName);
            TextViewBindingAdapter.setText(this.stateField, lastName);
            TextViewBindingAdapter.setText(this.phoneField, phone);
            TextViewBindingAdapter.setText(this.taxIdField, taxId);
            TextViewBindingAdapter.setText(this.websiteField, website);
        }
        // The IME action and the billing row visibilities share the 0x23100 mask with the
        // same-as-property reads that decide them.
        if ((dirtyFlags & 0x23100L) != 0L) {
            if (getBuildSdkInt() >= 3) {
                this.websiteField.setImeOptions(websiteImeOptions);
            }
            this.mboundView36.setVisibility(billingDividerVisibility);
            this.mboundView37.setVisibility(billingLayoutVisibility);
        }
        if ((0x21080L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView28, propertyAddressText);
        }
        if ((0x21008L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView38, billingAddressText);
        }
        // maleRadio and femaleRadio accept input only in create mode, meaning selectedIndex == -1.
        if ((0x21000L & dirtyFlags) != 0L) {
            this.maleRadio.setEnabled(isCreateMode);
            this.femaleRadio.setEnabled(isCreateMode);
        }
        if ((dirtyFlags & 0x21004L) != 0L) {
            TextViewBindingAdapter.setText(this.billingNotesField, billingNotes);
        }
        // The billing notes field, label and hint share one visibility. It is applied whenever the
        // setting, same-as-property, isEdit or view model changed, or on a full rebind.
        if (notesMask != 0L) {
            this.billingNotesField.setVisibility(billingNotesVisibility);
            this.billingNotesLabel.setVisibility(billingNotesVisibility);
            this.billingNotesHint.setVisibility(billingNotesVisibility);
        }
        if ((dirtyFlags & 0x21001L) != 0L) {
            TextViewBindingAdapter.setText(this.propertyNotesField, propertyNotes);
        }
        // The property notes field, label, hint and divider share one visibility, applied when the
        // setting, isEdit or view model changed, or on a full rebind.
        if ((dirtyFlags & 0x23010L) != 0L) {
            this.propertyNotesField.setVisibility(propertyNotesVisibility);
            this.propertyNotesLabel.setVisibility(propertyNotesVisibility);
            this.propertyNotesHint.setVisibility(propertyNotesVisibility);
            this.propertyNotesDivider.setVisibility(propertyNotesVisibility);
        }
        // The included network binding runs last, using its own pending flags.
        executeBindingsOn(this.networkConnection);
    }

    /**
     * Called when an observed LiveData slot changes. localFieldId i selects bit 1 << i, for
     * example id 6 (customer) sets 0x40. LiveData observers report field id 0, the only value that
     * marks a change; any other i2, or an unknown slot, returns false and leaves the flags alone.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            case 1:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            case 2:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            case 3:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            case 4:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            case 5:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
            case 6:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                }
                return true;
            case 7:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
                }
                return true;
            case 8:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x100L;
                }
                return true;
            case 9:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x200L;
                }
                return true;
            case 10:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x400L;
                }
                return true;
            case 11:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x800L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Routes a layout variable to the matching setter and returns false for ids this layout does
     * not declare; for example, 182 goes to setIsEdit.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR ids of the layout's variables (see notifyPropertyChanged below).
        if (68 == variableId) {
            setActivity((CreateOrEditCustomerActivity) variable);
        } else if (69 == variableId) {
            setViewModel((CreateOrEditCustomerViewModel) variable);
        } else if (182 == variableId) {
            setIsEdit((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setIndex(Integer num) {
    }

    /**
     * Sets bit 0x10000 and requests a rebind. No mask in executeBindings includes that bit, and
     * the click handlers read mActivity when they run, so the new activity takes effect at the
     * next click.
     */
    @Override
    public void setActivity(CreateOrEditCustomerActivity createOrEditCustomerActivity) {
        this.mActivity = createOrEditCustomerActivity;
        synchronized (this) {
            this.mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    /**
     * A new view model sets 0x1000, which most masks in executeBindings include. The next pass
     * therefore reads and registers the LiveData of the new model.
     */
    @Override
    public void setViewModel(CreateOrEditCustomerViewModel createOrEditCustomerViewModel) {
        this.mViewModel = createOrEditCustomerViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setIsEnabled(Boolean bool) {
    }

    /**
     * Sets 0x2000, which reaches the mode-dependent masks 0x22000, 0x23010, 0x23100 and 0x23110; a
     * null value counts as create mode.
     */
    @Override
    public void setIsEdit(Boolean bool) {
        this.isEdit = bool;
        synchronized (this) {
            this.mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    /**
     * Counts as pending if this binding has any dirty bit, or if the included network binding
     * reports pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.networkConnection.hasPendingBindings();
    }

    /**
     * Replaces all flags with the full-rebind bit 0x20000, which each mask built from input bits
     * in executeBindings includes. The next pass therefore recomputes and applies everything,
     * including the one-time listener setup.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 131072L;
        }
        this.networkConnection.invalidateAll();
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding so that its LiveData observers follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.networkConnection.setLifecycleOwner(lifecycleOwner);
    }
}
