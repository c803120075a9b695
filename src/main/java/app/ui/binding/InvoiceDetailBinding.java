/*
 * Binds the invoice detail screen to a ContractViewModel and an InvoiceActivity. When a watched
 * LiveData value changes, onFieldChange sets a bit in mDirtyFlags and executeBindings runs.
 * executeBindings clears the dirty mask, reads the contract, customer, user and currency values,
 * and writes only the view groups whose bits are set. Clicks go through ItemClickListener
 * instances that carry a numeric id back to onItemClick, which calls methods on the activity or
 * starts other activities with extras. The constructor ends with invalidateAll, so the first
 * binding pass fills every view, and all access to mDirtyFlags is guarded by synchronized(this).
 */
package app.ui.binding;

import android.content.Intent;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.data.customer.result.ContractCategoryWithService;
import app.data.customer.result.ContractWithContractCategories;
import app.invoice.ui.InvoiceRetryTask;
import app.invoice.viewmodel.ContractViewModel;
import app.list.click.ItemClickListener;
import app.util2.AppUtils;
import app.util2.DateUtils;
import app.util2.TextBindings;

import com.velrevo.model.User;
import com.velrevo.model.UserProfileResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.contract.ui.ContractTermsDetailsActivity;
import field.service.schedule.management.software.customer.models.ContractTermsBean;
import field.service.schedule.management.software.customer.ui.PaymentTypeSelectionActivity;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.database.entities.ContractCategoryEntity;
import field.service.schedule.management.software.database.entities.ContractEntity;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.database.entities.ServiceBean;
import field.service.schedule.management.software.invoice.ui.InvoiceActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.gson.Gson;

/**
 * Layout binding for an invoice. It also acts as the single click callback for its seven buttons,
 * telling them apart by the id each ItemClickListener was built with.
 */
public class InvoiceDetailBinding extends InvoiceBinding
        implements ItemClickListener.Callback2 {

    /**
     * Describes the single included layout: slot 0 (the root) contains layout_network_connection,
     * whose binding is stored at slot 25 of the 31-slot view array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to array slots 26 to 30, for views that are looked up by id rather than
     * bound by tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener backClickListener;
    public final AppCompatButton btnDownload;
    public final AppCompatButton btnPayNow;
    public final AppCompatButton btnShare;
    public final AppCompatTextView btnViewTerms;
    public final CardView cardStatus;
    public final LinearLayout containerLayout;
    public final View.OnClickListener downloadClickListener;
    /**
     * Bit mask of pending work. Bit 0x1 is the currency-sign LiveData, 0x2 the customer, 0x4 the
     * toolbar binding, 0x8 the contract detail, 0x10 the activity, 0x20 the view model and 0x40 a
     * full rebind. Higher bits only exist inside executeBindings, where they choose the source for
     * each header field.
     */
    public long mDirtyFlags;
    public final AppCompatImageView ivBack;
    public final View.OnClickListener payClickListener;
    public final View.OnClickListener printClickListener;
    public final View.OnClickListener sendClickListener;
    public final LinearLayout llDetails;

    public final View.OnClickListener termsClickListener;

    public final View.OnClickListener viewPdfClickListener;


    public final AppCompatTextView tvAmount;
    public final AppCompatTextView tvAmountDue;

    public final AppCompatTextView tvCustomerName;
    public final AppCompatTextView tvEndDate;

    public final AppCompatTextView tvStartDate;
    public final AppCompatTextView tvStatus;
    public final AppCompatTextView tvTax;

    public final AppCompatTextView tvGrandTotal;
    public final AppCompatTextView tvTitle;

    public final AppCompatTextView tvTotal;
    public final AppCompatTextView tvUserName;


    static {
        // Thirty-one slots are used, matching the count passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, new String[]{"layout_network_connection"}, new int[]{25},
                new int[]{R.layout.layout_network_connection});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarInvoice, 26);
        sViewsWithIds.put(R.id.flCompanyLogo, 27);
        sViewsWithIds.put(R.id.ivCompanyLogo, 28);
        sViewsWithIds.put(im.crisp.client.R.id.progressBar, 29);
        sViewsWithIds.put(R.id.rvServices, 30);
    }

    public InvoiceDetailBinding(DataBindingComponent component,
                                View view) {
        // mapBindings walks the view tree and returns an array of 31 views indexed by slot, which
        // the private constructor then casts by position.
        this(component, view, ViewDataBinding.mapBindings(
                component, view, 31, sIncludes, sViewsWithIds));
    }

    private InvoiceDetailBinding(DataBindingComponent component,
                                 View view, Object[] objects) {
        // The 4 passed up is the number of local observable fields, ids 0 to 3, which
        // onFieldChange dispatches on. The remaining arguments are views the parent class keeps in
        // its own fields, taken from their fixed array slots.
        super(component, view, 4, (FrameLayout) objects[27],
                (AppCompatImageView) objects[28], (AppCompatImageView) objects[4],
                (AppCompatImageView) objects[3], (NetworkConnectionBinding) objects[25],
                (ProgressBar) objects[29], (RecyclerView) objects[30],
                (Toolbar) objects[26], (AppCompatTextView) objects[12],
                (AppCompatTextView) objects[15], (AppCompatTextView) objects[16],
                (AppCompatTextView) objects[13]);
        // Sets every bit until invalidateAll at the end of the constructor replaces the mask with
        // the full-rebind bit.
        this.mDirtyFlags = -1;

        shareButton.setTag(null);
        printButton.setTag(null);
        // Registers the included network-connection binding as a child, so its pending state and
        // lifecycle owner follow this binding.
        setContainedBinding(toolbar);
        // Each view is stored from its slot and then has its tag reset to null. The slot numbers
        // must stay in step with the layout's view order.
        containerLayout = (LinearLayout) objects[0];
        containerLayout.setTag(null);
        ivBack = (AppCompatImageView) objects[1];
        ivBack.setTag(null);
        llDetails = (LinearLayout) objects[10];
        llDetails.setTag( (Object) null);
        tvUserName = (AppCompatTextView) objects[11];
        tvUserName.setTag(null);
        tvCustomerName = (AppCompatTextView) objects[14];
        tvCustomerName.setTag(null);
        tvTotal = (AppCompatTextView) objects[17];
        tvTotal.setTag(null);
        tvTax = (AppCompatTextView) objects[18];
        tvTax.setTag(null);
        tvGrandTotal = (AppCompatTextView) objects[19];
        tvGrandTotal.setTag(null);
        tvTitle = (AppCompatTextView) objects[2];
        tvTitle.setTag(null);
        tvAmount = (AppCompatTextView) objects[20];
        tvAmount.setTag(null);
        btnViewTerms = (AppCompatTextView) objects[21];
        btnViewTerms.setTag(null);
        btnDownload = (AppCompatButton) objects[22];
        btnDownload.setTag(null);
        btnShare = (AppCompatButton) objects[23];
        btnShare.setTag(null);
        btnPayNow = (AppCompatButton) objects[24];
        btnPayNow.setTag(null);
        tvAmountDue = (AppCompatTextView) objects[5];
        tvAmountDue.setTag(null);
        cardStatus = (CardView) objects[6];
        cardStatus.setTag(null);
        tvStatus = (AppCompatTextView) objects[7];
        tvStatus.setTag(null);
        tvStartDate = (AppCompatTextView) objects[8];
        tvStartDate.setTag(null);
        tvEndDate = (AppCompatTextView) objects[9];
        tvEndDate.setTag(null);
        this.totalText.setTag(null);
        this.taxText.setTag(null);
        this.dueText.setTag(null);
        this.dateText.setTag(null);

        // Associates this binding with the root view.
        setRootTag(view);
        // The second argument is the id that onItemClick switches on: 1 back, 2 view PDF, 3 print,
        // 4 terms, 5 download, 6 send, 7 pay.
        backClickListener = new ItemClickListener(this, 1);
        downloadClickListener = new ItemClickListener(this, 5);
        viewPdfClickListener = new ItemClickListener(this, 2);
        sendClickListener = new ItemClickListener(this, 6);
        printClickListener = new ItemClickListener(this, 3);
        payClickListener = new ItemClickListener(this, 7);
        termsClickListener = new ItemClickListener(this, 4);

        // Schedules the first executeBindings with the full-rebind bit set.
        invalidateAll();
    }

    /**
     * Dispatches a click by the listener id given in the constructor. Every branch does nothing
     * while no activity is set.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                BaseActivity baseActivity = this.activity;
                if (baseActivity != null) {
                    // The activity is assigned to a BaseActivity variable here, so this branch
                    // needs only the BaseActivity behaviour.
                    baseActivity.onBackPressed();
                }
                break;
            }
            case 2: {
                InvoiceActivity activity = this.activity;
                if (activity != null) {
                    // View PDF and print both go through handleMenuAction and differ only in the
                    // argument, 0 or 1.
                    activity.handleMenuAction(0);
                }
                break;
            }
            case 3: {
                InvoiceActivity activity = this.activity;
                if (activity != null) {
                    activity.handleMenuAction(1);
                }
                break;
            }
            case 4: {
                InvoiceActivity activity = this.activity;
                if (activity != null) {
                    // Builds the list of terms for the terms screen. General contract terms come
                    // first, and only when they are non-empty. After them comes one entry per
                    // contract category, keyed by the service name.
                    ArrayList<ContractTermsBean> list = new ArrayList<>();
                    String generalTerms = null;
                    ContractWithContractCategories detail = (ContractWithContractCategories)
                            activity.getViewModel().getContractDetail().getValue();
                    if (detail != null) {
                        ContractEntity contract = detail.contractEntity;
                        if (contract != null) {
                            generalTerms = contract.termsAndCondition;
                        }
                    }
                    // An empty or missing general terms string adds no entry, so a contract with
                    // no general terms and two categories yields a two-element list.
                    if (generalTerms != null && generalTerms.length() != 0) {
                        String title = activity.getString(R.string.lbl_general_terms);
                        list.add(new ContractTermsBean(title, generalTerms));
                    }
                    ContractWithContractCategories categoriesDetail = (ContractWithContractCategories)
                            activity.getViewModel().getContractDetail().getValue();
                    if (categoriesDetail != null) {
                        List<ContractCategoryWithService> categories = categoriesDetail.contractCategories;
                        if (categories != null) {
                            for (ContractCategoryWithService item : categories) {
                                ServiceBean service = item.serviceBean;
                                String categoryTerms = "";
                                String serviceName;
                                // A missing service or service name becomes an empty title, and
                                // missing category terms become an empty body, so every category
                                // still gets exactly one entry.
                                if (service == null || (serviceName = service.name) == null) {
                                    serviceName = "";
                                }
                                String terms = item.contractCategoryEntity.termsAndConditions;
                                if (terms != null) {
                                    categoryTerms = terms;
                                }
                                list.add(new ContractTermsBean(serviceName, categoryTerms));
                            }
                        }
                    }
                    // The list is passed to ContractTermsDetailsActivity as a JSON string under
                    // "data", so the receiving screen has to parse it back with the same bean
                    // shape.
                    String json = new Gson().toJson(list);
                    Intent intent = new Intent(activity, ContractTermsDetailsActivity.class);
                    intent.putExtra("data", json);
                    DateUtils dateUtils = DateUtils.INSTANCE;
                    ContractWithContractCategories startDetail = (ContractWithContractCategories)
                            activity.getViewModel().getContractDetail().getValue();
                    long endMillis = 0L;
                    ContractEntity startContract;
                    Long startDate;
                    long startMillis;
                    // A missing contract or start date falls back to 0 milliseconds, so the date
                    // sent is whatever DateUtils.format produces for the epoch rather than an
                    // empty value.
                    if (startDetail != null && (startContract = startDetail.contractEntity) != null
                            && (startDate = startContract.startDate) != null) {
                        startMillis = startDate;
                    } else {
                        startMillis = 0L;
                    }
                    intent.putExtra("start_date", dateUtils.format(startMillis, DateUtils.DATE_FORMAT));
                    ContractWithContractCategories endDetail = (ContractWithContractCategories)
                            activity.getViewModel().getContractDetail().getValue();
                    // The end date follows the same rule: it is read from a fresh LiveData value
                    // and defaults to 0 when any link in the chain is null.
                    if (endDetail != null) {
                        ContractEntity endContract = endDetail.contractEntity;
                        if (endContract != null) {
                            Long expiryDate = endContract.endDate;
                            if (expiryDate != null) {
                                endMillis = expiryDate;
                            }
                        }
                    }
                    intent.putExtra("end_date", dateUtils.format(endMillis, DateUtils.DATE_FORMAT));
                    activity.startActivity(intent);
                }
                break;
            }
            case 5: {
                InvoiceActivity activity = this.activity;
                if (activity != null) {
                    // From Android 10 on no storage permission is needed to save the file
                    if (Build.VERSION.SDK_INT >= 29) {
                        activity.downloadInvoice(0);
                        break;
                    }
                    // Below Android 10 the download runs only after the storage permission
                    // request. InvoiceRetryTask carries the activity and the same argument 0 so
                    // the download can be retried after the result.
                    activity.getRunTimePermission()
                            .requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                                    new InvoiceRetryTask(activity, 0));
                }
                break;
            }
            case 6: {
                InvoiceActivity activity = this.activity;
                if (activity != null) {
                    // Opens the email sheet with mode 1.
                    activity.showEmailSheet(1);
                }
                break;
            }
            case 7: {
                InvoiceActivity activity = this.activity;
                if (activity != null) {
                    // Starts payment type selection with the customer id, the invoice id and the
                    // payable amount. Each of these is sent as null when its source is missing, so
                    // the receiver must accept absent values.
                    Intent intent = new Intent(activity, PaymentTypeSelectionActivity.class);
                    CustomerEntity customer = (CustomerEntity) activity.getViewModel().getCustomer().getValue();
                    intent.putExtra("customer_id", customer == null ? null : customer.id);
                    ContractWithContractCategories invoiceDetail = (ContractWithContractCategories)
                            activity.getViewModel().getContractDetail().getValue();
                    ContractEntity contract;
                    Integer invoiceId;
                    if (invoiceDetail != null && (contract = invoiceDetail.contractEntity) != null) {
                        invoiceId = contract.invoiceId;
                    } else {
                        invoiceId = null;
                    }
                    intent.putExtra("invoice_id", invoiceId);
                    ContractWithContractCategories amountDetail = (ContractWithContractCategories)
                            activity.getViewModel().getContractDetail().getValue();
                    ContractEntity amountContract;
                    Double payableAmount;
                    if (amountDetail != null && (amountContract = amountDetail.contractEntity) != null) {
                        // The payable amount is the contract's totalAmount, the same figure shown
                        // as amount due and grand total.
                        payableAmount = amountContract.totalAmount;
                    } else {
                        payableAmount = null;
                    }
                    intent.putExtra("payable_amount", payableAmount);
                    ContractWithContractCategories categoryDetail = (ContractWithContractCategories)
                            activity.getViewModel().getContractDetail().getValue();
                    Collection<ContractCategoryWithService> categories;
                    if (categoryDetail == null) {
                        categories = null;
                    } else {
                        categories = categoryDetail.contractCategories;
                    }
                    // The currency code extra is added only when there is at least one category.
                    // This check also guards items.get(0) below, and the code is taken from the
                    // first category alone.
                    if (categories != null && !categories.isEmpty()) {
                        ContractWithContractCategories currencyDetail = (ContractWithContractCategories)
                                activity.getViewModel().getContractDetail().getValue();
                        List<ContractCategoryWithService> items;
                        ContractCategoryWithService firstItem;
                        ContractCategoryEntity category;
                        String currencyCode;
                        if (currencyDetail != null && (items = currencyDetail.contractCategories) != null
                                && (firstItem = items.get(0)) != null
                                && (category = firstItem.contractCategoryEntity) != null) {
                            currencyCode = category.getCurrencyCode();
                        } else {
                            currencyCode = null;
                        }
                        intent.putExtra("currency_code", currencyCode);
                    }
                    // Always marks the payment as a contract payment, whatever values were found.
                    intent.putExtra("contract_payment", true);
                    ContractWithContractCategories branchDetail = (ContractWithContractCategories)
                            activity.getViewModel().getContractDetail().getValue();
                    // The contract's branch entity travels under "data". This key is also used by
                    // the terms screen intent, where it carries a different type.
                    intent.putExtra("data", branchDetail != null ? branchDetail.branchEntity : null);
                    activity.startActivity(intent);
                }
                break;
            }
            default:
                break;
        }
    }


    /**
     * Called when a registered observable changes. localFieldId is the id used in
     * updateLiveDataRegistration, or the child binding's slot, and each case sets one dirty bit.
     * Unknown ids return false, so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;

            case 0:

                return onChangeViewModelUserFlagLiveData(((MutableLiveData) (object)), fieldId);

            case 1:
                return onChangeViewModelCustomer((MutableLiveData) object, fieldId);
            case 2:
                return onChangeToolbar((NetworkConnectionBinding) object, fieldId);

            case 3:
                return onChangeViewModelContractDetail(((MutableLiveData) (object)), fieldId);

        }

    }

    /**
     * Only fieldId 0, a change of the whole value, counts. Any other field id returns false and
     * leaves the mask alone.
     */
    private boolean onChangeViewModelUserFlagLiveData(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        // Synchronized because changes can arrive while executeBindings is reading and clearing
        // the mask.
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        return true;
    }


    private boolean onChangeViewModelCustomer(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        return true;
    }


    /**
     * A change in the included network-connection binding sets bit 0x4.
     */
    private boolean onChangeToolbar(NetworkConnectionBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        return true;
    }

    private boolean onChangeViewModelContractDetail(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8;
        }
        return true;
    }

    /**
     * Stores the activity used by onItemClick, sets bit 0x10, notifies observers of property 119
     * and schedules a rebind.
     */
    @Override
    public void setActivity(InvoiceActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(119);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof InvoiceActivity) {
            setActivity((InvoiceActivity) variable);
        } else if (variable instanceof ContractViewModel) {
            setInvoice((ContractViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setInvoice(ContractViewModel viewModel) {
        this.invoice = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(125);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included binding, so its LiveData is observed under the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        if (toolbar.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40;
        }
        toolbar.invalidateAll();
        requestRebind();

    }

    @Override
    public void executeBindings() {
        long mask;
        synchronized ( this) {
            mask = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ContractViewModel viewModel = invoice;
        boolean isIndividual;
        User user;
        String formattedGrandTotal;
        String formattedTotal;
        Long startDate;
        String status;
        Long endDate;
        String invoiceNumber;
        String customerName;
        String formattedTax;
        ContractWithContractCategories detail;
        String customerPhone;
        int statusColor;
        int startVisibility;
        String customerEmail;
        String formattedAmountDue;

        // 0x6b is the union of every data group below: currency sign, customer, contract detail,
        // view model and full rebind.
        if ( (mask & 0x6b) != 0 ) {

            if ( (mask & 0x69) != 0 ) {
                LiveData currencySignData;
                LiveData contractDetail;
                if ( viewModel != null ) {
                    // The currency-sign LiveData is read as the current value of the view model's
                    // flag LiveData, not the flag LiveData itself.
                    currencySignData = (MutableLiveData) viewModel.getFlagLiveDataLazy().getValue();
                    contractDetail = viewModel.getContractDetail();
                } else {
                    currencySignData = null;
                    contractDetail = null;
                }
                // Re-registering on every pass moves the observers to whatever LiveData instances
                // the current view model holds. Ids 0 and 3 match the cases in onFieldChange.
                updateLiveDataRegistration(0 , currencySignData);
                updateLiveDataRegistration(3 , contractDetail);

                String currencySign;
                if ( currencySignData != null ) {
                    currencySign = (String) currencySignData.getValue();
                } else {
                    currencySign = null;
                }
                if ( contractDetail != null ) {
                    detail = (ContractWithContractCategories) contractDetail.getValue();
                } else {
                    detail = null;
                }
                String placeHolderTax = ("+ " + currencySign);
                String placeHolderTotal = ("- " + currencySign);

                ContractEntity originalReceipt;
                if ( detail == null) {
                    originalReceipt = null;
                } else {
                    originalReceipt = detail.contractEntity;
                }

                // The status, dates, title and paid state depend on the contract, so they are
                // skipped when only the currency sign changed. In that case (mask 0x1) they are
                // set to null at 584, but never applied, because headerMask is also zero.
                if ( (mask & 0x68) != 0 ) {
                    String number;
                    Boolean paidValue;
                    if ( originalReceipt != null ) {
                        endDate = originalReceipt.endDate;
                        number = originalReceipt.invoiceNumber;
                        startDate = originalReceipt.startDate;
                        paidValue = originalReceipt.isPaid;
                    } else {
                        paidValue = null;
                        endDate = null;
                        number = null;
                        startDate = null;
                    }

                    invoiceNumber = tvTitle.getResources().getString(R.string.title_invoice) + " " + number;
                    // A null isPaid unboxes to false, so an invoice with no paid flag shows as
                    // unpaid with the red status colour and visible pay and print buttons.
                    boolean paid = ViewDataBinding.safeUnbox(paidValue);

                    if ( (mask & 0x68) != 0 ) {
                        if ( paid ) {
                            mask |= 0x1000 | 0x4000 | 0x10000;
                        } else {
                            mask |= 0x800 | 0x2000 | 0x8000;
                        }
                    }

                    status = tvStatus.getResources().getString(paid ? R.string.lbl_paid : R.string.lbl_unpaid);
                    statusColor = ViewDataBinding.getColorFromResource(cardStatus, paid ? R.color.colorBlueB2 : R.color.colorRed60);
                    // Paid invoices hide the pay now and print buttons; unpaid ones show them.
                    if ( paid ) {
                        startVisibility = View.GONE;
                    }
                    else {
                        startVisibility = View.VISIBLE;
                    }
                }
                else {
                    status = null;
                    statusColor = 0;
                    startDate = null;
                    invoiceNumber = null;
                    endDate = null;
                    startVisibility = 0;
                }

                Double amountDue;
                Double total;
                Double tax;
                Double grandTotal;
                if ( originalReceipt != null ) {
                    // Amount due and grand total both come from totalAmount, and the subtotal
                    // comes from grossAmount.
                    amountDue = originalReceipt.totalAmount;
                    total = originalReceipt.grossAmount;
                    tax = originalReceipt.taxAmount;
                    grandTotal = originalReceipt.totalAmount;
                } else {
                    total = null;
                    tax = null;
                    grandTotal = null;
                    amountDue = null;
                }

                AppUtils appUtils = AppUtils.INSTANCE;
                String amountDuePrice = appUtils.formatPrice(amountDue);
                String totalPrice = appUtils.formatPrice(total);
                String taxPrice = appUtils.formatPrice(tax);
                String grandTotalPrice = appUtils.formatPrice(grandTotal);
                // For example, with sign "$" and formatPrice returning "120.00", tvAmount reads
                // "$120.00" and tvGrandTotal reads "- $120.00". Tax gets a "+ " prefix before the
                // sign.
                formattedAmountDue = (currencySign + amountDuePrice);
                formattedTotal = (currencySign + totalPrice);
                formattedTax = (placeHolderTax + taxPrice);
                formattedGrandTotal = (placeHolderTotal + grandTotalPrice);

            } else {
                formattedTotal = null;
                formattedTax = null;
                formattedGrandTotal = null;
                invoiceNumber = null;
                detail = null;
                endDate = null;
                status = null;
                statusColor = 0;
                formattedAmountDue = null;
                startDate = null;
                startVisibility = 0;
            }

            // The customer group runs on a customer change, a new view model or a full rebind, and
            // re-registers the customer LiveData as field 1.
            if ( (mask & 0x62) != 0 ) {
                LiveData viewModelCustomer;

                if ( viewModel != null ) {
                    viewModelCustomer = viewModel.getCustomer();
                } else {
                    viewModelCustomer = null;
                }

                updateLiveDataRegistration(1 , viewModelCustomer);

                CustomerEntity customer;
                if ( viewModelCustomer != null ) {
                    customer = (CustomerEntity) viewModelCustomer.getValue();
                } else {
                    customer = null;
                }

                if ( customer != null ) {
                    customerPhone = customer.phoneNumber;
                    customerName = customer.name;
                    customerEmail = customer.email;
                } else {
                    customerName = null;
                    customerEmail = null;
                    customerPhone = null;
                }
            } else {
                customerName = null;
                customerEmail = null;
                customerPhone = null;
            }

            if ( (mask & 0x68) != 0 ) {
                // The header source is decided by the loaded user's account type. Only an exact,
                // case-sensitive "individual" counts, and a missing user or type counts as not
                // individual.
                user = viewModel != null ? viewModel.loadUser() : null;

                String accountType;
                if ( user != null ) {
                    accountType = user.accountType;
                } else {
                    accountType = null;
                }

                if ( accountType != null ) {
                    isIndividual = accountType.equals("individual");
                } else {
                    isIndividual = false;
                }

                if ( (mask & 0x68) != 0) {
                    // These temporary bits select the sources read below. Individual accounts read
                    // profile address (0x100), phone (0x400) and name (0x40000). All others read
                    // branch address (0x80), phone (0x200) and name (0x20000).
                    if ( isIndividual ) {
                        mask |= 0x100 | 0x400 | 0x40000;
                    }
                    else {
                        mask |= 0x80 | 0x200 | 0x20000;
                    }
                }
            } else {
                user = null;
                isIndividual = false;
            }
        } else {
            isIndividual = false;
            customerEmail = null;
            detail = null;
            customerPhone = null;
            formattedTotal = null;
            startVisibility = 0;
            statusColor = 0;
            formattedGrandTotal = null;
            startDate = null;
            status = null;
            endDate = null;
            invoiceNumber = null;
            customerName = null;
            user = null;
            formattedTax = null;
            formattedAmountDue = null;
        }

        String profilePhone;
        // The profile phone comes from the loaded user's profile. The profile name and address
        // below come from the view model's userProfile field instead.
        if ( (mask & 0x400) != 0 ) {
            UserProfileResponse profile;
            if ( user != null ) {
                profile = user.profile;
            } else {
                profile = null;
            }
            if ( profile != null ) {
                profilePhone = profile.phone;
            } else {
                profilePhone = null;
            }
        } else {
            profilePhone = null;
        }

        String profileName;
        String profileAddress;
        if ( (mask & 0x40100) != 0 ) {
            UserProfileResponse userProfile;
            if ( viewModel != null ) {
                userProfile = viewModel.userProfile;
            } else {
                userProfile = null;
            }

            if ( (mask & 0x40000) != 0 && userProfile != null ) {
                profileName = userProfile.name;
            } else {
                profileName = null;
            }
            if ( (mask & 0x100) != 0 && userProfile != null ) {
                profileAddress = userProfile.getAddress();
            } else {
                profileAddress = null;
            }
        } else {
            profileAddress = null;
            profileName = null;
        }

        String branchName;
        String branchPhone;
        String branchAddress;
        // The branch is read from the contract detail computed above. If the contract block was
        // skipped, detail is null and all three branch values are null.
        if ( (mask & 0x20280) != 0 ) {
            CompanyBranchesBean branch;
            if ( detail != null ) {
                branch = detail.branchEntity;
            } else {
                branch = null;
            }

            if ( (mask & 0x80) != 0 && branch != null ) {
                branchAddress = branch.address;
            } else {
                branchAddress = null;
            }
            if ( (mask & 0x200) != 0 && branch != null ) {
                branchPhone = branch.phone;
            } else {
                branchPhone = null;
            }
            if ( (mask & 0x20000) != 0 && branch != null ) {
                branchName = branch.name;
            } else {
                branchName = null;
            }
        } else {
            branchAddress = null;
            branchPhone = null;
            branchName = null;
        }

        // Individual accounts show their own profile, others the contract's branch
        long headerMask = mask & 0x68;
        // After this merge, profileAddress, profileName and branchPhone hold the chosen values for
        // either account type; the variable names do not show the source.
        if ( headerMask != 0 ) {
            if ( !isIndividual ) {
                profileAddress = branchAddress;
            }
            if ( isIndividual ) {
                branchPhone = profilePhone;
            }
            if ( !isIndividual ) {
                profileName = branchName;
            }
        } else {
            profileAddress = null;
            profileName = null;
            branchPhone = null;
        }

        // Runs only on a full rebind, so listeners and the sensitivity settings are attached once
        // rather than on every data change.
        if ( (mask & 0x40) != 0 ) {
            // shareButton gets the print listener (id 3) and printButton gets the view PDF
            // listener (id 2).
            this.shareButton.setOnClickListener(this.printClickListener);
            this.btnShare.setOnClickListener(this.sendClickListener);
            this.btnPayNow.setOnClickListener(this.payClickListener);
            this.ivBack.setOnClickListener(this.backClickListener);
            this.printButton.setOnClickListener(this.viewPdfClickListener);
            this.btnDownload.setOnClickListener(this.downloadClickListener);
            this.btnViewTerms.setOnClickListener(this.termsClickListener);

            TextBindings.setSensitive(this.taxText, false);
            TextBindings.setSensitive(this.dueText, false);
            TextBindings.setSensitive(this.totalText, false);
            TextBindings.setSensitive(this.dateText, false);
        }

        if ( headerMask != 0 ) {
            // Header views are written only when the contract, view model or full-rebind bits are
            // set. dateText gets the chosen phone and totalText the chosen address.
            this.btnPayNow.setVisibility(startVisibility);
            this.printButton.setVisibility(startVisibility);
            TextBindings.setTextOrDefault(this.dateText, branchPhone);
            TextViewBindingAdapter.setText(this.tvTitle, invoiceNumber);
            TextViewBindingAdapter.setText(this.tvUserName, profileName);
            TextBindings.setDateText(this.tvEndDate, endDate);
            TextViewBindingAdapter.setText(this.totalText, profileAddress);
            TextBindings.setDateText(this.tvStartDate, startDate);
            TextViewBindingAdapter.setText(this.tvStatus, status);
            this.cardStatus.setCardBackgroundColor(statusColor);
        }

        if ( (mask & 0x62) != 0 ) {
            // Customer phone goes to taxText and email to dueText, each through a TextBindings
            // helper rather than a plain setText.
            TextViewBindingAdapter.setText(this.tvCustomerName, customerName);
            TextBindings.setTextValue(this.taxText, customerPhone);
            TextBindings.setTextOrDefault(this.dueText, customerEmail);
        }

        // Both tvAmount and tvAmountDue show the same formatted amount due.
        if ( (mask & 0x69) != 0 ) {
            TextViewBindingAdapter.setText(this.tvTotal, formattedTotal);
            TextViewBindingAdapter.setText(this.tvTax, formattedTax);
            TextViewBindingAdapter.setText(this.tvGrandTotal, formattedGrandTotal);
            TextViewBindingAdapter.setText(this.tvAmount, formattedAmountDue);
            TextViewBindingAdapter.setText(this.tvAmountDue, formattedAmountDue);
        }

        // Runs any pending bindings of the included network-connection layout after this binding's
        // own views are updated.
        executeBindingsOn(this.toolbar);
    }


}
