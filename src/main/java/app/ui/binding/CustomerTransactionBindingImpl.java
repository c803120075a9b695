package app.ui.binding;

import android.content.Intent;
import android.os.Parcelable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velrevo.model.User;
import com.velrevo.model.UserProfileResponse;
import com.velrevo.model.UserProfileResponseAuthorities;

import app.base.BaseActivity;
import app.customer.viewmodel.CustomerTransactionViewModel;
import app.list.click.ItemClickListener;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.TextBindings;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.ui.CustomerDetailsActivity;
import field.service.schedule.management.software.customer.ui.CustomerTranctionActivity;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.job.ui.ScheduleJobActivity;

import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CustomerTransactionBindingImpl extends CustomerTransactionBinding implements ItemClickListener.Callback2 {
    /**
     * Holds 26 binding slots, from 0 to 25. The indexes used below and in the constructor must
     * stay within that range.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(26);
    public static final SparseIntArray sViewsWithIds;

    // Two-way binding: writes the edited notes text back into the current customer
    public InverseBindingListener notesTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of the address view for the two-way binding.
            String text = TextViewBindingAdapter.getTextString(CustomerTransactionBindingImpl.this.balanceText);
            CustomerTransactionViewModel viewModel = CustomerTransactionBindingImpl.this.mViewModel;
            if (viewModel != null) {
                LiveData customerData = viewModel.getSelectedCustomerLiveData();
                if (customerData != null) {
                    CustomerEntity customer = (CustomerEntity) customerData.getValue();
                    if (customer != null) {
                        // The entity is changed in place without setting the LiveData again, so
                        // observers of the customer are not notified of note edits.
                        customer.address = text;
                    }
                }
            }
        }
    };
    /**
     * Bit layout of the dirty mask. 0x1 to 0x8 are observed LiveData fields 0 to 3: 0x2 is the
     * start date, 0x4 the end date and 0x8 the customer. 0x10 is showTotalFooter, 0x20
     * showIndicator, 0x40 viewModel, 0x80 activity and 0x100 selectedPeriod. 0x200 is the "rebind
     * everything" bit set by invalidateAll. Starting at -1 marks every bit dirty until the
     * constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivCall;
    public final AppCompatImageView ivEmail;
    public final AppCompatTextView tvTabDay;
    public final AppCompatTextView tvTabWeek;
    public final AppCompatTextView tvTabMonth;
    public final AppCompatTextView tvTabYear;
    public final AppCompatTextView tvTabCustom;
    public final AppCompatTextView tvStartDate;
    public final AppCompatTextView tvEndDate;
    public final AppCompatImageView ivIndicator;
    public final AppCompatImageView ivNext;
    public final LinearLayout llCustomerInfo;
    public final AppCompatTextView tvCompanyName;
    public final View.OnClickListener startDateClickListener;
    public final View.OnClickListener tabWeekClickListener;
    public final View.OnClickListener customerInfoClickListener;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener tabMonthClickListener;
    public final View.OnClickListener callClickListener;
    public final View.OnClickListener endDateClickListener;
    public final View.OnClickListener tabYearClickListener;
    public final View.OnClickListener emailClickListener;
    public final View.OnClickListener nextClickListener;
    public final View.OnClickListener scheduleJobClickListener;
    public final View.OnClickListener tabCustomClickListener;
    public final View.OnClickListener tabDayClickListener;
    public final View.OnClickListener previousClickListener;

    static {
        // The network-connection layout is included under root slot 0 and stored at slot 21.
        sIncludes.setIncludes(0, new String[]{"layout_network_connection"}, new int[]{21}, new int[]{R.layout.layout_network_connection});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expressions get slots 22 to 25.
        sViewsWithIds.put(field.service.schedule.management.software.R.id.toolbar, 22);
        sViewsWithIds.put(R.id.flFilter, 23);
        sViewsWithIds.put(R.id.ivProfile, 24);
        sViewsWithIds.put(R.id.rvCustomerTransactions, 25);
    }

    public CustomerTransactionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private CustomerTransactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 4, is the count of observed LiveData fields and matches local field
        // ids 0 to 3.
        super(bindingComponent, root, 4, (FloatingActionButton) bindings[20], (FrameLayout) bindings[23], (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[24], (NetworkConnectionBinding) bindings[21], (RecyclerView) bindings[25], (Toolbar) bindings[22],
                (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[19],
                (AppCompatTextView) bindings[6]);
        // Clearing the tags removes the layout's binding tags, so the views no longer look
        // unbound.
        addButton.setTag(null);
        searchButton.setTag(null);
        setContainedBinding(toolbarInclude);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        ivBack = (AppCompatImageView) bindings[1];
        ivBack.setTag(null);
        ivCall = (AppCompatImageView) bindings[10];
        ivCall.setTag(null);
        ivEmail = (AppCompatImageView) bindings[11];
        ivEmail.setTag(null);
        tvTabDay = (AppCompatTextView) bindings[12];
        tvTabDay.setTag(null);
        tvTabWeek = (AppCompatTextView) bindings[13];
        tvTabWeek.setTag(null);
        tvTabMonth = (AppCompatTextView) bindings[14];
        tvTabMonth.setTag(null);
        tvTabYear = (AppCompatTextView) bindings[15];
        tvTabYear.setTag(null);
        tvTabCustom = (AppCompatTextView) bindings[16];
        tvTabCustom.setTag(null);
        tvStartDate = (AppCompatTextView) bindings[17];
        tvStartDate.setTag(null);
        tvEndDate = (AppCompatTextView) bindings[18];
        tvEndDate.setTag(null);
        ivIndicator = (AppCompatImageView) bindings[2];
        ivIndicator.setTag(null);
        ivNext = (AppCompatImageView) bindings[3];
        ivNext.setTag(null);
        llCustomerInfo = (LinearLayout) bindings[5];
        llCustomerInfo.setTag(null);
        tvCompanyName = (AppCompatTextView) bindings[8];
        tvCompanyName.setTag(null);
        titleText.setTag(null);
        balanceText.setTag(null);
        dateText.setTag(null);
        totalText.setTag(null);
        // Tagging the root lets the binding for this view be found again from the view itself.
        root.setTag(R.id.dataBinding, this);
        // The ids given here are the case numbers in setupBindingAdapter. Changing one without the
        // other sends the click to the wrong action.
        startDateClickListener = new ItemClickListener(this, 12);
        tabWeekClickListener = new ItemClickListener(this, 8);
        customerInfoClickListener = new ItemClickListener(this, 4);
        backClickListener = new ItemClickListener(this, 1);
        tabMonthClickListener = new ItemClickListener(this, 9);
        callClickListener = new ItemClickListener(this, 5);
        endDateClickListener = new ItemClickListener(this, 13);
        tabYearClickListener = new ItemClickListener(this, 10);
        emailClickListener = new ItemClickListener(this, 6);
        nextClickListener = new ItemClickListener(this, 2);
        scheduleJobClickListener = new ItemClickListener(this, 14);
        tabCustomClickListener = new ItemClickListener(this, 11);
        tabDayClickListener = new ItemClickListener(this, 7);
        previousClickListener = new ItemClickListener(this, 3);
        // Marks everything dirty (0x200) so the first executeBindings attaches listeners and fills
        // in every value.
        invalidateAll();
    }

    /**
     * Dispatches clicks by the id given to each ItemClickListener in the constructor: 1 back, 2
     * next, 3 previous, 4 customer info, 5 call, 6 e-mail, 7 to 11 period tabs, 12 and 13 date
     * pickers, 14 schedule job. Every branch does nothing when no activity is set.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Default period 4 (custom) is what case 11 falls through with, since it never overwrites
        // this value.
        int period = 4;
        // An empty token is sent when no saved token exists.
        String token = "";
        // The customer id falls back to 0 when the customer or its id is null.
        int customerId = 0;
        CustomerTranctionActivity periodActivity;
        switch (sourceId) {
            case 1:
                {
                    BaseActivity activity = this.mActivity;
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return;
                }
            case 2:
                {
                    CustomerTranctionActivity activity = this.mActivity;
                    if (activity != null) {
                        // 1 moves to the next period and 0 to the previous one, matching the next
                        // and previous arrows.
                        activity.showOptions(1);
                    }
                    return;
                }
            case 3:
                {
                    CustomerTranctionActivity activity = this.mActivity;
                    if (activity != null) {
                        activity.showOptions(0);
                    }
                    return;
                }
            case 4:
                {
                    CustomerTranctionActivity activity = this.mActivity;
                    if (activity != null) {
                        Objects.requireNonNull(activity);
                        Intent intent = new Intent(activity, CustomerDetailsActivity.class);
                        CustomerEntity customer = (CustomerEntity) activity.getViewModel().getSelectedCustomerLiveData().getValue();
                        // The extra is a null Integer when no customer is loaded yet.
                        intent.putExtra("customer_id", customer != null ? customer.id : null);
                        activity.startActivity(intent);
                    }
                    return;
                }
            case 5:
                {
                    CustomerTranctionActivity activity = this.mActivity;
                    if (activity != null) {
                        CustomerEntity customer = (CustomerEntity) activity.getViewModel().getSelectedCustomerLiveData().getValue();
                        String phone;
                        if (customer == null) {
                            phone = null;
                        } else {
                            phone = customer.phoneNumber;
                        }
                        // No phone stored yet: fetch the contact details first
                        if (phone == null || StringsKt.isBlank(phone)) {
                            // The contact request passes 1 for the phone path and 0 for the e-mail
                            // path below. The follow-up action depends on that code.
                            String savedToken = activity.getViewModel().getPreferences().getString("user_authentication_token", "");
                            if (savedToken != null) {
                                token = savedToken;
                            }
                            CustomerEntity current = (CustomerEntity) activity.getViewModel().getSelectedCustomerLiveData().getValue();
                            if (current != null) {
                                Integer id = current.id;
                                if (id != null) {
                                    customerId = id;
                                }
                            }
                            activity.requestContactDetails(token, 1, customerId);
                            return;
                        }
                        AppUtils appUtils = AppUtils.INSTANCE;
                        CustomerEntity current = (CustomerEntity) activity.getViewModel().getSelectedCustomerLiveData().getValue();
                        String currentPhone = null;
                        if (current != null) {
                            currentPhone = current.phoneNumber;
                        }
                        // The phone is read again rather than reusing phone, but the shown code
                        // reads the same LiveData value.
                        appUtils.dialPhone(activity, currentPhone);
                    }
                    return;
                }
            case 6:
                {
                    CustomerTranctionActivity activity = this.mActivity;
                    if (activity != null) {
                        CustomerEntity customer = (CustomerEntity) activity.getViewModel().getSelectedCustomerLiveData().getValue();
                        String email;
                        if (customer == null) {
                            email = null;
                        } else {
                            email = customer.email;
                        }
                        // No e-mail stored yet: fetch the contact details first
                        if (email == null || StringsKt.isBlank(email)) {
                            String savedToken = activity.getViewModel().getPreferences().getString("user_authentication_token", "");
                            if (savedToken != null) {
                                token = savedToken;
                            }
                            CustomerEntity current = (CustomerEntity) activity.getViewModel().getSelectedCustomerLiveData().getValue();
                            Integer id;
                            int idValue;
                            if (current != null && (id = current.id) != null) {
                                idValue = id;
                            } else {
                                idValue = 0;
                            }
                            activity.requestContactDetails(token, 0, idValue);
                            return;
                        }
                        AppUtils appUtils = AppUtils.INSTANCE;
                        CustomerEntity current = (CustomerEntity) activity.getViewModel().getSelectedCustomerLiveData().getValue();
                        // The trailing 4 is the default-argument mask for sendEmail, which leaves
                        // the omitted argument at its default.
                        appUtils.sendEmail(activity, current == null ? null : current.email, null, "");
                    }
                    return;
                }
            case 7:
                {
                    CustomerTranctionActivity activity = this.mActivity;
                    if (activity != null) {
                        activity.updateDateRange(0);
                    }
                    return;
                }
            case 8:
                {
                    CustomerTranctionActivity activity = this.mActivity;
                    if (activity != null) {
                        activity.updateDateRange(1);
                    }
                    return;
                }
            // Cases 9-11 leave the switch and call selectPeriod below
            case 9:
                periodActivity = this.mActivity;
                if (periodActivity != null) {
                    period = 2;
                    break;
                }
                return;
            case 10:
                periodActivity = this.mActivity;
                if (periodActivity != null) {
                    period = 3;
                    break;
                }
                return;
            case 11:
                periodActivity = this.mActivity;
                if (periodActivity != null) {
                    break;
                }
                return;
            case 12:
                {
                    CustomerTranctionActivity activity = this.mActivity;
                    if (activity != null) {
                        activity.onDateFieldClicked(0);
                    }
                    return;
                }
            case 13:
                {
                    CustomerTranctionActivity activity = this.mActivity;
                    if (activity != null) {
                        activity.onDateFieldClicked(1);
                    }
                    return;
                }
            case 14:
                {
                    CustomerTranctionActivity activity = this.mActivity;
                    if (activity != null) {
                        Objects.requireNonNull(activity);
                        app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, EventNames.scheduleJobEvent.getValue());
                        User user = activity.getViewModel().user;
                        String userType;
                        boolean isIndividual;
                        // The "individual" check ignores case, whereas the "staff_admin" check
                        // below is case-sensitive.
                        if (user != null && (userType = user.userType) != null && StringsKt.equals(userType, "individual", true)) {
                            isIndividual = true;
                        } else {
                            isIndividual = false;
                        }
                        Intent intent;
                        if (isIndividual) {
                            intent = new Intent(activity, ScheduleJobActivity.class);
                            // The customer may be null here, and then a null Parcelable extra is
                            // sent.
                            intent.putExtra("customer_bean", (Parcelable) activity.getViewModel().getSelectedCustomerLiveData().getValue());
                            intent.putExtra("branch_id", activity.getViewModel().getSelectedIndex());
                            if (activity.getViewModel().property != null) {
                                // property_bean is added only when a property is set, so the
                                // receiver must allow it to be absent.
                                intent.putExtra("property_bean", activity.getViewModel().property);
                            }
                        } else {
                            User staffUser = activity.getViewModel().user;
                            String staffType;
                            boolean isStaffAdmin;
                            // Users who are neither individual nor staff_admin schedule without
                            // any permission check.
                            if (staffUser != null && (staffType = staffUser.userType) != null && staffType.equals("staff_admin")) {
                                isStaffAdmin = true;
                            } else {
                                isStaffAdmin = false;
                            }
                            // Staff admins need permission 1 to schedule a job
                            if (isStaffAdmin) {
                                User profileUser = activity.getViewModel().user;
                                UserProfileResponse profile;
                                UserProfileResponseAuthorities authorities;
                                List<Integer> permissions;
                                if (profileUser == null || (profile = profileUser.profile) == null || (authorities = profile.authorities) == null
                                        || (permissions = authorities.jobsAuthorities) == null || !permissions.contains(1)) {
                                    return;
                                }
                            }
                            intent = new Intent(activity, ScheduleJobActivity.class);
                            intent.putExtra("customer_bean", (Parcelable) activity.getViewModel().getSelectedCustomerLiveData().getValue());
                            intent.putExtra("branch_id", activity.getViewModel().getSelectedIndex());
                            if (activity.getViewModel().property != null) {
                                intent.putExtra("property_bean", activity.getViewModel().property);
                            }
                        }
                        activity.startActivity(intent);
                    }
                    return;
                }
            default:
                return;
        }
        periodActivity.updateDateRange(period);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean showTotalFooter = this.mIsEmpty;
        Boolean showIndicator = this.mIsLoading;
        CustomerTransactionViewModel viewModel = this.mViewModel;
        Integer selectedPeriod = this.mCount;
        int indicatorVisibility = View.GONE;
        // Each mask combines a value's own bit with 0x200, so a full invalidation also refreshes
        // it. For example, 0x210 = footer flag 0x10 | 0x200.
        long totalFooterDirty = dirtyFlags & 0x210L;
        int totalFooterVisibility;
        if (totalFooterDirty != 0L) {
            boolean show = ViewDataBinding.safeUnbox(showTotalFooter);
            if (totalFooterDirty != 0L) {
                // The higher bits set here (and below) only live in this local copy. They are
                // never written back to mDirtyFlags.
                dirtyFlags |= show ? 32768L : 16384L;
            }
            if (!show) {
                totalFooterVisibility = View.GONE;
            } else {
                totalFooterVisibility = View.VISIBLE;
            }
        } else {
            totalFooterVisibility = 0;
        }
        // 0x220 = showIndicator bit 0x20 | 0x200. A null Boolean unboxes to false, so the
        // indicator is hidden.
        long indicatorDirty = dirtyFlags & 0x220L;
        if (indicatorDirty != 0L) {
            boolean show = ViewDataBinding.safeUnbox(showIndicator);
            if (indicatorDirty != 0L) {
                dirtyFlags |= show ? 131072L : 65536L;
            }
            if (show) {
                indicatorVisibility = View.VISIBLE;
            }
        } else {
            // This value is only applied when 0x220 is dirty, so 0 here never reaches the view.
            indicatorVisibility = 0;
        }
        boolean isWeek = true;
        String startDate;
        String endDate;
        String companyName;
        String name;
        String notes;
        // 0x24e covers the three observed LiveData bits (0x2, 0x4, 0x8) plus viewModel 0x40 and
        // 0x200. A new view model must re-read all three sources.
        if ((0x24eL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x242L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getStartDateLiveData();
                } else {
                    data = null;
                }
                // Re-registers local field 1 on every pass, so swapping the view model moves the
                // observer to the new LiveData. Passing null drops the observer.
                updateLiveDataRegistration(1, data);
                if (data != null) {
                    startDate = (String) data.getValue();
                } else {
                    startDate = null;
                }
            } else {
                startDate = null;
            }
            if ((dirtyFlags & 0x244L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getEndDateLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                if (data != null) {
                    endDate = (String) data.getValue();
                } else {
                    endDate = null;
                }
            } else {
                endDate = null;
            }
            if ((dirtyFlags & 0x248L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getSelectedCustomerLiveData();
                } else {
                    data = null;
                }
                // Field id 3 must match the 0x8 bit that onFieldChange sets for the customer.
                // Changing one without the other stops customer updates from redrawing.
                updateLiveDataRegistration(3, data);
                CustomerEntity customer;
                if (data != null) {
                    customer = (CustomerEntity) data.getValue();
                } else {
                    customer = null;
                }
                if (customer != null) {
                    companyName = customer.companyName;
                    name = customer.name;
                    notes = customer.address;
                } else {
                    notes = null;
                    companyName = null;
                    name = null;
                }
            } else {
                notes = null;
                companyName = null;
                name = null;
            }
        } else {
            notes = null;
            companyName = null;
            startDate = null;
            name = null;
            endDate = null;
        }
        // 0x300 = selectedPeriod 0x100 | 0x200. Period codes are 0 day, 1 week, 2 month, 3 year
        // and 4 custom. A null period unboxes to 0 and selects the day tab.
        long periodDirty = dirtyFlags & 0x300L;
        boolean isCustom;
        boolean isDay;
        boolean isYear;
        boolean isMonth;
        if (periodDirty != 0L) {
            int period = ViewDataBinding.safeUnbox(selectedPeriod);
            if (period == 4) {
                isCustom = true;
            } else {
                isCustom = false;
            }
            if (period == 0) {
                isDay = true;
            } else {
                isDay = false;
            }
            if (period == 3) {
                isYear = true;
            } else {
                isYear = false;
            }
            if (period == 2) {
                isMonth = true;
            } else {
                isMonth = false;
            }
            if (period != 1) {
                isWeek = false;
            }
            if (periodDirty != 0L) {
                dirtyFlags |= isCustom ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0x300L) != 0L) {
                dirtyFlags |= isDay ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 0x300L) != 0L) {
                dirtyFlags |= isYear ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0x300L) != 0L) {
                dirtyFlags |= isMonth ? 8192L : 4096L;
            }
            if ((dirtyFlags & 0x300L) != 0L) {
                dirtyFlags |= isWeek ? 2048L : 1024L;
            }
        } else {
            isCustom = false;
            isDay = false;
            isYear = false;
            isMonth = false;
            isWeek = false;
        }
        // Listeners and the two-way notes watcher are attached only on a full rebind (0x200), not
        // on every value change.
        if ((dirtyFlags & 0x200L) != 0L) {
            this.addButton.setOnClickListener(scheduleJobClickListener);
            this.searchButton.setOnClickListener(previousClickListener);
            ivBack.setOnClickListener(backClickListener);
            ivCall.setOnClickListener(callClickListener);
            ivEmail.setOnClickListener(emailClickListener);
            tvTabDay.setOnClickListener(tabDayClickListener);
            tvTabWeek.setOnClickListener(tabWeekClickListener);
            tvTabMonth.setOnClickListener(tabMonthClickListener);
            tvTabYear.setOnClickListener(tabYearClickListener);
            tvTabCustom.setOnClickListener(tabCustomClickListener);
            tvStartDate.setOnClickListener(startDateClickListener);
            tvEndDate.setOnClickListener(endDateClickListener);
            ivNext.setOnClickListener(nextClickListener);
            llCustomerInfo.setOnClickListener(customerInfoClickListener);
            TextBindings.setSensitive(titleText, false);
            // Hooks notesTextAttrChanged to the address view so that edits flow back into the customer
            // entity.
            TextViewBindingAdapter.setTextWatcher(balanceText, null, null, null, notesTextAttrChanged);
            TextBindings.setSensitive(totalText, false);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            TextBindings.setSelectedState(tvTabDay, isDay);
            TextBindings.setSelectedState(tvTabWeek, isWeek);
            TextBindings.setSelectedState(tvTabMonth, isMonth);
            TextBindings.setSelectedState(tvTabYear, isYear);
            TextBindings.setSelectedState(tvTabCustom, isCustom);
        }
        // 0x242 = start date 0x2 | viewModel 0x40 | 0x200. The end date uses 0x244, and the
        // customer fields use 0x248.
        if ((dirtyFlags & 0x242L) != 0L) {
            TextViewBindingAdapter.setText(tvStartDate, startDate);
        }
        if ((dirtyFlags & 0x244L) != 0L) {
            TextViewBindingAdapter.setText(tvEndDate, endDate);
        }
        if ((0x220L & dirtyFlags) != 0L) {
            ivIndicator.setVisibility(indicatorVisibility);
        }
        if ((dirtyFlags & 0x248L) != 0L) {
            TextViewBindingAdapter.setText(tvCompanyName, companyName);
            TextBindings.setTextValue(titleText, name);
            TextViewBindingAdapter.setText(balanceText, notes);
        }
        if ((dirtyFlags & 0x210L) != 0L) {
            dateText.setVisibility(totalFooterVisibility);
        }
        // The included network layout is bound after this binding's own views on every pass.
        executeBindingsOn(toolbarInclude);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof CustomerTranctionActivity) {
            setActivity((CustomerTranctionActivity) variable);
        } else if (variable instanceof CustomerTransactionViewModel) {
            setViewModel((CustomerTransactionViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setActivity(CustomerTranctionActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public void setViewModel(CustomerTransactionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(87);
        requestRebind();
    }

    @Override
    public void setIsLoading(Boolean showIndicator) {
        this.mIsLoading = showIndicator;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(142);
        requestRebind();
    }

    @Override
    public void setIsEmpty(Boolean showTotalFooter) {
        this.mIsEmpty = showTotalFooter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(164);
        requestRebind();
    }

    @Override
    public void setCount(Integer selectedPeriod) {
        this.mCount = selectedPeriod;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(171);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending work for this binding.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than OR-ing into it: 512 (0x200) alone drives a full rebind
            // through the masks in executeBindings.
            mDirtyFlags = 512L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner so that its LiveData observers follow the same
        // lifecycle.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }
}
