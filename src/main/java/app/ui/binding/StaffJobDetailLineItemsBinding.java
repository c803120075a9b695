/*
 * Binds a staff job detail screen to a StaffJobDetailViewModel and a StaffJobDetailActivity,
 * showing schedule, customer, price, discount, subtotal, tax and total, and handling two button
 * clicks. Each LiveData read in executeBindings is registered under a slot id, onFieldChange turns
 * a change in slot n into a dirty bit, and requestRebind later runs executeBindings, which clears
 * the bits and updates only the views whose masks they touch. The setters and invalidateAll feed
 * the same bit field, and the two included bindings are invalidated, rebound and given the
 * lifecycle owner alongside this one. Clicks arrive in onItemClick through two ItemClickListener
 * callbacks.
 */
package app.ui.binding;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.database.entities.CustomerPropertyEntity;
import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.database.models.PropertyWithTaxBean;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.ProductAndServiceActivity;
import field.service.schedule.management.software.job.ui.StaffJobDetailActivity;

import app.list.click.ItemClickListener;
import app.job.callbacks.LocationJobCallback;
import app.job.callbacks.StaffJobProductResultHandler;
import app.job.model.UtilityModel;
import app.job.viewmodel.StaffJobDetailViewModel;
import app.util.CommonUtils;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.TextBindings;

import java.util.Objects;
import kotlin.text.StringsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements ItemClickListener.Callback2 so both button listeners can report back to onItemClick
 * with their own id.
 */
public class StaffJobDetailLineItemsBinding extends StaffJobDetailBinding implements ItemClickListener.Callback2 {
    /**
     * Describes the two layouts included under the root, which the constructor receives as nested
     * bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to their slots in the mapped view array, so
     * the constructor can fetch them by index.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Built with id 1; a click reaches onItemClick case 1. It is attached only on a full rebind
     * (bit 8192).
     */
    public final View.OnClickListener mCallback13;
    /**
     * Built with id 2; a click reaches onItemClick case 2. It is reattached whenever the ready bit
     * or the view model changes.
     */
    public final View.OnClickListener mCallback14;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 8192 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;
    /**
     * Holds objects[1]. Slot 0 is the root passed to the superclass as a LinearLayout, so the two
     * are different views.
     */
    public final ConstraintLayout mboundView0;
    public final AppCompatTextView mboundView3;
    public final LinearLayout mboundView4;
    public final AppCompatTextView mboundView5;
    public final LinearLayout mboundView6;
    public final AppCompatTextView mboundView7;

    static {
        // The array has 51 slots, matching the highest index used below (50) plus one.
        IncludedLayouts includedLayouts = new IncludedLayouts(51);
        sIncludes = includedLayouts;
        // Slot 0 is the layout root. The toolbar and network layouts are placed in slots 30 and
        // 31, which the constructor reads as nested bindings.
        includedLayouts.setIncludes(0, new String[]{"app_toolbar_elevation", "layout_network_connection"}, new int[]{30, 31}, new int[]{R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.viewPriorityLine, 20);
        sViewsWithIds.put(R.id.viewLineCustomerStart, 21);
        sViewsWithIds.put(R.id.viewLineProperty, 22);
        sViewsWithIds.put(R.id.viewLineCustomerEnd, 23);
        sViewsWithIds.put(R.id.viewLineSelectCategory, 24);
        sViewsWithIds.put(R.id.viewLineCategoryEnd, 25);
        sViewsWithIds.put(R.id.viewLineSubTotal, 26);
        sViewsWithIds.put(R.id.viewLineDiscount, 27);
        sViewsWithIds.put(R.id.viewLineDiscountEnd, 28);
        sViewsWithIds.put(R.id.viewLineTaxEnd, 29);
        sViewsWithIds.put(R.id.nestedScrollView, 32);
        sViewsWithIds.put(R.id.guideLineStart, 33);
        sViewsWithIds.put(R.id.guideLineEnd, 34);
        sViewsWithIds.put(R.id.tvSchedule, 35);
        sViewsWithIds.put(R.id.llTime, 36);
        sViewsWithIds.put(R.id.tvPriority, 37);
        sViewsWithIds.put(R.id.tvLow, 38);
        sViewsWithIds.put(R.id.tvMedium, 39);
        sViewsWithIds.put(R.id.tvHigh, 40);
        sViewsWithIds.put(R.id.tvCustomerTitle, 41);
        sViewsWithIds.put(R.id.barrierCustomerCompanyName, 42);
        sViewsWithIds.put(R.id.tvPropertyTitle, 43);
        sViewsWithIds.put(R.id.tvCategoryTitle, 44);
        sViewsWithIds.put(R.id.tvLineItems, 45);
        sViewsWithIds.put(R.id.rvLineItems, 46);
        sViewsWithIds.put(R.id.tvSubTotalTitle, 47);
        sViewsWithIds.put(R.id.tvTaxTitle, 48);
        sViewsWithIds.put(R.id.barrierTax, 49);
        sViewsWithIds.put(R.id.tvTotalTitle, 50);
    }

    public StaffJobDetailLineItemsBinding(DataBindingComponent component, View view) {
        // Walks the inflated view tree once and fills a 51-slot array, in which each index matches
        // a cast in the private constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 51, sIncludes, sViewsWithIds));
    }

    private StaffJobDetailLineItemsBinding(DataBindingComponent component, View view, Object[] objects) {
        // The 9 is the number of observable slots onFieldChange handles (0 to 8). The array
        // indices must match the ones written in the static block and in the layout tags. A
        // mismatch would cause a ClassCastException or bind the wrong view.
        super(component, view, 9, (Barrier) objects[42], (Barrier) objects[49], (MaterialButton) objects[12], (MaterialButton) objects[19]
                , (Guideline) objects[34], (Guideline) objects[33], (LinearLayout) objects[0], (NetworkConnectionBinding) objects[31]
                , (LinearLayout) objects[2], (LinearLayout) objects[36], (NestedScrollView) objects[32], (RecyclerView) objects[46], (ToolbarElevationBinding) objects[30]
                , (AppCompatTextView) objects[10], (AppCompatTextView) objects[44], (AppCompatTextView) objects[8], (AppCompatTextView) objects[9], (AppCompatTextView) objects[41]
                , (AppCompatTextView) objects[15], (AppCompatTextView) objects[14], (AppCompatTextView) objects[40], (AppCompatTextView) objects[45], (AppCompatTextView) objects[38]
                , (AppCompatTextView) objects[39], (AppCompatTextView) objects[37], (AppCompatTextView) objects[43], (AppCompatTextView) objects[35], (AppCompatTextView) objects[11]
                , (AppCompatTextView) objects[13], (AppCompatTextView) objects[47], (AppCompatTextView) objects[16], (AppCompatTextView) objects[17], (AppCompatTextView) objects[48]
                , (AppCompatTextView) objects[18], (AppCompatTextView) objects[50], (View) objects[25], (View) objects[23], (View) objects[21]
                , (View) objects[27], (View) objects[28], (View) objects[22], (View) objects[24], (View) objects[26]
                , (View) objects[29], (View) objects[20]);

        // Clears the binding tags left on the views by inflation, so these tags no longer stand
        // for binding markers.
        this.addProductButton.setTag(null);
        this.saveButton.setTag(null);
        this.lineItemsHeader.setTag(null);
        // Registers the nested binding so it shares this binding's rebind and lifecycle handling.
        setContainedBinding(this.networkConnectionBinding);
        this.toolbarContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) objects[1];
        this.mboundView0.setTag(null);
        this.mboundView3 = (AppCompatTextView) objects[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) objects[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatTextView) objects[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) objects[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AppCompatTextView) objects[7];
        this.mboundView7.setTag(null);
        setContainedBinding(this.toolbarElevationBinding);
        this.tvAddress.setTag(null);
        this.tvEmail.setTag(null);
        this.tvCustomerName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvDiscountLabel.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvSubTotal.setTag(null);
        this.tvTaxAmount.setTag(null);
        this.tvTaxLabel.setTag(null);
        this.tvTotal.setTag(null);
        // Stores this binding on the root view so it can be looked up again from the view.
        view.setTag(R.id.dataBinding, this);
        this.mCallback13 = new ItemClickListener(this, 1);
        this.mCallback14 = new ItemClickListener(this, 2);
        // Sets only the full-rebind bit and schedules the first executeBindings, so every view is
        // filled once on startup.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // z does two jobs: it is the false fallback in the null checks and later becomes true only
        // when validation finds no error.
        boolean z = false;
        switch (i) {
            case 1:
                StaffJobDetailActivity staffJobDetailActivity = this.staffJobDetailActivity;
                // A click before an activity is set does nothing.
                if ((staffJobDetailActivity != null ? true : z)) {
                    Objects.requireNonNull(staffJobDetailActivity);
                    Intent addNote = new Intent(staffJobDetailActivity, ProductAndServiceActivity.class);
                    // The job LiveData is read twice. If it has no value, or the value has no job
                    // entity, category_id and branch_id are sent as null extras.
                    JobWithCustomerModel jobWithCustomerModel = (JobWithCustomerModel) staffJobDetailActivity.getViewModel().getJobData().getValue();
                    JobEntity job;
                    addNote.putExtra("category_id", jobWithCustomerModel != null && (job = jobWithCustomerModel.jobEntity) != null ? job.categoryId : null);
                    JobWithCustomerModel jobWithCustomerModel2 = (JobWithCustomerModel) staffJobDetailActivity.getViewModel().getJobData().getValue();
                    JobEntity job2;
                    addNote.putExtra("branch_id", jobWithCustomerModel2 != null && (job2 = jobWithCustomerModel2.jobEntity) != null ? job2.branchId : null);
                    // Sends the view model's current currency value as is, which may be null.
                    addNote.putExtra("currency_code", staffJobDetailActivity.getViewModel().getCurrencyData().getValue());
                    staffJobDetailActivity.logScreenEvent(EventNames.INSTANCE.getAddServiceForJobName());
                    // The result comes back through StaffJobProductResultHandler, which holds this
                    // activity.
                    staffJobDetailActivity.launchForResult(addNote, new StaffJobProductResultHandler(staffJobDetailActivity));
                }
                return;
            case 2:
                StaffJobDetailActivity staffJobDetailActivity2 = this.staffJobDetailActivity;
                if ((staffJobDetailActivity2 != null ? true : z)) {
                    StaffJobDetailViewModel viewModel = staffJobDetailActivity2.getViewModel();
                    int size = viewModel.getProducts().size();
                    // Validate the line items; stop at the first one that yields an error message
                    int i2 = -1;
                    // Checks run in a fixed order per item: name, then quantity, unit price and
                    // total. Each field is checked for presence before its number is parsed. With
                    // quantity "2", unit price "." and total "10", the item stops at
                    // msg_unit_amount, and later items are not looked at.
                    for (int i3 = 0; i3 < size; i3++) {
                        UtilityModel item = (UtilityModel) viewModel.getProducts().get(i3);
                        String name = item == null ? null : item.name;
                        if (name == null || StringsKt.isBlank(name)) {
                            Integer serviceType = item == null ? null : item.serviceType;
                            // A blank name gives msg_sub_service_name only when serviceType is
                            // exactly 0. Any other value, or null, gives msg_product_name.
                            i2 = (serviceType != null && serviceType.intValue() == 0) ? R.string.msg_sub_service_name : R.string.msg_product_name;
                        } else if (item.quantity == null || StringsKt.isBlank(item.quantity)
                                || StringsKt.equals(item.quantity, ".", false)) {
                            i2 = R.string.msg_material_qty;
                        } else if (Double.parseDouble(item.quantity) <= 0.0d) {
                            i2 = R.string.msg_qty_invalid;
                        } else if (item.unitPrice == null || StringsKt.isBlank(item.unitPrice)
                                || StringsKt.equals(item.unitPrice, ".", false)) {
                            i2 = R.string.msg_unit_amount;
                        } else if (Double.parseDouble(item.unitPrice) <= 0.0d) {
                            i2 = R.string.msg_unit_amount_invalid;
                        } else if (item.totalPrice == null || StringsKt.isBlank(item.totalPrice)
                                || StringsKt.equals(item.totalPrice, ".", false)) {
                            i2 = R.string.msg_total_amount;
                        } else if (Double.parseDouble(item.totalPrice) <= 0.0d) {
                            i2 = R.string.msg_total_amount_invalid;
                        }
                        // i2 is only ever set from -1 to a message id, so the first failing item
                        // ends the loop.
                        if (i2 != -1) {
                            break;
                        }
                    }
                    // Writes the outcome to the view model's integer LiveData: msg_add_line_item
                    // when there are no products, the first error message id, or -1 when every
                    // item passes. The activity can observe this value to show the message.
                    viewModel.getIntegerData().setValue(viewModel.getProducts().size() <= 0 ? Integer.valueOf(R.string.msg_add_line_item) : Integer.valueOf(i2 != -1 ? i2 : -1));
                    // Reads the value back rather than using i2, so the check below depends on the
                    // stored LiveData value. A null value counts as -1.
                    Integer value = (Integer) viewModel.getIntegerData().getValue();
                    if ((value == null ? -1 : value.intValue()) == -1) {
                        z = true;
                    }
                    // No validation error: continue once the location permissions are granted
                    if (z) {
                        // Asks for both fine and coarse location. LocationJobCallback holds the
                        // activity and handles the result.
                        staffJobDetailActivity2.getRunTimePermission()
                                .requestPermissions(
                                        new String[]{"android.permission.ACCESS_FINE_LOCATION"
                                                , "android.permission.ACCESS_COARSE_LOCATION"}
                                        , new LocationJobCallback(staffJobDetailActivity2)
                                );
                    }
                }
                return;
        }
    }

    @Override
    public void executeBindings() {
        long j;
        // Takes a snapshot of the dirty bits and clears them under the lock. A change that arrives
        // while views are being updated sets fresh bits and triggers another pass, so it is not
        // lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StaffJobDetailViewModel staffJobDetailViewModel = this.staffJobDetailViewModel;
        Long date;
        String taxLabel;
        String email;
        String taxAmountText;
        String subtotalText;
        String customerName;
        String total;
        Long startTime;
        boolean hasDiscount;
        Double discountPercent;
        int customerNameVisibility;
        CustomerPropertyEntity customerProperty;
        boolean ready;
        Long endTime;
        int taxLabelVisibility;
        int emailVisibility;
        String subtitle;
        String price;
        // The dirty bits are 1 tax rate, 2 ready, 4 job data, 8 tax name, 16 tax total,
        // 128 subtotal, 256 grand total, 512 view model and 8192 full rebind. 9119 is
        // 8192+512+256+128+16+8+4+2+1, so this block runs when any value read from the view model
        // may have changed.
        if ((j & 9119) != 0) {
            // 8713 is full rebind, view model, tax name and tax rate. The label needs both values,
            // so a change to either one rereads both.
            if ((j & 8713) != 0) {
                LiveData mutableLiveData;
                LiveData mutableLiveData5;
                if (staffJobDetailViewModel != null) {
                    mutableLiveData = staffJobDetailViewModel.getTaxRate();
                    mutableLiveData5 = staffJobDetailViewModel.getTaxName();
                } else {
                    mutableLiveData = null;
                    mutableLiveData5 = null;
                }
                // Rebinds slot 0 to the current view model's tax rate LiveData, or drops the old
                // observer when the view model is null. This keeps onFieldChange tied to the
                // LiveData actually on screen.
                updateLiveDataRegistration(0, mutableLiveData);
                updateLiveDataRegistration(3, mutableLiveData5);
                String taxRate = mutableLiveData != null ? (String) mutableLiveData.getValue() : null;
                String taxName = mutableLiveData5 != null ? (String) mutableLiveData5.getValue() : null;
                // Joins tax name, a space, tax rate and a percent sign, in that order. For name
                // "VAT" and rate "5" the label reads "VAT 5%".
                taxLabel = CommonUtils.concatTwoStrings(CommonUtils.concatTwoStrings(CommonUtils.concatTwoStrings(taxName, " "), taxRate), "%");
                // 8712 leaves out the tax rate bit: only the name decides visibility, so a
                // rate-only change does not touch it.
                if ((j & 8712) != 0) {
                    boolean isEmpty = TextUtils.isEmpty(taxName);
                    if ((j & 8712) != 0) {
                        // These extra high bits record which branch was taken. Nothing later in
                        // this method reads them.
                        j = isEmpty ? j | 524288 : j | 262144;
                    }
                    // A null or empty tax name hides the label entirely (GONE, so it takes no
                    // space).
                    taxLabelVisibility = isEmpty ? View.GONE : View.VISIBLE;
                } else {
                    taxLabelVisibility = View.VISIBLE;
                }
            } else {
                taxLabel = null;
                taxLabelVisibility = View.VISIBLE;
            }
            if ((j & 8706) != 0) {
                LiveData mutableLiveData3 = staffJobDetailViewModel != null ? staffJobDetailViewModel.getReady() : null;
                updateLiveDataRegistration(1, mutableLiveData3);
                // safeUnbox turns a missing or null value into false, so the save button stays
                // disabled until the view model reports ready.
                ready = ViewDataBinding.safeUnbox(mutableLiveData3 != null ? (Boolean) mutableLiveData3.getValue() : null);
            } else {
                ready = false;
            }
            String discountTypePrefix;
            // 9092 covers the job bit together with subtotal (128) and grand total (256). Those two
            // texts need discountTypePrefix, so the job is read whenever either of them changes.
            if ((j & 9092) != 0) {
                LiveData mutableLiveData6 = staffJobDetailViewModel != null ? staffJobDetailViewModel.getJobData() : null;
                updateLiveDataRegistration(2, mutableLiveData6);
                JobWithCustomerModel jobWithCustomerModel = mutableLiveData6 != null ? (JobWithCustomerModel) mutableLiveData6.getValue() : null;
                JobEntity job = jobWithCustomerModel != null ? jobWithCustomerModel.jobEntity : null;
                // 8708 is full rebind, view model and job. The fields below are needed only for
                // the job-driven views, so a subtotal-only change skips them.
                if ((j & 8708) != 0) {
                    Double jobPrice;
                    if (job != null) {
                        endTime = job.jobEndTime;
                        jobPrice = job.amount;
                        subtitle = job.description;
                        discountPercent = job.discountValue;
                        startTime = job.prefferedTime;
                        date = job.prefferedDate;
                    } else {
                        discountPercent = null;
                        startTime = null;
                        endTime = null;
                        jobPrice = null;
                        subtitle = null;
                        date = null;
                    }
                    // The raw job amount is formatted by AppUtils.formatPrice, and a job with no
                    // amount passes null to it.
                    price = AppUtils.INSTANCE.formatPrice(jobPrice);
                    hasDiscount = discountPercent != null;
                    if ((j & 8708) != 0) {
                        // Bit 32768 marks a non-null discount value. It is read after this block
                        // to build the percentage suffix.
                        j = hasDiscount ? j | 32768 : j | 16384;
                    }
                } else {
                    discountPercent = null;
                    startTime = null;
                    endTime = null;
                    price = null;
                    subtitle = null;
                    date = null;
                    hasDiscount = false;
                }
                // Builds "(" + discount type + ") ". With no job, the type text passed in is null.
                discountTypePrefix = CommonUtils.concatTwoStrings(CommonUtils.concatTwoStrings("(", job != null ? String.valueOf(job.discountType) : null), ") ");
                if ((j & 8708) != 0) {
                    PropertyWithTaxBean propertyWithTaxBean;
                    CustomerEntity customerEntity;
                    if (jobWithCustomerModel != null) {
                        propertyWithTaxBean = jobWithCustomerModel.propertyEntity;
                        customerEntity = jobWithCustomerModel.customerEntity;
                    } else {
                        customerEntity = null;
                        propertyWithTaxBean = null;
                    }
                    // Only the property bean inside the bean is kept. tvAddress gets it through
                    // TextBindings.setAddress.
                    customerProperty = propertyWithTaxBean != null ? propertyWithTaxBean.propertyBean : null;
                    String firstName;
                    String lastName;
                    if (customerEntity != null) {
                        lastName = customerEntity.lastName;
                        firstName = customerEntity.firstName;
                        email = customerEntity.email;
                    } else {
                        firstName = null;
                        email = null;
                        lastName = null;
                    }
                    boolean hasCustomer = customerEntity != null;
                    if ((j & 8708) != 0) {
                        j = hasCustomer ? j | 2097152 : j | 1048576;
                    }
                    String firstNameWithSpace = CommonUtils.concatTwoStrings(firstName, " ");
                    boolean isEmpty2 = TextUtils.isEmpty(email);
                    // A job with no customer entity hides the name line entirely rather than
                    // showing a blank one.
                    customerNameVisibility = hasCustomer ? View.VISIBLE : View.GONE;
                    if ((j & 8708) != 0) {
                        j = isEmpty2 ? j | 131072 : j | 65536;
                    }
                    // First name, a space, then last name. For "Ana" and "Lee" this gives "Ana
                    // Lee".
                    customerName = CommonUtils.concatTwoStrings(firstNameWithSpace, lastName);
                    // A missing or empty email hides the email line.
                    emailVisibility = isEmpty2 ? View.GONE : View.VISIBLE;
                } else {
                    customerProperty = null;
                    emailVisibility = View.VISIBLE;
                    email = null;
                    customerName = null;
                    customerNameVisibility = View.VISIBLE;
                }
            } else {
                discountTypePrefix = null;
                startTime = null;
                endTime = null;
                price = null;
                subtitle = null;
                date = null;
                hasDiscount = false;
                discountPercent = null;
                customerProperty = null;
                emailVisibility = View.VISIBLE;
                email = null;
                customerName = null;
                customerNameVisibility = View.VISIBLE;
            }
            if ((j & 8720) != 0) {
                LiveData mutableLiveData2 = staffJobDetailViewModel != null ? staffJobDetailViewModel.getTaxTotal() : null;
                // Slot 4. The tax total text is shown as is, with no prefix.
                updateLiveDataRegistration(4, mutableLiveData2);
                taxAmountText = mutableLiveData2 != null ? (String) mutableLiveData2.getValue() : null;
            } else {
                taxAmountText = null;
            }
            if ((j & 8836) != 0) {
                LiveData subtotal = staffJobDetailViewModel != null ? staffJobDetailViewModel.getSubtotal() : null;
                // Slot 7 is the subtotal. Its bit 128 is also in 9092, so discountTypePrefix is
                // always computed when this branch runs.
                updateLiveDataRegistration(7, subtotal);
                // The subtotal and grand total texts both start with the discount type prefix, for
                // example "(Percent) 120.00".
                subtotalText = CommonUtils.concatTwoStrings(discountTypePrefix, subtotal != null ? (String) subtotal.getValue() : null);
            } else {
                subtotalText = null;
            }
            // 8964 is full rebind, view model, grand total and job. A change to either the total
            // or the job's discount type rebuilds the text.
            if ((j & 8964) != 0) {
                LiveData mutableLiveData4 = staffJobDetailViewModel != null ? staffJobDetailViewModel.getGrandTotal() : null;
                updateLiveDataRegistration(8, mutableLiveData4);
                total = CommonUtils.concatTwoStrings(discountTypePrefix, mutableLiveData4 != null ? (String) mutableLiveData4.getValue() : null);
            } else {
                total = null;
            }
        } else {
            // Nothing the view model feeds changed, so these defaults are set only to satisfy
            // definite assignment. The view updates below are guarded by masks that are all zero
            // here.
            customerName = null;
            customerProperty = null;
            discountPercent = null;
            endTime = null;
            emailVisibility = View.VISIBLE;
            taxLabelVisibility = View.VISIBLE;
            total = null;
            price = null;
            subtitle = null;
            startTime = null;
            ready = false;
            customerNameVisibility = View.VISIBLE;
            hasDiscount = false;
            taxAmountText = null;
            email = null;
            subtotalText = null;
            taxLabel = null;
            date = null;
        }
        String string;
        if ((j & 32768) != 0) {
            // Java string concatenation renders the Double directly, so a discount value of 10.0
            // gives "(10.0%)".
            string = CommonUtils.concatTwoStrings("(" + discountPercent, "%)");
        } else {
            string = null;
        }
        // Job-driven views share the 8708 mask, so one job change refreshes schedule, customer,
        // price, discount and subtitle together.
        long jobDirty = j & 8708;
        String discountLabel;
        if (jobDirty != 0) {
            // Without a discount the label is just the lbl_discount resource text. With one, the
            // percentage suffix is appended, for example "Discount(10.0%)" when the resource reads
            // "Discount".
            String suffix = !hasDiscount ? "" : string;
            discountLabel = this.tvDiscountLabel.getResources().getString(R.string.lbl_discount) + suffix;
        } else {
            discountLabel = null;
        }
        if ((j & 8192) != 0) {
            // The add-product listener depends on no observed value, so it is set only on a full
            // rebind.
            this.addProductButton.setOnClickListener(this.mCallback13);
        }
        if ((j & 8706) != 0) {
            // Enabled and clickable both follow ready, so a not-ready button neither looks active
            // nor takes taps.
            this.saveButton.setEnabled(ready);
            this.saveButton.setOnClickListener(this.mCallback14);
            this.saveButton.setClickable(ready);
        }
        if (jobDirty != 0) {
            // Date, start time and end time each go through TextBindings, which receives the raw
            // Long values from the job.
            TextBindings.setDateText(this.mboundView3, date);
            TextBindings.setTimeText(this.mboundView5, startTime);
            TextBindings.setTimeText(this.mboundView7, endTime);
            TextBindings.setAddress(this.tvAddress, customerProperty);
            TextViewBindingAdapter.setText(this.tvEmail, email);
            this.tvEmail.setVisibility(emailVisibility);
            TextViewBindingAdapter.setText(this.tvCustomerName, customerName);
            this.tvCustomerName.setVisibility(customerNameVisibility);
            TextViewBindingAdapter.setText(this.tvPrice, price);
            TextViewBindingAdapter.setText(this.tvDiscountLabel, discountLabel);
            TextViewBindingAdapter.setText(this.tvSubtitle, subtitle);
        }
        if ((j & 8836) != 0) {
            TextViewBindingAdapter.setText(this.tvSubTotal, subtotalText);
        }
        if ((j & 8720) != 0) {
            TextViewBindingAdapter.setText(this.tvTaxAmount, taxAmountText);
        }
        if ((j & 8713) != 0) {
            TextViewBindingAdapter.setText(this.tvTaxLabel, taxLabel);
        }
        // Visibility uses the narrower 8712 mask, matching the branch that computed it. A
        // rate-only change keeps the VISIBLE default out of the view.
        if ((j & 8712) != 0) {
            this.tvTaxLabel.setVisibility(taxLabelVisibility);
        }
        if ((j & 8964) != 0) {
            TextViewBindingAdapter.setText(this.tvTotal, total);
        }
        // Nested bindings are run after this one's views, on every pass, and each skips its own
        // work when it has nothing pending.
        executeBindingsOn(this.toolbarElevationBinding);
        executeBindingsOn(this.networkConnectionBinding);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                // tax rate
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                // ready state
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            case 2:
                // job data
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            case 3:
                // tax name
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            case 4:
                // tax total
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16;
                    }
                    return true;
                }
                return false;
            case 5:
                // network connection binding
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32;
                    }
                    return true;
                }
                return false;
            case 6:
                // toolbar binding
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64;
                    }
                    return true;
                }
                return false;
            case 7:
                // subtotal
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 128;
                    }
                    return true;
                }
                return false;
            case 8:
                // grand total
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 256;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Accepts only ids 286 (activity) and 287 (view model) and returns false for any other id,
        // so the caller can tell the variable is not used by this layout.
        if (variableId == 286) {
            setStaffJobDetailActivity((StaffJobDetailActivity) variable);
            return true;
        }
        if (variableId == 287) {
            setStaffJobDetailViewModel((StaffJobDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setStaffJobDetailActivity(StaffJobDetailActivity staffJobDetailActivity) {
        // Sets bit 2048, which no executeBindings mask reads. The click handlers read this field
        // at click time, so a new activity takes effect without rebinding any view.
        this.staffJobDetailActivity = staffJobDetailActivity;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(286);
        super.requestRebind();
    }

    @Override
    public void setStaffJobDetailViewModel(StaffJobDetailViewModel staffJobDetailViewModel) {
        this.staffJobDetailViewModel = staffJobDetailViewModel;
        synchronized (this) {
            // Bit 512 is in every value mask, so a new view model makes the next pass reread all
            // its LiveData. It also re-registers the slots against the new objects, and a null
            // model unregisters them.
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(287);
        // Rebinding is only scheduled here. The views change when executeBindings runs later.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this binding has dirty bits or either nested binding still has
        // pending work, so a caller waiting on this binding waits on all three.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarElevationBinding.hasPendingBindings()) {
            return true;
        }
        return this.networkConnectionBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 8192 is part of every mask and already implies
            // every other bit.
            this.mDirtyFlags = 8192;
        }
        this.toolbarElevationBinding.invalidateAll();
        this.networkConnectionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both nested bindings, so their LiveData observers follow the
        // same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarElevationBinding.setLifecycleOwner(lifecycleOwner);
        this.networkConnectionBinding.setLifecycleOwner(lifecycleOwner);
    }
}
