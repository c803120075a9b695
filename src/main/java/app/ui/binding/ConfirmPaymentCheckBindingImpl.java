/*
 * Binds a cheque-payment screen layout to a ConfirmPaymentCheckViewModel and a
 * ConfirmPaymentCheckActivity. It pushes eleven LiveData values into views and carries edits and
 * clicks back. Each observed LiveData or included binding owns one bit of mDirtyFlags.
 * onFieldChange and the two setters set bits, and executeBindings takes and clears them under a
 * lock, then updates only the views whose bits were set. Text fields and the check box write back
 * through InverseBindingListener objects attached on the first pass. Clicks arrive with an id and
 * are dispatched in onItemClick, which validates and submits the form, clears it, or contacts the
 * customer.
 */
package app.ui.binding;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;

import app.customer.viewmodel.ConfirmPaymentCheckViewModel;
import app.list.click.ItemClickListener;
import app.network.connectivity.ConnectionModel;
import app.ui.callbacks.ConfirmPaymentStateCallback;
import app.ui2.ProgressDialog;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.TextBindings;
import field.service.schedule.management.software.BR;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCheckActivity;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.database.entities.JobEntity;

import java.util.Locale;

import kotlin.text.StringsKt;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements ItemClickListener.Callback2 so the four click listeners built in the constructor call
 * back into onItemClick, each with its own id.
 */
public class ConfirmPaymentCheckBindingImpl extends ConfirmPaymentBinding implements ItemClickListener.Callback2 {

    /**
     * Slot layout for mapBindings: 29 slots in all, with the two layouts included under the root
     * view (slot 0) landing in slots 25 and 26.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, new String[]{"app_toolbar_elevation", "layout_network_connection"},
                new int[]{25, 26}, new int[]{R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
        // Views reached through their resource ids rather than binding tags: ivProfile goes to
        // slot 27 and tvPlaceHolder to slot 28.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivProfile, 27);
        sViewsWithIds.put(R.id.tvPlaceHolder, 28);
    }

    /**
     * Views held only by this class; the constructor fills each from a fixed slot of the
     * mapBindings array, e.g. containerTop from slot 0 and submitButton from slot 24.
     */
    public final LinearLayout containerTop;
    public final LinearLayout containerBottom;
    public final AppCompatTextView textPrimary;
    public final TextInputLayout inputLayoutFirst;
    public final TextInputLayout inputLayoutSecond;
    public final TextInputLayout inputLayoutThird;
    public final AppCompatTextView textSecondary;
    public final TextInputLayout inputLayoutFourth;
    public final AppCompatCheckBox checkBox;
    public final AppCompatButton submitButton;
    public final AppCompatTextView textLabel;
    public final AppCompatImageView iconFirst;
    public final AppCompatImageView iconSecond;
    public final AppCompatImageView iconThird;
    /**
     * Two-way binding from etAmount into the amount LiveData, which the submit check trims and
     * parses as a number. Nothing is written while no view model is set.
     */
    public InverseBindingListener firstFieldListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    String textString = TextViewBindingAdapter.getTextString(etAmount);
                    if (viewModel != null) {
                        MutableLiveData<String> liveData = viewModel.getAmountLiveData();
                        if (liveData != null) {
                            liveData.setValue(textString);
                        }
                    }
                }
            };
    /**
     * Two-way binding from etBankName into the bank-name LiveData. executeBindings writes that same
     * LiveData back into etBankName.
     */
    public InverseBindingListener secondFieldListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    String bankNameString = TextViewBindingAdapter.getTextString(etBankName);
                    if (viewModel != null) {
                        MutableLiveData<String> liveData = viewModel.getBankNameLiveData();
                        if (liveData != null) {
                            liveData.setValue(bankNameString);
                        }
                    }
                }
            };
    /**
     * Two-way binding from etChequeNumber into the cheque-number LiveData. The submit check reads
     * that LiveData as the cheque number.
     */
    public InverseBindingListener thirdFieldListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    String chequeNumberString = TextViewBindingAdapter.getTextString(etChequeNumber);
                    if (viewModel != null) {
                        MutableLiveData<String> liveData = viewModel.getChequeNumberLiveData();
                        if (liveData != null) {
                            liveData.setValue(chequeNumberString);
                        }
                    }
                }
            };
    /**
     * Two-way binding from etEmail into the e-mail LiveData. The submit check reads that LiveData
     * as the optional e-mail.
     */
    public InverseBindingListener fourthFieldListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    String emailString = TextViewBindingAdapter.getTextString(etEmail);
                    if (viewModel != null) {
                        MutableLiveData<String> liveData = viewModel.getEmailLiveData();
                        if (liveData != null) {
                            liveData.setValue(emailString);
                        }
                    }
                }
            };
    /**
     * Two-way binding from etDescription into the description LiveData. The submit check reads that
     * LiveData as the description.
     */
    public InverseBindingListener fifthFieldListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    String descriptionString = TextViewBindingAdapter.getTextString(etDescription);
                    if (viewModel != null) {
                        MutableLiveData<String> liveData = viewModel.getDescriptionLiveData();
                        if (liveData != null) {
                            liveData.setValue(descriptionString);
                        }
                    }
                }
            };
    /**
     * Two-way binding from the check box into the e-mail update LiveData. executeBindings reads the
     * same LiveData back into the check box.
     */
    public InverseBindingListener checkedListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    boolean checkedCheckBox = checkBox.isChecked();
                    if (viewModel != null) {
                        MutableLiveData<Boolean> liveData = viewModel.getEmailUpdateLiveData();
                        if (liveData != null) {
                            liveData.setValue(checkedCheckBox);
                        }
                    }
                }
            };
    /**
     * Show the currency code (slot 8) and the currency (slot 9).
     */
    public final AppCompatTextView textTertiary_1;
    public final AppCompatTextView textTertiary_2;
    /**
     * Built in the constructor with ids 4, 1, 2 and 3 in that order, and attached to submitButton,
     * iconFirst, iconSecond and tvClear on the first binding pass.
     */
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener4;
    /**
     * Bits 0 to 12 follow the local field ids used with updateLiveDataRegistration and
     * onFieldChange. 0x2000 marks the activity, 0x4000 the view model and 0x8000 a full rebind.
     * Read and written only inside synchronized(this).
     */
    public long mDirtyFlags;

    public ConfirmPaymentCheckBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Finds every bound view in one pass over the hierarchy, then hands the 29-slot array to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ConfirmPaymentCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 given to the superclass is the number of local field ids, 0 to 12, that
        // onFieldChange handles. The other arguments fill superclass fields from fixed slots, e.g.
        // etAmount from 17 and tvCustomerName from 1.
        super(bindingComponent, root, 13
                , (AppCompatEditText) bindings[17], (AppCompatEditText) bindings[15], (AppCompatEditText) bindings[13], (AppCompatEditText) bindings[21]
                , (AppCompatEditText) bindings[19], (AppCompatImageView) bindings[27], (LinearLayout) bindings[6]
                , (NetworkConnectionBinding) bindings[26], (TextInputLayout) bindings[12], (ToolbarElevationBinding) bindings[25]
                , (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[28]);
        // All bits set here; invalidateAll at the end of the constructor replaces this with the
        // full-rebind bit alone.
        this.mDirtyFlags = -1L;
        // mapBindings located these views through their layout tags; clearing the tags leaves the
        // bound views untagged.
        this.etAmount.setTag(null);
        this.etBankName.setTag(null);
        this.etChequeNumber.setTag(null);
        this.etEmail.setTag(null);
        this.etDescription.setTag(null);
        this.llCategory.setTag(null);
        ViewDataBinding childBinding;
        childBinding = this.includedNetwork;
        // Links the included network binding to this one as its container.
        if (childBinding != null) {
            setContainedBinding(childBinding);
        }
        this.containerTop = (LinearLayout) bindings[0];
        this.containerTop.setTag(null);
        this.containerBottom = (LinearLayout) bindings[10];
        this.containerBottom.setTag(null);
        this.textPrimary = (AppCompatTextView) bindings[11];
        this.textPrimary.setTag(null);
        this.inputLayoutFirst = (TextInputLayout) bindings[14];
        this.inputLayoutFirst.setTag(null);
        this.inputLayoutSecond = (TextInputLayout) bindings[16];
        this.inputLayoutSecond.setTag(null);
        this.inputLayoutThird = (TextInputLayout) bindings[18];
        this.inputLayoutThird.setTag(null);
        this.textSecondary = (AppCompatTextView) bindings[2];
        this.textSecondary.setTag(null);
        this.inputLayoutFourth = (TextInputLayout) bindings[20];
        this.inputLayoutFourth.setTag(null);
        this.checkBox = (AppCompatCheckBox) bindings[22];
        this.checkBox.setTag(null);
        this.submitButton = (AppCompatButton) bindings[24];
        this.submitButton.setTag(null);
        this.textLabel = (AppCompatTextView) bindings[3];
        this.textLabel.setTag(null);
        this.iconFirst = (AppCompatImageView) bindings[4];
        this.iconFirst.setTag(null);
        this.iconSecond = (AppCompatImageView) bindings[5];
        this.iconSecond.setTag(null);
        this.iconThird = (AppCompatImageView) bindings[7];
        this.iconThird.setTag(null);
        this.textTertiary_1 = (AppCompatTextView) bindings[8];
        this.textTertiary_1.setTag(null);
        this.textTertiary_2 = (AppCompatTextView) bindings[9];
        this.textTertiary_2.setTag(null);
        this.tilChequeNumber.setTag(null);
        if (this.includedToolbar != null) {
            setContainedBinding(this.includedToolbar);
        }
        this.tvClear.setTag(null);
        this.tvCustomerName.setTag(null);
        // Lets DataBindingUtil.getBinding on the root view return this binding.
        root.setTag(R.id.dataBinding, this);
        // The second argument is the id that onItemClick switches on.
        clickListener1 = new ItemClickListener(this, 4);
        clickListener2 = new ItemClickListener(this, 1);
        clickListener3 = new ItemClickListener(this, 2);
        clickListener4 = new ItemClickListener(this, 3);
        // Schedules the first full pass, which also attaches the text, check box and click
        // listeners.
        invalidateAll();

    }


    @Override
    public final void onItemClick(int i, View view) {
        switch (i) {
            case 1: {
                // Case 1 covers a missing customer or a blank phone number by opening the
                // add-customer sheet with mode 1. Otherwise the stored number is dialled.
                ConfirmPaymentCheckActivity mEventHandler = activity;
                if (mEventHandler != null) {
                    CustomerEntity customer = mEventHandler.getViewModel().getCustomerLiveData().getValue();
                    String phone = customer == null ? null : customer.phoneNumber;
                    if (phone == null || StringsKt.isBlank(phone)) {
                        // The string stored under this key, or "" when it is absent or null, goes
                        // to the sheet as its first argument.
                        String valueString = mEventHandler.getViewModel().getPreferences().getString("user_authentication_token", "");
                        if (valueString == null) valueString = "";
                        String noteString = valueString;
                        CustomerEntity customerEntity = mEventHandler.getViewModel().getCustomerLiveData().getValue();
                        // A missing customer or a null id falls back to 0.
                        int customerId = 0;
                        if (customerEntity != null) {
                            Integer id = customerEntity.id;
                            if (id != null) {
                                customerId = id;
                            }
                        }
                        mEventHandler.checkAndShowAddCustomerSheet(noteString, 1, customerId);
                    } else {
                        CustomerEntity customerEntity = mEventHandler.getViewModel().getCustomerLiveData().getValue();
                        String number = customerEntity == null ? null : customerEntity.phoneNumber;
                        AppUtils appUtils = AppUtils.INSTANCE;
                        appUtils.dialPhone(mEventHandler, number);
                    }
                }

                break;
            }
            case 2: {
                // Case 2 mirrors case 1 for e-mail: a missing customer or blank address opens the
                // sheet with mode 0, otherwise an e-mail is started to the stored address.
                ConfirmPaymentCheckActivity mEventHandler = activity;
                if (mEventHandler != null) {
                    CustomerEntity customer = mEventHandler.getViewModel().getCustomerLiveData().getValue();
                    String email = customer == null ? null : customer.email;
                    if (email == null || StringsKt.isBlank(email)) {
                        String valueString = mEventHandler.getViewModel().getPreferences().getString("user_authentication_token", "");
                        if (valueString == null) valueString = "";
                        String noteString = valueString;
                        CustomerEntity customerEntity = mEventHandler.getViewModel().getCustomerLiveData().getValue();
                        int customerId = 0;
                        if (customerEntity != null) {
                            Integer id = customerEntity.id;
                            if (id != null) {
                                customerId = id;
                            }
                        }
                        mEventHandler.checkAndShowAddCustomerSheet(noteString, 0, customerId);
                    } else {
                        CustomerEntity customerEntity = mEventHandler.getViewModel().getCustomerLiveData().getValue();
                        AppUtils appUtils = AppUtils.INSTANCE;
                        appUtils.sendEmail(mEventHandler, customerEntity == null ? null : customerEntity.email, null, "");
                    }
                }

                break;
            }
            case 3: {
                ConfirmPaymentCheckActivity mEventHandler = activity;
                if (mEventHandler != null) {
                    // Case 3 empties the five text inputs through their LiveData; executeBindings
                    // then copies each empty value back into its field. The bank branch value and
                    // the check box keep their state.
                    ConfirmPaymentCheckViewModel presenter = mEventHandler.getViewModel();
                    presenter.getChequeNumberLiveData().setValue("");
                    presenter.getBankNameLiveData().setValue("");
                    presenter.getAmountLiveData().setValue("");
                    presenter.getEmailLiveData().setValue("");
                    presenter.getDescriptionLiveData().setValue("");
                }

                break;
            }
            case 4: {
                ConfirmPaymentCheckActivity mEventHandler = activity;
                if (mEventHandler != null) {
                    // Case 4 runs the checks below in order and keeps the message of the first one
                    // that fails, so only one message is reported. messageRes ends as -1 only when
                    // every check passes.
                    ConfirmPaymentCheckViewModel presenter = mEventHandler.getViewModel();
                    String amountText = presenter.getAmountLiveData().getValue();
                    // Whitespace-only input counts as empty: "  " trims to "" and keeps
                    // msg_amount_empty.
                    boolean isEmpty = TextUtils.isEmpty(amountText == null ? null : StringsKt.trim((CharSequence) amountText).toString());
                    // -1 means every field passed validation
                    int messageRes = R.string.msg_amount_empty;
                    if (!isEmpty) {
                        String amountValue = presenter.getAmountLiveData().getValue();
                        // A null or non-numeric amount counts as 0.0, so it fails the
                        // positive-amount rule with the same empty-amount message.
                        Float parsedAmount = amountValue == null ? null : StringsKt.toFloatOrNull(amountValue);
                        // Example: "12.5" parses to 12.5 and passes; "abc" and "0" both give 0.0
                        // and stop here.
                        if (!((parsedAmount == null ? 0.0F : parsedAmount) <= 0.0F)) {
                            String checkNumber = presenter.getChequeNumberLiveData().getValue();
                            if (TextUtils.isEmpty(checkNumber == null ? null : StringsKt.trim((CharSequence) checkNumber).toString())) {
                                // The wording depends on the default locale's country, compared
                                // with "us" ignoring case. A US locale gets
                                // msg_enter_check_number; any other country gets
                                // msg_enter_cheque_number.
                                messageRes = StringsKt.equals(Locale.getDefault().getCountry(), "us", true)
                                        ? R.string.msg_enter_check_number : R.string.msg_enter_cheque_number;
                            } else {
                                String bankName = presenter.getBankNameLiveData().getValue();
                                if (TextUtils.isEmpty(bankName == null ? null : StringsKt.trim((CharSequence) bankName).toString())) {
                                    messageRes = R.string.msg_enter_bank_name;
                                } else {
                                    String branchName = presenter.getAmountLiveData().getValue();
                                    if (TextUtils.isEmpty(branchName == null ? null : StringsKt.trim((CharSequence) branchName).toString())) {
                                        messageRes = R.string.msg_enter_branch_name;
                                    } else {
                                        // Fails only when e-mail and description are both blank
                                        // after trimming; either one on its own is enough.
                                        boolean missingContact = false;
                                        String email = presenter.getEmailLiveData().getValue();
                                        if (TextUtils.isEmpty(email == null ? null : StringsKt.trim((CharSequence) email).toString())) {
                                            String description = presenter.getDescriptionLiveData().getValue();
                                            missingContact = TextUtils.isEmpty(description == null ? null
                                                    : StringsKt.trim((CharSequence) description).toString());
                                        }
                                        if (missingContact) {
                                            messageRes = R.string.msg_provide_email_or_description;
                                        } else {
                                            CharSequence emailValue = presenter.getEmailLiveData().getValue();
                                            // The format check runs only for a non-empty e-mail,
                                            // taken untrimmed, so " " with a description present
                                            // still goes to isValidEmail. Example: e-mail "" with
                                            // description "paid" ends at -1 without a format
                                            // check.
                                            if (emailValue != null && emailValue.length() != 0) {
                                                AppUtils appUtils = AppUtils.INSTANCE;
                                                String emailText = presenter.getEmailLiveData().getValue();
                                                if (!appUtils.isValidEmail(emailText != null ? emailText : "")) {
                                                    messageRes = R.string.msg_valid_email;
                                                } else {
                                                    messageRes = -1;
                                                }
                                            } else {
                                                messageRes = -1;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The result is published through the count LiveData and read straight back. A
                    // null read counts as -1, and any other value ends the click here.
                    presenter.getCountLiveData().setValue(messageRes);

                    Integer errorRes = presenter.getCountLiveData().getValue();
                    if ((errorRes == null ? -1 : errorRes) == -1) {
                        // A missing connection value counts as offline and leads to the
                        // no-internet dialog instead.
                        ConnectionModel valueGetValue = MyBaseApp.getInstance().getConnectionLiveData().getValue();
                        if (valueGetValue != null && valueGetValue.isConnected()) {
                            // The new dialog is stored in the static
                            // LoadingDialogManager.progressDialog, replacing any earlier one. It
                            // cannot be dismissed by back presses or outside taps.
                            ProgressDialog getProgressDialog = new ProgressDialog(mEventHandler);
                            getProgressDialog.setCancelable(false);
                            LoadingDialogManager.progressDialog = getProgressDialog;
                            getProgressDialog.setCanceledOnTouchOutside(false);
                            Dialog getDialog = LoadingDialogManager.progressDialog;
                            if (getDialog != null) {
                                getDialog.setCancelable(false);
                            }
                            Dialog getDialog2 = LoadingDialogManager.progressDialog;
                            // Shown only when it is not showing already.
                            if (getDialog2 != null && !getDialog2.isShowing()) {
                                Dialog showDialog = LoadingDialogManager.progressDialog;
                                if (showDialog != null) {
                                    showDialog.show();
                                }
                            }
                            Dialog getDialog3 = LoadingDialogManager.progressDialog;
                            if (getDialog3 != null) {
                                // Stretches the dialog window to fill the screen; this runs after
                                // show.
                                Window window = getDialog3.getWindow();
                                if (window != null) {
                                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                }
                            }
                            // A selectedIndex of 6 or 7 submits at once with submitPayment(false);
                            // every other value first asks for confirmation.
                            int selectedIndex2 = mEventHandler.getViewModel().selectedIndex;
                            if (!(6 <= selectedIndex2 && selectedIndex2 < 8)) {
                                AppUtils appUtils = AppUtils.INSTANCE;
                                JobEntity getJob = mEventHandler.getViewModel().getJobLiveData().getValue();
                                int messageId;
                                // Message choice: jobType 0 gives msg_complete_job, any other
                                // non-null type gives msg_complete_visit, and a missing job or
                                // type gives msg_complete_job.
                                if ((getJob != null ? getJob.jobType : null) != null) {
                                    JobEntity getJob2 = mEventHandler.getViewModel().getJobLiveData().getValue();
                                    Integer jobType;
                                    boolean isJob = getJob2 != null && (jobType = getJob2.jobType) != null && jobType == 0;
                                    if (!isJob) {
                                        messageId = R.string.msg_complete_visit;
                                    } else {
                                        messageId = R.string.msg_complete_job;
                                    }
                                } else {
                                    messageId = R.string.msg_complete_job;
                                }
                                // The answer goes to a ConfirmPaymentStateCallback built around
                                // the activity.
                                appUtils.showYesNoDialogWithCallback(mEventHandler, mEventHandler.getString(R.string.app_name),
                                        mEventHandler.getString(messageId), null,
                                        null, false, new ConfirmPaymentStateCallback(mEventHandler));
                            } else {
                                mEventHandler.submitPayment(false);
                            }
                        } else {
                            AppUtils appUtils2 = AppUtils.INSTANCE;
                            appUtils2.showOkDialog2(mEventHandler, mEventHandler.getString(R.string.app_name),
                                    mEventHandler.getString(R.string.default_internet_message), false);
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // A local copy keeps the whole pass on one view model even if setViewModel runs meanwhile.
        ConfirmPaymentCheckViewModel viewModel = this.viewModel;
        boolean emailUpdateBoolean = false;
        int stateInt4 = 0;
        String amountString = null;
        String bankNameString = null;
        String align1 = null;
        String tertiaryTextString = null;
        String descriptionString = null;
        String textString = null;
        String currencyString = null;
        String currencyCodeString = null;
        String nextString = null;
        String labelString = null;
        String secondString = null;
        int progressIn = 0;

        // 0xdedf covers every LiveData bit plus 0x4000 and 0x8000. It leaves out the included
        // bindings (0x20, 0x100) and the activity (0x2000).
        if ((dirtyFlags & 0xdedfL) != 0L) {
            if ((dirtyFlags & 0xc001L) != 0L) {
                LiveData<String> descriptionLiveData;
                if (viewModel != null) {
                    descriptionLiveData = viewModel.getDescriptionLiveData();
                } else {
                    descriptionLiveData = null;
                }
                // Observes this LiveData under local id 0, replacing whatever was observed there
                // before; a null value drops the observation. Later changes arrive in
                // onFieldChange with id 0.
                updateLiveDataRegistration(0, descriptionLiveData);
                if (descriptionLiveData != null) {
                    descriptionString = descriptionLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc002L) != 0L) {
                LiveData<String> currencyLiveData;
                if (viewModel != null) {
                    currencyLiveData = viewModel.getCurrencyLiveData();
                } else {
                    currencyLiveData = null;
                }
                updateLiveDataRegistration(1, currencyLiveData);
                if (currencyLiveData != null) {
                    currencyString = currencyLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc004L) != 0L) {
                LiveData<String> bankNameLiveData;
                if (viewModel != null) {
                    bankNameLiveData = viewModel.getBankNameLiveData();
                } else {
                    bankNameLiveData = null;
                }
                updateLiveDataRegistration(2, bankNameLiveData);
                if (bankNameLiveData != null) {
                    bankNameString = bankNameLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc008L) != 0L) {
                LiveData<String> bankBranchLiveData;
                if (viewModel != null) {
                    bankBranchLiveData = viewModel.getBankBranchLiveData();
                } else {
                    bankBranchLiveData = null;
                }
                updateLiveDataRegistration(3, bankBranchLiveData);
                if (bankBranchLiveData != null) {
                    // The bank branch value is shown in textPrimary.
                    textString = bankBranchLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc010L) != 0L) {
                LiveData<Boolean> emailUpdateLiveData;
                if (viewModel != null) {
                    emailUpdateLiveData = viewModel.getEmailUpdateLiveData();
                } else {
                    emailUpdateLiveData = null;
                }
                updateLiveDataRegistration(4, emailUpdateLiveData);
                // safeUnbox turns a missing or null value into false.
                emailUpdateBoolean = ViewDataBinding.safeUnbox(emailUpdateLiveData != null ? emailUpdateLiveData.getValue() : null);
            }
            long customerFlags = dirtyFlags & 0xc040L;
            if (customerFlags != 0L) {
                LiveData<CustomerEntity> selectMode2;
                if (viewModel != null) {
                    selectMode2 = viewModel.getCustomerLiveData();
                } else {
                    selectMode2 = null;
                }
                updateLiveDataRegistration(6, selectMode2);
                CustomerEntity customerEntity4;
                if (selectMode2 != null) {
                    customerEntity4 = selectMode2.getValue();
                } else {
                    customerEntity4 = null;
                }
                String emailString = null;
                if (customerEntity4 != null) {
                    nextString = customerEntity4.companyName;
                    emailString = customerEntity4.email;
                    secondString = customerEntity4.name;
                    labelString = customerEntity4.address;
                }
                // True for a null or empty customer e-mail, including when no customer is loaded.
                boolean forceCloseValueGet3 = TextUtils.isEmpty(emailString);
                if (customerFlags != 0L) {
                    dirtyFlags |= forceCloseValueGet3 ? 131072L : 65536L;
                }
                // the check box is shown only while the customer has no e-mail
                stateInt4 = forceCloseValueGet3 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc080L) != 0L) {
                LiveData<String> chequeNumberLiveData;
                if (viewModel != null) {
                    chequeNumberLiveData = viewModel.getChequeNumberLiveData();
                } else {
                    chequeNumberLiveData = null;
                }
                updateLiveDataRegistration(7, chequeNumberLiveData);
                if (chequeNumberLiveData != null) {
                    align1 = chequeNumberLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc200L) != 0L) {
                LiveData<String> emailLiveData;
                if (viewModel != null) {
                    emailLiveData = viewModel.getEmailLiveData();
                } else {
                    emailLiveData = null;
                }
                updateLiveDataRegistration(9, emailLiveData);
                if (emailLiveData != null) {
                    tertiaryTextString = emailLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc400L) != 0L) {
                LiveData<Integer> getProgressLiveData;
                if (viewModel != null) {
                    getProgressLiveData = viewModel.getProgressLiveData();
                } else {
                    getProgressLiveData = null;
                }
                updateLiveDataRegistration(10, getProgressLiveData);
                // safeUnbox turns a missing or null value into 0.
                progressIn = ViewDataBinding.safeUnbox(getProgressLiveData != null ? getProgressLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc800L) != 0L) {
                LiveData<String> currencyCodeLiveData;
                if (viewModel != null) {
                    currencyCodeLiveData = viewModel.getCurrencyCodeLiveData();
                } else {
                    currencyCodeLiveData = null;
                }
                updateLiveDataRegistration(11, currencyCodeLiveData);
                if (currencyCodeLiveData != null) {
                    currencyCodeString = currencyCodeLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xd000L) != 0L) {
                LiveData<String> itemValueGet = null;
                if (viewModel != null) {
                    itemValueGet = viewModel.getAmountLiveData();
                }

                updateLiveDataRegistration(12, itemValueGet);

                if (itemValueGet != null) {
                    amountString = itemValueGet.getValue();
                }
            }
        }

        if ((dirtyFlags & 0xd000L) != 0L) {
            // TextViewBindingAdapter.setText leaves a field alone when its text is already equal.
            // A value that came from typing is therefore not written back over the cursor.
            TextViewBindingAdapter.setText(this.etAmount, amountString);
        }
        // first binding pass only: attach the two-way and click listeners
        if ((dirtyFlags & 0x8000L) != 0L) {
            // The null arguments leave the before, on and after text hooks unset; only the inverse
            // listener runs after each edit.
            TextViewBindingAdapter.setTextWatcher(this.etAmount, null
                    , null, null, firstFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.etBankName, null
                    , null, null, secondFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.etChequeNumber, null
                    , null, null, thirdFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.etEmail, null
                    , null, null, fourthFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.etDescription, null
                    , null, null, fifthFieldListener);

            // No plain change listener is set, only the inverse one that copies the checked state
            // into the e-mail update LiveData.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);

            this.submitButton.setOnClickListener(this.clickListener1);
            this.iconFirst.setOnClickListener(this.clickListener2);
            this.iconSecond.setOnClickListener(this.clickListener3);
            this.tvClear.setOnClickListener(this.clickListener4);
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            TextViewBindingAdapter.setText(this.etBankName, bankNameString);
        }
        if ((dirtyFlags & 0xc080L) != 0L) {
            TextViewBindingAdapter.setText(this.etChequeNumber, align1);
        }
        if ((dirtyFlags & 0xc200L) != 0L) {
            TextViewBindingAdapter.setText(this.etEmail, tertiaryTextString);
        }
        if ((dirtyFlags & 0xc001L) != 0L) {
            TextViewBindingAdapter.setText(this.etDescription, descriptionString);
        }
        if ((dirtyFlags & 0xc008L) != 0L) {
            TextViewBindingAdapter.setText(this.textPrimary, textString);
        }
        if ((dirtyFlags & 0xc040L) != 0L) {
            TextViewBindingAdapter.setText(this.textSecondary, nextString);
            // Uses the visibility worked out above: VISIBLE when the customer has no e-mail, GONE
            // otherwise.
            this.checkBox.setVisibility(stateInt4);
            TextBindings.setTextValue(this.textLabel, labelString);
            TextViewBindingAdapter.setText(this.tvCustomerName, secondString);
        }
        if ((dirtyFlags & 0xc010L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, emailUpdateBoolean);
        }
        if ((dirtyFlags & 0xc400L) != 0L) {
            // The progress integer, 0 when missing, is handed to TextBindings.setImage for
            // iconThird.
            TextBindings.setImage(this.iconThird, progressIn);
        }
        if ((dirtyFlags & 0xc800L) != 0L) {
            TextViewBindingAdapter.setText(this.textTertiary_1, currencyCodeString);
        }
        if ((dirtyFlags & 0xc002L) != 0L) {
            TextViewBindingAdapter.setText(this.textTertiary_2, currencyString);
        }
        // The included bindings run their own pending work on every pass, whatever the flags.
        executeBindingsOn(this.includedToolbar);
        executeBindingsOn(this.includedNetwork);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDescriptionLiveData((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelCurrencyLiveData((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelBankNameLiveData((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelBankBranchLiveData((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelEmailUpdateLiveData((MutableLiveData) object, fieldId);
            case 5:
                return onChangeIncludedNetwork((NetworkConnectionBinding) object, fieldId);
            case 6:
                return onChangeViewModelCustomerLiveData((MutableLiveData) object, fieldId);
            case 7:
                return onChangeViewModelChequeNumberLiveData((MutableLiveData) object, fieldId);
            case 8:
                return onChangeIncludedToolbar((ToolbarElevationBinding) object, fieldId);
            case 9:
                return onChangeViewModelEmailLiveData((MutableLiveData) object, fieldId);
            case 10:
                return onChangeViewModelProgressLiveData((MutableLiveData) object, fieldId);
            case 11:
                return onChangeViewModelCurrencyCodeLiveData((MutableLiveData) object, fieldId);
            case 12:
                return onChangeViewModelAmountLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR ids of the layout's variables (see notifyPropertyChanged below).
        if (52 == variableId) {
            setActivity((ConfirmPaymentCheckActivity) variable);
        } else if (53 == variableId) {
            setViewModel((ConfirmPaymentCheckViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setActivity(ConfirmPaymentCheckActivity activity) {
        // Clicks read this field when they happen, so the rebind requested below changes no view.
        this.activity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ConfirmPaymentCheckViewModel viewModel) {
        // Setting 0x4000 makes the next pass re-read and re-register every LiveData from the new
        // view model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }


    private boolean onChangeViewModelDescriptionLiveData(
            MutableLiveData<String> viewModelDescriptionLiveData,
            int fieldId) {
        // Only BR._all counts as a change, the id under which LiveData changes are reported; any
        // other field id is ignored.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    private boolean onChangeViewModelCurrencyLiveData(
            MutableLiveData<String> viewModelCurrencyLiveData,
            int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }


    private boolean onChangeViewModelBankNameLiveData(
            MutableLiveData<String> viewModelBankNameLiveData,
            int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }


    private boolean onChangeViewModelBankBranchLiveData(
            MutableLiveData<String> viewModelBankBranchLiveData,
            int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }


    private boolean onChangeViewModelEmailUpdateLiveData(
            MutableLiveData<Boolean> viewModelEmailUpdateLiveData,
            int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Local id 5 sets 0x20, which no executeBindings mask tests. The nonzero flags still count in
     * hasPendingBindings, and the include's own work runs through executeBindingsOn.
     */
    private boolean onChangeIncludedNetwork(NetworkConnectionBinding includedNetwork, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 6 sets 0x40, which refreshes the company, customer name, address, and the check box
     * visibility.
     */
    private boolean onChangeViewModelCustomerLiveData(
            MutableLiveData<CustomerEntity> viewModelCustomerLiveData,
            int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }


    private boolean onChangeViewModelChequeNumberLiveData(
            MutableLiveData<String> viewModelChequeNumberLiveData,
            int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Local id 8 sets 0x100, which, like 0x20, only marks pending work; the toolbar refreshes
     * through executeBindingsOn.
     */
    private boolean onChangeIncludedToolbar(ToolbarElevationBinding includedToolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }


    private boolean onChangeViewModelEmailLiveData(
            MutableLiveData<String> viewModelEmailLiveData,
            int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }


    private boolean onChangeViewModelProgressLiveData(
            MutableLiveData<Integer> viewModelProgressLiveData,
            int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }


    private boolean onChangeViewModelCurrencyCodeLiveData(
            MutableLiveData<String> viewModelCurrencyCodeLiveData,
            int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Local id 12 sets 0x1000, which falls inside mask 0xd000 and rewrites etAmount.
     */
    private boolean onChangeViewModelAmountLiveData(
            MutableLiveData<String> viewModelAmountLiveData,
            int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        if (this.includedNetwork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8000L;
        }
        this.includedToolbar.invalidateAll();
        this.includedNetwork.invalidateAll();
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
        this.includedNetwork.setLifecycleOwner(lifecycleOwner);
    }
}
