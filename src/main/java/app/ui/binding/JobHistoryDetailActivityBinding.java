/*
 * Binds the job history detail screen to a view model that holds one job-with-customer LiveData.
 * From it the binding fills the title, description, id line, customer name, company and address,
 * and it wires four header buttons to actions. Changes to that LiveData, the view model or the
 * activity, and calls to invalidateAll, set bits in mDirtyFlags. executeBindings clears those bits
 * under the lock and rewrites the job-driven views when any of 0x1, 0x8 or 0x10 is set. The job
 * type picks both the screen title (request, visit or job history) and the id label. Click
 * handling reads the same LiveData at tap time to dial or email the customer, or to open an
 * add-customer sheet when the phone or email is missing.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.job.viewmodel.JobHistoryDetailViewModel;
import app.list.click.ItemClickListener;
import app.util2.LazyStamps;
import app.util2.AppUtils;
import app.util2.TextBindings;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.database.entities.CustomerPropertyEntity;
import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.database.models.PropertyWithTaxBean;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.JobHistoryDetailActivity;
import kotlin.text.StringsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class JobHistoryDetailActivityBinding extends JobHistoryDetailBinding implements ItemClickListener.Callback2 {

    /**
     * The root (slot 0) includes the network-status layout, which is mapped to slot 13.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0,
                new String[]{"layout_network_connection"},
                new int[]{13},
                new int[]{R.layout.layout_network_connection});
        // Views that have ids but no bound expressions get slots 14 to 17, so mapBindings still
        // puts them in the array passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarInvoice, 14);
        sViewsWithIds.put(R.id.ivProfile, 15);
        sViewsWithIds.put(R.id.tvPlaceHolder, 16);
        sViewsWithIds.put(R.id.rvJobHistory, 17);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout jobDetailsLayout;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatImageView shareButton;
    @NonNull
    public final AppCompatImageView profileButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView editButton;
    @NonNull
    public final AppCompatTextView jobTypeText;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final View.OnClickListener backClickListener;
    @NonNull
    public final View.OnClickListener profileClickListener;
    @NonNull
    public final View.OnClickListener editClickListener;
    @NonNull
    public final View.OnClickListener shareClickListener;
    /**
     * Bits: 0x1 job LiveData changed, 0x2 network include changed, 0x4 activity set, 0x8 view
     * model set, 0x10 full invalidation. Higher bits are only ever added to the local copy inside
     * executeBindings. The field starts at -1, and the constructor's invalidateAll replaces that
     * with 0x10.
     */
    public long mDirtyFlags = -1L;

    public JobHistoryDetailActivityBinding(@Nullable final DataBindingComponent bindingComponent,
                                           @NonNull final View root) {
        // 18 slots in all: 0 to 12 for bound views, 13 for the include, and 14 to 17 from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private JobHistoryDetailActivityBinding(@Nullable final DataBindingComponent bindingComponent,
                                            @NonNull final View root, final Object[] bindings) {
        // 2 is the number of observed local fields, matching onFieldChange cases 0 and 1.
        super(bindingComponent, root, 2
                , (AppCompatImageView) bindings[15]
                , (NetworkConnectionBinding) bindings[13]
                , (RecyclerView) bindings[17]
                , (Toolbar) bindings[14]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[16]
        );
        // Links the include so its rebind requests are forwarded to this binding.
        if (this.networkConnectionBinding != null) {
            setContainedBinding(this.networkConnectionBinding);
        }
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.jobDetailsLayout = (LinearLayout) bindings[1];
        this.jobDetailsLayout.setTag(null);
        this.backButton = (AppCompatImageView) bindings[11];
        this.backButton.setTag(null);
        this.shareButton = (AppCompatImageView) bindings[12];
        this.shareButton.setTag(null);
        this.profileButton = (AppCompatImageView) bindings[2];
        this.profileButton.setTag(null);
        this.titleText = (AppCompatTextView) bindings[3];
        this.titleText.setTag(null);
        this.editButton = (AppCompatImageView) bindings[4];
        this.editButton.setTag(null);
        this.jobTypeText = (AppCompatTextView) bindings[5];
        this.jobTypeText.setTag(null);
        this.dateText = (AppCompatTextView) bindings[6];
        this.dateText.setTag(null);
        this.contentFrame = (FrameLayout) bindings[7];
        this.contentFrame.setTag(null);
        this.statusText = (AppCompatTextView) bindings[9];
        this.statusText.setTag(null);
        // addressText and emailText are superclass fields filled from the array passed above, so
        // only their tags are cleared here.
        this.addressText.setTag(null);
        this.emailText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        // Each listener carries the id that onItemClick switches on: back button 3, profile 1,
        // edit 2, share 4.
        this.backClickListener = new ItemClickListener(this, 3);
        this.profileClickListener = new ItemClickListener(this, 1);
        this.editClickListener = new ItemClickListener(this, 2);
        this.shareClickListener = new ItemClickListener(this, 4);
        // Leaves only bit 0x10 set, so the first pass attaches the listeners and binds every job
        // view.
        this.invalidateAll();
    }

    /**
     * Every case first checks that an activity is set and does nothing otherwise; ids with no case
     * are ignored.
     */
    @Override
    public final void onItemClick(final int resourceId, @SuppressWarnings("unused") final View view) {
        switch (resourceId) {
            // Id 1 comes from profileButton and calls the activity's onBackPressed.
            case 1: {
                final BaseActivity viewModelNotNullActivity = this.mActivity;
                final boolean isActivityNotNull = viewModelNotNullActivity != null;
                if (isActivityNotNull) {
                    viewModelNotNullActivity.onBackPressed();
                }
                break;
            }
            // Id 2 comes from editButton and opens a URL built from LazyStamps.defaultTag and the
            // value of LazyStamps.helpPath.
            case 2: {
                final JobHistoryDetailActivity jobHistoryDetailActivity = this.mActivity;
                final boolean isJobNotNullEdit = jobHistoryDetailActivity != null;
                if (isJobNotNullEdit) {
                    AppUtils.INSTANCE.openUrl(jobHistoryDetailActivity,
                            app.extensions.Analytics.buildUrl(LazyStamps.defaultTag, (String) LazyStamps.helpPath.getValue()));
                }
                break;
            }
            // Id 3 comes from backButton. If there is no job, no customer, or a phone that is null
            // or blank (whitespace only counts as blank under StringsKt.isBlank), it opens the
            // add-customer sheet with mode 1; otherwise it dials the stored phone number.
            case 3: {
                final JobHistoryDetailActivity jobHistoryDetailActivity = this.mActivity;
                final boolean isJobBackNotNull = jobHistoryDetailActivity != null;
                if (isJobBackNotNull) {
                    final JobWithCustomerModel jobBeanCust = jobHistoryDetailActivity.getViewModel().getJobLiveData().getValue();
                    CustomerEntity customeEntity;
                    String phone;
                    if (jobBeanCust != null && (customeEntity = jobBeanCust.customerEntity) != null) {
                        phone = customeEntity.phoneNumber;
                    } else {
                        phone = null;
                    }
                    final boolean isEitherNull = phone == null || StringsKt.isBlank(phone);
                    if (isEitherNull) {
                        String userAuthTokenBackFin = "";
                        // The stored token falls back to "" when the preference returns null.
                        final String userAuthTokenBack = jobHistoryDetailActivity.getViewModel().getPreferences()
                                .getString("user_authentication_token", "");
                        if (userAuthTokenBack != null) {
                            userAuthTokenBackFin = userAuthTokenBack;
                        }
                        final JobWithCustomerModel jobbackfinal = jobHistoryDetailActivity.getViewModel().getJobLiveData().getValue();
                        // The customer id falls back to 0 when the job, its customer or the id is
                        // missing; for example, a job without a customer opens the sheet with id
                        // 0.
                        int userId = 0;
                        if (jobbackfinal != null) {
                            final CustomerEntity customeback = jobbackfinal.customerEntity;
                            if (customeback != null) {
                                final Integer customerId = customeback.id;
                                if (customerId != null) {
                                    userId = customerId;
                                }
                            }
                        }
                        jobHistoryDetailActivity.checkAndShowAddCustomerSheet(userAuthTokenBackFin, 1, userId);
                    } else {
                        final AppUtils appUtils = AppUtils.INSTANCE;
                        final JobWithCustomerModel jobBack = jobHistoryDetailActivity.getViewModel().getJobLiveData().getValue();
                        String phoneBack = null;
                        if (jobBack != null) {
                            final CustomerEntity customerEntity = jobBack.customerEntity;
                            if (customerEntity != null) {
                                phoneBack = customerEntity.phoneNumber;
                            }
                        }
                        appUtils.dialPhone(jobHistoryDetailActivity, phoneBack);
                    }
                }
                break;
            }
            // Id 4 comes from shareButton and follows the same pattern for email: a missing or
            // blank address opens the sheet with mode 0 and the customer id (or 0); otherwise
            // AppUtils.sendEmail is called with that address.
            case 4: {
                final JobHistoryDetailActivity jobHistoryDetailActivity = this.mActivity;
                final boolean isJobShareNotNull = jobHistoryDetailActivity != null;
                if (isJobShareNotNull) {
                    final JobWithCustomerModel jobNoData = jobHistoryDetailActivity.getViewModel().getJobLiveData().getValue();
                    CustomerEntity customerNoData;
                    String email;
                    if (jobNoData != null && (customerNoData = jobNoData.customerEntity) != null) {
                        email = customerNoData.email;
                    } else {
                        email = null;
                    }
                    final boolean isEmptyOrNull = email == null || StringsKt.isBlank(email);
                    if (isEmptyOrNull) {
                        String userAuthTokenInt = "";
                        final String userAuthTokenGetInt = jobHistoryDetailActivity.getViewModel().getPreferences()
                                .getString("user_authentication_token", "");
                        if (userAuthTokenGetInt != null) {
                            userAuthTokenInt = userAuthTokenGetInt;
                        }
                        final JobWithCustomerModel jobIntNull = jobHistoryDetailActivity.getViewModel().getJobLiveData().getValue();
                        CustomerEntity customerInt;
                        Integer customerId;
                        int intValue;
                        if (jobIntNull != null && (customerInt = jobIntNull.customerEntity) != null && (customerId = customerInt.id) != null) {
                            intValue = customerId;
                        } else {
                            intValue = 0;
                        }
                        jobHistoryDetailActivity.checkAndShowAddCustomerSheet(userAuthTokenInt, 0, intValue);
                    } else {
                        final AppUtils appUtils = AppUtils.INSTANCE;
                        final JobWithCustomerModel jobNoInt = jobHistoryDetailActivity.getViewModel().getJobLiveData().getValue();
                        CustomerEntity customerEntity2;
                        String eMail;
                        if (jobNoInt != null && (customerEntity2 = jobNoInt.customerEntity) != null) {
                            eMail = customerEntity2.email;
                        } else {
                            eMail = null;
                        }
                        appUtils.sendEmail(jobHistoryDetailActivity, eMail, null, "");
                    }
                }
                break;
            }
        }
    }

    /**
     * Copies the dirty bits and clears them under the lock. Job views update when the mask 0x19
     * (0x10|0x8|0x1) matches, and listeners are attached only on 0x10, so a change to the network
     * include alone (0x2) redraws nothing here.
     */
    @Override
    public void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final JobHistoryDetailViewModel model = this.mViewModel;
        // Nonzero whenever the job data, the view model, or a full invalidation needs the
        // job-driven views recomputed.
        final long jobDirtyFlags = localDirtyFlags & 0x19L;

        String jobType;
        String jobTitle;
        String customerName;
        String customerCompany;
        CustomerPropertyEntity customerPropertyEntity;
        boolean isRequest;
        int jobTypeTextVisibility;
        String jobTypeString;

        if (jobDirtyFlags != 0L) {

            // viewModel.jobLiveData
            LiveData<JobWithCustomerModel> jobLiveData = null;
            if (model != null) {
                jobLiveData = model.getJobLiveData();
            }
            // Slot 0 registration routes later jobLiveData changes to onFieldChange with
            // localFieldId 0; passing null drops the old observation when the view model is null.
            updateLiveDataRegistration(0, jobLiveData);

            JobWithCustomerModel jobLiveDataValue = null;
            if (jobLiveData != null) {
                jobLiveDataValue = jobLiveData.getValue();
            }

            JobEntity entity;
            CustomerEntity customerEntity;
            PropertyWithTaxBean taxBean;
            // A missing value leaves the job, customer and property null, so every job text below
            // is bound to null.
            if (jobLiveDataValue != null) {
                entity = jobLiveDataValue.jobEntity;
                customerEntity = jobLiveDataValue.customerEntity;
                taxBean = jobLiveDataValue.propertyEntity;
            } else {
                taxBean = null;
                entity = null;
                customerEntity = null;
            }

            String jobNumber;
            if (entity != null) {
                jobType = entity.reqType;
                jobTitle = entity.description;
                jobNumber = entity.jobId;
            } else {
                jobNumber = null;
                jobTitle = null;
                jobType = null;
            }

            if (customerEntity != null) {
                customerName = customerEntity.name;
                customerCompany = customerEntity.companyName;
            } else {
                customerCompany = null;
                customerName = null;
            }

            customerPropertyEntity = taxBean != null ? taxBean.propertyBean : null;

            // The comparison ignores case, so "Request" and "REQUEST" both match; a null type is
            // not a request.
            if (jobType != null) {
                isRequest = jobType.equalsIgnoreCase("request");
            } else {
                isRequest = false;
            }

            if (jobDirtyFlags != 0L) {
                if (isRequest) {
                    // Records the branch in the local flags; 0x200 (not a request) is the bit that
                    // gates the visit/job title computation below.
                    localDirtyFlags = localDirtyFlags | 0x400L | 0x1000L;
                } else {
                    localDirtyFlags = localDirtyFlags | 0x200L | 0x800L;
                }
            }

            // the title text is hidden when empty
            final boolean isTitleEmpty = TextUtils.isEmpty(jobTitle);
            if ((0x19L & localDirtyFlags) != 0L) {
                if (isTitleEmpty) {
                    localDirtyFlags |= 0x100L;
                } else {
                    localDirtyFlags |= 0x80L;
                }
            }

            // The label comes from lbl_request_id for requests and lbl_visit_id for everything
            // else, including a null type.
            final String idLabel = this.dateText.getResources().getString(isRequest ? R.string.lbl_request_id : R.string.lbl_visit_id);

            // An empty title hides the job type text entirely.
            jobTypeTextVisibility = isTitleEmpty ? View.GONE : View.VISIBLE;

            // For example, type "Visit" with jobId "J12" gives the visit label, a space, then J12.
            // A null jobId is appended as the text "null" by Java string concatenation.
            jobTypeString = ((idLabel + " ") + jobNumber);

        } else {
            // These defaults are never applied to views, because the update block below uses the
            // same 0x19 mask.
            customerPropertyEntity = null;
            isRequest = false;
            jobTypeTextVisibility = 0;
            jobTypeString = null;
            customerCompany = null;
            customerName = null;
            jobTitle = null;
            jobType = null;
        }

        // title for items that are not requests: visit or job history
        final long historyDirtyFlags = localDirtyFlags & 0x200L;
        String historyTitle;
        // Runs only for non-request jobs: type "visit" in any case gives title_visit_history, and
        // any other value, including null, gives title_job_history.
        if (historyDirtyFlags != 0L) {
            boolean isVisit;
            if (jobType != null) {
                isVisit = jobType.equalsIgnoreCase("visit");
            } else {
                isVisit = false;
            }

            if (historyDirtyFlags != 0L) {
                if (isVisit) {
                    localDirtyFlags |= 0x40L;
                } else {
                    localDirtyFlags |= 0x20L;
                }
            }
            historyTitle = titleText.getResources().getString(isVisit ? R.string.title_visit_history : R.string.title_job_history);

        } else {
            historyTitle = null;
        }
        // Requests skip the block above, which leaves historyTitle null, and take the request
        // title here. Examples: "REQUEST" gives title_request_history, "Visit" gives
        // title_visit_history, and "Repair" gives title_job_history.
        final long bindDirtyFlags = 0x19L & localDirtyFlags;
        if (bindDirtyFlags != 0L) {
            if (isRequest) {
                historyTitle = titleText.getResources().getString(R.string.title_request_history);
            }
        } else {
            historyTitle = null;
        }
        // Runs only on 0x10 (invalidateAll). The listeners and both setSensitive calls use fixed
        // values, so later job changes do not repeat them.
        if ((0x10L & localDirtyFlags) != 0L) {
            this.backButton.setOnClickListener(backClickListener);
            this.shareButton.setOnClickListener(shareClickListener);
            this.profileButton.setOnClickListener(profileClickListener);
            this.editButton.setOnClickListener(editClickListener);
            TextBindings.setSensitive(this.contentFrame, false);
            TextBindings.setSensitive(this.addressText, false);
        }

        // jobTypeText shows the job description and is GONE when that description is null or
        // empty; dateText gets the id line, statusText the customer name, and emailText the
        // company name.
        if (bindDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, historyTitle);
            TextViewBindingAdapter.setText(this.jobTypeText, jobTitle);
            this.jobTypeText.setVisibility(jobTypeTextVisibility);
            TextViewBindingAdapter.setText(this.dateText, jobTypeString);
            TextViewBindingAdapter.setText(this.statusText, customerName);
            TextBindings.setAddress(this.addressText, customerPropertyEntity);
            TextViewBindingAdapter.setText(this.emailText, customerCompany);
        }
        // The included network layout applies its own pending bindings after this binding's views.
        executeBindingsOn(this.networkConnectionBinding);
    }

    /**
     * Returns true if this binding or the network include has changes not yet applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.networkConnectionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces the bits with 0x10, which lies inside 0x19, so the next pass reattaches the
        // listeners and rebinds every job view.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        this.networkConnectionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId 0 is the job LiveData slot from updateLiveDataRegistration and 1 is the
        // network include; other values return false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeModelJobLiveData((MutableLiveData) object, fieldId);

            case 1:
                return onChangeNetworkConnectionBinding((NetworkConnectionBinding) object, fieldId);

        }
        return false;
    }

    private boolean onChangeModelJobLiveData(final MutableLiveData<JobWithCustomerModel> modelJobLiveData, final int fieldId) {
        // fieldId 0 means the whole LiveData changed; only then is bit 0x1 set and a rebind
        // requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeNetworkConnectionBinding(final NetworkConnectionBinding networkConnectionBinding, final int fieldId) {

        // Sets bit 0x2 only for whole-object changes; executeBindings handles that case by running
        // the include's own bindings.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The raw ids 196 and 197 are the same values the setters pass to notifyPropertyChanged;
        // any other id returns false.
        if (variableId == 196) {
            setActivity((JobHistoryDetailActivity) variable);
            return true;
        }
        if (variableId == 197) {
            setViewModel((JobHistoryDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable final JobHistoryDetailActivity activity) {
        // Bit 0x4 lies outside 0x19 and 0x10, so setting the activity redraws nothing; the click
        // handlers read mActivity when a tap arrives.
        this.mActivity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable final JobHistoryDetailViewModel viewModel) {
        // Bit 0x8 lies inside 0x19, so a new view model re-registers slot 0 and rebinds all job
        // views on the next pass.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Passes the owner to the network include so its LiveData observations follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.networkConnectionBinding.setLifecycleOwner(lifecycleOwner);
    }
}
