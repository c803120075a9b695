/*
 * Binds the job invoice screen to a JobInvoiceViewModel, a JobInvoiceActivity and two Boolean
 * flags, showEmpty and showLoading, and sends the screen's twelve click targets back to the
 * activity. Setters and LiveData change callbacks only set bits in the dirty words mDirtyFlags and
 * mDirtyFlags_1 under the instance lock and then ask for a rebind. executeBindings later takes and
 * clears those bits, reads the changed inputs, derives visibilities, labels and amount strings,
 * and updates only the views whose bits were set. The constructor maps the inflated tree into
 * numbered slots, builds one ItemClickListener per click case and calls invalidateAll, so the
 * first pass refreshes everything. The included network-connection binding is invalidated,
 * executed and given the lifecycle owner together with this one.
 */
package app.ui.binding;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velrevo.model.BusinessTaxResponse;
import com.velrevo.model.CustomerSetting;
import com.velrevo.model.JobSetting;
import com.velrevo.model.User;
import com.velrevo.model.UserProfileResponse;

import app.job.callbacks.LogoActionsDismissCallback;
import app.job.callbacks.DialogSelectionForwarder;
import app.job.callbacks.InvoiceMenuHandler;
import app.job.callbacks.InvoiceResultHandler;
import app.job.callbacks.JobInvoiceBackHandler;
import app.job.callbacks.GenerateInvoiceObserver;
import app.job.form.adapter.JobFormOptionsAdapter;
import app.job.form.model.JobFormOptionModel;
import app.job.model.JobInvoiceDetails;
import app.job.viewmodel.JobInvoiceViewModel;
import app.list.click.ItemClickListener;
import app.ui2.ProgressDialog;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.TextBindings;
import app.util2.DateUtils;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.ui.PaymentTypeSelectionActivity;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.database.entities.CustomerPropertyEntity;
import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.database.models.PropertyWithTaxBean;
import field.service.schedule.management.software.job.ui.JobInvoiceActivity;

import java.util.ArrayList;
import java.util.Objects;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Acts as the callback for every ItemClickListener it creates, so a single onItemClick switch
 * handles all click targets, keyed by the number each listener was built with.
 */
public class ActivityJobInvoiceBinding extends JobInvoiceActivityBinding implements ItemClickListener.Callback2 {
    /**
     * 53 slots must match the count passed to mapBindings and the highest slot used, 52.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(53);
    /**
     * Maps the ids of views that have no binding expression to their slots 44 to 51 in the array
     * mapBindings fills; the private constructor reads those slots by index.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bits of the first dirty word stand for inputs (LiveData slots 0 to 12, showEmpty 0x2000,
     * view model 0x4000, showLoading 0x8000, activity 0x10000, full refresh 0x20000) and, within a
     * pass, for the branch each derived boolean took. The -1 start is replaced by invalidateAll in
     * the constructor.
     */
    public long mDirtyFlags = -1L;
    /**
     * Second dirty word; executeBindings sets its bits only on a local copy, for derived states
     * such as invoice id present (1) or missing (2), loading (8) or not (4), paid (128) or unpaid
     * (64), and staff (32) or not (16).
     */
    public long mDirtyFlags_1 = -1L;
    public final CoordinatorLayout coordinatorLayout;
    public final AppCompatImageView backButton;
    public final AppCompatImageView firstIcon;
    public final LinearLayout photoLayout;
    public final AppCompatTextView titleText;
    public final AppCompatImageView nextIcon;
    /**
     * Slot 15, the view that hosts the included network-connection layout declared in the static
     * block.
     */
    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    /**
     * Visible only for a company user while the job is unpaid.
     */
    public final FrameLayout paymentContainer;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView invoiceTitleText;
    /**
     * Visible only when canEdit is true and the job is unpaid.
     */
    public final FrameLayout optionOneContainer;
    /**
     * Visible only when canView is true and the job is unpaid.
     */
    public final FrameLayout optionTwoContainer;
    public final AppCompatTextView labelOne;
    public final View divider;
    public final AppCompatTextView amountText;
    public final AppCompatTextView netText;
    public final AppCompatTextView taxText;
    public final AppCompatTextView grossText;
    public final AppCompatTextView discountText;
    /**
     * Shares paymentDateVisibility with paymentDateFrame, so both hide when the job has no
     * formatted payment date.
     */
    public final AppCompatTextView paidLabel;
    /**
     * Hidden while the job has no usable invoice id, that is, while the screen is creating an
     * invoice.
     */
    public final LinearLayout actionLayout;
    public final AppCompatButton viewPdfButton;
    public final AppCompatButton emailButton;
    /**
     * Its text switches between generate invoice and accept payment, and it hides once payment is
     * done or, for a new invoice, when a staff user may not take payment.
     */
    public final AppCompatButton paymentButton;
    public final AppCompatTextView subtotalText;
    /**
     * Its background is resolved from colorBlueB2 when the job is paid and colorRed60 when it is
     * not.
     */
    public final CardView statusCard;
    public final AppCompatTextView statusText;
    public final LinearLayout dueDateLayout;
    /**
     * Shows the invoice date LiveData's Long value through TextBindings.setDateText, which
     * receives null when that LiveData or its value is absent.
     */
    public final AppCompatTextView dateText;
    /**
     * Listeners are built once in the constructor and attached only on a full-refresh pass, so
     * they survive later partial rebinds.
     */
    public final View.OnClickListener emailListener;
    public final View.OnClickListener invoiceOptionZeroListener;
    public final View.OnClickListener dueDateListener;
    public final View.OnClickListener invoiceOptionOneListener;
    public final View.OnClickListener actionZeroListener;
    public final View.OnClickListener actionOneListener;
    public final View.OnClickListener actionTwoListener;
    public final View.OnClickListener attachListener;
    public final View.OnClickListener dueDateZeroListener;
    public final View.OnClickListener dueDateOneListener;
    public final View.OnClickListener backListener;
    public final View.OnClickListener invoiceActionListener;

    static {
        // Declares that the LinearLayout at slot 15 includes layout_network_connection and that
        // the include's binding takes slot 43; the constructor passes slot 43 to the parent as the
        // NetworkConnectionBinding.
        INCLUDED_LAYOUTS.setIncludes(15, new String[]{"layout_network_connection"}, new int[]{43},
                new int[]{R.layout.layout_network_connection});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.appBarLayout, 44);
        VIEW_IDS.put(R.id.collapsing_toolbar, 45);
        VIEW_IDS.put(R.id.toolbarInvoice, 46);
        VIEW_IDS.put(R.id.ivCompanyLogo, 47);
        // This id comes from another library's R class rather than the app's own, so the layout's
        // progress bar must carry that same id for slot 48 to be filled.
        VIEW_IDS.put(im.crisp.client.R.id.progressBar, 48);
        VIEW_IDS.put(R.id.viewChange, 49);
        VIEW_IDS.put(R.id.ivCustomerSign, 50);
        VIEW_IDS.put(R.id.prgCustomerSign, 51);
    }

    public ActivityJobInvoiceBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a 53-entry array indexed by each view's binding slot. All casts in the
        // private constructor rely on that slot order.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 53, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private ActivityJobInvoiceBinding(DataBindingComponent dataBindingComponent, View view, Object[] outputPosition) {
        // Passes 13 as the number of observable slots the base class tracks, matching the local
        // ids 0 to 12 that onFieldChange handles. Views held by the parent class are taken from
        // their slots here, and a wrong slot index would fail at this cast.
        super(dataBindingComponent, view, 13, (AppBarLayout) outputPosition[44], (AppCompatTextView) outputPosition[23],
                (ConstraintLayout) outputPosition[21], (CollapsingToolbarLayout) outputPosition[45],
                (FrameLayout) outputPosition[22], (FrameLayout) outputPosition[38],
                (AppCompatImageView) outputPosition[47], (AppCompatImageView) outputPosition[50],
                (AppCompatImageView) outputPosition[4], (AppCompatImageView) outputPosition[3],
                (NetworkConnectionBinding) outputPosition[43], (ProgressBar) outputPosition[51],
                (ProgressBar) outputPosition[48], (RecyclerView) outputPosition[29], (Toolbar) outputPosition[46],
                (AppCompatTextView) outputPosition[19], (AppCompatTextView) outputPosition[26],
                (AppCompatTextView) outputPosition[25], (AppCompatTextView) outputPosition[27],
                (AppCompatTextView) outputPosition[12], (AppCompatTextView) outputPosition[20],
                (View) outputPosition[49], (AppCompatImageView) outputPosition[52]);
        // Each bound view's tag is cleared once its slot has been read, so later tag reads on
        // these views return null instead of the slot marker.
        tvLogoTapEdit.setTag(null);
        layoutCompanyLogo.setTag(null);
        flCompanyLogo.setTag(null);
        paymentDateFrame.setTag(null);
        optionOneImage.setTag(null);
        optionZeroImage.setTag(null);
        // Registers the include as a child binding; executeBindings runs it with
        // executeBindingsOn, and hasPendingBindings, invalidateAll and setLifecycleOwner all pass
        // through to it.
        setContainedBinding(this.networkConnectionLayout);
        this.coordinatorLayout = (CoordinatorLayout) outputPosition[0];
        this.coordinatorLayout.setTag(null);
        this.backButton = (AppCompatImageView) outputPosition[1];
        this.backButton.setTag(null);
        this.firstIcon = (AppCompatImageView) outputPosition[10];
        this.firstIcon.setTag(null);
        this.photoLayout = (LinearLayout) outputPosition[11];
        this.photoLayout.setTag(null);
        this.titleText = (AppCompatTextView) outputPosition[13];
        this.titleText.setTag(null);
        this.nextIcon = (AppCompatImageView) outputPosition[14];
        this.nextIcon.setTag(null);
        this.footerLayout = (LinearLayout) outputPosition[15];
        this.footerLayout.setTag(null);
        this.headerLayout = (LinearLayout) outputPosition[16];
        this.headerLayout.setTag(null);
        this.paymentContainer = (FrameLayout) outputPosition[17];
        this.paymentContainer.setTag(null);
        this.subtitleText = (AppCompatTextView) outputPosition[18];
        this.subtitleText.setTag(null);
        this.invoiceTitleText = (AppCompatTextView) outputPosition[2];
        this.invoiceTitleText.setTag(null);
        this.optionOneContainer = (FrameLayout) outputPosition[24];
        this.optionOneContainer.setTag(null);
        this.optionTwoContainer = (FrameLayout) outputPosition[28];
        this.optionTwoContainer.setTag(null);
        this.labelOne = (AppCompatTextView) outputPosition[30];
        this.labelOne.setTag(null);
        this.divider = (View) outputPosition[31];
        this.divider.setTag(null);
        this.amountText = (AppCompatTextView) outputPosition[32];
        this.amountText.setTag(null);
        this.netText = (AppCompatTextView) outputPosition[33];
        this.netText.setTag(null);
        this.taxText = (AppCompatTextView) outputPosition[34];
        this.taxText.setTag(null);
        this.grossText = (AppCompatTextView) outputPosition[35];
        this.grossText.setTag(null);
        this.discountText = (AppCompatTextView) outputPosition[36];
        this.discountText.setTag(null);
        this.paidLabel = (AppCompatTextView) outputPosition[37];
        this.paidLabel.setTag(null);
        this.actionLayout = (LinearLayout) outputPosition[39];
        this.actionLayout.setTag(null);
        this.viewPdfButton = (AppCompatButton) outputPosition[40];
        this.viewPdfButton.setTag(null);
        this.emailButton = (AppCompatButton) outputPosition[41];
        this.emailButton.setTag(null);
        this.paymentButton = (AppCompatButton) outputPosition[42];
        this.paymentButton.setTag(null);
        this.subtotalText = (AppCompatTextView) outputPosition[5];
        this.subtotalText.setTag(null);
        this.statusCard = (CardView) outputPosition[6];
        this.statusCard.setTag(null);
        this.statusText = (AppCompatTextView) outputPosition[7];
        this.statusText.setTag(null);
        this.dueDateLayout = (LinearLayout) outputPosition[8];
        this.dueDateLayout.setTag(null);
        this.dateText = (AppCompatTextView) outputPosition[9];
        this.dateText.setTag(null);
        recyclerviewServiceInvoice.setTag(null);
        customerAddressText.setTag(null);
        propertyAddressText.setTag(null);
        customerNameText.setTag(null);
        customerContactText.setTag(null);
        dateLabelText.setTag(null);
        contactDetailsText.setTag(null);
        // Lets DataBindingUtil.getBinding on the root view find this instance.
        view.setTag(R.id.dataBinding, this);
        // The number given to each listener is the case onItemClick runs. As wired on the
        // full-refresh pass: 1 backButton goes back; 2 optionZeroImage and 3 optionOneImage call
        // handleInvoiceOption(0 or 1); 4 dueDateLayout and 5 photoLayout call showDueDateOptions(0
        // or 1); 6 paymentContainer, 8 optionOneContainer and 9 optionTwoContainer call
        // handleInvoiceAction(0, 1 or 2); 7 layoutCompanyLogo opens the logo sheet; 10
        // viewPdfButton opens the PDF; 11 emailButton shows the email sheet; 12 paymentButton
        // takes or starts payment.
        this.emailListener = new ItemClickListener(this, 11);
        this.invoiceOptionZeroListener = new ItemClickListener(this, 2);
        this.dueDateListener = new ItemClickListener(this, 4);
        this.invoiceOptionOneListener = new ItemClickListener(this, 3);
        this.actionZeroListener = new ItemClickListener(this, 9);
        this.actionOneListener = new ItemClickListener(this, 12);
        this.actionTwoListener = new ItemClickListener(this, 10);
        this.attachListener = new ItemClickListener(this, 7);
        this.dueDateZeroListener = new ItemClickListener(this, 8);
        this.dueDateOneListener = new ItemClickListener(this, 5);
        this.backListener = new ItemClickListener(this, 1);
        this.invoiceActionListener = new ItemClickListener(this, 6);
        // Marks a full refresh and schedules the first executeBindings, which gives every view its
        // initial state and attaches the listeners built just above.
        invalidateAll();
    }

    /**
     * Each case reads jobInvoiceActivity at the moment of the click and does nothing when it is
     * null, so taps before setJobInvoiceActivity, or after it is set to null, are dropped. Most
     * cases forward a fixed argument to one activity method; cases 7, 10 and 12 build their work
     * here. Any id outside 1 to 12 falls to default and does nothing.
     */
    @Override
    public final void onItemClick(int callbackId, View view) {
        boolean hasActivity;
        boolean activityAttached = false;
        // Starts true and is cleared only in case 7, when the current user's profile has a logo
        // URL of non-zero length.
        boolean logoMissing = true;
        switch (callbackId) {
            case 1:
                JobInvoiceActivity baseActivity = this.jobInvoiceActivity;
                if (baseActivity != null) {
                    activityAttached = true;
                }
                if (activityAttached) {
                    baseActivity.onBackPressed();
                    return;
                }
                return;
            case 2:
                JobInvoiceActivity baseActivity2 = this.jobInvoiceActivity;
                hasActivity = baseActivity2 != null;
                if (hasActivity) {
                    baseActivity2.handleInvoiceOption(0);
                    return;
                }
                return;
            case 3:
                JobInvoiceActivity baseActivity3 = this.jobInvoiceActivity;
                hasActivity = baseActivity3 != null;
                if (hasActivity) {
                    baseActivity3.handleInvoiceOption(1);
                    return;
                }
                return;
            case 4:
                JobInvoiceActivity baseActivity4 = this.jobInvoiceActivity;
                if (baseActivity4 != null) {
                    activityAttached = true;
                }
                if (activityAttached) {
                    baseActivity4.showDueDateOptions(0);
                    return;
                }
                return;
            case 5:
                JobInvoiceActivity baseActivity5 = this.jobInvoiceActivity;
                hasActivity = baseActivity5 != null;
                if (hasActivity) {
                    baseActivity5.showDueDateOptions(1);
                    return;
                }
                return;
            case 6:
                JobInvoiceActivity jobInvoiceActivity = this.jobInvoiceActivity;
                if (jobInvoiceActivity != null) {
                    activityAttached = true;
                }
                if (activityAttached) {
                    jobInvoiceActivity.handleInvoiceAction(0);
                    return;
                }
                return;
            case 7:
                JobInvoiceActivity jobInvoiceActivity2 = this.jobInvoiceActivity;
                hasActivity = jobInvoiceActivity2 != null;
                if (hasActivity) {
                    Objects.requireNonNull(jobInvoiceActivity2);
                    // The logo-actions event is logged through the analytics helper before the
                    // sheet is built, so it is counted even if the sheet is dismissed at once.
                    app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, JobInvoiceActivity.logoActionsEvent.getValue());
                    InvoiceMenuHandler invoiceMenuHandler = new InvoiceMenuHandler(jobInvoiceActivity2);
                    // Options are added in the order camera, gallery, then remove when offered, so
                    // the adapter's positions 0, 1 and 2 follow that order.
                    ArrayList<JobFormOptionModel> arrayList = new ArrayList<>();
                    String string = jobInvoiceActivity2.getString(R.string.btn_camera);
                    arrayList.add(new JobFormOptionModel(string, 0, 0));
                    String string2 = jobInvoiceActivity2.getString(R.string.btn_gallery);
                    arrayList.add(new JobFormOptionModel(string2, 0, 0));
                    // The user may not be loaded yet: a null user, a null profile, a null URL or a
                    // zero-length URL all leave logoMissing true, and the sheet then shows only
                    // camera and gallery.
                    User value = (User) jobInvoiceActivity2.getViewModel().getUser().getValue();
                    UserProfileResponse userProfileResponse = value == null ? null : value.profile;
                    String logoUrl = userProfileResponse != null ? userProfileResponse.organizationLogo : null;
                    if (!(logoUrl == null || logoUrl.length() == 0)) {
                        logoMissing = false;
                    }
                    // "Remove" is only offered when a logo is set
                    if (!logoMissing) {
                        String string3 = jobInvoiceActivity2.getString(R.string.btn_remove);
                        // Only the remove option passes a color resource as the third argument;
                        // the other two pass 0.
                        arrayList.add(new JobFormOptionModel(string3, 0, R.color.colorRed));
                    }
                    // Inflated with a null parent and not attached, since
                    // BottomSheetDialog.setContentView below takes the root view itself.
                    ListWithHeaderBinding sheetBinding = (ListWithHeaderBinding) DataBindingUtil.inflate(jobInvoiceActivity2.getLayoutInflater(), R.layout.bottomsheet_format, null, false);
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(jobInvoiceActivity2);
                    bottomSheetDialog.setContentView(sheetBinding.getRoot());
                    sheetBinding.itemList.setLayoutManager(new LinearLayoutManager(jobInvoiceActivity2));
                    // The header binding gets a callback holding the dialog, and
                    // DialogSelectionForwarder holds both the dialog and the InvoiceMenuHandler
                    // built for this activity; the adapter is given that forwarder for row
                    // selections.
                    sheetBinding.setViewModel(new LogoActionsDismissCallback(bottomSheetDialog));
                    DialogSelectionForwarder dialogSelectionForwarder = new DialogSelectionForwarder(bottomSheetDialog, invoiceMenuHandler);
                    sheetBinding.itemList.setAdapter(new JobFormOptionsAdapter(arrayList, dialogSelectionForwarder));
                    sheetBinding.titleText.setText(jobInvoiceActivity2.getString(R.string.actions));
                    bottomSheetDialog.show();
                    return;
                }
                return;
            case 8:
                JobInvoiceActivity baseActivity6 = this.jobInvoiceActivity;
                if (baseActivity6 != null) {
                    activityAttached = true;
                }
                if (activityAttached) {
                    baseActivity6.handleInvoiceAction(1);
                    return;
                }
                return;
            case 9:
                JobInvoiceActivity baseActivity7 = this.jobInvoiceActivity;
                hasActivity = baseActivity7 != null;
                if (hasActivity) {
                    baseActivity7.handleInvoiceAction(2);
                    return;
                }
                return;
            case 10:
                JobInvoiceActivity jobInvoiceActivity3 = this.jobInvoiceActivity;
                if (jobInvoiceActivity3 != null) {
                    activityAttached = true;
                }
                if (activityAttached) {
                    Objects.requireNonNull(jobInvoiceActivity3);
                    app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, JobInvoiceActivity.viewPdfEvent.getValue());
                    // From API level 29 the PDF is opened at once; on older releases
                    // WRITE_EXTERNAL_STORAGE is first requested at runtime through the activity's
                    // permission helper, with JobInvoiceBackHandler given the result.
                    if (Build.VERSION.SDK_INT >= 29) {
                        jobInvoiceActivity3.viewInvoicePdf();
                        return;
                    } else {
                        jobInvoiceActivity3.getRunTimePermission().requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new JobInvoiceBackHandler(jobInvoiceActivity3));
                        return;
                    }
                }
                return;
            case 11:
                JobInvoiceActivity baseActivity8 = this.jobInvoiceActivity;
                if (baseActivity8 != null) {
                    activityAttached = true;
                }
                if (activityAttached) {
                    baseActivity8.showEmailSheet(1);
                    return;
                }
                return;
            case 12:
                JobInvoiceActivity jobInvoiceActivity4 = this.jobInvoiceActivity;
                hasActivity = jobInvoiceActivity4 != null;
                if (hasActivity) {
                    // Chooses between accepting payment and generating an invoice by the job's
                    // invoiceId. Example: invoiceId 57 passes the null check and the > 0 test and
                    // opens PaymentTypeSelectionActivity with invoice_id 57; a null id skips
                    // straight to the generate path, and 0 or a negative id fails the > 0 test and
                    // falls through to it as well.
                    JobInvoiceDetails value2 = (JobInvoiceDetails) jobInvoiceActivity4.getViewModel().getInvoiceState().getValue();
                    JobEntity jobEntity;
                    Integer invoiceId;
                    if (value2 != null && (jobEntity = value2.jobEntity) != null) {
                        invoiceId = jobEntity.invoiceId;
                    } else {
                        invoiceId = null;
                    }
                    if (invoiceId != null) {
                        JobInvoiceDetails value3 = (JobInvoiceDetails) jobInvoiceActivity4.getViewModel().getInvoiceState().getValue();
                        JobEntity jobEntity2;
                        Integer invoiceId2;
                        int invoiceIdValue;
                        // A null invoice state, job entity or invoice id at any level counts as 0
                        // here.
                        if (value3 != null && (jobEntity2 = value3.jobEntity) != null && (invoiceId2 = jobEntity2.invoiceId) != null) {
                            invoiceIdValue = invoiceId2;
                        } else {
                            invoiceIdValue = 0;
                        }
                        // An existing invoice goes to payment, otherwise one is generated first
                        if (invoiceIdValue > 0) {
                            // Every extra below re-reads the invoice state LiveData, so all values
                            // come from its value at click time; a missing customer, job or branch
                            // gives null for that value.
                            JobInvoiceDetails value4 = (JobInvoiceDetails) jobInvoiceActivity4.getViewModel().getInvoiceState().getValue();
                            JobEntity jobEntity3;
                            Integer invoiceId3;
                            if (value4 != null && (jobEntity3 = value4.jobEntity) != null) {
                                invoiceId3 = jobEntity3.invoiceId;
                            } else {
                                invoiceId3 = null;
                            }
                            int intValue = invoiceId3;
                            app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, JobInvoiceActivity.acceptPaymentEvent.getValue());
                            Intent intent = new Intent(jobInvoiceActivity4, PaymentTypeSelectionActivity.class);
                            JobInvoiceDetails value5 = (JobInvoiceDetails) jobInvoiceActivity4.getViewModel().getInvoiceState().getValue();
                            CustomerEntity customerEntity;
                            Integer customerId;
                            if (value5 != null && (customerEntity = value5.customerEntity) != null) {
                                customerId = customerEntity.id;
                            } else {
                                customerId = null;
                            }
                            intent.putExtra("customer_id", customerId);
                            // invoice_id goes in as a primitive int, while customer_id,
                            // payable_amount and currency_code are boxed values that may be null.
                            intent.putExtra("invoice_id", intValue);
                            JobInvoiceDetails value6 = (JobInvoiceDetails) jobInvoiceActivity4.getViewModel().getInvoiceState().getValue();
                            JobEntity jobEntity4;
                            Double payableAmount;
                            if (value6 != null && (jobEntity4 = value6.jobEntity) != null) {
                                payableAmount = jobEntity4.amount;
                            } else {
                                payableAmount = null;
                            }
                            intent.putExtra("payable_amount", payableAmount);
                            intent.putExtra("job_id", jobInvoiceActivity4.getViewModel().jobId);
                            JobInvoiceDetails value7 = (JobInvoiceDetails) jobInvoiceActivity4.getViewModel().getInvoiceState().getValue();
                            JobEntity jobEntity5;
                            String currencyCode;
                            if (value7 != null && (jobEntity5 = value7.jobEntity) != null) {
                                currencyCode = jobEntity5.currencyCode;
                            } else {
                                currencyCode = null;
                            }
                            intent.putExtra("currency_code", currencyCode);
                            JobInvoiceDetails value8 = (JobInvoiceDetails) jobInvoiceActivity4.getViewModel().getInvoiceState().getValue();
                            intent.putExtra("data", value8 != null ? value8.branchEntity : null);
                            // Launched through the activity's result helper, with
                            // InvoiceResultHandler bound to the same activity given the outcome.
                            jobInvoiceActivity4.launchForResult(intent, new InvoiceResultHandler(jobInvoiceActivity4));
                            return;
                        }
                    }
                    // Reached when the job has no positive invoice id: the generate-invoice event
                    // is logged and a blocking loader is shown before the fetch starts.
                    app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, JobInvoiceActivity.generateInvoiceEvent.getValue());
                    // The progress dialog is stored in the static LoadingDialogManager.progressDialog so
                    // that code elsewhere can dismiss the same instance once the fetch completes.
                    ProgressDialog progressDialog = new ProgressDialog(jobInvoiceActivity4);
                    progressDialog.setCancelable(false);
                    LoadingDialogManager.progressDialog = progressDialog;
                    // Back-press cancel and outside-touch cancel are both disabled, so the user
                    // cannot dismiss the loader while the invoice is being fetched.
                    progressDialog.setCanceledOnTouchOutside(false);
                    // Each step re-reads the static field and null-checks it instead of using the
                    // local, so it acts on whatever instance the field holds at that moment.
                    Dialog dialog = LoadingDialogManager.progressDialog;
                    if (dialog != null) {
                        dialog.setCancelable(false);
                    }
                    Dialog currentDialog = LoadingDialogManager.progressDialog;
                    // show() is called only when the held dialog is not already showing.
                    if (currentDialog != null && !currentDialog.isShowing()) {
                        Dialog dialogToShow = LoadingDialogManager.progressDialog;
                        if (dialogToShow != null) {
                            dialogToShow.show();
                        }
                    }
                    Dialog shownDialog = LoadingDialogManager.progressDialog;
                    if (shownDialog != null) {
                        // The window is stretched to match its parent in both directions once the
                        // dialog has been shown.
                        Window window = shownDialog.getWindow();
                        if (window != null) {
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        }
                    }
                    // The fetch result is observed with the activity as lifecycle owner, so
                    // GenerateInvoiceObserver receives updates only while the activity is active
                    // and is removed when it is destroyed.
                    jobInvoiceActivity4.getViewModel().fetchInvoice().observe(jobInvoiceActivity4, new GenerateInvoiceObserver(jobInvoiceActivity4));
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Runs in three stages after taking the dirty bits: read each changed input and OR in a bit
     * for the branch each boolean took; use those derived bits to compute only the combined values
     * some branch needs; then push values to views whose masks are set. Most input masks are a
     * slot bit plus 0x4000 (view model) and 0x20000 (full refresh); for example invoice state is
     * slot 10, bit 0x400, giving 0x24400.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags1;
        // Both words are cleared under the lock, so a change arriving after this point sets its
        // bit again and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0L;
        }
        Boolean showEmpty = this.showEmpty;
        JobInvoiceViewModel viewModel = this.jobInvoiceViewModel;
        Boolean showLoading = this.showLoading;
        // 0x22000 is showEmpty's bit 0x2000 plus the full-refresh bit; a new view model does not
        // re-run this check.
        long showEmptyDirty = 0x22000L & dirtyFlags;
        int taxVisibility;
        if (showEmptyDirty != 0L) {
            boolean showEmptyValue = safeUnbox(showEmpty);
            if (showEmptyDirty != 0L) {
                dirtyFlags |= showEmptyValue ? 144115188075855872L : 72057594037927936L;
            }
            if (!showEmptyValue) {
                // The tax row shows only when showEmpty is true, and
                // null unboxes to false.
                taxVisibility = View.GONE;
            } else {
                taxVisibility = View.VISIBLE;
            }
        } else {
            taxVisibility = View.VISIBLE;
        }
        long paidDateFlag = 562949953421312L;
        String contactDetails;
        BusinessTaxResponse businessTax;
        boolean canEdit;
        boolean canView;
        LiveData userLiveData;
        User user;
        LiveData invoiceStateLiveData;
        boolean isCompanyUser;
        String customerAddress;
        JobInvoiceDetails invoiceDetails;
        String subtotalValue;
        Boolean isPaidValue;
        boolean customerAddressEmpty;
        int invoiceIdMissing;
        Long timestamp;
        int customerAddressVisibility;
        String customerAddressLine;
        String payableValue;
        String discountValue;
        boolean isPaid;
        boolean isCompany;
        int unpaidVisibility;
        String taxValue;
        String payableAmountValue;
        String subtitle;
        int paymentDateVisibility;
        Integer invoiceId;
        int companyVisibility;
        String dateLabel;
        String title;
        String customerContact;
        JobEntity jobEntity;
        String customerName;
        int statusColor;
        String statusLabel;
        String userType;
        // 0x25eff holds the bits of every LiveData slot read in this block (0 to 7 and 9 to 12)
        // plus the view-model and full-refresh bits; when none is set, every derived value takes
        // the default in the final else branch.
        if ((0x25effL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x24001L) != 0L) {
                LiveData businessTaxLiveData;
                if (viewModel != null) {
                    // The view model's timestampLiveData field holds a LiveData whose value is
                    // another MutableLiveData; that inner one is registered as slot 0 and its
                    // value, cast to BusinessTaxResponse, later goes to TextBindings.setTaxText.
                    businessTaxLiveData = (MutableLiveData) viewModel.timestampLiveData.getValue();
                } else {
                    businessTaxLiveData = null;
                }
                // Registering under local id 0 makes later changes of this LiveData call
                // onFieldChange(0, ...), which sets bit 1; registering a different or null
                // LiveData under the same id replaces the previous observation.
                updateLiveDataRegistration(0, businessTaxLiveData);
                if (businessTaxLiveData != null) {
                    businessTax = (BusinessTaxResponse) businessTaxLiveData.getValue();
                } else {
                    businessTax = null;
                }
            } else {
                businessTax = null;
            }
            if ((dirtyFlags & 0x24002L) != 0L) {
                LiveData timestampData;
                if (viewModel != null) {
                    timestampData = viewModel.getInvoiceDate();
                } else {
                    timestampData = null;
                }
                updateLiveDataRegistration(1, timestampData);
                if (timestampData != null) {
                    timestamp = (Long) timestampData.getValue();
                } else {
                    timestamp = null;
                }
            } else {
                timestamp = null;
            }
            long canEditDirty = dirtyFlags & 0x24404L;
            if (canEditDirty != 0L) {
                LiveData canEditData;
                if (viewModel != null) {
                    canEditData = viewModel.getCanEdit();
                } else {
                    canEditData = null;
                }
                updateLiveDataRegistration(2, canEditData);
                // safeUnbox turns a null Boolean into false, so a missing view model or unset
                // value counts as not editable, and the branch bit records which way it went for
                // the edit-option check in the third stage.
                canEdit = safeUnbox(canEditData != null ? (Boolean) canEditData.getValue() : null);
                if (canEditDirty != 0L) {
                    dirtyFlags |= canEdit ? 9007199254740992L : 4503599627370496L;
                }
            } else {
                canEdit = false;
            }
            long customerAddressDirty = dirtyFlags & 0x24008L;
            if (customerAddressDirty != 0L) {
                LiveData customerAddressData;
                if (viewModel != null) {
                    // Unwraps the inner MutableLiveData held by customerAddressLiveData and
                    // registers it as slot 3; the line feeds customerAddressText, which hides when
                    // the line is null or empty.
                    customerAddressData = (MutableLiveData) viewModel.customerAddressLiveData.getValue();
                } else {
                    customerAddressData = null;
                }
                updateLiveDataRegistration(3, customerAddressData);
                if (customerAddressData != null) {
                    customerAddressLine = (String) customerAddressData.getValue();
                } else {
                    customerAddressLine = null;
                }
                boolean customerAddressLineEmpty = TextUtils.isEmpty(customerAddressLine);
                if (customerAddressDirty != 0L) {
                    dirtyFlags |= customerAddressLineEmpty ? 8589934592L : 4294967296L;
                }
                if (customerAddressLineEmpty) {
                    customerAddressVisibility = View.GONE;
                } else {
                    customerAddressVisibility = View.VISIBLE;
                }
            } else {
                customerAddressLine = null;
                customerAddressVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x24010L) != 0L) {
                LiveData contactDetailsData;
                if (viewModel != null) {
                    contactDetailsData = viewModel.getContactDetails();
                } else {
                    contactDetailsData = null;
                }
                updateLiveDataRegistration(4, contactDetailsData);
                if (contactDetailsData != null) {
                    contactDetails = (String) contactDetailsData.getValue();
                } else {
                    contactDetails = null;
                }
            } else {
                contactDetails = null;
            }
            String plusCurrencyPrefix;
            String minusCurrencyPrefix;
            String currencyPrefix;
            String currency;
            if ((dirtyFlags & 0x24420L) != 0L) {
                LiveData currencyData;
                if (viewModel != null) {
                    // The inner value of addressLiveData is used as the currency prefix for every
                    // amount string. Example: currency "$" gives the prefixes "$", "- $" and "+
                    // $"; a null currency gives the literal text "null" in each, since string
                    // concatenation prints null that way.
                    currencyData = (MutableLiveData) viewModel.addressLiveData.getValue();
                } else {
                    currencyData = null;
                }
                updateLiveDataRegistration(5, currencyData);
                if (currencyData != null) {
                    currency = (String) currencyData.getValue();
                } else {
                    currency = null;
                }
                String minusPrefix = ("- " + currency);
                currencyPrefix = (currency + "");
                String plusPrefix = ("+ " + currency);
                minusCurrencyPrefix = (minusPrefix + "");
                plusCurrencyPrefix = (plusPrefix + "");
            } else {
                plusCurrencyPrefix = null;
                currencyPrefix = null;
                currency = null;
                minusCurrencyPrefix = null;
            }
            long companyDirty = dirtyFlags & 0x24040L;
            if (companyDirty != 0L) {
                LiveData companyData;
                if (viewModel != null) {
                    // isCompany drives both the logo edit hint's visibility and whether the logo
                    // layout accepts clicks.
                    companyData = viewModel.isCompany();
                } else {
                    companyData = null;
                }
                updateLiveDataRegistration(6, companyData);
                isCompany = safeUnbox(companyData != null ? (Boolean) companyData.getValue() : null);
                if (companyDirty != 0L) {
                    dirtyFlags |= isCompany ? 33554432L : 16777216L;
                }
                if (!isCompany) {
                    companyVisibility = View.GONE;
                } else {
                    companyVisibility = View.VISIBLE;
                }
            } else {
                isCompany = false;
                companyVisibility = View.VISIBLE;
            }
            long canViewDirty = dirtyFlags & 0x24480L;
            if (canViewDirty != 0L) {
                LiveData canViewData;
                if (viewModel != null) {
                    canViewData = viewModel.getCanView();
                } else {
                    canViewData = null;
                }
                updateLiveDataRegistration(7, canViewData);
                canView = safeUnbox(canViewData != null ? (Boolean) canViewData.getValue() : null);
                if (canViewDirty != 0L) {
                    dirtyFlags |= canView ? Long.MIN_VALUE : 4611686018427387904L;
                }
            } else {
                canView = false;
            }
            // isCompanyUser is true only when userType equals "company" exactly; a null user or
            // type gives false, and its branch bit 0x200000 is what later enables the company
            // payment container.
            long userDirty = dirtyFlags & 0x24600L;
            if (userDirty != 0L) {
                if (viewModel != null) {
                    userLiveData = viewModel.getUser();
                } else {
                    userLiveData = null;
                }
                updateLiveDataRegistration(9, userLiveData);
                if (userLiveData != null) {
                    user = (User) userLiveData.getValue();
                } else {
                    user = null;
                }
                if (user != null) {
                    userType = user.userType;
                } else {
                    userType = null;
                }
                if (userType != null) {
                    isCompanyUser = userType.equals("company");
                } else {
                    isCompanyUser = false;
                }
                if (userDirty != 0L) {
                    dirtyFlags |= isCompanyUser ? 2097152L : 1048576L;
                }
            } else {
                isCompanyUser = false;
                userType = null;
                userLiveData = null;
                user = null;
            }
            if ((dirtyFlags & 0x24620L) != 0L) {
                if (viewModel != null) {
                    // The invoice state is registered as slot 10 here; the third stage may fetch
                    // and register the same LiveData again under the same id.
                    invoiceStateLiveData = viewModel.getInvoiceState();
                } else {
                    invoiceStateLiveData = null;
                }
                updateLiveDataRegistration(10, invoiceStateLiveData);
                if (invoiceStateLiveData != null) {
                    invoiceDetails = (JobInvoiceDetails) invoiceStateLiveData.getValue();
                } else {
                    invoiceDetails = null;
                }
                // Customer fields are read only under 0x24400, the invoice-state bits; the wider
                // 0x24620 also admits slot 5 (currency) and slot 9 (user), which need the job
                // entity but not the customer.
                long customerDirty = dirtyFlags & 0x24400L;
                if (customerDirty != 0L) {
                    CustomerEntity customer;
                    if (invoiceDetails != null) {
                        customer = invoiceDetails.customerEntity;
                    } else {
                        customer = null;
                    }
                    if (customer != null) {
                        customerName = customer.name;
                        customerContact = customer.email;
                        customerAddress = customer.address;
                    } else {
                        customerAddress = null;
                        customerName = null;
                        customerContact = null;
                    }
                    // An empty customer address sets bit 0x80000000, which the second stage tests
                    // to fetch the property address used as a fallback.
                    customerAddressEmpty = TextUtils.isEmpty(customerAddress);
                    if (customerDirty != 0L) {
                        if (customerAddressEmpty) {
                            dirtyFlags |= 0x80000000L;
                        } else {
                            dirtyFlags |= 0x40000000L;
                        }
                    }
                } else {
                    customerAddressEmpty = false;
                    customerAddress = null;
                    customerName = null;
                    customerContact = null;
                }
                if (invoiceDetails != null) {
                    jobEntity = invoiceDetails.jobEntity;
                } else {
                    jobEntity = null;
                }
                if ((dirtyFlags & 0x24420L) != 0L) {
                    Double tax;
                    Double subtotal;
                    Double payableAmount;
                    Double total;
                    // Each Double is null when there is no job entity and formatPrice receives it
                    // as is. The strings combine as follows: grossAmount with the plain prefix,
                    // discountAmount with "- ", taxAmount with "+ ", and amount twice with the
                    // plain prefix.
                    if (jobEntity != null) {
                        subtotal = jobEntity.taxAmount;
                        payableAmount = jobEntity.amount;
                        total = jobEntity.discountAmount;
                        tax = jobEntity.grossAmount;
                    } else {
                        tax = null;
                        subtotal = null;
                        payableAmount = null;
                        total = null;
                    }
                    AppUtils appUtils = AppUtils.INSTANCE;
                    String formattedSubtotal = appUtils.formatPrice(subtotal);
                    String formattedPayable = appUtils.formatPrice(payableAmount);
                    String formattedTotal = appUtils.formatPrice(total);
                    String formattedTax = appUtils.formatPrice(tax);
                    taxValue = (plusCurrencyPrefix + formattedSubtotal);
                    payableAmountValue = (currencyPrefix + formattedPayable);
                    payableValue = (currency + formattedPayable);
                    discountValue = (minusCurrencyPrefix + formattedTotal);
                    subtotalValue = (currencyPrefix + formattedTax);
                } else {
                    subtotalValue = null;
                    taxValue = null;
                    payableAmountValue = null;
                    payableValue = null;
                    discountValue = null;
                }
                // The invoice status is recomputed when the invoice state or the user changes,
                // because later user-type checks combine with isNewInvoice and paymentDone.
                long statusDirty = dirtyFlags & 0x24600L;
                if (statusDirty != 0L) {
                    Boolean paidFlag;
                    if (jobEntity != null) {
                        invoiceId = jobEntity.invoiceId;
                        paidFlag = jobEntity.isPaid;
                    } else {
                        invoiceId = null;
                        paidFlag = null;
                    }
                    // A null invoice id sets second-word bit 2, a present one sets bit 1; bit 1
                    // later lets an id of 0 also count as a new invoice.
                    if (invoiceId == null) {
                        invoiceIdMissing = 1;
                    } else {
                        invoiceIdMissing = 0;
                    }
                    // A null isPaid unboxes to false, so a job without the flag is treated as
                    // unpaid.
                    isPaid = safeUnbox(paidFlag);
                    if ((dirtyFlags & 0x10000024600L) != 0L) {
                        if (invoiceIdMissing != 0) {
                            dirtyFlags1 |= 2L;
                        } else {
                            dirtyFlags1 |= 1L;
                        }
                    }
                    if (statusDirty != 0L) {
                        if (isPaid) {
                            dirtyFlags |= 0x80000000000L;
                        } else {
                            dirtyFlags |= 0x40000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x24400L) != 0L) {
                        long paidFlags;
                        if (isPaid) {
                            dirtyFlags = dirtyFlags | 0x800000000000000L | 0x2000000000000000L;
                            paidFlags = 128L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x400000000000000L | 0x1000000000000000L;
                            paidFlags = 64L;
                        }
                        dirtyFlags1 |= paidFlags;
                    }
                    if ((dirtyFlags & 0x24400L) != 0L) {
                        if (isPaid) {
                            // The label string is looked up through statusText's resources, so it
                            // follows the current configuration such as locale.
                            statusLabel = statusText.getResources().getString(R.string.lbl_paid);
                        } else {
                            statusLabel = statusText.getResources().getString(R.string.lbl_unpaid);
                        }
                        unpaidVisibility = isPaid ? View.GONE : View.VISIBLE;
                        CardView statusCard = this.statusCard;
                        int statusColorRes;
                        if (isPaid) {
                            statusColorRes = R.color.colorBlueB2;
                        } else {
                            statusColorRes = R.color.colorRed60;
                        }
                        // Resolves the color resource through the card's context; when the status
                        // is not dirty the color stays 0 but the card is not updated then.
                        statusColor = getColorFromResource(statusCard, statusColorRes);
                    } else {
                        unpaidVisibility = View.VISIBLE;
                        statusLabel = null;
                        statusColor = 0;
                    }
                } else {
                    isPaid = false;
                    invoiceIdMissing = 0;
                    invoiceId = null;
                    unpaidVisibility = View.VISIBLE;
                    statusLabel = null;
                    statusColor = 0;
                }
                long paymentDateDirty = dirtyFlags & 0x24400L;
                if (paymentDateDirty != 0L) {
                    String paymentDate;
                    if (jobEntity != null) {
                        // paymentAt is formatted with DateUtils.DATE_FORMAT only when set; an
                        // empty or null result hides both paymentDateFrame and paidLabel through
                        // paymentDateVisibility.
                        paymentDate = jobEntity.paymentAt != null ? DateUtils.INSTANCE.format(jobEntity.paymentAt, DateUtils.DATE_FORMAT) : null;
                        isPaidValue = jobEntity.isPaid;
                    } else {
                        paymentDate = null;
                        isPaidValue = null;
                    }
                    boolean paymentDateEmpty = TextUtils.isEmpty(paymentDate);
                    boolean paidForLabel = safeUnbox(isPaidValue);
                    if (paymentDateDirty != 0L) {
                        dirtyFlags |= paymentDateEmpty ? 137438953472L : 68719476736L;
                    }
                    if ((dirtyFlags & 0x24400L) != 0L) {
                        dirtyFlags |= paidForLabel ? 562949953421312L : 281474976710656L;
                    }
                    if (paymentDateEmpty) {
                        paymentDateVisibility = View.GONE;
                    } else {
                        paymentDateVisibility = View.VISIBLE;
                    }
                    Resources resources = dateLabelText.getResources();
                    int dateLabelRes;
                    // The date label reads payment date for a paid job and due date otherwise,
                    // independent of whether a payment date exists.
                    if (paidForLabel) {
                        dateLabelRes = R.string.lbl_payment_date;
                    } else {
                        dateLabelRes = R.string.lbl_due_date;
                    }
                    dateLabel = resources.getString(dateLabelRes);
                } else {
                    dateLabel = null;
                    isPaidValue = null;
                    paymentDateVisibility = View.VISIBLE;
                }
            } else {
                // Defaults used when neither the invoice state, user nor currency slot changed;
                // the views they would feed are guarded by masks that are clear in this case, so
                // these values are never pushed.
                paymentDateVisibility = View.VISIBLE;
                dateLabel = null;
                statusColor = 0;
                taxValue = null;
                unpaidVisibility = View.VISIBLE;
                payableAmountValue = null;
                payableValue = null;
                discountValue = null;
                jobEntity = null;
                invoiceId = null;
                isPaid = false;
                invoiceStateLiveData = null;
                invoiceIdMissing = 0;
                customerContact = null;
                customerAddress = null;
                invoiceDetails = null;
                customerName = null;
                subtotalValue = null;
                statusLabel = null;
                customerAddressEmpty = false;
                isPaidValue = null;
            }
            if ((dirtyFlags & 0x24800L) != 0L) {
                LiveData titleData;
                if (viewModel != null) {
                    // Title and subtitle are registered as slots 11 and 12 and each updates only
                    // its own text view under masks 0x24800 and 0x25000.
                    titleData = viewModel.getTitleText();
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(11, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x25000L) != 0L) {
                LiveData subtitleData;
                if (viewModel != null) {
                    subtitleData = viewModel.getSubtitleText();
                } else {
                    subtitleData = null;
                }
                updateLiveDataRegistration(12, subtitleData);
                if (subtitleData != null) {
                    subtitle = (String) subtitleData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
        } else {
            // Defaults for a pass where no LiveData slot, the view model or a full refresh is
            // dirty, such as a pass caused only by showLoading or showEmpty.
            invoiceIdMissing = 0;
            customerAddressEmpty = false;
            dateLabel = null;
            title = null;
            paymentDateVisibility = View.VISIBLE;
            statusColor = 0;
            statusLabel = null;
            customerName = null;
            unpaidVisibility = View.VISIBLE;
            customerContact = null;
            companyVisibility = View.VISIBLE;
            isCompany = false;
            contactDetails = null;
            businessTax = null;
            payableValue = null;
            canEdit = false;
            jobEntity = null;
            invoiceId = null;
            canView = false;
            isPaid = false;
            userLiveData = null;
            user = null;
            userType = null;
            invoiceStateLiveData = null;
            isCompanyUser = false;
            payableAmountValue = null;
            customerAddress = null;
            invoiceDetails = null;
            taxValue = null;
            discountValue = null;
            subtotalValue = null;
            subtitle = null;
            isPaidValue = null;
            timestamp = null;
            customerAddressVisibility = View.VISIBLE;
            customerAddressLine = null;
        }
        // 0x28000 is showLoading's bit 0x8000 plus the full-refresh bit.
        long showLoadingDirty = dirtyFlags & 0x28000L;
        int contentVisibility;
        int loadingVisibility;
        if (showLoadingDirty != 0L) {
            boolean showLoadingValue = safeUnbox(showLoading);
            if (showLoadingDirty != 0L) {
                long loadingFlags;
                if (showLoadingValue) {
                    dirtyFlags |= 0x200000000000L;
                    loadingFlags = 8L;
                } else {
                    dirtyFlags |= 0x100000000000L;
                    loadingFlags = 4L;
                }
                dirtyFlags1 |= loadingFlags;
            }
            // While loading, labelOne and divider show and the service list hides; a null
            // showLoading counts as not loading. The else defaults are never applied, because the
            // matching view update is guarded by the same mask.
            contentVisibility = showLoadingValue ? View.GONE : View.VISIBLE;
            loadingVisibility = showLoadingValue ? View.VISIBLE : View.GONE;
        } else {
            contentVisibility = View.VISIBLE;
            loadingVisibility = View.VISIBLE;
        }
        int isNewInvoice;
        boolean notPaid;
        String propertyAddress;
        int paymentDone;
        // The bits tested here were set in the first stage: 0x8000000000000000 when canView is
        // true, 0x20000000000000 when canEdit is true, 0x40000000000 when the job is unpaid,
        // 0x80000000 when the customer address is empty, 0x200000 for a company user, plus
        // second-word bit 1 when an invoice id exists. Only then is the invoice state read again,
        // so these values are computed just for branches that use them.
        if ((dirtyFlags & 0x8020040080200000L) == 0L && (dirtyFlags1 & 1L) == 0L) {
            propertyAddress = null;
            isNewInvoice = 0;
            notPaid = false;
            paymentDone = 0;
        } else {
            // With a view model the invoice state is fetched and registered again as slot 10;
            // without one the LiveData and value from the first stage are reused.
            LiveData stateLiveData = viewModel != null ? viewModel.getInvoiceState() : invoiceStateLiveData;
            updateLiveDataRegistration(10, stateLiveData);
            JobInvoiceDetails details = stateLiveData != null ? (JobInvoiceDetails) stateLiveData.getValue() : invoiceDetails;
            // The property address is needed only when the customer address is empty; a null
            // invoice state, property or property bean gives null text.
            if ((dirtyFlags & 0x80000000L) != 0L) {
                PropertyWithTaxBean property;
                if (details != null) {
                    property = details.propertyEntity;
                } else {
                    property = null;
                }
                CustomerPropertyEntity propertyBean;
                if (property != null) {
                    propertyBean = property.propertyBean;
                } else {
                    propertyBean = null;
                }
                if (propertyBean != null) {
                    propertyAddress = propertyBean.address;
                } else {
                    propertyAddress = null;
                }
            } else {
                propertyAddress = null;
            }
            if ((dirtyFlags & 0x8020040000200000L) != 0L || (dirtyFlags1 & 1L) != 0L) {
                if (details != null) {
                    jobEntity = details.jobEntity;
                }
                // For an unpaid job, a status equal to 7 marks payment as done; the third stage
                // also marks it done for any paid job, so paymentDone is paid or status 7.
                if ((dirtyFlags & 0x40000000000L) != 0L) {
                    Integer status;
                    if (jobEntity != null) {
                        status = jobEntity.status;
                    } else {
                        status = null;
                    }
                    if (safeUnbox(status) == 7) {
                        paymentDone = 1;
                    } else {
                        paymentDone = 0;
                    }
                } else {
                    paymentDone = 0;
                }
                // A present invoice id whose value unboxes to 0 also counts as a new invoice.
                // Example: invoiceId 0 gives isNewInvoice 1, invoiceId 57 gives 0; a null id is
                // handled in the third stage through invoiceIdMissing.
                if ((dirtyFlags1 & 1L) != 0L && safeUnbox(jobEntity != null ? jobEntity.invoiceId : invoiceId) == 0) {
                    isNewInvoice = 1;
                } else {
                    isNewInvoice = 0;
                }
                // notPaid is computed only when canView, canEdit or the company-user bit needs it;
                // otherwise it stays false, and every check that reads it is already false in that
                // case.
                if ((dirtyFlags & 0x8020000000200000L) != 0L) {
                    boolean paidNow = safeUnbox(jobEntity != null ? jobEntity.isPaid : isPaidValue);
                    if ((dirtyFlags & 0x24400L) != 0L) {
                        dirtyFlags |= !paidNow ? 281474976710656L : paidDateFlag;
                    }
                    notPaid = !paidNow;
                } else {
                    notPaid = false;
                }
            } else {
                isNewInvoice = 0;
                notPaid = false;
                paymentDone = 0;
            }
        }
        long invoiceActionsDirty = dirtyFlags & 0x24600L;
        int paymentContainerVisibility;
        String paymentButtonText;
        int actionLayoutVisibility;
        if (invoiceActionsDirty != 0L) {
            boolean companyCanPay;
            // The payment container is offered only to a company user while the job is unpaid.
            if (isCompanyUser) {
                companyCanPay = notPaid;
            } else {
                companyCanPay = false;
            }
            // isPaid forces paymentDone, so a paid job hides the payment button whatever its
            // status.
            if (isPaid) {
                paymentDone = 1;
            }
            // A null invoice id also makes this a new invoice, so isNewInvoice is true for a null
            // or zero id.
            if (invoiceIdMissing != 0) {
                isNewInvoice = 1;
            }
            if (invoiceActionsDirty != 0L) {
                dirtyFlags |= companyCanPay ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0x24600L) != 0L) {
                if (paymentDone != 0) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0x24400L) != 0L) {
                long withInvoiceFlags;
                long extraFlags;
                // New-invoice bits set here select the create-invoice title and the generate
                // label; the other branch sets 0x400000000000, which enables the numbered invoice
                // title below.
                if (isNewInvoice != 0) {
                    withInvoiceFlags = dirtyFlags | 0x8000000L | 0x8000000000L;
                    extraFlags = 140737488355328L;
                } else {
                    withInvoiceFlags = dirtyFlags | 0x4000000L | 0x4000000000L;
                    extraFlags = 70368744177664L;
                }
                dirtyFlags = withInvoiceFlags | extraFlags;
            }
            if ((dirtyFlags & 0x24600L) != 0L) {
                dirtyFlags |= isNewInvoice != 0 ? 536870912L : 268435456L;
            }
            if ((dirtyFlags & 0x10000000000L) != 0L) {
                dirtyFlags |= isNewInvoice != 0 ? 36028797018963968L : 18014398509481984L;
            }
            if (companyCanPay) {
                paymentContainerVisibility = View.VISIBLE;
            } else {
                paymentContainerVisibility = View.GONE;
            }
            if ((dirtyFlags & 0x24400L) != 0L) {
                Resources resources = paymentButton.getResources();
                int paymentButtonRes;
                // Example: a job with invoiceId null shows generate invoice and hides
                // actionLayout; invoiceId 57 shows accept payment and shows actionLayout.
                if (isNewInvoice != 0) {
                    paymentButtonRes = R.string.btn_generate_invoice;
                } else {
                    paymentButtonRes = R.string.btn_accept_payment;
                }
                paymentButtonText = resources.getString(paymentButtonRes);
                actionLayoutVisibility = isNewInvoice != 0 ? View.GONE : View.VISIBLE;
            } else {
                paymentButtonText = null;
                actionLayoutVisibility = View.VISIBLE;
            }
        } else {
            isNewInvoice = 0;
            paymentButtonText = null;
            actionLayoutVisibility = View.VISIBLE;
            paymentDone = 0;
            paymentContainerVisibility = View.VISIBLE;
        }
        // Falls back to the property address when the customer has none
        String addressText = (dirtyFlags & 0x24400L) != 0L ? customerAddressEmpty ? propertyAddress : customerAddress : null;
        // optionOneContainer shows only when canEdit is true and the job is unpaid.
        long editDirty = dirtyFlags & 0x24404L;
        int optionOneVisibility;
        if (editDirty != 0L) {
            boolean editableUnpaid;
            if (canEdit) {
                editableUnpaid = notPaid;
            } else {
                editableUnpaid = false;
            }
            if (editDirty != 0L) {
                dirtyFlags |= editableUnpaid ? 8388608L : 4194304L;
            }
            optionOneVisibility = editableUnpaid ? View.VISIBLE : View.GONE;
        } else {
            optionOneVisibility = View.VISIBLE;
        }
        long viewDirty = dirtyFlags & 0x24480L;
        int optionTwoVisibility;
        if (viewDirty != 0L) {
            // notPaid is overwritten here only after the company and edit checks above have read
            // it, so moving this block earlier would change those results.
            if (!canView) {
                notPaid = false;
            }
            if (viewDirty != 0L) {
                dirtyFlags |= notPaid ? 34359738368L : 17179869184L;
            }
            optionTwoVisibility = notPaid ? View.VISIBLE : View.GONE;
        } else {
            optionTwoVisibility = View.VISIBLE;
        }
        // Both bits in this mask are set only for a new invoice (0x20000000 always for one,
        // 0x80000000000000 when payment is also not done), so the staff-user check runs only when
        // an invoice still has to be generated.
        long staffDirty = dirtyFlags & 0x80000020000000L;
        boolean isStaffUser;
        if (staffDirty != 0L) {
            LiveData currentUserLiveData = viewModel != null ? viewModel.getUser() : userLiveData;
            updateLiveDataRegistration(9, currentUserLiveData);
            User currentUser = currentUserLiveData != null ? (User) currentUserLiveData.getValue() : user;
            if (currentUser != null) {
                userType = currentUser.userType;
            }
            if (userType != null) {
                // isStaffUser is true only when userType equals "staff" exactly; its second-word
                // bit 0x20 gates the staff payment setting read below.
                isStaffUser = userType.equals("staff");
            } else {
                isStaffUser = false;
            }
            if (staffDirty != 0L) {
                dirtyFlags1 |= isStaffUser ? 32L : 16L;
            }
        } else {
            isStaffUser = false;
        }
        String invoiceTitle;
        // Example: invoice number 12 gives the lbl_invoice text, a space and "12"; a null number
        // prints the literal "null" after the space.
        if ((dirtyFlags & 0x400000000000L) != 0L) {
            String invoiceNumber = jobEntity != null ? jobEntity.invoiceNumber : null;
            invoiceTitle = invoiceTitleText.getResources().getString(R.string.lbl_invoice) + " " + invoiceNumber;
        } else {
            invoiceTitle = null;
        }
        // For a new invoice the numbered title is replaced by the create-invoice text; when the
        // invoice-state mask is clear the title is reset to null but not pushed.
        if ((dirtyFlags & 0x24400L) != 0L) {
            if (isNewInvoice != 0) {
                invoiceTitle = invoiceTitleText.getResources().getString(R.string.lbl_create_invoice);
            }
        } else {
            invoiceTitle = null;
        }
        boolean staffPaymentDisabled;
        // The customer setting is a plain field on the view model, not a LiveData, so changing it
        // alone does not trigger a pass.
        if ((dirtyFlags1 & 0x20L) != 0L) {
            CustomerSetting setting;
            if (viewModel != null) {
                setting = viewModel.customerSetting;
            } else {
                setting = null;
            }
            JobSetting jobSetting;
            if (setting != null) {
                jobSetting = setting.jobSetting;
            } else {
                jobSetting = null;
            }
            // A null setting, job setting or allowStaffPayment value unboxes to false, so staff
            // payment counts as disabled unless it is explicitly true.
            staffPaymentDisabled = !safeUnbox(jobSetting != null ? jobSetting.allowStaffPayment : null);
        } else {
            staffPaymentDisabled = false;
        }
        int staffPaymentVisibility;
        if (staffDirty != 0L) {
            // The disable rule applies only to staff users; for anyone else the button stays
            // visible at this step.
            if (!isStaffUser) {
                staffPaymentDisabled = false;
            }
            if (staffDirty != 0L) {
                dirtyFlags |= staffPaymentDisabled ? 2251799813685248L : 1125899906842624L;
            }
            if (staffPaymentDisabled) {
                staffPaymentVisibility = View.GONE;
            } else {
                staffPaymentVisibility = View.VISIBLE;
            }
        } else {
            staffPaymentVisibility = View.VISIBLE;
        }
        // firstIcon and nextIcon take the staff-payment visibility for a new invoice and are
        // hidden for an existing one.
        long invoiceViewsDirty = dirtyFlags & 0x24600L;
        int newInvoiceIconVisibility;
        if (invoiceViewsDirty != 0L) {
            if (isNewInvoice != 0) {
                newInvoiceIconVisibility = staffPaymentVisibility;
            } else {
                newInvoiceIconVisibility = View.GONE;
            }
        } else {
            newInvoiceIconVisibility = View.VISIBLE;
        }
        // Example traces for the payment button: done payment gives GONE; existing unpaid invoice
        // gives VISIBLE; new invoice keeps the staff value, so a staff user without
        // allowStaffPayment gets GONE and a company user gets VISIBLE.
        if ((dirtyFlags & 0x10000000000L) == 0L || isNewInvoice == 0) {
            staffPaymentVisibility = View.VISIBLE;
        }
        if (invoiceViewsDirty != 0L) {
            if (paymentDone != 0) {
                staffPaymentVisibility = View.GONE;
            }
        } else {
            staffPaymentVisibility = View.VISIBLE;
        }
        // The logo layout's listener is set on every such pass, while clickability follows
        // isCompany, so taps only reach case 7 for a company.
        if ((0x24040L & dirtyFlags) != 0L) {
            tvLogoTapEdit.setVisibility(companyVisibility);
            View logoLayout = this.layoutCompanyLogo;
            logoLayout.setOnClickListener(attachListener);
            logoLayout.setClickable(isCompany);
        }
        // Bit 0x20000 comes only from invalidateAll, so listeners are attached and these selected
        // states set to false once per full refresh, not on each data change.
        if ((0x20000L & dirtyFlags) != 0L) {
            TextBindings.setSelectedState(flCompanyLogo, false);
            TextBindings.setSelectedState(paymentDateFrame, false);
            optionOneImage.setOnClickListener(invoiceOptionOneListener);
            optionZeroImage.setOnClickListener(invoiceOptionZeroListener);
            backButton.setOnClickListener(backListener);
            photoLayout.setOnClickListener(dueDateOneListener);
            paymentContainer.setOnClickListener(invoiceActionListener);
            optionOneContainer.setOnClickListener(this.dueDateZeroListener);
            optionTwoContainer.setOnClickListener(actionZeroListener);
            this.viewPdfButton.setOnClickListener(actionTwoListener);
            emailButton.setOnClickListener(emailListener);
            paymentButton.setOnClickListener(actionOneListener);
            dueDateLayout.setOnClickListener(this.dueDateListener);
            TextBindings.setSelectedState(customerAddressText, false);
            TextBindings.setSelectedState(propertyAddressText, false);
            TextBindings.setSelectedState(customerNameText, false);
            TextBindings.setSelectedState(customerContactText, false);
            TextBindings.setSelectedState(contactDetailsText, false);
        }
        // Everything derived from the invoice state is pushed together under 0x24400: payment date
        // views, status card, title, button text, customer and address texts.
        if ((dirtyFlags & 0x24400L) != 0L) {
            paymentDateFrame.setVisibility(paymentDateVisibility);
            optionZeroImage.setVisibility(unpaidVisibility);
            TextViewBindingAdapter.setText(invoiceTitleText, invoiceTitle);
            paidLabel.setVisibility(paymentDateVisibility);
            actionLayout.setVisibility(actionLayoutVisibility);
            TextViewBindingAdapter.setText(paymentButton, paymentButtonText);
            this.statusCard.setCardBackgroundColor(statusColor);
            TextViewBindingAdapter.setText(statusText, statusLabel);
            // Shows the customer address, or the property address when the customer's is empty, as
            // the comment above the value describes.
            TextViewBindingAdapter.setText(propertyAddressText, addressText);
            TextViewBindingAdapter.setText(customerNameText, customerName);
            // The same helper sets the text of customerContactText, customerAddressText and
            // contactDetailsText.
            app.extensions.Analytics.setAddressText(customerContactText, customerContact);
            TextViewBindingAdapter.setText(dateLabelText, dateLabel);
        }
        // These four visibilities change with the invoice state or the user, so they share mask
        // 0x24600.
        if (invoiceViewsDirty != 0L) {
            firstIcon.setVisibility(newInvoiceIconVisibility);
            nextIcon.setVisibility(newInvoiceIconVisibility);
            paymentContainer.setVisibility(paymentContainerVisibility);
            paymentButton.setVisibility(staffPaymentVisibility);
        }
        if ((dirtyFlags & 0x24800L) != 0L) {
            TextViewBindingAdapter.setText(titleText, title);
        }
        if ((dirtyFlags & 0x25000L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x24404L) != 0L) {
            optionOneContainer.setVisibility(optionOneVisibility);
        }
        if ((dirtyFlags & 0x24480L) != 0L) {
            optionTwoContainer.setVisibility(optionTwoVisibility);
        }
        if ((dirtyFlags & 0x28000L) != 0L) {
            labelOne.setVisibility(loadingVisibility);
            divider.setVisibility(loadingVisibility);
            this.recyclerviewServiceInvoice.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x24420L) != 0L) {
            // The shown texts are: amountText the gross amount, netText the discount with "- ",
            // grossText the tax with "+ ", and discountText and subtotalText both the payable
            // amount.
            TextViewBindingAdapter.setText(amountText, subtotalValue);
            TextViewBindingAdapter.setText(netText, discountValue);
            TextViewBindingAdapter.setText(grossText, taxValue);
            TextViewBindingAdapter.setText(discountText, payableAmountValue);
            TextViewBindingAdapter.setText(this.subtotalText, payableValue);
        }
        // taxText's visibility follows showEmpty, while its text follows the slot 0 value in the
        // next block.
        if ((0x22000L & dirtyFlags) != 0L) {
            taxText.setVisibility(taxVisibility);
        }
        // TextBindings.setTaxText receives the BusinessTaxResponse read from slot 0, or null when
        // it is absent.
        if ((dirtyFlags & 0x24001L) != 0L) {
            TextBindings.setTaxText(taxText, businessTax);
        }
        // The timestamp comes from the invoice-date LiveData in slot 1 and is null when that
        // LiveData or its value is absent.
        if ((dirtyFlags & 0x24002L) != 0L) {
            TextBindings.setDateText(dateText, timestamp);
        }
        // The address line view hides when the line is null or empty and still receives the text.
        if ((dirtyFlags & 0x24008L) != 0L) {
            customerAddressText.setVisibility(customerAddressVisibility);
            app.extensions.Analytics.setAddressText(customerAddressText, customerAddressLine);
        }
        // The contact-details text comes from slot 4 and is null when there is no view model.
        if ((dirtyFlags & 0x24010L) != 0L) {
            app.extensions.Analytics.setAddressText(contactDetailsText, contactDetails);
        }
        // The include runs its own pending bindings at the end of every pass.
        executeBindingsOn(networkConnectionLayout);
    }

    /**
     * Reports pending work when either dirty word has a bit set or the included binding has its
     * own; the words are read under the lock because setters and onFieldChange write them there.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L || this.mDirtyFlags_1 != 0L) {
                return true;
            }
        }
        if (this.networkConnectionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only 0x20000, the full-refresh bit that every input mask in executeBindings includes
     * (for example 0x24400 and 0x22000) and that alone triggers listener wiring. The second word
     * is cleared because executeBindings derives its bits anew each pass; the include is
     * invalidated too before a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 131072L;
            this.mDirtyFlags_1 = 0L;
        }
        this.networkConnectionLayout.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration and maps to bit 1 << id; for
     * example 10 (invoice state) sets 1024 = 0x400, which the 0x24400 masks test. Only fieldId 0
     * marks a bit; other field ids and unknown local ids return false, and returning true lets the
     * base class schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) {
                    handled = false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                }
                return handled;
            case 1:
                if (fieldId != 0) {
                    handled = false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                }
                return handled;
            case 2:
                if (fieldId != 0) {
                    handled = false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                }
                return handled;
            case 3:
                if (fieldId != 0) {
                    handled = false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                }
                return handled;
            case 4:
                if (fieldId != 0) {
                    handled = false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 16;
                    }
                }
                return handled;
            case 5:
                if (fieldId != 0) {
                    handled = false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 32;
                    }
                }
                return handled;
            case 6:
                if (fieldId != 0) {
                    handled = false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 64;
                    }
                }
                return handled;
            case 7:
                if (fieldId != 0) {
                    handled = false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 128;
                    }
                }
                return handled;
            case 8:
                if (fieldId != 0) {
                    handled = false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 256;
                    }
                }
                return handled;
            case 9:
                if (fieldId != 0) {
                    handled = false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 512;
                    }
                }
                return handled;
            case 10:
                if (fieldId != 0) {
                    handled = false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 1024;
                    }
                }
                return handled;
            case 11:
                if (fieldId != 0) {
                    handled = false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 2048;
                    }
                }
                return handled;
            case 12:
                if (fieldId != 0) {
                    handled = false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 4096;
                    }
                }
                return handled;
            default:
                return false;
        }
    }

    /**
     * Routes a variable id to its typed setter: 200 activity, 201 view model, 178 showEmpty, 161
     * showLoading. Any other id returns false, meaning this layout has no such variable; a value
     * of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (variableId == 200) {
            setJobInvoiceActivity((JobInvoiceActivity) variable);
            return true;
        }
        if (variableId == 201) {
            setJobInvoiceViewModel((JobInvoiceViewModel) variable);
            return true;
        }
        if (variableId == 178) {
            setShowEmpty((Boolean) variable);
            return true;
        }
        if (variableId == 161) {
            setShowLoading((Boolean) variable);
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10000 is in none of the masks executeBindings tests, so setting the activity changes
     * no view; it matters to onItemClick, which reads the field at click time.
     */
    @Override
    public void setJobInvoiceActivity(JobInvoiceActivity jobInvoiceActivity) {
        this.jobInvoiceActivity = jobInvoiceActivity;
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        notifyPropertyChanged(200);
        requestRebind();
    }

    /**
     * Bit 0x4000 is part of every LiveData mask, so the next pass re-reads each LiveData from the
     * new model and registers it again; a null model yields null LiveData, which drops the
     * observations and leaves the null and false defaults.
     */
    @Override
    public void setJobInvoiceViewModel(JobInvoiceViewModel jobInvoiceViewModel) {
        this.jobInvoiceViewModel = jobInvoiceViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(201);
        requestRebind();
    }

    /**
     * Bit 0x2000 feeds only the tax-row visibility under 0x22000; a null value unboxes to false
     * and hides that row.
     */
    @Override
    public void setShowEmpty(Boolean showEmpty) {
        this.showEmpty = showEmpty;
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    /**
     * Bit 0x8000 feeds only the loading mask 0x28000, which toggles labelOne, divider and the
     * service list.
     */
    @Override
    public void setShowLoading(Boolean showLoading) {
        this.showLoading = showLoading;
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        notifyPropertyChanged(161);
        requestRebind();
    }

    /**
     * The include gets the same owner, so its LiveData observations follow the same lifecycle as
     * this binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.networkConnectionLayout.setLifecycleOwner(lifecycleOwner);
    }
}
