package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.velrevo.model.AddProperty;
import com.velrevo.model.User;

import app.list.click.ItemClickListener;
import app.model.EditProfileBean;
import app.job.form.adapter.JobFormOptionsAdapter;
import app.job.form.model.JobFormOptionModel;
import app.settings.listeners.DialogDismissThenInvokeLambda;
import app.settings.listeners.DismissOnActionCallback;
import app.settings.listeners.EditBusinessProfileLambda;
import app.settings.viewmodel.AddPropertyViewModel;
import app.util2.TextBindings;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.EditBusinessProfileActivity;
import field.service.schedule.management.software.widgets.NumericEditText;

import java.util.ArrayList;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Generated binding for the edit-business-profile layout. mDirtyFlags is a bit set: bits 0, 1 and
 * 5 are the saveEnabled, profile and addProperty LiveData; bits 2 to 4 are the included layouts;
 * 64 is the view model, 128 the activity and 256 is a full rebind. Masks such as 0x140 (view model
 * or full rebind), 0x141 (also saveEnabled), 0x142 (also profile) and 0x160 (also addProperty)
 * decide which parts executeBindings recomputes.
 */
public class ActivityEditBusinessProfileBindingImpl extends EditBusinessProfileBinding implements ItemClickListener.Callback2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Routed through onItemClick with callback id 1, so it does nothing while no activity is set.
     */
    public final View.OnClickListener logoClickListener;
    // Two-way bindings: each listener copies the edited text back into the profile bean.
    public InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Fires on every text change. A missing view model, LiveData or bean value drops the
            // edit silently instead of throwing.
            String text = TextViewBindingAdapter.getTextString(ActivityEditBusinessProfileBindingImpl.this.nameInput);
            AddPropertyViewModel viewModel = ActivityEditBusinessProfileBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData<EditProfileBean> profileData = viewModel.getBusinessProfile();
                if (profileData != null) {
                    EditProfileBean value = profileData.getValue();
                    if (value != null) {
                        value.address = text;
                    }
                }
            }
        }
    };
    public final LinearLayout individualContainer;
    public InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ActivityEditBusinessProfileBindingImpl.this.phoneInput);
            AddPropertyViewModel viewModel = ActivityEditBusinessProfileBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData<EditProfileBean> profileData = viewModel.getBusinessProfile();
                if (profileData != null) {
                    EditProfileBean value = profileData.getValue();
                    if (value != null) {
                        value.setAlternatePhone(text);
                    }
                }
            }
        }
    };
    public InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ActivityEditBusinessProfileBindingImpl.this.emailInput);
            AddPropertyViewModel viewModel = ActivityEditBusinessProfileBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData<EditProfileBean> profileData = viewModel.getBusinessProfile();
                if (profileData != null) {
                    EditProfileBean value = profileData.getValue();
                    if (value != null) {
                        value.setUserEmail(text);
                    }
                }
            }
        }
    };
    /**
     * typeDropdown is paired with firstName, both here and in executeBindings.
     */
    public InverseBindingListener typeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ActivityEditBusinessProfileBindingImpl.this.typeDropdown);
            AddPropertyViewModel viewModel = ActivityEditBusinessProfileBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData<EditProfileBean> profileData = viewModel.getBusinessProfile();
                if (profileData != null) {
                    EditProfileBean value = profileData.getValue();
                    if (value != null) {
                        value.setFirstName(text);
                    }
                }
            }
        }
    };
    /**
     * stateDropdown is paired with lastName, both here and in executeBindings.
     */
    public InverseBindingListener stateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ActivityEditBusinessProfileBindingImpl.this.stateDropdown);
            AddPropertyViewModel viewModel = ActivityEditBusinessProfileBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData<EditProfileBean> profileData = viewModel.getBusinessProfile();
                if (profileData != null) {
                    EditProfileBean value = profileData.getValue();
                    if (value != null) {
                        value.setLastName(text);
                    }
                }
            }
        }
    };
    /**
     * addressInput is paired with name; setName writes it and executeBindings reads profile.name.
     */
    public InverseBindingListener addressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ActivityEditBusinessProfileBindingImpl.this.addressInput);
            AddPropertyViewModel viewModel = ActivityEditBusinessProfileBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData<EditProfileBean> profileData = viewModel.getBusinessProfile();
                if (profileData != null) {
                    EditProfileBean value = profileData.getValue();
                    if (value != null) {
                        value.setName(text);
                    }
                }
            }
        }
    };
    public final TextInputLayout addressInputLayout;
    /**
     * zipInput is paired with phone, licenseInput with zipCode, and cityInput with registrationNo,
     * on both sides of the binding.
     */
    public InverseBindingListener zipListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ActivityEditBusinessProfileBindingImpl.this.zipInput);
            AddPropertyViewModel viewModel = ActivityEditBusinessProfileBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData<EditProfileBean> profileData = viewModel.getBusinessProfile();
                if (profileData != null) {
                    EditProfileBean value = profileData.getValue();
                    if (value != null) {
                        value.setPhone(text);
                    }
                }
            }
        }
    };
    public InverseBindingListener cityListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ActivityEditBusinessProfileBindingImpl.this.cityInput);
            AddPropertyViewModel viewModel = ActivityEditBusinessProfileBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData<EditProfileBean> profileData = viewModel.getBusinessProfile();
                if (profileData != null) {
                    EditProfileBean value = profileData.getValue();
                    if (value != null) {
                        value.setRegistrationNo(text);
                    }
                }
            }
        }
    };
    /**
     * websiteInput is paired with taxNo and taxIdInput with webSite, on both sides of the binding.
     */
    public InverseBindingListener websiteListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ActivityEditBusinessProfileBindingImpl.this.websiteInput);
            AddPropertyViewModel viewModel = ActivityEditBusinessProfileBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData<EditProfileBean> profileData = viewModel.getBusinessProfile();
                if (profileData != null) {
                    EditProfileBean value = profileData.getValue();
                    if (value != null) {
                        value.setTaxNo(text);
                    }
                }
            }
        }
    };
    public InverseBindingListener taxIdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ActivityEditBusinessProfileBindingImpl.this.taxIdInput);
            AddPropertyViewModel viewModel = ActivityEditBusinessProfileBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData<EditProfileBean> profileData = viewModel.getBusinessProfile();
                if (profileData != null) {
                    EditProfileBean value = profileData.getValue();
                    if (value != null) {
                        value.setWebSite(text);
                    }
                }
            }
        }
    };
    public InverseBindingListener licenseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ActivityEditBusinessProfileBindingImpl.this.licenseInput);
            AddPropertyViewModel viewModel = ActivityEditBusinessProfileBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData<EditProfileBean> profileData = viewModel.getBusinessProfile();
                if (profileData != null) {
                    EditProfileBean value = profileData.getValue();
                    if (value != null) {
                        value.zipCode = text;
                    }
                }
            }
        }
    };
    public final LinearLayout companyContainer;
    /**
     * emailText is paired with email, while emailInput is paired with userEmail.
     */
    public InverseBindingListener emailTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ActivityEditBusinessProfileBindingImpl.this.emailText);
            AddPropertyViewModel viewModel = ActivityEditBusinessProfileBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData<EditProfileBean> profileData = viewModel.getBusinessProfile();
                if (profileData != null) {
                    EditProfileBean value = profileData.getValue();
                    if (value != null) {
                        value.setEmail(text);
                    }
                }
            }
        }
    };
    public final LinearLayout branchContainer;
    public final AppCompatTextView emailText;
    public final TextInputLayout emailInputLayout;
    public final TextInputLayout phoneInputLayout;
    public final View.OnClickListener saveClickListener;
    public final FrameLayout photoContainer;
    public final View divider;
    public final TextInputLayout stateInputLayout;
    public final TextInputLayout zipInputLayout;
    public InverseBindingListener userNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ActivityEditBusinessProfileBindingImpl.this.userNameInput);
            AddPropertyViewModel viewModel = ActivityEditBusinessProfileBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData<EditProfileBean> profileData = viewModel.getBusinessProfile();
                if (profileData != null) {
                    EditProfileBean value = profileData.getValue();
                    if (value != null) {
                        value.userName = text;
                    }
                }
            }
        }
    };
    public final AppCompatEditText userNameInput;
    public final LinearLayout taxContainer;
    public final LinearLayout licenseContainer;
    public final LinearLayout websiteContainer;
    public final TextInputLayout nameInputLayout;
    /**
     * Guarded by synchronized(this), because setters and onFieldChange can run on another thread
     * than executeBindings.
     */
    public long mDirtyFlags;

    static {
        // 40 is the total count of bound views and must match the mapBindings call. Indexes 36 to
        // 38 are the included layouts and 39 is the scroll view.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        // The includes attached to root index 0 are the toolbar and the network banner. The footer
        // include at 37 sits under index 1.
        sIncludes.setIncludes(0, new String[]{"app_toolbar_elevation", "layout_network_connection"}, new int[]{36, 38}, new int[]{R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
        sIncludes.setIncludes(1, new String[]{"layout_property_address"}, new int[]{37}, new int[]{R.layout.layout_property_address});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svParent, 39);
    }

    public ActivityEditBusinessProfileBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills an array of 40 views, indexed as in sIncludes and sViewsWithIds. The
        // private constructor casts those indexes to fixed types, so the layout and the indexes
        // must change together.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 40, sIncludes, sViewsWithIds));
    }

    private ActivityEditBusinessProfileBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 6 is the number of observable local fields, ids 0 to 5, that onFieldChange handles.
        super(dataBindingComponent, view, 6, (AppCompatButton) objArr[35], (CountryCodePicker) objArr[27], (CountryCodePicker) objArr[12], (AppCompatEditText) objArr[16], (NumericEditText) objArr[29], (AppCompatEditText) objArr[32], (AppCompatAutoCompleteTextView) objArr[6], (AppCompatAutoCompleteTextView) objArr[8], (AppCompatEditText) objArr[10], (NumericEditText) objArr[14], (AppCompatEditText) objArr[20], (AppCompatEditText) objArr[18], (AppCompatEditText) objArr[24], (AppCompatEditText) objArr[22], (FrameLayout) objArr[30], (AppCompatImageView) objArr[3], (NetworkConnectionBinding) objArr[38], (FooterBinding) objArr[37], (LinearLayout) objArr[0], (ScrollView) objArr[39], (TextInputLayout) objArr[9], (TextInputLayout) objArr[5], (TextInputLayout) objArr[7], (ToolbarElevationBinding) objArr[36]);
        // Set to all bits only as a placeholder. invalidateAll at the end replaces it with 256,
        // the full-rebind bit.
        this.mDirtyFlags = -1;
        // Tags are cleared after mapping so that the binding tags used to locate views do not stay
        // on the views.
        this.saveButton.setTag(null);
        this.countryPicker.setTag(null);
        this.phoneCountryPicker.setTag(null);
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.emailInput.setTag(null);
        this.typeDropdown.setTag(null);
        this.stateDropdown.setTag(null);
        this.addressInput.setTag(null);
        this.zipInput.setTag(null);
        this.cityInput.setTag(null);
        this.websiteInput.setTag(null);
        this.taxIdInput.setTag(null);
        this.licenseInput.setTag(null);
        this.logoContainer.setTag(null);
        this.logoImage.setTag(null);
        ViewDataBinding viewDataBinding = this.toolbarLayout;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ViewDataBinding viewDataBinding2 = this.progressLayout;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        LinearLayout linearLayout = (LinearLayout) objArr[1];
        this.companyContainer = linearLayout;
        linearLayout.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) objArr[11];
        this.individualContainer = linearLayout2;
        linearLayout2.setTag(null);
        LinearLayout linearLayout3 = (LinearLayout) objArr[13];
        this.branchContainer = linearLayout3;
        linearLayout3.setTag(null);
        TextInputLayout textInputLayout = (TextInputLayout) objArr[15];
        this.nameInputLayout = textInputLayout;
        textInputLayout.setTag(null);
        TextInputLayout textInputLayout2 = (TextInputLayout) objArr[17];
        this.emailInputLayout = textInputLayout2;
        textInputLayout2.setTag(null);
        TextInputLayout textInputLayout3 = (TextInputLayout) objArr[19];
        this.phoneInputLayout = textInputLayout3;
        textInputLayout3.setTag(null);
        FrameLayout frameLayout = (FrameLayout) objArr[2];
        this.photoContainer = frameLayout;
        frameLayout.setTag(null);
        TextInputLayout textInputLayout4 = (TextInputLayout) objArr[21];
        this.stateInputLayout = textInputLayout4;
        textInputLayout4.setTag(null);
        TextInputLayout textInputLayout5 = (TextInputLayout) objArr[23];
        this.zipInputLayout = textInputLayout5;
        textInputLayout5.setTag(null);
        LinearLayout linearLayout4 = (LinearLayout) objArr[25];
        this.taxContainer = linearLayout4;
        linearLayout4.setTag(null);
        LinearLayout linearLayout5 = (LinearLayout) objArr[26];
        this.licenseContainer = linearLayout5;
        linearLayout5.setTag(null);
        LinearLayout linearLayout6 = (LinearLayout) objArr[28];
        this.websiteContainer = linearLayout6;
        linearLayout6.setTag(null);
        TextInputLayout textInputLayout6 = (TextInputLayout) objArr[31];
        this.addressInputLayout = textInputLayout6;
        textInputLayout6.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[33];
        this.emailText = appCompatTextView;
        appCompatTextView.setTag(null);
        View view2 = (View) objArr[34];
        this.divider = view2;
        view2.setTag(null);
        AppCompatEditText appCompatEditText = (AppCompatEditText) objArr[4];
        this.userNameInput = appCompatEditText;
        appCompatEditText.setTag(null);
        this.formLayout.setTag(null);
        this.nameLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.phoneLayout.setTag(null);
        ViewDataBinding viewDataBinding3 = this.emptyState;
        if (viewDataBinding3 != null) {
            setContainedBinding(viewDataBinding3);
        }
        // This lets DataBindingUtil find this binding again from its root view.
        view.setTag(R.id.dataBinding, this);
        // Created after the view fields are set. Ids 1 and 2 must match the branches in
        // onItemClick.
        this.logoClickListener = new ItemClickListener(this, 1);
        this.saveClickListener = new ItemClickListener(this, 2);
        // Must come last, since it touches the included bindings and schedules the first full
        // bind.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // Id 1 (logo tap) opens an action sheet with camera and gallery options, and a removal
        // option when an image exists.
        if (callbackId == 1) {
            EditBusinessProfileActivity editBusinessProfileActivity = this.activity;
            if (editBusinessProfileActivity != null) {
                EditBusinessProfileLambda editBusinessProfileLambda = new EditBusinessProfileLambda(editBusinessProfileActivity);
                ArrayList<JobFormOptionModel> arrayList = new ArrayList<>();
                String string = editBusinessProfileActivity.getString(R.string.btn_camera);
                arrayList.add(new JobFormOptionModel(string, 0, 0));
                String string2 = editBusinessProfileActivity.getString(R.string.btn_gallery);
                arrayList.add(new JobFormOptionModel(string2, 0, 0));
                // Removal is only offered when an image is already set.
                if (editBusinessProfileActivity.imagePath.length() > 0) {
                    String string3 = editBusinessProfileActivity.getString(R.string.btn_remove);
                    arrayList.add(new JobFormOptionModel(string3, 0, R.color.colorRed));
                }
                // The sheet is inflated with a null parent and then given to the dialog as its
                // content view.
                ListWithHeaderBinding bottomsheetFormatBinding = (ListWithHeaderBinding) DataBindingUtil.inflate(editBusinessProfileActivity.getLayoutInflater(), R.layout.bottomsheet_format, null, false);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(editBusinessProfileActivity);
                bottomSheetDialog.setContentView(bottomsheetFormatBinding.getRoot());
                bottomsheetFormatBinding.itemList.setLayoutManager(new LinearLayoutManager(editBusinessProfileActivity));
                bottomsheetFormatBinding.setViewModel(new DismissOnActionCallback(bottomSheetDialog));
                // An option tap dismisses the dialog and then runs the profile lambda with the
                // chosen option.
                DialogDismissThenInvokeLambda dialogDismissThenInvokeLambda = new DialogDismissThenInvokeLambda(bottomSheetDialog, editBusinessProfileLambda);
                JobFormOptionsAdapter jobFormOptionsAdapter = new JobFormOptionsAdapter(arrayList, dialogDismissThenInvokeLambda);
                bottomsheetFormatBinding.itemList.setAdapter(jobFormOptionsAdapter);
                bottomsheetFormatBinding.titleText.setText(editBusinessProfileActivity.getString(R.string.actions));
                bottomSheetDialog.show();
            }
        } else if (callbackId == 2) {
            EditBusinessProfileActivity editBusinessProfileActivity2 = this.activity;
            if (editBusinessProfileActivity2 != null) {
                editBusinessProfileActivity2.validateAndSubmit();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared atomically, so changes that arrive during the bind set fresh
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AddPropertyViewModel addPropertyViewModel = this.viewModel;
        boolean isBranchHead;
        AddProperty addProperty;
        int dividerVisibility;
        String name;
        int companyVisibility;
        String userName;
        boolean canSave;
        String userEmail;
        String firstName;
        String businessType;
        boolean isCompany;
        String address;
        String email;
        String alternatePhone;
        String lastName;
        String registrationNo;
        String phone;
        String zipCode;
        String webSite;
        String taxNo;
        // 0x163 is the union of every mask that needs the view model's data. Without any of those
        // bits all values keep their defaults and only later mask-guarded steps run.
        if ((dirtyFlags & 0x163L) != 0L) {
            if ((dirtyFlags & 0x141L) != 0L) {
                LiveData<Boolean> saveEnabledData = addPropertyViewModel != null ? addPropertyViewModel.getSaveEnabled() : null;
                // Registers observer slot 0. A later value change sets bit 1 (value 1) through
                // onFieldChange.
                updateLiveDataRegistration(0, saveEnabledData);
                // safeUnbox turns a null LiveData value into false, so the save button starts
                // disabled.
                canSave = ViewDataBinding.safeUnbox(saveEnabledData != null ? saveEnabledData.getValue() : null);
            } else {
                canSave = false;
            }
            EditProfileBean profile = null;
            if ((dirtyFlags & 0x142L) != 0L) {
                LiveData<EditProfileBean> profileData = addPropertyViewModel != null ? addPropertyViewModel.getBusinessProfile() : null;
                // Observer slot 1. A null bean leaves every text field bound to null below.
                updateLiveDataRegistration(1, profileData);
                profile = profileData != null ? profileData.getValue() : null;
            }
            if (profile != null) {
                taxNo = profile.getTaxNo();
                webSite = profile.getWebSite();
                alternatePhone = profile.getAlternatePhone();
                zipCode = profile.zipCode;
                registrationNo = profile.getRegistrationNo();
                lastName = profile.getLastName();
                phone = profile.getPhone();
                address = profile.address;
                email = profile.getEmail();
                userEmail = profile.getUserEmail();
                firstName = profile.getFirstName();
                name = profile.getName();
                userName = profile.userName;
            } else {
                name = null;
                address = null;
                userName = null;
                registrationNo = null;
                lastName = null;
                alternatePhone = null;
                zipCode = null;
                email = null;
                userEmail = null;
                webSite = null;
                taxNo = null;
                phone = null;
                firstName = null;
            }
            // Type-driven visibility is only recomputed when the view model changes or on a full
            // rebind. A change in the user's type alone does not trigger it.
            if ((dirtyFlags & 0x140L) != 0L) {
                User user = addPropertyViewModel != null ? addPropertyViewModel.user : null;
                Boolean isActive;
                if (user != null) {
                    businessType = user.businessType;
                    isActive = user.isActive;
                } else {
                    isActive = null;
                    businessType = null;
                }
                if (businessType != null) {
                    // The comparison ignores case, and a null type counts as neither branch head
                    // nor company.
                    isBranchHead = businessType.equalsIgnoreCase("branch_head");
                    isCompany = businessType.equalsIgnoreCase("company");
                } else {
                    isCompany = false;
                    isBranchHead = false;
                }
                // Extra dirty bits record the branch taken; some are read back below.
                if ((dirtyFlags & 0x140L) != 0L) {
                    if (isBranchHead) {
                        dirtyFlags = dirtyFlags | 0x10000L | 268435456L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000L | 134217728L;
                    }
                }
                if ((dirtyFlags & 0x140L) != 0L) {
                    if (isCompany) {
                        dirtyFlags = dirtyFlags | 0x400L | 0x400000L | 0x4000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200L | 0x200000L | 0x2000000L;
                    }
                }
                // A null isActive counts as inactive, which shows the divider.
                boolean isActiveValue = ViewDataBinding.safeUnbox(isActive);
                if ((dirtyFlags & 0x140L) != 0L) {
                    dirtyFlags |= isActiveValue ? 1048576L : 524288L;
                }
                // The phone layout shows only for companies.
                companyVisibility = isCompany ? View.VISIBLE : View.GONE;
                dividerVisibility = isActiveValue ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x140L) != 0L) {
                    if (isCompany) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                dividerVisibility = View.VISIBLE;
                isCompany = false;
                companyVisibility = View.VISIBLE;
                isBranchHead = false;
                businessType = null;
            }
            if ((dirtyFlags & 0x160L) != 0L) {
                LiveData<AddProperty> addPropertyData = addPropertyViewModel != null ? addPropertyViewModel.getAddProperty() : null;
                updateLiveDataRegistration(5, addPropertyData);
                addProperty = addPropertyData != null ? addPropertyData.getValue() : null;
            } else {
                addProperty = null;
            }
        } else {
            taxNo = null;
            name = null;
            businessType = null;
            address = null;
            canSave = false;
            phone = null;
            registrationNo = null;
            lastName = null;
            alternatePhone = null;
            zipCode = null;
            firstName = null;
            userEmail = null;
            webSite = null;
            addProperty = null;
            dividerVisibility = View.VISIBLE;
            isCompany = false;
            userName = null;
            email = null;
            isBranchHead = false;
            companyVisibility = View.VISIBLE;
        }
        boolean isStaffAdmin;
        // staff_admin is checked only when the user is not a branch head. A branch head is forced
        // to true further down anyway.
        if ((dirtyFlags & 0x8000L) != 0L && businessType != null) {
            isStaffAdmin = businessType.equalsIgnoreCase("staff_admin");
        } else {
            isStaffAdmin = false;
        }
        boolean isBranchHeadOrCompany;
        if ((dirtyFlags & 0x140L) != 0L) {
            isBranchHeadOrCompany = isBranchHead || isCompany;
            if ((dirtyFlags & 0x140L) != 0L) {
                if (isBranchHeadOrCompany) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
        } else {
            isBranchHeadOrCompany = false;
        }
        boolean showContact;
        String nameHint;
        boolean isIndividual;
        // 0x2200800 combines the scratch bits set when the user is not a company, so a company
        // never reaches the individual check here.
        if ((dirtyFlags & 0x2200800L) != 0L) {
            isIndividual = businessType != null && businessType.equalsIgnoreCase("individual");
            if ((dirtyFlags & 0x2000000L) != 0L) {
                if (isIndividual) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x2000000L) != 0L) {
                if (isIndividual) {
                    // The hint depends only on individual versus other. A company overrides it
                    // with the organization hint below.
                    nameHint = this.nameLayout.getResources().getString(R.string.hint_individual_name);
                } else {
                    nameHint = this.nameLayout.getResources().getString(R.string.hint_name);
                }
            } else {
                nameHint = null;
            }
            // The contact fields show for individuals here and are forced on for companies below.
            showContact = (dirtyFlags & 0x800L) != 0L && isIndividual;
        } else {
            nameHint = null;
            isIndividual = false;
            showContact = false;
        }
        int otherTypeVisibility;
        int emailTextVisibility;
        int companyOrIndividualVisibility;
        int addressVisibility;
        int contactVisibility;
        if ((dirtyFlags & 0x140L) != 0L) {
            if (isCompany) {
                showContact = true;
            }
            if (isBranchHead) {
                isStaffAdmin = true;
            }
            boolean isCompanyOrIndividual = isCompany || isIndividual;
            if (isCompany) {
                nameHint = this.nameLayout.getResources().getString(R.string.hint_organization_name);
            }
            if ((dirtyFlags & 0x140L) != 0L) {
                dirtyFlags |= showContact ? 262144L : 131072L;
            }
            if ((dirtyFlags & 0x140L) != 0L) {
                dirtyFlags |= isStaffAdmin ? 17179869184L : 8589934592L;
            }
            if ((dirtyFlags & 0x140L) != 0L) {
                if (isCompanyOrIndividual) {
                    dirtyFlags = dirtyFlags | 0x1000000L | 0x40000000L | 4294967296L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800000L | 0x20000000L | 2147483648L;
                }
            }
            otherTypeVisibility = isCompanyOrIndividual ? View.GONE : View.VISIBLE;
            // INVISIBLE, so the address field keeps its space when it is hidden.
            addressVisibility = isCompanyOrIndividual ? View.VISIBLE : View.INVISIBLE;
            // The email text shows for staff_admin and branch_head users only.
            emailTextVisibility = isStaffAdmin ? View.VISIBLE : View.GONE;
            contactVisibility = showContact ? View.VISIBLE : View.GONE;
            companyOrIndividualVisibility = isCompanyOrIndividual ? View.VISIBLE : View.GONE;
        } else {
            otherTypeVisibility = View.VISIBLE;
            addressVisibility = View.VISIBLE;
            companyOrIndividualVisibility = View.VISIBLE;
            contactVisibility = View.VISIBLE;
            nameHint = null;
            emailTextVisibility = View.VISIBLE;
        }
        // This bit is set only when the user is neither a branch head nor a company, so individual
        // is re-derived for that case.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            if (businessType != null) {
                isIndividual = businessType.equalsIgnoreCase("individual");
            }
            if ((dirtyFlags & 0x2000000L) != 0L) {
                if (isIndividual) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        int stateVisibility;
        if ((dirtyFlags & 0x140L) != 0L) {
            // For a branch head or a company, isIndividual is reused as a hide-state flag. The
            // state field is therefore gone for those types and for individuals.
            if (isBranchHeadOrCompany) {
                isIndividual = true;
            }
            if ((dirtyFlags & 0x140L) != 0L) {
                dirtyFlags |= isIndividual ? 274877906944L : 137438953472L;
            }
            stateVisibility = isIndividual ? View.GONE : View.VISIBLE;
        } else {
            stateVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x141L) != 0L) {
            this.saveButton.setEnabled(canSave);
            // The listener is reassigned on each saveEnabled change. Enabled and clickable follow
            // the same value.
            this.saveButton.setOnClickListener(this.saveClickListener);
            this.saveButton.setClickable(canSave);
        }
        // This block runs only on a full rebind: it sets one-time flags and attaches the text
        // watchers once.
        if ((dirtyFlags & 0x100L) != 0L) {
            TextBindings.setSensitive(this.countryPicker, false);
            TextBindings.setSensitive(this.phoneCountryPicker, false);
            TextBindings.setSensitive(this.nameInput, false);
            // Attaches the inverse listener. The null arguments leave the before, on and after
            // text callbacks unset.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.nameListener);
            TextBindings.setSensitive(this.phoneInput, false);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.phoneListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailListener);
            TextViewBindingAdapter.setTextWatcher(this.typeDropdown, null, null, null, this.typeListener);
            TextViewBindingAdapter.setTextWatcher(this.stateDropdown, null, null, null, this.stateListener);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, this.addressListener);
            TextBindings.setSensitive(this.zipInput, false);
            TextViewBindingAdapter.setTextWatcher(this.zipInput, null, null, null, this.zipListener);
            TextBindings.setSensitive(this.cityInput, false);
            TextViewBindingAdapter.setTextWatcher(this.cityInput, null, null, null, this.cityListener);
            TextBindings.setSensitive(this.websiteInput, false);
            TextViewBindingAdapter.setTextWatcher(this.websiteInput, null, null, null, this.websiteListener);
            TextBindings.setSensitive(this.taxIdInput, false);
            TextViewBindingAdapter.setTextWatcher(this.taxIdInput, null, null, null, this.taxIdListener);
            TextBindings.setSensitive(this.licenseInput, false);
            TextViewBindingAdapter.setTextWatcher(this.licenseInput, null, null, null, this.licenseListener);
            TextBindings.setSensitive(this.logoContainer, false);
            TextBindings.setSensitive(this.logoImage, false);
            // The footer is fixed to save-enabled and non-editable. Only its addProperty and
            // visibility change later.
            this.progressLayout.setSaveEnabled(Boolean.TRUE);
            this.progressLayout.setEditable(Boolean.FALSE);
            this.photoContainer.setOnClickListener(this.logoClickListener);
            TextViewBindingAdapter.setTextWatcher(this.emailText, null, null, null, this.emailTextListener);
            TextViewBindingAdapter.setTextWatcher(this.userNameInput, null, null, null, this.userNameListener);
        }
        // Runs when the profile bean changes or on a full rebind. Every view here needs a matching
        // inverse listener above.
        if ((dirtyFlags & 0x142L) != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, address);
            TextViewBindingAdapter.setText(this.phoneInput, alternatePhone);
            TextViewBindingAdapter.setText(this.emailInput, userEmail);
            TextViewBindingAdapter.setText(this.typeDropdown, firstName);
            TextViewBindingAdapter.setText(this.stateDropdown, lastName);
            TextViewBindingAdapter.setText(this.addressInput, name);
            TextViewBindingAdapter.setText(this.zipInput, phone);
            TextViewBindingAdapter.setText(this.cityInput, registrationNo);
            TextViewBindingAdapter.setText(this.websiteInput, taxNo);
            TextViewBindingAdapter.setText(this.taxIdInput, webSite);
            TextViewBindingAdapter.setText(this.licenseInput, zipCode);
            TextViewBindingAdapter.setText(this.emailText, email);
            TextViewBindingAdapter.setText(this.userNameInput, userName);
        }
        if ((dirtyFlags & 0x140L) != 0L) {
            // The footer root, email, zip and tax fields are shown only for company or individual
            // types.
            this.progressLayout.getRoot().setVisibility(companyOrIndividualVisibility);
            this.nameInputLayout.setVisibility(otherTypeVisibility);
            this.emailInputLayout.setVisibility(companyOrIndividualVisibility);
            this.phoneInputLayout.setVisibility(companyVisibility);
            this.stateInputLayout.setVisibility(stateVisibility);
            this.zipInputLayout.setVisibility(companyOrIndividualVisibility);
            this.taxContainer.setVisibility(companyOrIndividualVisibility);
            this.addressInputLayout.setVisibility(addressVisibility);
            this.emailText.setVisibility(emailTextVisibility);
            this.divider.setVisibility(dividerVisibility);
            this.nameLayout.setHint(nameHint);
            this.emailLayout.setVisibility(contactVisibility);
            this.phoneLayout.setVisibility(contactVisibility);
        }
        if ((dirtyFlags & 0x160L) != 0L) {
            this.progressLayout.setAddProperty(addProperty);
        }
        // Included bindings are flushed last, after this binding has pushed values into them.
        executeBindingsOn(this.emptyState);
        executeBindingsOn(this.progressLayout);
        executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, a whole-value change, is handled. Each local id sets its own bit (1
        // shifted left by the id) and returns true to request a rebind.
        if (localFieldId == 0) {
            MutableLiveData saveEnabledData = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
        } else if (localFieldId == 1) {
            MutableLiveData profileData = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
        } else if (localFieldId == 2) {
            NetworkConnectionBinding networkConnectionBinding = (NetworkConnectionBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
        } else if (localFieldId == 3) {
            ToolbarElevationBinding toolbarElevationBinding = (ToolbarElevationBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            }
        } else if (localFieldId == 4) {
            FooterBinding footerBinding2 = (FooterBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            }
        } else if (localFieldId != 5) {
            return false;
        } else {
            MutableLiveData addPropertyData = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof EditBusinessProfileActivity) {
            setActivity((EditBusinessProfileActivity) variable);
        } else if (variable instanceof AddPropertyViewModel) {
            setViewModel((AddPropertyViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setActivity(EditBusinessProfileActivity editBusinessProfileActivity) {
        this.activity = editBusinessProfileActivity;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        // 96 and 97 are the generated property ids for activity and viewModel.
        notifyPropertyChanged(96);
        requestRebind();
    }

    @Override
    public void setViewModel(AddPropertyViewModel addPropertyViewModel) {
        // The new view model sets bit 64, which covers every 0x140-masked step, so all type-driven
        // visibility is recomputed.
        this.viewModel = addPropertyViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(97);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in any included layout also counts.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyState.hasPendingBindings() || this.progressLayout.hasPendingBindings() || this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites instead of OR-ing. Bit 256 by itself satisfies every mask in
            // executeBindings, so no other bit is needed.
            this.mDirtyFlags = 256;
        }
        this.emptyState.invalidateAll();
        this.progressLayout.invalidateAll();
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }
}
