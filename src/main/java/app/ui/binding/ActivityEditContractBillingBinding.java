/*
 * Binds the edit-contract-billing screen. The constructor maps the inflated view tree into typed
 * fields, and executeBindings copies the view model's LiveData values and the checked and amount
 * variables into texts, visibilities and the save button's enabled state. A long dirtyFlags
 * bitmask, guarded by synchronized(this), records what changed: setters and onFieldChange set
 * bits, and each pass reads and clears them, then updates only the views whose masks match. Clicks
 * go through ItemClickListener objects that call onItemClick with a fixed id, which forwards to
 * the activity or, for save, validates the form, builds a ContractCategoryUpdate and enqueues the
 * update request. The amount field is two-way: executeBindings pushes the discount LiveData into
 * it, and amountTextWatcher writes edits back.
 */
package app.ui.binding;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velrevo.model.ContractCategoriesUpdate;
import com.velrevo.model.ContractCategoryUpdate;
import com.velrevo.model.ContractTax;
import com.velrevo.model.User;

import app.category.view.EditContractBillingViewModel;
import app.contract.ui.BillingTextWatcher;
import app.contract.ui.ContractUpdateObserver;
import app.contract.ui.DiscountLayoutListener;
import app.contract.ui.DiscountTextObserver;
import app.contract.ui.ScrollToPositionRunnable;
import app.data.customer.result.ContractCategoryWithService;
import app.data.customer.result.ContractWithContractCategories;
import app.list.click.ItemClickListener;
import app.network.callback.ContractStatusCallback;
import app.network.callback.ContractAttachmentRepository;
import app.network.connectivity.ConnectionModel;
import app.network.result.ApiResult;
import app.ui2.ProgressDialog;
import app.util2.AppUtils;
import app.util2.DateUtils;
import app.util2.LoadingDialogManager;
import app.util2.TextBindings;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.contract.ui.EditContractBillingActivity;
import field.service.schedule.management.software.customer.models.AddServiceBean;
import field.service.schedule.management.software.customer.models.TaxAmountBean;
import field.service.schedule.management.software.database.entities.CategoryBean;
import field.service.schedule.management.software.database.entities.ContractCategoryEntity;
import field.service.schedule.management.software.database.entities.ContractEntity;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.database.entities.ServiceBean;
import field.service.schedule.management.software.database.entities.TaxBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements ItemClickListener.Callback2 so each listener built in the constructor can hand its
 * click back to onItemClick together with the integer it was created with. The superclass holds
 * the fields shared with the activity, such as header, emptyState, rvTaxes, rvItems and tvLabel,
 * and the mViewModel, mActivity, mChecked and mAmount variables read here.
 */
public class ActivityEditContractBillingBinding extends EditContractBillingBinding implements ItemClickListener.Callback2 {

    /**
     * Describes the two included layouts and the binding slots their child bindings occupy.
     * mapBindings uses it to build those child bindings while it walks the tree.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps a view id to its slot in the bindings array, for views found by id rather than by a
     * binding tag.
     */
    public static final SparseIntArray sparseViewIds;
    /**
     * One bit per source of change. Bits 0 to 11 are the observed LiveData and included-binding
     * slots, 12 to 15 the four variables, and 16 the full rebind. It is read and written only
     * inside synchronized(this), because setters and LiveData callbacks may set bits while a pass
     * is clearing them.
     */
    public long dirtyFlags;
    /**
     * Two-way binding: edits in amountInput are written back to the view model's discount
     * LiveData. Nothing happens when there is no view model or no LiveData.
     */
    public InverseBindingListener amountTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text, so the value written back is exactly what the user
            // sees after the edit.
            String amountText = TextViewBindingAdapter.getTextString(amountInput);
            EditContractBillingViewModel vm = mViewModel;
            // The ternary is only a null check on the view model. When it is null the edit is
            // dropped and is not stored anywhere.
            if ((vm != null ? 1 : 0) != 0) {
                MutableLiveData<String> liveData = vm.getDiscountLiveData();
                if ((liveData == null ? 0 : 1) != 0) {
                    // Writing the edit into the LiveData later marks slot 10 dirty. The next pass
                    // then calls setText with the same text, which the adapter skips because the
                    // contents are unchanged, so this does not loop.
                    liveData.setValue(amountText);
                }
            }
        }
    };
    /**
     * The fields below are assigned once in the constructor from fixed slots of the bindings
     * array. Each slot number has to match the layout that mapBindings walked.
     */
    public final LinearLayout containerLayout;
    public final LinearLayout headerLayout;
    /**
     * Two-way bound. Its text is the discount LiveData value, which the save path sends as the
     * terms and conditions.
     */
    public final AppCompatEditText amountInput;
    public final LinearLayout serviceTypeLayout;
    public final AppCompatTextView discountValueText;
    public final LinearLayout discountSection;
    public final AppCompatTextView discountLabel;
    public final AppCompatTextView balanceText;
    public final AppCompatTextView cancelButton;
    public final AppCompatTextView discountButton;
    public final View discountDivider;
    public final AppCompatTextView nextButton;
    public final View taxDivider;
    public final AppCompatTextView taxAmountText;
    public final AppCompatButton saveButton;
    public final AppCompatTextView customerNameText;
    public final AppCompatTextView customerLogo;
    public final LinearLayout taxListLayout;
    public final AppCompatTextView fromDateText;
    public final LinearLayout serviceListLayout;
    public final AppCompatTextView toDateText;
    public final AppCompatTextView addServiceText;
    /**
     * Each listener wraps this binding with a case id. They are attached to their views in
     * executeBindings on a full rebind, apart from saveListener, which is reattached whenever the
     * enabled state changes.
     */
    public final View.OnClickListener cancelListener;
    public final View.OnClickListener discountListener;
    public final View.OnClickListener fromDateListener;
    public final View.OnClickListener nextListener;
    public final View.OnClickListener toDateListener;

    static {
        // Index 0 holds the two included layouts at binding slots 24 and 25. The views in
        // sparseViewIds (slots 26 to 30) are looked up by id and have no bound expressions.
        includes = new ViewDataBinding.IncludedLayouts(31);
        // Argument order is layout names, binding slots and layout resources, all aligned by
        // position. The toolbar layout takes slot 24 and the network layout slot 25, and those
        // slots are the ones cast to ToolbarElevationBinding and NetworkConnectionBinding below.
        includes.setIncludes(0, new String[]{"app_toolbar_elevation", "layout_network_connection"}, new int[]{24, 25}, new int[]{R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
        // Slots 26 to 30 follow the 26 tagged slots (0 to 25), so together they fill the 31 slots
        // the bindings array is sized for.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.ivProfile, 26);
        sparseViewIds.put(R.id.tvPlaceHolder, 27);
        sparseViewIds.put(R.id.spinnerServiceInterval, 28);
        sparseViewIds.put(R.id.rvAddServices, 29);
        sparseViewIds.put(R.id.cbSetDefault, 30);
    }

    /**
     * Public entry point used when the layout is inflated. The private constructor it delegates to
     * needs the views already collected into an array.
     */
    public ActivityEditContractBillingBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 31-slot array. It uses the binding tags
        // on views, the includes table for child layouts and sparseViewIds for views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, includes, sparseViewIds));
    }

    /**
     * Takes the mapped array and casts each slot to its expected view type. A layout whose slot
     * holds a different view type fails here with a ClassCastException.
     */
    private ActivityEditContractBillingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed up is the number of observable slots, matching the twelve cases 0 to 11
        // that onFieldChange handles. The remaining arguments are slots handed to the superclass's
        // own fields.
        super(bindingComponent,
                root,
                12,
                (AppCompatCheckBox) bindings[30],
                (AppCompatImageView) bindings[26],
                (NetworkConnectionBinding) bindings[25],
                (RecyclerView) bindings[29],
                (RecyclerView) bindings[19],
                (Spinner) bindings[28],
                (ToolbarElevationBinding) bindings[24],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[27]);
        // All bits are set so nothing is skipped before invalidateAll below resets the flags to
        // the full-rebind bit.
        this.dirtyFlags = -1;
        // Links the included binding to this one, so a rebind it requests is routed through this
        // binding and runs in this binding's passes.
        setContainedBinding(header);
        this.containerLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker mapBindings used to find the view, so it is
        // not matched again. The same is done for every bound view below.
        this.containerLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.amountInput = (AppCompatEditText) bindings[10];
        this.amountInput.setTag(null);
        this.serviceTypeLayout = (LinearLayout) bindings[11];
        this.serviceTypeLayout.setTag(null);
        this.discountValueText = (AppCompatTextView) bindings[12];
        this.discountValueText.setTag(null);
        this.discountSection = (LinearLayout) bindings[13];
        this.discountSection.setTag(null);
        this.discountLabel = (AppCompatTextView) bindings[14];
        this.discountLabel.setTag(null);
        this.balanceText = (AppCompatTextView) bindings[15];
        this.balanceText.setTag(null);
        this.cancelButton = (AppCompatTextView) bindings[16];
        this.cancelButton.setTag(null);
        this.discountButton = (AppCompatTextView) bindings[17];
        this.discountButton.setTag(null);
        this.discountDivider = (View) bindings[18];
        this.discountDivider.setTag(null);
        this.nextButton = (AppCompatTextView) bindings[20];
        this.nextButton.setTag(null);
        this.taxDivider = (View) bindings[21];
        this.taxDivider.setTag(null);
        this.taxAmountText = (AppCompatTextView) bindings[22];
        this.taxAmountText.setTag(null);
        this.saveButton = (AppCompatButton) bindings[23];
        this.saveButton.setTag(null);
        this.customerNameText = (AppCompatTextView) bindings[3];
        this.customerNameText.setTag(null);
        this.customerLogo = (AppCompatTextView) bindings[4];
        this.customerLogo.setTag(null);
        this.taxListLayout = (LinearLayout) bindings[5];
        this.taxListLayout.setTag(null);
        this.fromDateText = (AppCompatTextView) bindings[6];
        this.fromDateText.setTag(null);
        this.serviceListLayout = (LinearLayout) bindings[7];
        this.serviceListLayout.setTag(null);
        this.toDateText = (AppCompatTextView) bindings[8];
        this.toDateText.setTag(null);
        this.addServiceText = (AppCompatTextView) bindings[9];
        this.addServiceText.setTag(null);
        rvTaxes.setTag(null);
        // The second included binding is linked the same way as header, so both children rebind
        // through this binding.
        setContainedBinding(emptyState);
        tvLabel.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding later from its root view.
        root.setTag(R.id.dataBinding, this);
        // The numbers passed here are the case labels handled in onItemClick.
        this.cancelListener = new ItemClickListener(this, 4);
        this.discountListener = new ItemClickListener(this, 5);
        this.fromDateListener = new ItemClickListener(this, 1);
        this.nextListener = new ItemClickListener(this, 6);
        this.toDateListener = new ItemClickListener(this, 2);
        this.saveListener = new ItemClickListener(this, 7);
        this.addServiceListener = new ItemClickListener(this, 3);
        // Runs last, after all listeners exist. The first pass therefore has only the full-rebind
        // bit set, which attaches every listener and fills every view.
        invalidateAll();
    }

    /**
     * Declared below the constructor but still final and assigned inside it. Java allows a final
     * field to be assigned in the constructor wherever the field is declared in the class body.
     */
    public final View.OnClickListener saveListener;
    public final View.OnClickListener addServiceListener;

    /**
     * Dispatches the click listeners by the id they were created with. Each case does nothing when
     * no activity is set.
     */
    @Override
    public final void onItemClick(int i, View view) {
        try {
            // The ids come from the listeners built in the constructor: 1 from date, 2 to date, 3
            // add service, 4 cancel, 5 discount, 6 next, 7 save. Any other id is ignored.
            switch (i) {
                case 1: {
                    EditContractBillingActivity activity = this.mActivity;
                    if ((activity != null ? 1 : 0) != 0) {
                        // Reached from fromDateText. The argument 0 tells the activity which of
                        // the two date fields the picker is for, and case 2 passes 1 for
                        // toDateText.
                        activity.showDatePicker(0);
                    }
                    return;
                }
                case 2: {
                    EditContractBillingActivity activity = this.mActivity;
                    if ((activity != null ? 1 : 0) != 0) {
                        activity.showDatePicker(1);
                    }
                    return;
                }
                case 3: {
                    EditContractBillingActivity activity = this.mActivity;
                    if ((activity != null ? 1 : 0) != 0) {
                        Objects.requireNonNull(activity);
                        // The keyboard is hidden before the list grows, so the new row is not laid
                        // out under the soft keyboard.
                        AppUtils.INSTANCE.hideKeyboard(activity);
                        // The row list lives on the view model rather than on this binding, so it
                        // outlives rebinds of this binding.
                        EditContractBillingViewModel viewModel = activity.getEditContractBillingViewModel();
                        // A new row is added only while there are fewer rows than categories, so
                        // the user cannot add more service rows than there are categories to pick
                        // from.
                        if (viewModel.addServices.size() >= viewModel.getCategoryItems().size())
                            return;
                        // The row number is one past the current count, so the first added row is
                        // 1, the next 2, and so on.
                        AddServiceBean addService = new AddServiceBean(viewModel.addServices.size() + 1);

                        User user = viewModel.currentUser;
                        // Falls back to an empty currency code when there is no current user or
                        // the user has no currency code.
                        String cCode = "";
                        if ((user != null)) {
                            if ((user.currencyCode != null)) {
                                cCode = user.currencyCode;
                            }
                        }
                        addService.setCurrencyCode(cCode);
                        // The new row is appended at the end, so its row number stays equal to its
                        // position plus one as long as rows are only added this way.
                        viewModel.addServices.add(addService);
                        // Sets the same list instance again. LiveData dispatches on every setValue
                        // regardless of equality, so observers see the new row even though the
                        // reference did not change.
                        viewModel.getAddServiceListLiveData().setValue(viewModel.addServices);
                    }
                    return;
                }
                case 4: {
                    EditContractBillingActivity activity = this.mActivity;
                    if ((activity != null ? 1 : 0) != 0) {
                        // Reached from cancelButton, which executeBindings shows only while the
                        // discount section is visible.
                        activity.resetDiscountState();
                    }
                    return;
                }
                case 5: {
                    EditContractBillingActivity activity = this.mActivity;
                    if ((activity != null ? 1 : 0) != 0) {
                        // Each tap on the discount button inflates a new sheet binding and dialog
                        // and stores both on the activity, replacing any earlier ones.
                        ViewDataBinding inflate = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.bottomsheet_discount, null, false);
                        // Throws if inflate returned null, before the result is cast and stored on
                        // the activity.
                        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, …et_discount, null, false)");
                        (activity.bottomSheetDiscountBinding = (SettingsFormBinding) inflate).setSettingsItem(activity);
                        SettingsFormBinding bottomSheetDiscountBinding = activity.bottomSheetDiscountBinding;
                        if (bottomSheetDiscountBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDiscountBinding");
                            throw null;
                        }
                        // Without a lifecycle owner, the sheet's own LiveData-bound views would
                        // not update while it is shown.
                        bottomSheetDiscountBinding.setLifecycleOwner(activity);
                        // The dialog is stored on the activity as well, so other activity code can
                        // reach the sheet that is currently open.
                        BottomSheetDialog bottomSheetDialog = activity.bottomSheetDiscountDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogNoMargin);
                        SettingsFormBinding bottomSheetDiscountBinding2 = activity.bottomSheetDiscountBinding;
                        if (bottomSheetDiscountBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDiscountBinding");
                            throw null;
                        }
                        // The sheet's root view becomes the dialog content, which is why it was
                        // inflated without a parent.
                        bottomSheetDialog.setContentView(bottomSheetDiscountBinding2.getRoot());
                        SettingsFormBinding bottomSheetDiscountBinding3 = activity.bottomSheetDiscountBinding;
                        if (bottomSheetDiscountBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDiscountBinding");
                            throw null;
                        }
                        // Opening the sheet always resets it to checked, discount-before-tax and a
                        // count of zero.
                        bottomSheetDiscountBinding3.setChecked(Boolean.TRUE);
                        // Keeps the view model in step with the checked state just set on the
                        // sheet. The save path maps discountFirst true to discountOn 0.
                        activity.getEditContractBillingViewModel().discountFirst = true;
                        SettingsFormBinding bottomSheetDiscountBinding4 = activity.bottomSheetDiscountBinding;
                        if (bottomSheetDiscountBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDiscountBinding");
                            throw null;
                        }
                        // The count starts at zero each time the sheet opens, whatever it was the
                        // last time.
                        bottomSheetDiscountBinding4.setCount(0);
                        SettingsFormBinding bottomSheetDiscountBinding5 = activity.bottomSheetDiscountBinding;
                        if (bottomSheetDiscountBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDiscountBinding");
                            throw null;
                        }
                        // Read as a String; null is passed on as a null amount rather than parsed.
                        String str = (String) activity.getEditContractBillingViewModel().getTotalLiveData().getValue();
                        // The sheet's amount is the current total. parseDouble throws if the total
                        // text is not numeric.
                        bottomSheetDiscountBinding5.setAmount(str == null ? null : Double.valueOf(Double.parseDouble(str)));
                        // The activity is the lifecycle owner, so this observer is removed when
                        // the activity is destroyed.
                        activity.getEditContractBillingViewModel().getAmountLiveData().observe(activity, new DiscountTextObserver(activity));
                        SettingsFormBinding bottomSheetDiscountBinding6 = activity.bottomSheetDiscountBinding;
                        if (bottomSheetDiscountBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDiscountBinding");
                            throw null;
                        }
                        // Pre-fills the input with the current discount amount. A null value
                        // leaves the field empty.
                        bottomSheetDiscountBinding6.numericInput.setText((CharSequence) activity.getEditContractBillingViewModel().getAmountLiveData().getValue());
                        SettingsFormBinding bottomSheetDiscountBinding7 = activity.bottomSheetDiscountBinding;
                        if (bottomSheetDiscountBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDiscountBinding");
                            throw null;
                        }
                        // The watcher is added after setText above, so pre-filling does not
                        // trigger it.
                        bottomSheetDiscountBinding7.numericInput.addTextChangedListener(new BillingTextWatcher(activity));
                        Dialog discountDialog = activity.bottomSheetDiscountDialog;
                        if (discountDialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDiscountDialog");
                            throw null;
                        }
                        // Shown before the layout listener is added, so the listener sees the
                        // layout pass that follows showing the sheet.
                        discountDialog.show();
                        SettingsFormBinding bottomSheetDiscountBinding8 = activity.bottomSheetDiscountBinding;
                        if (bottomSheetDiscountBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDiscountBinding");
                            throw null;
                        }
                        // A global layout listener fires after the sheet's views are measured and
                        // placed, which is when row3's size is known.
                        bottomSheetDiscountBinding8.row3.getViewTreeObserver().addOnGlobalLayoutListener(new DiscountLayoutListener(activity));
                        return;
                    }
                    return;
                }
                case 6: {
                    EditContractBillingActivity activity = this.mActivity;
                    if ((activity != null ? 1 : 0) != 0) {
                        // Reached from nextButton, which executeBindings shows only when the
                        // amount is positive.
                        activity.showTaxSelectionSheet();
                    }
                    return;
                }
                case 7: {
                    EditContractBillingActivity activity = this.mActivity;
                    if ((activity != null ? 1 : 0) != 0) {
                        // The save button is disabled while the save runs. The offline path below
                        // re-enables it.
                        activity.getEditContractBillingViewModel().getEnabledLiveData().setValue(Boolean.FALSE);
                        // The same view model instance is read again below after the connection
                        // check.
                        EditContractBillingViewModel viewModel = activity.getEditContractBillingViewModel();
                        // isValid ends as -1 when everything is valid, otherwise the row to scroll to
                        int isValid;
                        // Validation order is from date, then to date, then each service row in
                        // list order. The first failure sets its message and stops further checks.
                        validation:
                        {
                            // The from date is held in the note LiveData, which executeBindings
                            // shows in fromDateText.
                            CharSequence fromDate = (CharSequence) viewModel.getNoteLiveData().getValue();
                            if (fromDate == null || fromDate.length() == 0) {
                                // The quantity LiveData carries the string resource id of the
                                // message to show, with -1 meaning no problem.
                                viewModel.getQuantityLiveData().setValue(R.string.msg_select_from_date);
                                // A missing date still reports row 0, so the list scrolls to the
                                // top rather than to a service row.
                                isValid = 0;
                            } else {
                                // The to date is held in the name LiveData, which executeBindings
                                // shows in toDateText.
                                CharSequence toDate = (CharSequence) viewModel.getNameLiveData().getValue();
                                if (toDate != null && toDate.length() != 0) {
                                    // The tax amount LiveData is the payable amount checked here
                                    // and later sent as the gross amount.
                                    String value = (String) viewModel.getTaxAmountLiveData().getValue();
                                    // A null value counts as 0 and fails. For example, "0.00"
                                    // parses to 0.0, which is not above 0, so the payable-amount
                                    // message is set. parseFloat throws if the text is not
                                    // numeric.
                                    if ((value == null ? 0.0f : Float.parseFloat(value)) <= 0.0f) {
                                        viewModel.getQuantityLiveData().setValue(R.string.msg_payable_amount_invalid);
                                        isValid = 0;
                                        break validation;
                                    }
                                    int size = viewModel.addServices.size();
                                    // isValid doubles as the loop index, so a break leaves it
                                    // holding the failing row. For example, if row 0 passes and
                                    // row 1 has no category, it ends as 1 and the list scrolls to
                                    // row 1.
                                    for (isValid = 0; isValid < size; isValid++) {
                                        Object obj = viewModel.addServices.get(isValid);
                                        Intrinsics.checkNotNullExpressionValue(obj, "serviceList[i]");
                                        AddServiceBean addService = (AddServiceBean) obj;
                                        int message;
                                        // Checks run in order per row, and the first one that
                                        // fails picks the message: category, then amount present,
                                        // then amount positive, then unit count present.
                                        if (addService.getCategoryBean() == null) {
                                            message = R.string.msg_category_selection;
                                        } else if (addService.getAmount().length() == 0 || Intrinsics.areEqual(addService.getAmount(), ".")) {
                                            message = R.string.msg_amount;
                                        } else if (Float.parseFloat(addService.getAmount()) <= 0.0f) {
                                            message = R.string.msg_amount_invalid;
                                        } else {
                                            CharSequence charSequence = (CharSequence) addService.getNoUnits().get();
                                            // -1 means this row passed. Any other value is the
                                            // string resource of the problem to show.
                                            message = (charSequence == null || charSequence.length() == 0) ? R.string.hint_no_units : -1;
                                        }
                                        // Set for passing rows too, so after a clean run the
                                        // LiveData holds -1 and no message is shown.
                                        viewModel.getQuantityLiveData().setValue(message);
                                        // setValue is synchronous, so this reads back the message
                                        // just set.
                                        Integer value2 = (Integer) viewModel.getQuantityLiveData().getValue();
                                        // A null message counts as -1, which means passed.
                                        if ((value2 == null ? -1 : value2.intValue()) != -1) {
                                            String p1 = Intrinsics.stringPlus("==> ", isValid);
                                            Intrinsics.checkNotNullParameter("billing_log_tag", "tag");
                                            Intrinsics.checkNotNullParameter(p1, "string");
                                            break validation;
                                        }
                                    }
                                    // Reached only when every service row passed.
                                    isValid = -1;
                                } else {
                                    viewModel.getQuantityLiveData().setValue(R.string.msg_select_to_date);
                                    isValid = 0;
                                }
                            }
                        }
                        if (isValid == -1) {
                            // The connection model is read from the application object, so the
                            // same state is shared by every screen.
                            ConnectionModel connectionModel = MyBaseApp.getInstance().getConnectionLiveData().getValue();
                            // The request is sent only when the shared connection model exists and
                            // reports a connection. Otherwise the user sees the no-internet
                            // dialog.
                            if ((connectionModel == null || !connectionModel.isConnected() ? 0 : 1) != 0) {
                                Intrinsics.checkNotNullParameter(activity, "mContext");
                                Intrinsics.checkNotNullParameter(activity, "context");
                                // The dialog is made non-cancelable, so the user cannot dismiss it
                                // by back press or an outside touch while the request runs.
                                ProgressDialog progressDialog = new ProgressDialog(activity);
                                progressDialog.setCancelable(false);
                                // Stored in the static field, from which the following steps read
                                // it back.
                                LoadingDialogManager.progressDialog = progressDialog;
                                progressDialog.setCanceledOnTouchOutside(false);
                                Dialog dialog = LoadingDialogManager.progressDialog;
                                if (dialog != null) {
                                    dialog.setCancelable(false);
                                }
                                Dialog dialog2 = LoadingDialogManager.progressDialog;
                                // Shown only if it is not already showing.
                                if (dialog2 != null && !dialog2.isShowing()) {
                                    Dialog dialog3 = LoadingDialogManager.progressDialog;
                                    if (dialog3 != null) {
                                        dialog3.show();
                                    }
                                }
                                Dialog dialog4 = LoadingDialogManager.progressDialog;
                                if (dialog4 != null) {
                                    Window window = dialog4.getWindow();
                                    if (window != null) {
                                        // The window is sized after show, so the dialog fills the
                                        // screen.
                                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    }
                                }
                                // Fetches the same view model again; the fields below are read
                                // from it in this order.
                                viewModel = activity.getEditContractBillingViewModel();
                                ContractCategoryUpdate contractCategoryUpdate = new ContractCategoryUpdate();
                                // The contract id sent with the update is taken from
                                // selectedCategoryIndex.
                                contractCategoryUpdate.setContractId(viewModel.selectedCategoryIndex);
                                CustomerEntity currentCustomer = (CustomerEntity) viewModel.getCustomerLiveData().getValue();
                                // A missing customer sends a null customer id.
                                contractCategoryUpdate.customerId = currentCustomer == null ? null : currentCustomer.id;
                                ContractEntity contractEntity;
                                ContractWithContractCategories value4 = (ContractWithContractCategories) viewModel.getSelectedItemLiveData().getValue();
                                // Null if there is no selected contract or it has no contract
                                // entity. The type is read the same way below.
                                contractCategoryUpdate.contractableId = value4 == null ? null : (contractEntity = value4.contractEntity) == null ? null : contractEntity.contractableId;
                                ContractEntity contractEntity2;
                                ContractWithContractCategories value5 = (ContractWithContractCategories) viewModel.getSelectedItemLiveData().getValue();
                                contractCategoryUpdate.contractableType = value5 == null ? null : (contractEntity2 = value5.contractEntity) == null ? null : contractEntity2.contractableType;
                                String str = (String) viewModel.getTaxAmountLiveData().getValue();
                                // new BigDecimal throws NumberFormatException if the text is not
                                // numeric. Validation above already parsed this value with
                                // parseFloat.
                                contractCategoryUpdate.setGrossAmount(str == null ? null : new BigDecimal(str));
                                String str2 = (String) viewModel.getTotalLiveData().getValue();
                                // A null total is sent as null.
                                contractCategoryUpdate.totalAmount = str2 == null ? null : new BigDecimal(str2);
                                // Tax rows are summed as doubles and turned into a BigDecimal
                                // through their string form. For example, tax amounts "1.5" and
                                // "2.25" give "3.75". parseDouble throws if any tax amount is not
                                // numeric.
                                double x = 0.0;
                                // With no tax rows the sum stays 0.0, and the tax amount sent is
                                // BigDecimal "0.0".
                                for (TaxAmountBean taxAmountBean : viewModel.taxAmounts) {
                                    x += Double.parseDouble(taxAmountBean.getAmount());
                                }
                                String y = String.valueOf(x);
                                contractCategoryUpdate.taxAmount = new BigDecimal(y);
                                // 0 means the discount is applied before tax and 1 means after.
                                contractCategoryUpdate.setDiscountOn(viewModel.discountFirst ? 0 : 1);
                                // 1 means a fixed-amount discount and 0 means a percentage.
                                contractCategoryUpdate.discountType = viewModel.isFixedAmount ? 1 : 0;
                                // areEqual against TRUE makes a null value count as disabled.
                                if (Intrinsics.areEqual(viewModel.getTaxEnabledLiveData().getValue(), Boolean.TRUE)) {
                                    String str3;
                                    BigDecimal bigDecimal = null;
                                    // With tax enabled, the discount value is the percent text for
                                    // a percentage discount or the amount text for a fixed
                                    // discount. A null text leaves the value null.
                                    if (!viewModel.isFixedAmount) {
                                        str3 = (String) viewModel.getPercentLiveData().getValue();
                                        if ((str3 != null)) {
                                            bigDecimal = new BigDecimal(str3);
                                        }
                                    } else {
                                        str3 = (String) viewModel.getAmountLiveData().getValue();
                                        if ((str3 != null)) {
                                            bigDecimal = new BigDecimal(str3);
                                        }
                                    }
                                    contractCategoryUpdate.discountValue = bigDecimal;
                                } else {
                                    // With tax disabled, the discount value is always sent as
                                    // zero.
                                    BigDecimal valueOf = BigDecimal.valueOf((long) 0);
                                    Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(this.toLong())");
                                    contractCategoryUpdate.discountValue = valueOf;
                                }
                                CharSequence charSequence2 = (CharSequence) viewModel.getAmountLiveData().getValue();
                                BigDecimal discountAmount;
                                // An empty or null discount amount is sent as zero rather than as
                                // null.
                                if (charSequence2 != null && charSequence2.length() != 0) {
                                    String str7 = (String) viewModel.getAmountLiveData().getValue();
                                    discountAmount = str7 == null ? null : new BigDecimal(str7);
                                } else {
                                    discountAmount = BigDecimal.valueOf((long) 0);
                                    Intrinsics.checkNotNullExpressionValue(discountAmount, "valueOf(this.toLong())");
                                }
                                contractCategoryUpdate.discountAmount = discountAmount;
                                // Ids are joined with ", " with no prefix, suffix or limit. For
                                // example, ids 3 and 7 give "3, 7", and an empty list gives an
                                // empty string.
                                contractCategoryUpdate.taxIds = CollectionsKt.joinToString(viewModel.taxIds, ", ", "", "", -1, "...", null);
                                DateUtils instance = DateUtils.INSTANCE;
                                String fromDateValue = (String) viewModel.getNoteLiveData().getValue();
                                // A missing date is parsed from an empty string instead of null.
                                long dateFrom = instance.toMillis(fromDateValue == null ? "" : fromDateValue, DateUtils.DATE_FORMAT);
                                String toDateValue = (String) viewModel.getNameLiveData().getValue();
                                // The to date is converted with the same format as the from date.
                                // Both are expected in DateUtils.DATE_FORMAT.
                                long dateTo = instance.toMillis(toDateValue == null ? "" : toDateValue, DateUtils.DATE_FORMAT);
                                contractCategoryUpdate.startDate = dateFrom;
                                contractCategoryUpdate.endDate = dateTo;
                                // The terms come from the discount LiveData, which is the field
                                // two-way bound to amountInput.
                                contractCategoryUpdate.setTermsAndCondition((String) viewModel.getDiscountLiveData().getValue());
                                // The contract-level interval comes from the view model's
                                // recurrence. Each category row below carries its own interval.
                                contractCategoryUpdate.setServiceInterval(viewModel.recurrence);
                                // One list collects both the added rows and the already-selected
                                // categories, in that order.
                                ArrayList<ContractCategoriesUpdate> arrayList2 = new ArrayList<>();

                                // Rows the user added come first in the category list. The id is
                                // filled only when a category already on the selected contract has
                                // the same category id. Otherwise the id stays null.
                                for (AddServiceBean addService2 : viewModel.addServices) {
                                    ContractCategoriesUpdate ccu2 = new ContractCategoriesUpdate();
                                    CategoryBean categoryBean = addService2.getCategoryBean();
                                    ccu2.categoryId = categoryBean == null ? null : categoryBean.getCategoryId();
                                    ContractCategoryWithService contractCategoryWithService = null;
                                    ContractWithContractCategories value7 = (ContractWithContractCategories) viewModel.getSelectedItemLiveData().getValue();
                                    Iterable contractCategories;
                                    if (value7 != null && (contractCategories = value7.contractCategories) != null) {
                                        // The first contract category with a matching category id
                                        // wins. If two share a category id, the later ones are
                                        // never used.
                                        for (Object next : contractCategories) {
                                            CategoryBean categoryBean2 = ((ContractCategoryWithService) next).categoryBean;
                                            if (Intrinsics.areEqual(categoryBean2 == null ? null : categoryBean2.getCategoryId(), ccu2.categoryId)) {
                                                contractCategoryWithService = (ContractCategoryWithService) next;
                                                break;
                                            }
                                        }
                                    }
                                    if ((contractCategoryWithService != null)) {
                                        // Copying the existing row's id sends this row as an
                                        // update of that category rather than a new one.
                                        ccu2.id = contractCategoryWithService.contractCategoryEntity.id;
                                    }
                                    ServiceBean subCategoryBean = addService2.getSubCategoryBean();
                                    // The business service id comes from the row's subcategory
                                    // choice and is null when none was picked.
                                    ccu2.setBusinessServiceId(subCategoryBean == null ? null : subCategoryBean.getId());
                                    ccu2.setCurrencyCode(addService2.getCurrencyCode());
                                    String str10 = (String) addService2.getNoUnits().get();
                                    // parseInt throws if the unit count is not a whole number.
                                    // Validation only checks that it is not empty.
                                    ccu2.quantity = str10 == null ? null : Integer.valueOf(Integer.parseInt(str10));
                                    // The amount text already passed validation, so it is
                                    // non-empty, not "." and parses to a positive float.
                                    ccu2.setAmount(new BigDecimal(addService2.getAmount()));
                                    // Description and terms are read from the row's observable
                                    // fields and may be null.
                                    ccu2.description = (String) addService2.getServiceDescription().get();
                                    ccu2.setTermsAndCondition((String) addService2.getTermsCondition().get());
                                    ccu2.setServiceInterval(addService2.getServiceInterval());
                                    arrayList2.add(ccu2);
                                }

                                // Categories already selected on the contract are resent from
                                // their stored entity, including the destroy flag.
                                for (ContractCategoryWithService contractCategoryWithService3 : viewModel.getSelectedTaxes()) {
                                    ContractCategoriesUpdate up1 = new ContractCategoriesUpdate();
                                    ContractCategoryEntity contractCategoryEntity = contractCategoryWithService3.contractCategoryEntity;
                                    up1.id = contractCategoryEntity.id;
                                    CategoryBean categoryBean = contractCategoryWithService3.categoryBean;
                                    up1.categoryId = categoryBean == null ? null : categoryBean.getCategoryId();
                                    up1.setCurrencyCode(contractCategoryEntity.getCurrencyCode());
                                    // The quantity is copied as stored, with no parsing.
                                    up1.quantity = contractCategoryEntity.quantity;
                                    Double amount2 = contractCategoryEntity.getAmount();
                                    // The amount goes through String.valueOf so the BigDecimal
                                    // keeps the double's printed digits, such as 12.5, rather than
                                    // its exact binary value.
                                    up1.setAmount(amount2 == null ? null : new BigDecimal(String.valueOf(amount2.doubleValue())));
                                    up1.description = contractCategoryEntity.description;
                                    up1.setTermsAndCondition(contractCategoryEntity.termsAndConditions);
                                    up1.setServiceInterval(contractCategoryEntity.getServiceInterval());
                                    // The destroy flag is passed through unchanged, so rows
                                    // already marked for removal are sent with that mark.
                                    up1.destroy = contractCategoryEntity.destroy;
                                    arrayList2.add(up1);
                                }
                                // The combined list replaces any category attributes on the update
                                // object.
                                contractCategoryUpdate.setContractCategoriesAttributes(arrayList2);
                                ArrayList<ContractTax> arrayList4 = new ArrayList<>();
                                // A tax is sent only when its id has a TaxAmountBean with the same
                                // tax id. Ids without a match are silently left out.
                                Iterator<Integer> it2 = viewModel.taxIds.iterator();
                                while (it2.hasNext()) {
                                    // Unboxes each id. A null entry in taxIds would throw here.
                                    int intId = ((Number) it2.next()).intValue();
                                    TaxAmountBean taxAmountBean2 = null;
                                    // Searches all tax amounts for each id, so the work grows with
                                    // the product of the two list sizes. The first match wins.
                                    for (TaxAmountBean candidate : viewModel.taxAmounts) {
                                        TaxBean taxBean = candidate.getTaxBean();
                                        Integer id;
                                        if (taxBean != null && (id = taxBean.getId()) != null && id.intValue() == intId) {
                                            taxAmountBean2 = candidate;
                                            break;
                                        }
                                    }
                                    if ((taxAmountBean2 != null)) {
                                        ContractTax contractTax = new ContractTax();
                                        TaxBean taxBean2 = taxAmountBean2.getTaxBean();
                                        contractTax.setTaxId(taxBean2 == null ? null : taxBean2.getId());
                                        // For example, tax id 4 paired with an amount "2.5"
                                        // becomes a ContractTax with tax id 4 and amount 2.5. A
                                        // non-numeric amount throws.
                                        contractTax.setAmount(new BigDecimal(taxAmountBean2.getAmount()));
                                        arrayList4.add(contractTax);
                                    }
                                }
                                contractCategoryUpdate.setContractTaxesAttributes(arrayList4);
                                // The repository comes from the application object, which supplies
                                // the API used below.
                                ContractAttachmentRepository pComponent = MyBaseApp.getInstance().getContractAttachmentRepository();
                                String auth = "";
                                // A missing token is sent as an empty string.
                                String string = viewModel.getPreferences().getString("user_authentication_token", "");
                                if (string != null) {
                                    auth = string;
                                }
                                Objects.requireNonNull(pComponent);
                                Intrinsics.checkNotNullParameter(auth, "auth");
                                // Each check throws if its value is null. Here auth was already
                                // defaulted to an empty string and the update was just built.
                                Intrinsics.checkNotNullParameter(contractCategoryUpdate, "contract");
                                // Local to this click. Only the observer attached below receives
                                // the result of this request.
                                MutableLiveData mutableLiveData = new MutableLiveData<>();
                                ApiResult apiResult = new ApiResult<>();
                                // enqueue runs the request asynchronously. The callback is built
                                // around the LiveData observed on the next line.
                                pComponent.getContractsApi().contractsUpdateContractPut(auth, contractCategoryUpdate)
                                        .enqueue(new ContractStatusCallback(apiResult, mutableLiveData, apiResult));
                                // The result is delivered through this LiveData, observed with the
                                // activity as lifecycle owner.
                                mutableLiveData.observe(activity, new ContractUpdateObserver(activity));
                                // Returns with the save button still disabled. Nothing in this
                                // method enables it again on this path.
                                return;
                            }
                            activity.getEditContractBillingViewModel().getEnabledLiveData().setValue(Boolean.TRUE);
                            // Only shown when validation passed but there is no connection. The
                            // title and message come from string resources.
                            AppUtils.INSTANCE.showOkDialog2(activity, activity.getString(R.string.app_name), activity.getString(R.string.default_internet_message), false);
                            return;
                        }
                        // Validation failed: the screen's main binding is needed to scroll its
                        // item list to the failing row.
                        EditContractBillingBinding editContractBillingActivityBinding = activity.binding;
                        if ((editContractBillingActivityBinding == null)) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The scroll is posted so it runs after the pending layout pass. isValid
                        // is the row with the first failing field.
                        editContractBillingActivityBinding.rvItems.post(new ScrollToPositionRunnable(activity, isValid));
                        return;
                    }
                    return;
                }
                default:
                    return;
            }
        } catch (Throwable throwable) {
            // Checked exceptions from the handlers are rethrown as they are, without wrapping.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public void executeBindings() {
        // Holds a local copy of the flags for this pass. Bits set into it below, from 17 up, only
        // steer later branches in the same pass and are never stored back.
        long j;
        // The flags are read and cleared under the lock, so changes that arrive during this pass
        // set bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass uses one consistent set of
        // values even if a setter runs meanwhile.
        EditContractBillingViewModel editContractBillingViewModel = this.mViewModel;
        Boolean bool = this.mChecked;
        Double d = this.mAmount;
        String totalText;
        boolean hasPercent;
        String percentValue;
        String taxAmountValue;
        boolean enabled;
        String discountValue;
        String amountText;
        String toDateValue;
        String fromDateValue;
        String nameValue;
        String logoValue;
        String customerNameValue;
        // Bits 0 to 11 mark the twelve registered LiveData fields, 12 to 15 the viewModel,
        // checked, amount and activity variables, and bit 16 (0x10000) is the full rebind set by
        // invalidateAll. Every mask here includes 0x10000, and the view-model masks also include
        // 0x1000, so a full rebind or a new view model refreshes every view.
        if ((j & 0x11fd3L) != 0L) {
            // 0x11001 is bit 0 (enabled), bit 12 (view model) and bit 16 (full rebind). Each block
            // below follows the same pattern with its own slot bit.
            if ((j & 0x11001L) != 0L) {
                LiveData enabledLiveData = editContractBillingViewModel != null ? editContractBillingViewModel.getEnabledLiveData() : null;
                // Registers the LiveData in slot 0 with the lifecycle owner, so a later change
                // calls onFieldChange(0). Passing a different or null LiveData drops the old
                // registration.
                updateLiveDataRegistration(0, enabledLiveData);
                // safeUnbox turns a null Boolean into false, so the save button starts disabled
                // until the LiveData holds TRUE.
                enabled = ViewDataBinding.safeUnbox(enabledLiveData != null ? (Boolean) enabledLiveData.getValue() : null);
            } else {
                enabled = false;
            }
            if ((j & 0x11002L) != 0L) {
                // Slot 1. Its value is shown in fromDateText.
                LiveData noteLiveData = editContractBillingViewModel != null ? editContractBillingViewModel.getNoteLiveData() : null;
                updateLiveDataRegistration(1, noteLiveData);
                fromDateValue = noteLiveData != null ? (String) noteLiveData.getValue() : null;
            } else {
                fromDateValue = null;
            }
            if ((j & 0x11010L) != 0L) {
                // Slot 4, bit 0x10. Its value is shown in taxAmountText.
                LiveData taxAmountLiveData = editContractBillingViewModel != null ? editContractBillingViewModel.getTaxAmountLiveData() : null;
                updateLiveDataRegistration(4, taxAmountLiveData);
                taxAmountValue = ("" + taxAmountLiveData != null ? (String) taxAmountLiveData.getValue() : null);
            } else {
                taxAmountValue = null;
            }
            if ((j & 0x11040L) != 0L) {
                // Slot 6, bit 0x40. Its value is shown in toDateText.
                LiveData nameLiveData = editContractBillingViewModel != null ? editContractBillingViewModel.getNameLiveData() : null;
                updateLiveDataRegistration(6, nameLiveData);
                toDateValue = nameLiveData != null ? (String) nameLiveData.getValue() : null;
            } else {
                toDateValue = null;
            }
            long percentFlags = j & 0x11080L;
            if (percentFlags != 0L) {
                // Slot 7, bit 0x80. The percent text feeds both the label suffix and the
                // hasPercent flag.
                LiveData percentLiveData = editContractBillingViewModel != null ? editContractBillingViewModel.getPercentLiveData() : null;
                updateLiveDataRegistration(7, percentLiveData);
                percentValue = percentLiveData != null ? (String) percentLiveData.getValue() : null;
                // Whether a percent is present decides the discount label suffix below.
                hasPercent = !TextUtils.isEmpty(percentValue);
                if (percentFlags != 0L) {
                    if (hasPercent) {
                        // Bit 24 marks that a percent is present, which builds percentLabel below.
                        // Bit 23 marks the opposite case.
                        j |= 0x1000000L;
                    } else {
                        j |= 0x800000L;
                    }
                }
            } else {
                percentValue = null;
                hasPercent = false;
            }
            if ((j & 0x11100L) != 0L) {
                // Slot 8, bit 0x100. The total is shown in discountValueText.
                LiveData totalLiveData = editContractBillingViewModel != null ? editContractBillingViewModel.getTotalLiveData() : null;
                updateLiveDataRegistration(8, totalLiveData);
                totalText = ("" + totalLiveData != null ? (String) totalLiveData.getValue() : null);
            } else {
                totalText = null;
            }
            if ((j & 0x11200L) != 0L) {
                // Slot 9, bit 0x200. One customer object feeds three views.
                LiveData customerLiveData = editContractBillingViewModel != null ? editContractBillingViewModel.getCustomerLiveData() : null;
                updateLiveDataRegistration(9, customerLiveData);
                CustomerEntity customerEntity = customerLiveData != null ? (CustomerEntity) customerLiveData.getValue() : null;
                if (customerEntity != null) {
                    // The name goes to tvLabel, the email to customerLogo and the company name to
                    // customerNameText, all written in the 0x11200 block further down.
                    nameValue = customerEntity.name;
                    logoValue = customerEntity.email;
                    customerNameValue = customerEntity.companyName;
                } else {
                    customerNameValue = null;
                    nameValue = null;
                    logoValue = null;
                }
            } else {
                customerNameValue = null;
                nameValue = null;
                logoValue = null;
            }
            if ((j & 0x11400L) != 0L) {
                // Slot 10, bit 0x400. The same value is pushed into the two-way amountInput field.
                LiveData discountLiveData = editContractBillingViewModel != null ? editContractBillingViewModel.getDiscountLiveData() : null;
                updateLiveDataRegistration(10, discountLiveData);
                discountValue = discountLiveData != null ? (String) discountLiveData.getValue() : null;
            } else {
                discountValue = null;
            }
            if ((j & 0x11800L) != 0L) {
                // Slot 11, bit 0x800. The amount text is shown in balanceText.
                LiveData amountLiveData = editContractBillingViewModel != null ? editContractBillingViewModel.getAmountLiveData() : null;
                updateLiveDataRegistration(11, amountLiveData);
                amountText = ("" + amountLiveData != null ? (String) amountLiveData.getValue() : null);
            } else {
                amountText = null;
            }
        } else {
            // None of the LiveData bits, the view model bit or the full-rebind bit are set, so no
            // view that depends on them is touched below.
            amountText = null;
            totalText = null;
            discountValue = null;
            customerNameValue = null;
            enabled = false;
            fromDateValue = null;
            taxAmountValue = null;
            toDateValue = null;
            hasPercent = false;
            nameValue = null;
            percentValue = null;
            logoValue = null;
        }
        // 0x12000 is bit 13 (the checked variable) plus the full rebind.
        long checkedFlags = j & 0x12000L;
        int listVisibility;
        if (checkedFlags != 0L) {
            boolean isChecked = ViewDataBinding.safeUnbox(bool);
            if (checkedFlags != 0L) {
                // Bits 22 and 21 record the checked result, but no later mask in this pass reads
                // them.
                j |= isChecked ? 0x400000L : 0x200000L;
            }
            // The list shows only when checked is
            // true. A null checked counts as false.
            listVisibility = isChecked ? View.VISIBLE : View.GONE;
        } else {
            // A placeholder only. rvTaxes is updated under the same 0x12000 mask, so this value is
            // never applied.
            listVisibility = 0;
        }
        // 0x15004 combines bit 2 (tax enabled), bit 12 (view model), bit 14 (the amount variable)
        // and the full rebind, because the discount controls depend on both the amount and the tax
        // state.
        long amountFlags = j & 0x15004L;
        boolean hasAmount;
        int nextVisibility;
        if (amountFlags != 0L) {
            // A null amount unboxes to 0, so it counts as having no amount.
            hasAmount = ViewDataBinding.safeUnbox(d) > 0.0;
            if (amountFlags != 0L) {
                if (hasAmount) {
                    // Bits 18 and 30 gate the tax-enabled read below. When the amount is not
                    // positive they stay unset and that LiveData is neither read nor registered in
                    // this pass.
                    j = j | 0x40000L | 0x40000000L;
                } else {
                    j = j | 0x20000L | 0x20000000L;
                }
            }
            if ((j & 0x14000L) != 0L) {
                // Bits 28 and 27 record the result for the divider and next-button path, but no
                // later mask reads them.
                j |= hasAmount ? 0x10000000L : 0x8000000L;
            }
            // The next button and both dividers are hidden when the amount is not positive.
            nextVisibility = ((j & 0x14000L) != 0L && !hasAmount) ? View.GONE : View.VISIBLE;
        } else {
            hasAmount = false;
            // A placeholder; the views it would set are updated only under a mask this branch does
            // not cover.
            nextVisibility = 0;
        }
        boolean showDiscountButton;
        boolean showDiscountSection;
        // The two bits are always set together with hasAmount, so this runs exactly when the
        // amount is positive in this pass.
        if ((j & 0x40040000L) != 0L) {
            LiveData taxEnabledLiveData = editContractBillingViewModel != null ? editContractBillingViewModel.getTaxEnabledLiveData() : null;
            // Slot 2, bit 0x4. Registered here rather than in the first block, so a change to it
            // only rebinds while the amount was positive at the last pass.
            updateLiveDataRegistration(2, taxEnabledLiveData);
            // A null tax-enabled value counts as false, which shows the discount button rather
            // than the section.
            boolean taxEnabled = ViewDataBinding.safeUnbox(taxEnabledLiveData != null ? (Boolean) taxEnabledLiveData.getValue() : null);
            // The discount button shows when tax is off, and the discount section when tax is on.
            // Both stay hidden below unless the amount is positive.
            showDiscountButton = (j & 0x40000L) != 0L ? !taxEnabled : false;
            // For example, an amount of 50 with tax off shows the button and hides the section,
            // with tax on the reverse, and an amount of 0 hides both.
            showDiscountSection = (j & 0x40000000L) != 0L && taxEnabled;
        } else {
            showDiscountSection = false;
            showDiscountButton = false;
        }
        // With a percent of "10", the label suffix is "(10%)", appended to the discount label
        // text.
        String percentLabel = (j & 0x1000000L) != 0L ? ("(" + percentValue + "%)") : null;
        long discountFlags = j & 0x15004L;
        int discountButtonVisibility;
        int discountSectionVisibility;
        if (discountFlags != 0L) {
            if (!hasAmount) {
                showDiscountButton = false;
            }
            if (!hasAmount) {
                showDiscountSection = false;
            }
            if (discountFlags != 0L) {
                j |= showDiscountButton ? 0x100000L : 0x80000L;
            }
            if ((j & 0x15004L) != 0L) {
                j |= showDiscountSection ? 0x4000000L : 0x2000000L;
            }
            // The two results are opposite unless the amount is not positive, in which case both
            // are GONE.
            discountButtonVisibility = showDiscountButton ? View.VISIBLE : View.GONE;
            discountSectionVisibility = showDiscountSection ? View.VISIBLE : View.GONE;
        } else {
            discountSectionVisibility = 0;
            // Placeholders; the discount views are written only under 0x15004, which this branch
            // does not cover.
            discountButtonVisibility = 0;
        }
        long labelFlags = j & 0x11080L;
        String discountLabelText;
        if (labelFlags != 0L) {
            // When there is no percent, the label has no suffix.
            String percentSuffix = !hasPercent ? "" : percentLabel;
            // The base text comes from a string resource through the label's own resources, so it
            // follows the current locale.
            discountLabelText = discountLabel.getResources().getString(R.string.lbl_discount) + percentSuffix;
        } else {
            discountLabelText = null;
        }
        if ((j & 0x11400L) != 0L) {
            // The adapter skips the update when the text is unchanged. That keeps the cursor in
            // place while the user types and stops the write-back from amountTextWatcher from
            // looping.
            TextViewBindingAdapter.setText(amountInput, discountValue);
        }
        if ((j & 0x10000L) != 0L) {
            // Listeners are attached only on a full rebind, since they never change.
            TextViewBindingAdapter.setTextWatcher(amountInput, null, null, null, amountTextWatcher);
            cancelButton.setOnClickListener(cancelListener);
            discountButton.setOnClickListener(discountListener);
            nextButton.setOnClickListener(nextListener);
            fromDateText.setOnClickListener(fromDateListener);
            toDateText.setOnClickListener(toDateListener);
            addServiceText.setOnClickListener(addServiceListener);
        }
        if ((j & 0x11100L) != 0L) {
            // Shows the total LiveData text in discountValueText.
            TextViewBindingAdapter.setText(discountValueText, totalText);
        }
        if ((j & 0x15004L) != 0L) {
            discountSection.setVisibility(discountSectionVisibility);
            // The cancel button follows the discount section's visibility.
            cancelButton.setVisibility(discountSectionVisibility);
            discountButton.setVisibility(discountButtonVisibility);
        }
        if (labelFlags != 0L) {
            TextViewBindingAdapter.setText(discountLabel, discountLabelText);
        }
        if ((j & 0x11800L) != 0L) {
            // Shows the amount LiveData text in balanceText.
            TextViewBindingAdapter.setText(balanceText, amountText);
        }
        if ((j & 0x14000L) != 0L) {
            // All three views share one visibility, so they appear and disappear together with the
            // amount.
            discountDivider.setVisibility(nextVisibility);
            nextButton.setVisibility(nextVisibility);
            taxDivider.setVisibility(nextVisibility);
        }
        if ((j & 0x11010L) != 0L) {
            // Shows the tax amount LiveData text in taxAmountText.
            TextViewBindingAdapter.setText(taxAmountText, taxAmountValue);
        }
        if ((j & 0x11001L) != 0L) {
            saveButton.setEnabled(enabled);
            // The save listener is reattached whenever the enabled state changes. Clickability
            // follows the enabled flag.
            saveButton.setOnClickListener(saveListener);
            saveButton.setClickable(enabled);
        }
        if ((j & 0x11200L) != 0L) {
            TextViewBindingAdapter.setText(customerNameText, customerNameValue);
            // The email goes through the project's own text setter rather than the standard
            // adapter.
            TextBindings.setTextValue(customerLogo, logoValue);
            // tvLabel is a superclass field, so the customer name lands in a view that the
            // superclass also exposes.
            TextViewBindingAdapter.setText(tvLabel, nameValue);
        }
        if ((j & 0x11002L) != 0L) {
            TextViewBindingAdapter.setText(fromDateText, fromDateValue);
        }
        if ((j & 0x11040L) != 0L) {
            TextViewBindingAdapter.setText(toDateText, toDateValue);
        }
        if ((j & 0x12000L) != 0L) {
            // rvTaxes visibility follows the checked variable: VISIBLE when true, GONE when false
            // or null.
            rvTaxes.setVisibility(listVisibility);
        }
        // Included bindings are refreshed last, on every pass.
        executeBindingsOn(emptyState);
        // Runs the included bindings' pending work inside this pass, so the whole screen updates
        // in one frame.
        executeBindingsOn(header);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeViewModelEnabledLiveDataMutable(((MutableLiveData) obj), i2);
            case 1:
                return onChangeViewModelNoteLiveDataMutable(((MutableLiveData) obj), i2);
            case 2:
                return onChangeViewModelTaxEnabledLiveDataMutable(((MutableLiveData) obj), i2);
            case 3:
                return onChangeNetworkConnectionBinding(((NetworkConnectionBinding) obj), i2);
            case 4:
                return onChangeViewModelTaxAmountLiveDataMutable(((MutableLiveData) obj), i2);
            case 5:
                return onChangeToolbarElevationBinding(((ToolbarElevationBinding) obj), i2);
            case 6:
                return onChangeViewModelNameLiveDataMutable(((MutableLiveData) obj), i2);
            case 7:
                return onChangeViewModelPercentLiveDataMutable(((MutableLiveData) obj), i2);
            case 8:
                return onChangeViewModelTotalLiveDataMutable(((MutableLiveData) obj), i2);
            case 9:
                return onChangeViewModelCustomerLiveDataMutable(((MutableLiveData) obj), i2);
            case 10:
                return onChangeViewModelDiscountLiveDataMutable(((MutableLiveData) obj), i2);
            case 11:
                return onChangeViewModelAmountLiveDataMutable(((MutableLiveData) obj), i2);
            default:
                return false;
        }
    }

    /**
     * Marks bit 5 so a pass runs. No mask in executeBindings reads bit 5, so the pass only
     * refreshes the included bindings.
     */
    private boolean onChangeToolbarElevationBinding(ToolbarElevationBinding toolbarElevationBinding, int i) {
        // A non-zero field id is a change to one property of the child. Only a whole-object change
        // (0) marks this binding dirty, and the same rule holds in each handler below.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Marks bit 3 for slot 3. As with slot 5, no mask reads it, so the pass only refreshes the
     * included bindings.
     */
    private boolean onChangeNetworkConnectionBinding(NetworkConnectionBinding networkConnectionBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Each LiveData handler sets the bit equal to its slot, here 1 for slot 0, which makes the
     * matching mask in executeBindings re-read that value.
     */
    private boolean onChangeViewModelEnabledLiveDataMutable(MutableLiveData<Boolean> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelNoteLiveDataMutable(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 2 is part of the 0x15004 mask, so a tax toggle recomputes the discount button and
     * section visibilities.
     */
    private boolean onChangeViewModelTaxEnabledLiveDataMutable(MutableLiveData<Boolean> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelTaxAmountLiveDataMutable(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelNameLiveDataMutable(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelPercentLiveDataMutable(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelTotalLiveDataMutable(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Bit 9 (512) rebinds all three customer texts at once.
     */
    private boolean onChangeViewModelCustomerLiveDataMutable(MutableLiveData<CustomerEntity> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Bit 10 (1024) is also set when amountTextWatcher writes back, which leads to the harmless
     * setText no-op described in executeBindings.
     */
    private boolean onChangeViewModelDiscountLiveDataMutable(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeViewModelAmountLiveDataMutable(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * The activity is read directly in onItemClick at click time. Bit 15 is set but no
     * executeBindings mask reads it, so this only schedules a pass.
     */
    @Override
    public void setActivity(EditContractBillingActivity editContractBillingActivity) {
        this.mActivity = editContractBillingActivity;
        synchronized (this) {
            this.dirtyFlags |= 32768;
        }
        // Notifies observers of this binding that the activity property changed.
        notifyPropertyChanged(98);
        // requestRebind schedules executeBindings rather than running it now, so several setters
        // in a row lead to a single pass.
        super.requestRebind();
    }

    /**
     * Bit 12 (4096) is in every LiveData mask, so a new view model re-reads all its LiveData and
     * moves each registration over to the new instances.
     */
    @Override
    public void setViewModel(EditContractBillingViewModel editContractBillingViewModel) {
        this.mViewModel = editContractBillingViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    /**
     * Bit 13 (8192) drives the rvTaxes visibility through the 0x12000 mask.
     */
    @Override
    public void setChecked(Boolean bool) {
        this.mChecked = bool;
        synchronized (this) {
            this.dirtyFlags |= 8192;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }

    /**
     * Bit 14 (16384) drives the next button, dividers and discount controls through the 0x14000
     * and 0x15004 masks.
     */
    @Override
    public void setAmount(Double d) {
        this.mAmount = d;
        synchronized (this) {
            this.dirtyFlags |= 16384;
        }
        notifyPropertyChanged(305);
        super.requestRebind();
    }

    /**
     * True if this binding or either included binding has work queued. The check follows that
     * order and stops at the first pending one.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked outside the lock, because their own state is guarded by their
        // own instances.
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all other bits with the full-rebind bit, which every update mask includes.
            this.dirtyFlags = 65536;
        }
        // The children are reset too, so a full rebind of this screen also redraws the toolbar and
        // network views.
        this.emptyState.invalidateAll();
        this.header.invalidateAll();
        super.requestRebind();
    }

    /**
     * Forwards the owner to both included bindings, whose LiveData would otherwise not be
     * observed.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Throws any Throwable without declaring it, by relying on an unchecked generic cast. The
     * return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Dispatch goes by the runtime type of the value, and variableId is ignored. Any Boolean
     * becomes checked and any Double becomes the amount. A null value matches no instanceof test,
     * so it returns false and sets nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Activity is tested before the view model, and both before the boxed types, so an object
        // of either class never falls through to the Boolean or Double branch.
        if (variable instanceof EditContractBillingActivity) {
            setActivity((EditContractBillingActivity) variable);
            return true;
        }
        if (variable instanceof EditContractBillingViewModel) {
            setViewModel((EditContractBillingViewModel) variable);
            return true;
        }
        if (variable instanceof Boolean) {
            setChecked((Boolean) variable);
            return true;
        }
        if (variable instanceof Double) {
            setAmount((Double) variable);
            return true;
        }
        return false;
    }
}
