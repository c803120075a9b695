/*
 * Binds the job receipt screen. It reads the receipt, currency and tax LiveData from a
 * ReceiptViewModel and formats customer, job and amount text into the layout's text views. Clicks
 * on the back button, logo and action button go to JobReceiptActivity. Setters and LiveData
 * callbacks OR bits into mDirtyFlags and request a rebind; executeBindings later snapshots and
 * clears those bits under the object lock and refreshes only the view groups whose masks they hit.
 * Every group mask includes 0x100, so invalidateAll, called last by the constructor, makes the
 * first pass fill every view and attach the listeners, and the included network layout held in
 * toolbar is bound after this layout.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.invoice.viewmodel.ReceiptViewModel;
import app.job.model.JobInvoiceDetails;
import app.list.click.ItemClickListener;
import app.util2.AppUtils;
import app.util2.TextBindings;

import com.velrevo.model.BusinessTaxResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.invoice.ui.JobReceiptActivity;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityJobReceiptBinding extends JobReceiptBinding implements ItemClickListener.Callback2 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // The 24 slots match the count given to mapBindings. The include at slot 8 (contentLayout)
        // puts layout_network_connection in slot 18, which the constructor passes on as toolbar,
        // while VIEW_IDS places id-only views in slots 19 to 23.
        INCLUDES = new ViewDataBinding.IncludedLayouts(24);
        INCLUDES.setIncludes(8, new String[]{"layout_network_connection"}, new int[]{18}, new int[]{R.layout.layout_network_connection});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.appBarLayout, 19);
        VIEW_IDS.put(R.id.collapsing_toolbar, 20);
        VIEW_IDS.put(R.id.toolbarInvoice, 21);
        VIEW_IDS.put(R.id.rvServices, 22);
        VIEW_IDS.put(R.id.rvTaxes, 23);
    }

    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    public final androidx.appcompat.widget.AppCompatTextView customerEmailText;
    public final androidx.appcompat.widget.AppCompatTextView emailText;
    public final androidx.appcompat.widget.AppCompatTextView customerAddressText;
    public final androidx.appcompat.widget.AppCompatTextView jobDateText;
    public final androidx.appcompat.widget.AppCompatTextView taxesSection;
    public final androidx.appcompat.widget.AppCompatTextView jobStatusText;
    public final androidx.appcompat.widget.AppCompatTextView totalText;
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    public final androidx.appcompat.widget.AppCompatTextView jobTitleText;
    public final androidx.appcompat.widget.AppCompatTextView jobNotesText;
    public final androidx.appcompat.widget.AppCompatTextView jobAddressText;
    public final androidx.appcompat.widget.AppCompatTextView jobDueDateText;
    public final androidx.appcompat.widget.AppCompatTextView jobPriceText;
    public final android.widget.LinearLayout contentLayout;
    public final androidx.appcompat.widget.AppCompatTextView customerNameText;

    public final View.OnClickListener backClickListener;
    public final View.OnClickListener rootClickListener;
    public final View.OnClickListener actionClickListener;

    // 0x1 network binding, 0x2 receipt, 0x4 tax, 0x8 currency, 0x10 activity,
    // 0x20 view model, 0x40 show flag, 0x100 full rebind
    public long mDirtyFlags = -1L;

    public ActivityJobReceiptBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, INCLUDES, VIEW_IDS));
    }

    private ActivityJobReceiptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching cases 0 to 3 of onFieldChange;
        // every bindings index used here must agree with the slots set up in the static block.
        super(bindingComponent, root, 4,
                (com.google.android.material.appbar.AppBarLayout) bindings[19],
                (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[20],
                (androidx.appcompat.widget.AppCompatImageView) bindings[2],
                (NetworkConnectionBinding) bindings[18],
                (androidx.recyclerview.widget.RecyclerView) bindings[22],
                (androidx.recyclerview.widget.RecyclerView) bindings[23],
                (androidx.appcompat.widget.Toolbar) bindings[21]);

        // Each mapped view's tag is set to null so the binding tags used during inflation are not
        // left on the views.
        this.logo.setTag(null);
        setContainedBinding(this.toolbar);
        coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        backButton = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        backButton.setTag(null);
        customerEmailText = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        customerEmailText.setTag(null);
        emailText = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        emailText.setTag(null);
        customerAddressText = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        customerAddressText.setTag(null);
        jobDateText = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        jobDateText.setTag(null);
        taxesSection = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        taxesSection.setTag(null);
        jobStatusText = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        jobStatusText.setTag(null);
        totalText = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        totalText.setTag(null);
        actionButton = (androidx.appcompat.widget.AppCompatButton) bindings[17];
        actionButton.setTag(null);
        jobTitleText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        jobTitleText.setTag(null);
        jobNotesText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        jobNotesText.setTag(null);
        jobAddressText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        jobAddressText.setTag(null);
        jobDueDateText = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        jobDueDateText.setTag(null);
        jobPriceText = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        jobPriceText.setTag(null);
        contentLayout = (android.widget.LinearLayout) bindings[8];
        contentLayout.setTag(null);
        customerNameText = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        customerNameText.setTag(null);

        // Tagging the root with this binding lets a later lookup from the root view return this
        // instance.
        root.setTag(R.id.dataBinding, this);
        // Ids 1, 2 and 3 are the cases onItemClick switches on; the listeners must exist before
        // invalidateAll, because the first pass attaches them.
        backClickListener = new ItemClickListener(this, 1);
        rootClickListener = new ItemClickListener(this, 2);
        actionClickListener = new ItemClickListener(this, 3);

        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are checked under the lock first; only when none are set does the answer
        // depend on the included network layout.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void executeBindings() {
        // Reading and zeroing the flags in one locked step means a change arriving while this pass
        // runs sets fresh bits and gets its own pass instead of being lost.
        long dirty = 0;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ReceiptViewModel viewModel = receipt;
        BusinessTaxResponse taxResponse = null;
        String customerEmail = null;
        String customerName = null;
        String jobEmail = null;
        String jobAddress = null;
        String jobNotes = null;
        String jobPrice = null;
        Long jobDueDate = null;
        String subtotalAmount = null;
        String discountAmount = null;
        String taxAmount = null;
        String totalAmount = null;
        String currencyTotal = null;
        boolean customerEmailEmpty = false;
        boolean jobEmailEmpty = false;

        // 0x12e groups receipt (0x2), tax (0x4), currency (0x8), view model (0x20) and full
        // rebind; if none is set, no LiveData is re-registered or read. For example, a setActivity
        // call alone (0x10) skips this whole block.
        if ((dirty & 0x12eL) != 0) {
            if ((dirty & 0x12aL) != 0) {
                MutableLiveData<JobInvoiceDetails> receiptLiveData = null;
                MutableLiveData<String> currencyLiveData = null;
                if (viewModel != null) {
                    receiptLiveData = viewModel.getReceiptsLiveData();
                    currencyLiveData = viewModel.getFilePathLiveData();
                }

                // Registration ids 1 and 3 are the localFieldId values onFieldChange maps to
                // onReceipt and onCurrency; with a null view model both are registered as null,
                // which drops earlier observers.
                updateLiveDataRegistration(1, receiptLiveData);
                updateLiveDataRegistration(3, currencyLiveData);

                JobInvoiceDetails receipt = receiptLiveData != null ? receiptLiveData.getValue() : null;
                String currency = currencyLiveData != null ? currencyLiveData.getValue() : null;

                JobEntity job = receipt != null ? receipt.jobEntity : null;
                // Java string concatenation turns a null currency into the text null, so prefixes
                // read like "- null" until the currency LiveData has a value. With currency "$",
                // taxAmount starts with "+$", discountAmount with "- $", and totalAmount and
                // currencyTotal both with "$".
                String discountPrefix = "- " + currency;
                String subtotalPrefix = currency + "";
                String totalPrefix = "" + currency;
                String taxPrefix = "+" + currency;

                // 0x122 leaves out the currency bit, so a currency change alone refreshes the
                // amount strings below but not the customer and job text.
                if ((dirty & 0x122L) != 0) {
                    if (job != null) {
                        jobDueDate = job.dueDate;
                        jobPrice = job.description;
                        // Both the property entity and its bean may be null; either case gives a
                        // null address.
                        jobAddress = receipt.propertyEntity != null && receipt.propertyEntity.propertyBean != null ? receipt.propertyEntity.propertyBean.address : null;
                        jobNotes = job.notes;
                        jobEmail = receipt.branchEntity != null ? receipt.branchEntity.email : null;
                    }
                    // TextUtils.isEmpty is true for null or empty text, so a missing job, branch
                    // or branch email all select the no-email placeholder later.
                    jobEmailEmpty = TextUtils.isEmpty(jobEmail);
                    if ((dirty & 0x122L) != 0) {
                        if (jobEmailEmpty) {
                            dirty |= 0x4000L;
                        } else {
                            dirty |= 0x2000L;
                        }
                    }
                }

                // The amounts stay null when there is no job and are passed to formatPrice as
                // null.
                Double total = null;
                Double discount = null;
                Double tax = null;
                Double subtotal = null;
                if (job != null) {
                    total = job.amount;
                    discount = job.discountAmount;
                    tax = job.taxAmount;
                    subtotal = job.grossAmount;
                }

                AppUtils utils = AppUtils.INSTANCE;
                String formattedTotal = utils.formatPrice(total);
                String formattedDiscount = utils.formatPrice(discount);
                String formattedTax = utils.formatPrice(tax);
                String formattedSubtotal = utils.formatPrice(subtotal);

                totalAmount = totalPrefix + formattedTotal;
                currencyTotal = currency + formattedTotal;
                discountAmount = discountPrefix + formattedDiscount;
                taxAmount = taxPrefix + formattedTax;
                subtotalAmount = subtotalPrefix + formattedSubtotal;

                if ((dirty & 0x122L) != 0) {
                    // A missing receipt or customer leaves name and email null, and the empty
                    // email then falls back to the placeholder string.
                    CustomerEntity customer = receipt != null ? receipt.customerEntity : null;
                    if (customer != null) {
                        customerName = customer.name;
                        customerEmail = customer.email;
                    }
                    customerEmailEmpty = TextUtils.isEmpty(customerEmail);
                    if ((dirty & 0x122L) != 0) {
                        if (customerEmailEmpty) {
                            dirty |= 0x1000L;
                        } else {
                            dirty |= 0x800L;
                        }
                    }
                }
            }

            if ((dirty & 0x124L) != 0) {
                // The lazy holder's value is cast to the tax LiveData; registration id 2 routes
                // its changes to onInvoice and so to flag 0x4.
                MutableLiveData<BusinessTaxResponse> taxLiveData = viewModel != null ? (MutableLiveData) viewModel.getExtraLiveDataLazy().getValue() : null;
                updateLiveDataRegistration(2, taxLiveData);
                taxResponse = taxLiveData != null ? taxLiveData.getValue() : null;
            }
        }

        boolean visible = false;
        if ((dirty & 0x140L) != 0) {
            // safeUnbox turns a null showEmpty into false, so the taxes section stays gone until
            // true is passed to setShowEmpty or setLoading.
            visible = ViewDataBinding.safeUnbox(showEmpty);
            if ((dirty & 0x140L) != 0) {
                if (visible) {
                    dirty |= 0x400L;
                } else {
                    dirty |= 0x200L;
                }
            }
        }

        // This is computed on every pass but applied only when 0x40 or 0x100 is set.
        int taxVisibility = visible ? View.VISIBLE : View.GONE;
        String jobEmailText = null;
        // The placeholders are looked up from the resources of the view that will show them.
        if ((dirty & 0x122L) != 0) {
            if (customerEmailEmpty) {
                customerEmail = customerEmailText.getResources().getString(R.string.lbl_no_email);
            }
            if (jobEmailEmpty) {
                jobEmailText = emailText.getResources().getString(R.string.lbl_no_email);
            } else {
                jobEmailText = jobEmail;
            }
        }

        // The listeners never change after construction, so they are attached only on a full
        // rebind; the logo uses id 2 and the action button id 3.
        if ((dirty & 0x100L) != 0) {
            logo.setOnClickListener(rootClickListener);
            backButton.setOnClickListener(backClickListener);
            actionButton.setOnClickListener(actionClickListener);
        }

        // This text depends only on the receipt and the view model. The due date goes to
        // TextBindings.setDateText as the raw Long, which may be null.
        if ((dirty & 0x122L) != 0) {
            TextViewBindingAdapter.setText(customerEmailText, customerEmail);
            TextViewBindingAdapter.setText(emailText, jobEmailText);
            TextViewBindingAdapter.setText(jobNotesText, jobNotes);
            TextViewBindingAdapter.setText(jobAddressText, jobAddress);
            TextBindings.setDateText(jobDueDateText, jobDueDate);
            TextViewBindingAdapter.setText(jobPriceText, jobPrice);
            TextViewBindingAdapter.setText(customerNameText, customerName);
        }

        // The five currency-prefixed amount strings are set whenever receipt, currency or view
        // model changes. jobTitleText gets currency plus the formatted total, the same text as
        // totalText.
        if ((dirty & 0x12aL) != 0) {
            TextViewBindingAdapter.setText(customerAddressText, subtotalAmount);
            TextViewBindingAdapter.setText(jobDateText, discountAmount);
            TextViewBindingAdapter.setText(jobStatusText, taxAmount);
            TextViewBindingAdapter.setText(totalText, totalAmount);
            TextViewBindingAdapter.setText(jobTitleText, currencyTotal);
        }

        // taxesSection takes its visibility from showEmpty and its text from the tax response in
        // separate groups, so either can change without redoing the other.
        if ((dirty & 0x140L) != 0) {
            taxesSection.setVisibility(taxVisibility);
        }

        if ((dirty & 0x124L) != 0) {
            TextBindings.setTaxText(taxesSection, taxResponse);
        }

        // The included network layout is bound last, after this layout's own views.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100 alone, the bit every group mask in executeBindings contains, so the
            // next pass redraws everything; the included layout is invalidated as well.
            this.mDirtyFlags = 256;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        // ReceiptDetailsObserver passes "the first tax is above 0" here; it drives the taxes section.
        setShowEmpty(loading);
    }

    @Override
    public void setShowEmpty(Boolean showEmpty) {
        // Bit 0x40 is tested only by the visibility group, so this setter reruns just the
        // taxesSection visibility step; 178 is the property id reported to observers of this
        // binding.
        this.showEmpty = showEmpty;
        synchronized (this) { mDirtyFlags |= 0x40L; }
        this.notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public void setReceipt(ReceiptViewModel mReceipt) {
        // Bit 0x20 is in every LiveData group mask, so a new view model re-registers all three
        // LiveData and refreshes every text view.
        this.receipt = mReceipt;
        synchronized (this) { mDirtyFlags |= 0x20L; }
        this.notifyPropertyChanged(208);
        requestRebind();
    }

    @Override
    public void setActivity(JobReceiptActivity mActivity) {
        // Bit 0x10 is in no group mask; the activity is read only when a click arrives, so the
        // pass this schedules changes no view.
        this.activity = mActivity;
        synchronized (this) { mDirtyFlags |= 0x10L; }
        this.notifyPropertyChanged(250);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldChangeType) {
        // localFieldId is the id given at registration: 0 for the included network layout, 1
        // receipt, 2 tax and 3 currency. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onVmLoadingField((NetworkConnectionBinding) object, fieldChangeType);
            case 1:
                return onReceipt((MutableLiveData<JobInvoiceDetails>) object, fieldChangeType);
            case 2:
                return onInvoice((MutableLiveData<BusinessTaxResponse>) object, fieldChangeType);
            case 3:
                return onCurrency((MutableLiveData<String>) object, fieldChangeType);
        }
        return false;
    }

    private boolean onReceipt(MutableLiveData<JobInvoiceDetails> liveData, int mask) {
        // Only change type 0, the whole-value change, marks the binding dirty; returning true asks
        // the caller to schedule a rebind.
        if (mask != 0) {
            return false;
        }
        synchronized (this) { mDirtyFlags |= 0x2L; }
        return true;
    }

    private boolean onInvoice(MutableLiveData<BusinessTaxResponse> liveData, int mask) {
        if (mask != 0) {
            return false;
        }
        synchronized (this) { mDirtyFlags |= 0x4L; }
        return true;
    }

    private boolean onVmLoadingField(NetworkConnectionBinding binding, int mask) {
        if (mask != 0) {
            return false;
        }
        // 0x1 is tested by no group in executeBindings, so a change in the included layout only
        // leads to a pass in which executeBindingsOn rebinds that layout.
        synchronized (this) { mDirtyFlags |= 0x1L; }
        return true;
    }

    private boolean onCurrency(MutableLiveData<String> liveData, int mask) {
        if (mask != 0) {
            return false;
        }
        synchronized (this) { mDirtyFlags |= 0x8L; }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so its own LiveData observers follow this
        // screen's lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onItemClick(int id, View view) {
        // Case 1 comes from the back button, 2 from the logo and 3 from the action button. Each
        // does nothing while activity is null, so clicks before setActivity are dropped.
        switch (id) {
            case 1:
                if (this.activity != null) {
                    this.activity.onBackPressed();
                }
                break;
            case 2:
                if (this.activity != null) {
                    this.activity.checkPermissionAndDownload(1);
                }
                break;
            case 3:
                if (this.activity != null) {
                    this.activity.checkPermissionAndDownload(0);
                }
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is ignored and the match is by runtime type, so only a ReceiptViewModel or a
        // JobReceiptActivity is accepted; any other object, including null, returns false.
        // showEmpty can be set only through its own setter.
        if (variable instanceof ReceiptViewModel) {
            setReceipt((ReceiptViewModel) variable);
            return true;
        }
        if (variable instanceof JobReceiptActivity) {
            setActivity((JobReceiptActivity) variable);
            return true;
        }
        return false;
    }
}
