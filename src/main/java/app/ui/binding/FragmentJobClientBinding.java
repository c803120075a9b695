package app.ui.binding;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velrevo.model.User;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.ui.ClientDetailsActivity;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.database.entities.CustomerPropertyEntity;
import field.service.schedule.management.software.database.models.PropertyWithTaxBean;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import app.job.callbacks.DialogDismissListener;
import app.job.callbacks.SignatureSheetDismissListener;
import app.job.callbacks.NavigationAppChooser;
import app.job.callbacks.SignatureSheetAction;
import app.job.form.model.JobFormOptionModel;
import app.job.form.adapter.JobFormOptionsAdapter;
import app.util2.AppUtils;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the job detail layout to a JobDetailViewModel and a CustomerFragment, and routes six click
 * listeners through onItemClick by their flag number.
 */
public class FragmentJobClientBinding extends app.ui.binding.ProgressListBinding implements app.list.click.ItemClickListener.Callback2 {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression; each value is that view's slot in the
        // bindings array filled by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivProfile, 16);
        sViewsWithIds.put(R.id.tvPlaceHolder, 17);
        sViewsWithIds.put(R.id.flClientSign, 18);
        sViewsWithIds.put(R.id.ivClientSign, 19);
        sViewsWithIds.put(im.crisp.client.R.id.progressBar, 20);
        sViewsWithIds.put(R.id.rvDocuments, 21);
        sViewsWithIds.put(R.id.tvNoPhotos, 22);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollContainer;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textPrimary;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textAmount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textDateTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageProfile;
    @NonNull
    public final android.widget.LinearLayout layoutActions;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageNavigate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageEdit;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallbackNewDialog;
    @Nullable
    public final android.view.View.OnClickListener mCallbackEdit;
    @Nullable
    public final android.view.View.OnClickListener mCallbackPhoto;
    @Nullable
    public final android.view.View.OnClickListener mCallbackActions;
    @Nullable
    public final android.view.View.OnClickListener mCallbackSignature;
    @Nullable
    public final android.view.View.OnClickListener mCallbackDocuments;

    public FragmentJobClientBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the size of the bindings array, so every slot used below (0 to 22) has to stay
        // under it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private FragmentJobClientBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 tells the base class how many observable fields this binding tracks: jobLiveData,
        // staffNames and saving, which are local field ids 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (com.google.android.material.button.MaterialButton) bindings[14]
                , (android.widget.FrameLayout) bindings[18]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.ProgressBar) bindings[20]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                );
        this.divider = (android.view.View) bindings[9];
        // Clearing the tag that was written into the layout keeps it from being read as a binding
        // tag again later.
        this.divider.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.imageEdit = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.imageEdit.setTag(null);
        this.imageNavigate = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.imageNavigate.setTag(null);
        this.imageProfile = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
        this.imageProfile.setTag(null);
        this.layoutActions = (android.widget.LinearLayout) bindings[2];
        this.layoutActions.setTag(null);
        this.retryButton.setTag(null);
        this.scrollContainer = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.textAmount = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.textAmount.setTag(null);
        this.textDateTime = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.textDateTime.setTag(null);
        this.textPrimary = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.textPrimary.setTag(null);
        this.titleText.setTag(null);
        this.topIcon.setTag(null);
        this.leftIcon.setTag(null);
        this.emptyLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackNewDialog = new app.list.click.ItemClickListener(this, 3);
        mCallbackEdit = new app.list.click.ItemClickListener(this, 4);
        mCallbackPhoto = new app.list.click.ItemClickListener(this, 5);
        mCallbackActions = new app.list.click.ItemClickListener(this, 1);
        mCallbackSignature = new app.list.click.ItemClickListener(this, 6);
        mCallbackDocuments = new app.list.click.ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, which only the one-time listener setup in executeBindings
                // checks. With the masks used there, it also brings every expression block up to
                // date, since each mask includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This only reads the flags that are waiting. Nothing is bound until executeBindings
            // takes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (variableId == 185) {
            setViewModel((app.job.callbacks.CustomerFragment) variable);
            return true;
        }
        if (variableId == 186) {
            setSummaryViewModel((app.job.viewmodel.JobDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.job.callbacks.CustomerFragment Fragment) {
        // The fragment goes into the inherited field named viewModel, while the view model goes
        // into summaryViewModel. onItemClick reads the fragment back from viewModel.
        this.viewModel = Fragment;
        synchronized(this) {
            // Flag 3 (0x8) appears in no mask in executeBindings, so setting a new fragment
            // redraws nothing. Clicks pick up the new value because they read it at the time of
            // the click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setSummaryViewModel(@Nullable app.job.viewmodel.JobDetailViewModel ViewModel) {
        this.summaryViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 (0x10) is in every expression mask (0x31, 0x32, 0x34, 0x30), so a new view
            // model re-reads all of its LiveData and registers it again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateLiveDataRegistration: 0 is jobLiveData, 1
        // is staffNames, 2 is saving. Any other id is ignored and reports that nothing changed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelJobLiveData((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelStaffNames((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelSaving((MutableLiveData) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observed value
    private boolean onChangeViewModelJobLiveData(MutableLiveData ViewModelJobLiveData, int fieldId) {
        // Any other fieldId is a change inside the value itself, and nothing bound here depends on
        // that, so no rebind is asked for.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStaffNames(MutableLiveData ViewModelStaffNames, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaving(MutableLiveData ViewModelSaving, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // binding is running marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelJobLiveDataCustomerName = null;
        LiveData viewModelStaffNames = null;
        JobWithCustomerModel viewModelJobLiveDataValue = null;
        LiveData viewModelJobLiveData = null;
        int ViewModelStaffNamesValueSizeInt0 = 0;
        int ViewModelStaffNamesEmptyInt = 0;
        int RoleIsStaffViewVISIBLEViewGONE = 0;
        int ViewModelSavingViewVISIBLEViewGONE = 0;
        PropertyWithTaxBean viewModelJobLiveDataProperty = null;
        CustomerEntity viewModelJobLiveDataCustomer = null;
        boolean roleIsStaff = false;
        app.job.viewmodel.JobDetailViewModel viewModel = summaryViewModel;
        User viewModelUser = null;
        java.lang.String viewModelUserRole = null;
        java.lang.Boolean ViewModelSavingValueJavaLangBooleanFalse = null;
        LiveData viewModelSaving = null;
        java.util.ArrayList viewModelStaffNamesValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSavingValue = false;
        CustomerPropertyEntity viewModelJobLivePropertyValue = null;

        // 0x37 combines the three LiveData flags, the view model flag and the invalidate-all flag.
        // The fragment flag 0x8 is left out on purpose, because no expression reads it.
        if ((dirtyFlags & 0x37L) != 0) {


            // Example: after a jobLiveData change the flags are 0x1, and 0x1 & 0x31 is not zero,
            // so only this block and the text setters guarded by 0x31 run.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.jobLiveData
                    viewModelJobLiveData = viewModel != null ? viewModel.getJobLiveData() : null;
                    // This registers for changes, or drops the old observer when the value is
                    // null, under field id 0. Without it, later job updates would never reach
                    // onFieldChange.
                    updateLiveDataRegistration(0, viewModelJobLiveData);


                    if (viewModelJobLiveData != null) {
                        // read viewModel.jobLiveData.getValue()
                        viewModelJobLiveDataValue = (JobWithCustomerModel) viewModelJobLiveData.getValue();
                    }


                    // A null job leaves the customer name and property null, and those nulls are
                    // passed on to the text setters below.
                    if (viewModelJobLiveDataValue != null) {
                        // read viewModel.jobLiveData.getValue().customer
                        viewModelJobLiveDataCustomer = viewModelJobLiveDataValue.customerEntity;
                        // read viewModel.jobLiveData.getValue().property
                        viewModelJobLiveDataProperty = viewModelJobLiveDataValue.propertyEntity;
                    }


                    if (viewModelJobLiveDataCustomer != null) {
                        // read viewModel.jobLiveData.getValue().customer.name
                        viewModelJobLiveDataCustomerName = viewModelJobLiveDataCustomer.name;
                    }
                    if (viewModelJobLiveDataProperty != null) {
                        // read viewModel.jobLiveData.getValue().property.propertyBean
                        viewModelJobLivePropertyValue = viewModelJobLiveDataProperty.propertyBean;
                    }
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    // read viewModel.user.role
                    viewModelUser = viewModel != null ? viewModel.user : null;
                    if (viewModelUser != null) {
                        viewModelUserRole = viewModelUser.role;
                    }
                    if (viewModelUserRole != null) {
                        // The match ignores case here. The click handlers use Objects.equals with
                        // "staff", which does match on case, so a role such as "Staff" hides the
                        // navigate icon but can still open client details.
                        roleIsStaff = viewModelUserRole.equalsIgnoreCase("staff");
                    }
                if((dirtyFlags & 0x30L) != 0) {
                    if(roleIsStaff) {
                            // 0x800 and 0x400 record which branch was taken. Nothing reads them
                            // later in this method.
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.user.role equalsIgnoreCase "staff" ? View.GONE : View.VISIBLE
                    RoleIsStaffViewVISIBLEViewGONE = ((roleIsStaff) ? (8) : (0));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.staffNames
                    viewModelStaffNames = viewModel != null ? viewModel.getStaffNamesLiveData() : null;
                    updateLiveDataRegistration(1, viewModelStaffNames);


                    if (viewModelStaffNames != null) {
                        // read viewModel.staffNames.value
                        viewModelStaffNamesValue = (java.util.ArrayList) viewModelStaffNames.getValue();
                    }


                    // read viewModel.staffNames.value.size()
                    ViewModelStaffNamesValueSizeInt0 = viewModelStaffNamesValue != null ? viewModelStaffNamesValue.size() : 0;
                if((dirtyFlags & 0x32L) != 0) {
                    if(ViewModelStaffNamesValueSizeInt0 > 0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.staffNames.value.size() <= 0 ? View.GONE : View.VISIBLE
                    ViewModelStaffNamesEmptyInt = ((ViewModelStaffNamesValueSizeInt0 <= 0) ? (8) : (0));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.saving
                    viewModelSaving = viewModel != null ? viewModel.getSaving() : null;
                    updateLiveDataRegistration(2, viewModelSaving);


                    if (viewModelSaving != null) {
                        // read viewModel.saving.value
                        ViewModelSavingValueJavaLangBooleanFalse = (java.lang.Boolean) viewModelSaving.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.saving.value)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSavingValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSavingValueJavaLangBooleanFalse);
                if((dirtyFlags & 0x34L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelSavingValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.saving.value) ? View.VISIBLE : View.GONE
                    ViewModelSavingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSavingValue) ? (0) : (8));
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // These run only when 0x20 is set, which happens on invalidateAll, so the listeners
            // are attached once and not on each data change.
            this.retryButton.setOnClickListener(mCallbackSignature);
            this.topIcon.setOnClickListener(mCallbackDocuments);
            this.leftIcon.setOnClickListener(mCallbackNewDialog);
            this.imageProfile.setOnClickListener(mCallbackPhoto);
            this.layoutActions.setOnClickListener(mCallbackActions);
            this.imageEdit.setOnClickListener(mCallbackEdit);
            // This is inside the 0x20 block, so setSensitive runs once per full invalidation,
            // while the address text on the same view is bound again on each job change.
            app.util2.TextBindings.setSensitive(this.messageText, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.emptyLayout.setVisibility(ViewModelStaffNamesEmptyInt);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.textPrimary.setVisibility(ViewModelSavingViewVISIBLEViewGONE);
            this.textAmount.setVisibility(ViewModelSavingViewVISIBLEViewGONE);
            this.textDateTime.setVisibility(ViewModelSavingViewVISIBLEViewGONE);
            this.divider.setVisibility(ViewModelSavingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The property bean is passed to setEmailText and setAddress as is. When the job, the
            // property or the bean is missing, they receive null.
            app.util2.TextBindings.setEmailText(this.textAmount, viewModelJobLivePropertyValue);
            TextViewBindingAdapter.setText(this.titleText, viewModelJobLiveDataCustomerName);
            app.util2.TextBindings.setAddress(this.messageText, viewModelJobLivePropertyValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.imageNavigate.setVisibility(RoleIsStaffViewVISIBLEViewGONE);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int flag,android.view.View v) {
        // The flags are the ones given to ItemClickListener in the constructor: 1 actions layout,
        // 2 top icon, 3 left icon, 4 edit image, 5 profile image, 6 retry button.
        switch(flag) {
            case 1: {
                app.job.callbacks.CustomerFragment viewModel = this.viewModel;
                boolean viewModelIsNull = false;

                viewModelIsNull = (viewModel) != (null);
                if (viewModelIsNull) {
                    // staff users cannot open the client details
                    User user = viewModel.getViewModel().user;
                    // A null user or role is not treated as staff, so that user may open client
                    // details.
                    if (!Objects.equals(user == null ? null : user.role, "staff")) {
                        FragmentActivity activity = viewModel.requireActivity();
                        Intent intent = new Intent(activity, ClientDetailsActivity.class);
                        JobWithCustomerModel job = (JobWithCustomerModel) viewModel.getViewModel().getJobLiveData().getValue();
                        // When no customer id is known, -1 is sent as customer_id.
                        int customerId = -1;
                        if (job != null) {
                            CustomerEntity customer = job.customerEntity;
                            if (customer != null) {
                                Integer id = customer.id;
                                if (id != null) {
                                    customerId = id;
                                }
                            }
                        }
                        intent.putExtra("customer_id", customerId);
                        // The branch id goes in as a Serializable, and as null when there is no
                        // branch.
                        Serializable branchId = null;
                        JobWithCustomerModel currentJob = (JobWithCustomerModel) viewModel.getViewModel().getJobLiveData().getValue();
                        if (currentJob != null) {
                            CompanyBranchesBean branch = currentJob.currentBranch;
                            if (branch != null) {
                                branchId = branch.id;
                            }
                        }
                        intent.putExtra("branch_id", branchId);
                        viewModel.startActivity(intent);
                    }
                }
                break;
            }
            case 2: {
                app.job.callbacks.CustomerFragment fragment = this.viewModel;
                boolean fragmentIsNull = false;

                fragmentIsNull = (fragment) != (null);
                if (fragmentIsNull) {
                    JobWithCustomerModel job = (JobWithCustomerModel) fragment.getViewModel().getJobLiveData().getValue();
                    CustomerEntity customer;
                    String phone;
                    if (job != null && (customer = job.customerEntity) != null) {
                        phone = customer.phoneNumber;
                    } else {
                        phone = null;
                    }
                    // no phone number on file: staff get a notice, other users go through updateCustomerContact
                    if (phone == null || StringsKt.isBlank(phone)) {
                        User user = fragment.getViewModel().user;
                        if (!Objects.equals(user != null ? user.role : null, "staff")) {
                            String token = "";
                            String savedToken = fragment.getViewModel().getPreferences().getString("user_authentication_token", "");
                            if (savedToken != null) {
                                token = savedToken;
                            }
                            // This defaults to 0, unlike the -1 used in case 1, when the customer
                            // or its id is missing.
                            int customerId = 0;
                            JobWithCustomerModel currentJob = (JobWithCustomerModel) fragment.getViewModel().getJobLiveData().getValue();
                            if (currentJob != null) {
                                CustomerEntity currentCustomer = currentJob.customerEntity;
                                if (currentCustomer != null) {
                                    Integer id = currentCustomer.id;
                                    if (id != null) {
                                        customerId = id;
                                    }
                                }
                            }
                            fragment.showCustomerInputSheet(token, 1, customerId);
                            break;
                        }
                        FragmentActivity activity = fragment.requireActivity();
                        String title = fragment.getString(R.string.hint_phone);
                        AppUtils.INSTANCE.showOkDialog2(activity, title, fragment.getString(R.string.msg_no_phone), false);
                        break;
                    }
                    FragmentActivity activity = fragment.requireActivity();
                    String number = null;
                    JobWithCustomerModel currentJob = (JobWithCustomerModel) fragment.getViewModel().getJobLiveData().getValue();
                    if (currentJob != null) {
                        CustomerEntity currentCustomer = currentJob.customerEntity;
                        if (currentCustomer != null) {
                            number = currentCustomer.phoneNumber;
                        }
                    }
                    // The job is read from the LiveData a second time here. The number comes from
                    // that second read, not from the phone value checked above.
                    AppUtils.INSTANCE.dialPhone(activity, number);
                }
                break;
            }
            case 3: {
                app.job.callbacks.CustomerFragment fragment = this.viewModel;
                boolean fragmentIsNull = false;

                fragmentIsNull = (fragment) != (null);
                if (fragmentIsNull) {
                    JobWithCustomerModel job = (JobWithCustomerModel) fragment.getViewModel().getJobLiveData().getValue();
                    CustomerEntity customer;
                    String email;
                    if (job != null && (customer = job.customerEntity) != null) {
                        email = customer.email;
                    } else {
                        email = null;
                    }
                    // no e-mail on file: staff get a notice, other users go through updateCustomerContact
                    if (email == null || StringsKt.isBlank(email)) {
                        User user = fragment.getViewModel().user;
                        if (!Objects.equals(user != null ? user.role : null, "staff")) {
                            String token = "";
                            String savedToken = fragment.getViewModel().getPreferences().getString("user_authentication_token", "");
                            if (savedToken != null) {
                                token = savedToken;
                            }
                            JobWithCustomerModel currentJob = (JobWithCustomerModel) fragment.getViewModel().getJobLiveData().getValue();
                            CustomerEntity currentCustomer;
                            Integer id;
                            int customerId;
                            if (currentJob != null && (currentCustomer = currentJob.customerEntity) != null && (id = currentCustomer.id) != null) {
                                customerId = id;
                            } else {
                                customerId = 0;
                            }
                            fragment.showCustomerInputSheet(token, 0, customerId);
                            break;
                        }
                        FragmentActivity activity = fragment.requireActivity();
                        String title = fragment.getString(R.string.lbl_email);
                        AppUtils.INSTANCE.showOkDialog2(activity, title, fragment.getString(R.string.msg_no_email), false);
                        break;
                    }
                    FragmentActivity activity = fragment.requireActivity();
                    JobWithCustomerModel currentJob = (JobWithCustomerModel) fragment.getViewModel().getJobLiveData().getValue();
                    CustomerEntity currentCustomer;
                    String address;
                    if (currentJob != null && (currentCustomer = currentJob.customerEntity) != null) {
                        address = currentCustomer.email;
                    } else {
                        address = null;
                    }
                    AppUtils.INSTANCE.sendEmail(activity, address, null, "");
                }
                break;
            }
            case 4: {
                app.job.callbacks.CustomerFragment fragment = this.viewModel;
                boolean fragmentIsNull = false;

                fragmentIsNull = (fragment) != (null);
                if (fragmentIsNull) {
                    PackageManager packageManager = fragment.requireActivity().getPackageManager();
                    boolean wazeInstalled = true;
                    try {
                        // Waze counts as installed only if getPackageInfo does not throw
                        // NameNotFoundException.
                        packageManager.getPackageInfo("com.waze", 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        wazeInstalled = false;
                    }
                    // with Waze installed the user chooses the navigation app
                    if (wazeInstalled) {
                        ArrayList<JobFormOptionModel> list = new ArrayList<>();
                        String googleMapsLabel = fragment.getString(R.string.lbl_open_google_map);
                        // The option order sets the list positions that NavigationAppChooser
                        // receives.
                        list.add(new JobFormOptionModel(googleMapsLabel, 0, 0));
                        String wazeLabel = fragment.getString(R.string.lbl_open_waze);
                        list.add(new JobFormOptionModel(wazeLabel, 0, 0));
                        ListWithHeaderBinding sheetBinding = (ListWithHeaderBinding) DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.bottomsheet_format, null, false);
                        Context context = fragment.requireContext();
                        BottomSheetDialog dialog = new BottomSheetDialog(context);
                        dialog.setContentView(sheetBinding.getRoot());
                        RecyclerView recyclerView = sheetBinding.itemList;
                        Context layoutContext = fragment.getContext();
                        recyclerView.setLayoutManager(new LinearLayoutManager(layoutContext));
                        sheetBinding.setViewModel(new DialogDismissListener(dialog));
                        NavigationAppChooser chooser = new NavigationAppChooser(dialog, fragment);
                        JobFormOptionsAdapter adapter = new JobFormOptionsAdapter(list, chooser);
                        sheetBinding.itemList.setAdapter(adapter);
                        sheetBinding.titleText.setText(fragment.getString(R.string.actions));
                        dialog.show();
                        break;
                    }
                    // A missing property or address leaves this empty, so the navigation query is
                    // just "google.navigation:q=".
                    String address = "";
                    JobWithCustomerModel job = (JobWithCustomerModel) fragment.getViewModel().getJobLiveData().getValue();
                    if (job != null) {
                        PropertyWithTaxBean property = job.propertyEntity;
                        if (property != null) {
                            CustomerPropertyEntity propertyBean = property.propertyBean;
                            if (propertyBean != null) {
                                String propertyAddress = propertyBean.address;
                                if (propertyAddress != null) {
                                    address = propertyAddress;
                                }
                            }
                        }
                    }
                    Uri uri = Uri.parse("google.navigation:q=" + Uri.encode(address));
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.setPackage("com.google.android.apps.maps");
                    // If Google Maps cannot handle the intent, the click does nothing, which
                    // avoids an ActivityNotFoundException from startActivity.
                    if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) == null) {
                        break;
                    }
                    fragment.startActivity(intent);
                }
                break;
            }
            case 5: {
                app.job.callbacks.CustomerFragment fragment = this.viewModel;
                boolean fragmentIsNull = false;

                fragmentIsNull = (fragment) != (null);
                if (fragmentIsNull) {
                    // Change comes first and Remove second. SignatureSheetAction receives the
                    // clicks by position in this list.
                    ArrayList<JobFormOptionModel> list = new ArrayList<>();
                    String changeLabel = fragment.getString(R.string.lbl_change);
                    list.add(new JobFormOptionModel(changeLabel, 0, 0));
                    String removeLabel = fragment.getString(R.string.lbl_remove);
                    list.add(new JobFormOptionModel(removeLabel, 0, 0));
                    ListWithHeaderBinding sheetBinding = (ListWithHeaderBinding) DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.bottomsheet_format, null, false);
                    Context context = fragment.requireContext();
                    BottomSheetDialog dialog = new BottomSheetDialog(context);
                    dialog.setContentView(sheetBinding.getRoot());
                    RecyclerView recyclerView = sheetBinding.itemList;
                    Context layoutContext = fragment.getContext();
                    recyclerView.setLayoutManager(new LinearLayoutManager(layoutContext));
                    sheetBinding.setViewModel(new SignatureSheetDismissListener(dialog));
                    SignatureSheetAction action = new SignatureSheetAction(dialog, fragment);
                    JobFormOptionsAdapter adapter = new JobFormOptionsAdapter(list, action);
                    sheetBinding.itemList.setAdapter(adapter);
                    sheetBinding.titleText.setText(fragment.getString(R.string.lbl_client_signature));
                    dialog.show();
                }
                break;
            }
            case 6: {
                app.job.callbacks.CustomerFragment viewModel = this.viewModel;
                boolean viewModelIsNull = false;

                viewModelIsNull = (viewModel) != (null);
                if (viewModelIsNull) {



                    viewModel.openStatus();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.jobLiveData
        flag 1 (0x2L): viewModel.staffNames
        flag 2 (0x4L): viewModel.saving
        flag 3 (0x8L): fragment
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.saving.value ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.saving.value ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.staffNames.value.size() <= 0 ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.staffNames.value.size() <= 0 ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.user.role equalsIgnoreCase "staff" ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewModel.user.role equalsIgnoreCase "staff" ? View.GONE : View.VISIBLE
    flag mapping end*/
}
