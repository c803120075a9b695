package app.ui.binding;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.models.BranchHeadBean;
import field.service.schedule.management.software.settings.ui.AssignBranchHeadActivity;
import field.service.schedule.management.software.settings.ui.BranchHeadProfileActivity;
import field.service.schedule.management.software.settings.ui.SelectStaffAdminActivity;
import field.service.schedule.management.software.widgets.EmailAutoCompleteEditText;
import field.service.schedule.management.software.widgets.NumericEditText;

import app.category.callbacks.BranchHeadViewModel;
import app.list.click.ItemClickListener;
import app.settings.listeners.AssignBranchHeadResultHandler;
import app.settings.listeners.FinishOnResultCallback;
import app.util2.AppUtils;
import kotlin.text.StringsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for the assign-branch-head screen. Dirty bits: 1 name, 2 email, 4 loading, 8 network
 * include, 0x10 phone, 0x20 toolbar include, 0x40 title, 0x80 address, 0x100 activity, 0x200 view
 * model, 0x400 showSaving, 0x1000 full rebind.
 */
public class AssignBranchHeadBindingImpl extends AssignBranchHeadBinding implements ItemClickListener.Callback2 {
    /**
     * Room for 20 mapped views, matching the count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(20);
    public static final SparseIntArray viewsWithIds;

    /**
     * Two-way binding: copies the name field's text into the view model's name data. Nothing is
     * written when the view model or its LiveData is null.
     */
    public InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(AssignBranchHeadBindingImpl.this.nameField);
            BranchHeadViewModel viewModel = AssignBranchHeadBindingImpl.this.assignBranchHeadViewModel;
            if (viewModel != null) {
                MutableLiveData<String> nameData = viewModel.getNameData();
                if (nameData != null) {
                    nameData.setValue(text);
                }
            }
        }
    };
    public InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(AssignBranchHeadBindingImpl.this.emailField);
            BranchHeadViewModel viewModel = AssignBranchHeadBindingImpl.this.assignBranchHeadViewModel;
            if (viewModel != null) {
                MutableLiveData<String> emailData = viewModel.getEmailData();
                if (emailData != null) {
                    emailData.setValue(text);
                }
            }
        }
    };
    /**
     * Copies addressField's text into the view model's phone data, not its address data.
     */
    public InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(AssignBranchHeadBindingImpl.this.addressField);
            BranchHeadViewModel viewModel = AssignBranchHeadBindingImpl.this.assignBranchHeadViewModel;
            if (viewModel != null) {
                MutableLiveData<String> phoneData = viewModel.getPhoneData();
                if (phoneData != null) {
                    phoneData.setValue(text);
                }
            }
        }
    };
    /**
     * Copies phoneField's text into the view model's address data. The validation and
     * bean-building code in onItemClick depend on this pairing.
     */
    public InverseBindingListener addressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(AssignBranchHeadBindingImpl.this.phoneField);
            BranchHeadViewModel viewModel = AssignBranchHeadBindingImpl.this.assignBranchHeadViewModel;
            if (viewModel != null) {
                MutableLiveData<String> addressData = viewModel.getAddressData();
                if (addressData != null) {
                    addressData.setValue(text);
                }
            }
        }
    };
    /**
     * Copies cityField's text into the view model's title data, which later becomes the bean's zip
     * code.
     */
    public InverseBindingListener cityListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(AssignBranchHeadBindingImpl.this.cityField);
            BranchHeadViewModel viewModel = AssignBranchHeadBindingImpl.this.assignBranchHeadViewModel;
            if (viewModel != null) {
                MutableLiveData<String> titleData = viewModel.getTitleData();
                if (titleData != null) {
                    titleData.setValue(text);
                }
            }
        }
    };
    /**
     * Both emailView and emailField write to the same email data. Whichever view changed last
     * wins.
     */
    public InverseBindingListener emailViewListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(AssignBranchHeadBindingImpl.this.emailView);
            BranchHeadViewModel viewModel = AssignBranchHeadBindingImpl.this.assignBranchHeadViewModel;
            if (viewModel != null) {
                MutableLiveData<String> emailData = viewModel.getEmailData();
                if (emailData != null) {
                    emailData.setValue(text);
                }
            }
        }
    };
    /**
     * Starts with all bits set, so nothing counts as clean before the first invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout buttonBar;
    public final AppCompatButton saveButton;
    public final AppCompatButton staffButton;
    public final TextInputLayout emailInputLayout;
    public final AppCompatTextView emailView;
    public final LinearLayout phoneLayout;
    public final LinearLayout addressLayout;
    public final View.OnClickListener staffClickListener;
    public final View.OnClickListener saveClickListener;

    static {
        // Slots 14 and 15 hold the included toolbar and network layouts. Their bindings are passed
        // to super and registered with setContainedBinding.
        includedLayouts.setIncludes(0, new String[]{"app_toolbar_elevation", "layout_network_connection"},
                new int[]{14, 15}, new int[]{R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
        // Views that have ids but no binding expressions. Their slot numbers 16 to 19 must match
        // the bindings[] indexes used in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rgGender, 16);
        viewsWithIds.put(R.id.rbMale, 17);
        viewsWithIds.put(R.id.rbFemale, 18);
        viewsWithIds.put(R.id.cppPhone, 19);
    }

    public AssignBranchHeadBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Maps the layout's views once and hands them to the private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 20, includedLayouts, viewsWithIds));
    }

    /**
     * The bindings[] indexes must stay in step with the layout and viewsWithIds. A mismatch shows
     * up as a ClassCastException here.
     */
    private AssignBranchHeadBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 8 is the number of observable fields, matching the onFieldChange cases 0 to 7.
        super(bindingComponent, view, 8,
                (CountryCodePicker) bindings[19],
                (AppCompatEditText) bindings[10],
                (EmailAutoCompleteEditText) bindings[5],
                (AppCompatEditText) bindings[3],
                (NumericEditText) bindings[9],
                (AppCompatEditText) bindings[11],
                (NetworkConnectionBinding) bindings[15],
                (AppCompatRadioButton) bindings[18],
                (AppCompatRadioButton) bindings[17],
                (RadioGroup) bindings[16],
                (ToolbarElevationBinding) bindings[14]
        );
        // Clears the binding tags so the views are not treated as unbound later.
        this.nameField.setTag(null);
        this.emailField.setTag(null);
        this.addressField.setTag(null);
        this.phoneField.setTag(null);
        this.cityField.setTag(null);
        setContainedBinding(this.networkConnectionBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.buttonBar = (LinearLayout) bindings[12];
        this.buttonBar.setTag(null);
        this.saveButton = (AppCompatButton) bindings[13];
        this.saveButton.setTag(null);
        this.staffButton = (AppCompatButton) bindings[2];
        this.staffButton.setTag(null);
        this.emailInputLayout = (TextInputLayout) bindings[4];
        this.emailInputLayout.setTag(null);
        this.emailView = (AppCompatTextView) bindings[6];
        this.emailView.setTag(null);
        this.phoneLayout = (LinearLayout) bindings[7];
        this.phoneLayout.setTag(null);
        this.addressLayout = (LinearLayout) bindings[8];
        this.addressLayout.setTag(null);
        setContainedBinding(this.toolbarElevationBinding);
        // Lets this binding be found from the root view.
        view.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 are the position values onItemClick switches on.
        this.staffClickListener = new ItemClickListener(this, 1);
        this.saveClickListener = new ItemClickListener(this, 2);
        // Schedules the first full bind.
        invalidateAll();
    }

    // Click ids: 1 opens the staff picker, 2 validates the form and opens the profile screen.
    @Override
    public final void onItemClick(final int position, final View view) {
        // Both branches do nothing if the activity has not been set.
        switch (position) {
            case 1: {
                final AssignBranchHeadActivity assignBranchHeadActivity = this.assignBranchHeadActivity;
                if (assignBranchHeadActivity != null) {
                    final Intent intent = new Intent(assignBranchHeadActivity, SelectStaffAdminActivity.class);
                    intent.putExtra("branch_id", assignBranchHeadActivity.getViewModel().branchId);
                    assignBranchHeadActivity.launchForResult(intent, new AssignBranchHeadResultHandler(assignBranchHeadActivity));
                    break;
                }
                break;
            }
            case 2: {
                final AssignBranchHeadActivity assignBranchHeadActivity = this.assignBranchHeadActivity;
                if (assignBranchHeadActivity != null) {
                    final BranchHeadViewModel viewModel = assignBranchHeadActivity.getViewModel();
                    int message;
                    // Checks run in a fixed order and only the first failure is kept. The order
                    // is: phone data as the name, email presence, email format, address data as
                    // the phone, at least 4 characters of phone, then name data as the address.
                    // For example, "123" gives msg_valid_phone and "1234" passes.
                    final String nameValue = viewModel.getPhoneData().getValue();
                    if (TextUtils.isEmpty(nameValue == null ? null : StringsKt.trim(nameValue).toString())) {
                        message = R.string.msg_valid_name;
                    } else {
                        final String emailValue = viewModel.getEmailData().getValue();
                        if (emailValue == null || emailValue.length() == 0) {
                            message = R.string.msg_blank_email;
                        } else {
                            final String emailToCheck = viewModel.getEmailData().getValue();
                            // A null email is checked as "", but it has already been rejected as
                            // blank one step earlier.
                            if (!AppUtils.INSTANCE.isValidEmail(emailToCheck == null ? "" : emailToCheck)) {
                                message = R.string.msg_valid_email;
                            } else {
                                final String phoneValue = viewModel.getAddressData().getValue();
                                if (TextUtils.isEmpty(phoneValue == null ? null : StringsKt.trim(phoneValue).toString())) {
                                    message = R.string.msg_phone_blank;
                                } else {
                                    final String phoneToCheck = viewModel.getAddressData().getValue();
                                    final int phoneLength = phoneToCheck != null
                                            ? StringsKt.trim(phoneToCheck).toString().length() : 0;
                                    if (phoneLength < 4) {
                                        message = R.string.msg_valid_phone;
                                    } else {
                                        final String addressValue = viewModel.getNameData().getValue();
                                        if (TextUtils.isEmpty(addressValue != null ? StringsKt.trim(addressValue).toString() : null)) {
                                            message = R.string.msg_address_blank;
                                        } else {
                                            // -1 means every check passed.
                                            message = -1;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The result goes through staffCountData, so observers can show the message.
                    // It is then read back, and a null read counts as success.
                    viewModel.getStaffCountData().setValue(message);
                    final Integer error = viewModel.getStaffCountData().getValue();
                    if ((error == null ? -1 : error.intValue()) == -1) {
                        final BranchHeadViewModel headViewModel = assignBranchHeadActivity.getViewModel();
                        final BranchHeadBean branchHeadBean = new BranchHeadBean();
                        // Each value falls back to "" when its LiveData holds null, so the bean
                        // never carries null strings from these fields.
                        String name = headViewModel.getPhoneData().getValue();
                        if (name == null) {
                            name = "";
                        }
                        branchHeadBean.setName(name);
                        String email = headViewModel.getEmailData().getValue();
                        if (email == null) {
                            email = "";
                        }
                        branchHeadBean.setEmail(email);
                        String address = headViewModel.getNameData().getValue();
                        if (address == null) {
                            address = "";
                        }
                        branchHeadBean.setAddress(address);
                        String zipCode = headViewModel.getTitleData().getValue();
                        if (zipCode == null) {
                            zipCode = "";
                        }
                        branchHeadBean.setZipCode(zipCode);
                        String phone = headViewModel.getAddressData().getValue();
                        if (phone == null) {
                            phone = "";
                        }
                        branchHeadBean.setPhone(phone);
                        branchHeadBean.setPhoneCode(headViewModel.name);
                        // Image path is set twice. The second call, using headViewModel.phone, is
                        // the one that stays.
                        branchHeadBean.setImagePath("");
                        branchHeadBean.setBranchId(headViewModel.branchId);
                        branchHeadBean.setBranchHeadId(headViewModel.selectedStaffId);
                        branchHeadBean.setImagePath(headViewModel.phone);
                        branchHeadBean.setPhoneCountryCode(headViewModel.email);
                        final int selectedIndex = headViewModel.selectedIndex;
                        // -1 means nothing is selected, so the bean keeps its own default index.
                        if (selectedIndex != -1) {
                            branchHeadBean.setStaffAdminId(selectedIndex);
                        }
                        final Intent intent2 = new Intent(assignBranchHeadActivity, BranchHeadProfileActivity.class);
                        intent2.putExtra("data", branchHeadBean);
                        // The profile screen gets the bean under "data". The callback handles the
                        // result of that screen.
                        assignBranchHeadActivity.launchForResult(intent2, new FinishOnResultCallback(assignBranchHeadActivity));
                        break;
                    }
                    break;
                }
                break;
            }
        }
    }

    /**
     * Takes and clears the dirty bits under the lock, so changes that arrive during the pass
     * schedule another one.
     */
    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BranchHeadViewModel viewModel = this.assignBranchHeadViewModel;
        Boolean showSaving = this.showSaving;
        String nameValue;
        String emailValue;
        String phoneValue;
        String titleValue;
        String addressValue;
        // 0x12d3 covers the five text LiveData bits, the view model bit and the full-rebind bit.
        // Each field is re-read and re-registered only when its own bit, the view model or a full
        // rebind is dirty.
        if ((0x12d3L & dirty) != 0L) {
            if ((dirty & 0x1201L) != 0L) {
                LiveData<String> nameData;
                if (viewModel != null) {
                    nameData = viewModel.getNameData();
                } else {
                    nameData = null;
                }
                // Registering null drops the observer left from a previous view model.
                updateLiveDataRegistration(0, nameData);
                if (nameData != null) {
                    nameValue = nameData.getValue();
                } else {
                    nameValue = null;
                }
            } else {
                nameValue = null;
            }
            if ((dirty & 0x1202L) != 0L) {
                LiveData<String> emailData;
                if (viewModel != null) {
                    emailData = viewModel.getEmailData();
                } else {
                    emailData = null;
                }
                updateLiveDataRegistration(1, emailData);
                if (emailData != null) {
                    emailValue = emailData.getValue();
                } else {
                    emailValue = null;
                }
            } else {
                emailValue = null;
            }
            if ((dirty & 0x1210L) != 0L) {
                LiveData<String> phoneData;
                if (viewModel != null) {
                    phoneData = viewModel.getPhoneData();
                } else {
                    phoneData = null;
                }
                updateLiveDataRegistration(4, phoneData);
                if (phoneData != null) {
                    phoneValue = phoneData.getValue();
                } else {
                    phoneValue = null;
                }
            } else {
                phoneValue = null;
            }
            if ((dirty & 0x1240L) != 0L) {
                LiveData<String> titleData;
                if (viewModel != null) {
                    titleData = viewModel.getTitleData();
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(6, titleData);
                if (titleData != null) {
                    titleValue = titleData.getValue();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            if ((dirty & 0x1280L) != 0L) {
                LiveData<String> addressData;
                if (viewModel != null) {
                    addressData = viewModel.getAddressData();
                } else {
                    addressData = null;
                }
                updateLiveDataRegistration(7, addressData);
                if (addressData != null) {
                    addressValue = addressData.getValue();
                } else {
                    addressValue = null;
                }
            } else {
                addressValue = null;
            }
        } else {
            nameValue = null;
            emailValue = null;
            titleValue = null;
            phoneValue = null;
            addressValue = null;
        }
        // 0x1604 means the view model, loading data, showSaving or a full rebind changed. A null
        // showSaving unboxes to false.
        long savingDirty = dirty & 0x1604L;
        boolean isSaving;
        String saveText;
        int buttonBarVisibility;
        if (savingDirty != 0L) {
            isSaving = safeUnbox(showSaving);
            if (savingDirty != 0L) {
                if (isSaving) {
                    dirty |= 0x10000L;
                } else {
                    dirty |= 0x8000L;
                }
            }
            if ((dirty & 0x1400L) != 0L) {
                if (isSaving) {
                    dirty = dirty | 0x40000L | 0x4000000L;
                } else {
                    dirty = dirty | 0x20000L | 0x2000000L;
                }
            }
            // While saving, the save button reads btn_update_head and the button bar is GONE.
            // Otherwise it reads btn_create_head and the bar is VISIBLE.
            if ((dirty & 0x1400L) != 0L) {
                saveText = isSaving ? this.saveButton.getResources().getString(R.string.btn_update_head)
                        : this.saveButton.getResources().getString(R.string.btn_create_head);
                if (isSaving) {
                    buttonBarVisibility = View.GONE;
                } else {
                    buttonBarVisibility = View.VISIBLE;
                }
            } else {
                saveText = null;
                buttonBarVisibility = 0;
            }
        } else {
            saveText = null;
            buttonBarVisibility = 0;
            isSaving = false;
        }
        long emailStateDirty = dirty & 0x1c00L;
        boolean readOnly;
        if (emailStateDirty != 0L) {
            // Always false, because it unboxes a null Boolean. The email label therefore depends
            // only on isSaving.
            readOnly = safeUnbox((Boolean) null);
            if (emailStateDirty != 0L) {
                if (readOnly) {
                    dirty |= 0x4000L;
                } else {
                    dirty |= 0x2000L;
                }
            }
        } else {
            readOnly = false;
        }
        // Runs because 0x2000 is set whenever the email bits are dirty and readOnly is false.
        // isSaving is re-read here so the email visibility below uses the current value.
        if ((dirty & 0x2000L) != 0L) {
            isSaving = safeUnbox(showSaving);
            if ((dirty & 0x1604L) != 0L) {
                if (isSaving) {
                    dirty |= 0x10000L;
                } else {
                    dirty |= 0x8000L;
                }
            }
            if ((dirty & 0x1400L) != 0L) {
                if (isSaving) {
                    dirty = dirty | 0x40000L | 0x4000000L;
                } else {
                    dirty = dirty | 0x20000L | 0x2000000L;
                }
            }
        }
        long emailVisibilityDirty = dirty & 0x1c00L;
        int emailViewVisibility;
        int emailFieldVisibility;
        if (emailVisibilityDirty != 0L) {
            boolean showEmailLabel;
            if (readOnly) {
                showEmailLabel = true;
            } else {
                showEmailLabel = isSaving;
            }
            if (emailVisibilityDirty != 0L) {
                long withLabelFlag;
                long visibilityFlag;
                if (showEmailLabel) {
                    withLabelFlag = dirty | 0x400000L;
                    visibilityFlag = 16777216L;
                } else {
                    withLabelFlag = dirty | 0x200000L;
                    visibilityFlag = 8388608L;
                }
                dirty = withLabelFlag | visibilityFlag;
            }
            // Saving shows the emailView label and makes the field INVISIBLE. INVISIBLE keeps
            // the field's space in the layout. When not saving, the label is GONE and the field is
            // VISIBLE.
            emailViewVisibility = showEmailLabel ? View.VISIBLE : View.GONE;
            emailFieldVisibility = showEmailLabel ? View.INVISIBLE : View.VISIBLE;
        } else {
            emailViewVisibility = 0;
            emailFieldVisibility = 0;
        }
        // 0x8000 is only set when not saving, so loading data is observed and read only in that
        // case.
        long loadingDirty = dirty & 0x8000L;
        int staffButtonVisibility;
        if (loadingDirty != 0L) {
            LiveData<Boolean> loadingData;
            if (viewModel != null) {
                loadingData = viewModel.getLoadingData();
            } else {
                loadingData = null;
            }
            updateLiveDataRegistration(2, loadingData);
            boolean loading = safeUnbox(loadingData != null ? loadingData.getValue() : null);
            if (loadingDirty != 0L) {
                dirty |= loading ? 1048576L : 524288L;
            }
            // The staff button is shown only while loading is true.
            if (!loading) {
                staffButtonVisibility = View.GONE;
            } else {
                staffButtonVisibility = View.VISIBLE;
            }
        } else {
            staffButtonVisibility = 0;
        }
        // Saving overrides loading and hides the staff button. When none of these inputs changed,
        // the value is not applied.
        long staffButtonDirty = 0x1604L & dirty;
        if (staffButtonDirty != 0L) {
            if (isSaving) {
                staffButtonVisibility = View.GONE;
            }
        } else {
            staffButtonVisibility = 0;
        }
        if ((dirty & 0x1201L) != 0L) {
            TextViewBindingAdapter.setText(this.nameField, nameValue);
        }
        // Listeners are attached only on a full rebind, not on every pass.
        if ((0x1000L & dirty) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.nameField, null, null, null, this.nameListener);
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, this.emailListener);
            TextViewBindingAdapter.setTextWatcher(this.addressField, null, null, null, this.phoneListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneField, null, null, null, this.addressListener);
            TextViewBindingAdapter.setTextWatcher(this.cityField, null, null, null, this.cityListener);
            this.saveButton.setOnClickListener(this.saveClickListener);
            this.staffButton.setOnClickListener(this.staffClickListener);
            TextViewBindingAdapter.setTextWatcher(this.emailView, null, null, null, this.emailViewListener);
        }
        if ((dirty & 0x1202L) != 0L) {
            TextViewBindingAdapter.setText(this.emailField, emailValue);
            // Both email views show the same email value.
            TextViewBindingAdapter.setText(this.emailView, emailValue);
        }
        if ((0x1c00L & dirty) != 0L) {
            this.emailField.setVisibility(emailFieldVisibility);
            this.emailInputLayout.setVisibility(emailFieldVisibility);
            this.emailView.setVisibility(emailViewVisibility);
        }
        if ((0x1210L & dirty) != 0L) {
            TextViewBindingAdapter.setText(this.addressField, phoneValue);
        }
        if ((0x1280L & dirty) != 0L) {
            TextViewBindingAdapter.setText(this.phoneField, addressValue);
        }
        if ((0x1240L & dirty) != 0L) {
            TextViewBindingAdapter.setText(this.cityField, titleValue);
        }
        if ((dirty & 0x1400L) != 0L) {
            this.buttonBar.setVisibility(buttonBarVisibility);
            TextViewBindingAdapter.setText(this.saveButton, saveText);
        }
        if (staffButtonDirty != 0L) {
            this.staffButton.setVisibility(staffButtonVisibility);
        }
        // The included bindings are flushed after this one on every pass.
        executeBindingsOn(this.toolbarElevationBinding);
        executeBindingsOn(this.networkConnectionBinding);
    }

    /**
     * Each handler accepts only fieldId 0, the whole-object change. It sets its own bit, which
     * must match the masks used in executeBindings.
     */
    private boolean onChangeAssignBranchHeadViewModel(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeAssignBranchHeadViewModelEmailData(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeAssignBranchHeadViewModelLoadingData(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeNetworkConnection(NetworkConnectionBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeAssignBranchHeadViewModelPhoneData(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeToolbarElevation(ToolbarElevationBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeAssignBranchHeadViewModelTitleData(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        return true;
    }

    private boolean onChangeAssignBranchHeadViewModelAddressData(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeAssignBranchHeadViewModel((MutableLiveData) obj, i2);
            case 1:
                return onChangeAssignBranchHeadViewModelEmailData((MutableLiveData) obj, i2);
            case 2:
                return onChangeAssignBranchHeadViewModelLoadingData((MutableLiveData) obj, i2);
            case 3:
                return onChangeNetworkConnection((NetworkConnectionBinding) obj, i2);
            case 4:
                return onChangeAssignBranchHeadViewModelPhoneData((MutableLiveData) obj, i2);
            case 5:
                return onChangeToolbarElevation((ToolbarElevationBinding) obj, i2);
            case 6:
                return onChangeAssignBranchHeadViewModelTitleData((MutableLiveData) obj, i2);
            case 7:
                return onChangeAssignBranchHeadViewModelAddressData((MutableLiveData) obj, i2);
            default:
                return false;
        }
    }

    @Override
    public void setAssignBranchHeadActivity(AssignBranchHeadActivity assignBranchHeadActivity) {
        this.assignBranchHeadActivity = assignBranchHeadActivity;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setAssignBranchHeadViewModel(BranchHeadViewModel viewModel) {
        this.assignBranchHeadViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 512;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setShowSaving(Boolean bool) {
        this.showSaving = bool;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 1024;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 18) setAssignBranchHeadActivity((AssignBranchHeadActivity) variable);
        else if (variableId == 28) setAssignBranchHeadViewModel((BranchHeadViewModel) variable);
        else if (variableId == 182) setShowSaving((Boolean) variable);
        else return false;
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        if (this.toolbarElevationBinding.hasPendingBindings()) {
            return true;
        } else {
            if (this.networkConnectionBinding.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1000 is the full-rebind bit, included in every mask. Assigning it instead of
            // OR-ing replaces any earlier bits.
            this.dirtyFlags = 4096;
        }
        this.toolbarElevationBinding.invalidateAll();
        this.networkConnectionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarElevationBinding.setLifecycleOwner(lifecycleOwner);
        this.networkConnectionBinding.setLifecycleOwner(lifecycleOwner);
    }
}
