/*
 * Binds the cash payment confirmation layout to a ConfirmPaymentCashViewModel held as presenter
 * and to the hosting ConfirmPaymentCashActivity. Setting either variable, or a change in any
 * observed live data, ORs a bit into dirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits under the lock, reads only the live data whose bits are set and pushes the
 * values into the views. Three inverse listeners carry edits of the two text fields and the check
 * box back into the presenter's live data, which closes a two-way loop. Four ItemClickListener
 * instances call onItemClick with ids 1 to 4, which read the activity's view model to dial, send
 * e-mail, clear the form, or validate and submit the payment.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;

import app.customer.callback.ConfirmCompleteCallback;
import app.customer.viewmodel.ConfirmPaymentCashViewModel;
import app.list.click.ItemClickListener;
import app.network.connectivity.ConnectionModel;
import app.util2.AppUtils;
import app.util2.TextBindings;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCashActivity;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.database.entities.JobEntity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import kotlin.text.StringsKt;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

/**
 * Data binding for the cash payment confirmation screen; view state is pushed from the presenter's
 * live data, and clicks are routed back through onItemClick by id.
 */
public class ConfirmPaymentCashBindingImpl extends ConfirmPaymentCashBinding implements ItemClickListener.Callback2 {

    /**
     * Shared by every instance and filled once in the static block. mapBindings uses it to put the
     * two included bindings into slots 19 and 20 rather than plain views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that are found by id. mapBindings uses it to place
     * ivProfile in slot 21 and tvPlaceHolder in slot 22.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Click id 1, attached to cancelIcon on the first full rebind. onItemClick uses it to dial the
     * customer's phone or to ask for a missing number.
     */
    public final View.OnClickListener amountClickListener;
    /**
     * Root view of the layout, taken from slot 0 of the mapped array.
     */
    public final LinearLayout amountContainer;
    /**
     * Two-way binding for nameEditText; each text change is written into the presenter's e-mail
     * live data, which executeBindings reads back into the same field.
     */
    public InverseBindingListener amountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of nameEditText once executeBindings has attached the
            // watcher.
            String amount = TextViewBindingAdapter.getTextString(ConfirmPaymentCashBindingImpl.this.nameEditText);
            {
                ConfirmPaymentCashViewModel presenter = ConfirmPaymentCashBindingImpl.this.presenter;
                // Before setPresenter has run, or if the live data is null, the typed text is
                // dropped and nothing is stored.
                if ((presenter != null ? 1 : 0) != 0) {
                    MutableLiveData<String> emailLiveData = presenter.getEmailLiveData();
                    if ((emailLiveData == null ? 0 : 1) != 0) {
                        // Storing the value sets bit 64 through onFieldChange, and the next pass
                        // writes the text back into nameEditText. The stock setText adapter skips
                        // text that is already equal, so the loop settles after one round.
                        emailLiveData.setValue(amount);
                    }
                }
            }
        }
    };
    /**
     * Shows the presenter's amount value as plain text, refreshed under mask 5136.
     */
    public final AppCompatTextView amountLabel;
    public final TextInputLayout amountLayout;
    /**
     * Click id 2, attached to backIcon. onItemClick uses it to e-mail the customer or to ask for a
     * missing address.
     */
    public final View.OnClickListener cancelClickListener;
    public final AppCompatImageView cancelIcon;
    public final LinearLayout contentContainer;
    /**
     * Receives the customer address through TextBindings.setTextValue whenever the customer bit is
     * set.
     */
    public final AppCompatTextView customerAddressText;
    /**
     * Receives the customer name whenever the customer bit is set.
     */
    public final AppCompatTextView customerNameText;
    /**
     * Two-way binding for amountEditText; each text change is written into the presenter's
     * description live data, not into the amount live data.
     */
    public InverseBindingListener descriptionWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads amountEditText, the same view that executeBindings fills from the description
            // live data, so the text goes round through one live data.
            String amount = TextViewBindingAdapter.getTextString(ConfirmPaymentCashBindingImpl.this.amountEditText);
            {
                ConfirmPaymentCashViewModel presenter = ConfirmPaymentCashBindingImpl.this.presenter;
                if ((presenter != null ? 1 : 0) != 0) {
                    MutableLiveData<String> descriptionLiveData = presenter.getDescriptionLiveData();
                    if ((descriptionLiveData == null ? 0 : 1) != 0) {
                        // Storing the value sets bit 32, after which executeBindings writes str5
                        // back into amountEditText.
                        descriptionLiveData.setValue(amount);
                    }
                }
            }
        }
    };
    public final TextInputLayout descriptionLayout;
    /**
     * Check box changes are written into the presenter's e-mail update live data, and
     * executeBindings binds that same value back onto the check box.
     */
    public InverseBindingListener emailCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The checked state is read when onChange runs, not taken from the callback, so the
            // stored value is whatever the box shows at that moment.
            boolean ischeck = ConfirmPaymentCashBindingImpl.this.emailCheckBox.isChecked();
            {
                ConfirmPaymentCashViewModel presenter = ConfirmPaymentCashBindingImpl.this.presenter;
                if ((presenter != null ? 1 : 0) != 0) {
                    MutableLiveData<Boolean> sendCopyLiveData = presenter.getEmailUpdateLiveData();
                    if ((sendCopyLiveData == null ? 0 : 1) != 0) {
                        // Storing the value sets bit 128, and the next pass calls setChecked with
                        // the same value.
                        sendCopyLiveData.setValue(ischeck);
                    }
                }
            }
        }
    };
    /**
     * Visible only while the customer has no e-mail. Its checked state mirrors the e-mail update
     * live data.
     */
    public final AppCompatCheckBox emailCheckBox;
    /**
     * Click id 3, attached to titleView. It clears the e-mail and description values.
     */
    public final View.OnClickListener emailClickListener;
    /**
     * Dirty bits: 1 customer, 2 currency, 4 network include, 8 toolbar include, 16 amount, 32
     * description, 64 e-mail, 128 e-mail update, 256 pending count, 512 count, 1024 presenter,
     * 2048 activity, 4096 full rebind; 8192 and 16384 record the result of the e-mail empty test.
     */
    public long dirtyFlags = -1L;
    /**
     * Shows the currency string, refreshed under mask 5122.
     */
    public final AppCompatTextView jobTitleText;
    /**
     * Shows the pending count live data as a string under mask 5376. This getter differs from
     * getPendingCountLiveDataValue, which onItemClick uses to hold the validation message id.
     */
    public final AppCompatTextView totalText;
    /**
     * Image picked by TextBindings.setImage from the count live data, using 0 when the count is
     * missing.
     */
    public final AppCompatImageView statusIcon;
    /**
     * Triggers click id 2, the e-mail action.
     */
    public final AppCompatImageView backIcon;
    /**
     * Triggers click id 4, validation and submission.
     */
    public final AppCompatButton submitButton;
    /**
     * Click id 4. It runs the form checks in onItemClick and submits only when they pass.
     */
    public final View.OnClickListener submitClickListener;

    static {
        // Index 0 holds the two included layouts in slots 19 and 20; views 21 and 22 exist only to
        // be looked up by id.
        IncludedLayouts includedLayouts = new IncludedLayouts(23);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"app_toolbar_elevation", "layout_network_connection"}, new int[]{19, 20}, new int[]{R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivProfile, 21);
        sparseIntArray.put(R.id.tvPlaceHolder, 22);
    }

    /**
     * Maps the inflated view tree into an array and hands it to the private constructor, which
     * casts each slot to its view type.
     */
    public ConfirmPaymentCashBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // The 23 slots cover views 0 to 20 from the layout plus the two id-only views.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 23, sIncludes, sViewsWithIds));
    }

    /**
     * The superclass takes slots 15, 13, 21, 6, 20, 19, 17, 1 and 22 as its own fields. Every
     * other slot that is used is stored in the final fields here.
     */
    private ConfirmPaymentCashBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 10 passed here is the number of observable slots, matching the ids 0 to 9 that
        // onFieldChange handles.
        super(dataBindingComponent, view, 10, (AppCompatEditText) objArr[15], (AppCompatEditText) objArr[13], (AppCompatImageView) objArr[21], (LinearLayout) objArr[6], (NetworkConnectionBinding) objArr[20], (ToolbarElevationBinding) objArr[19], (AppCompatTextView) objArr[17], (AppCompatTextView) objArr[1], (AppCompatTextView) objArr[22]);
        // Each mapped view has its tag cleared once it is stored, so layout tags left over from
        // mapping do not stay on the views.
        this.nameEditText.setTag(null);
        this.amountEditText.setTag(null);
        this.contentLayout.setTag(null);
        // Registers the included toolbar as a child, so this binding drives its rebinds and its
        // lifecycle owner.
        setContainedBinding(this.includedToolbar);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.amountContainer = linearLayout;
        linearLayout.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) objArr[10];
        this.contentContainer = linearLayout2;
        linearLayout2.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[11];
        this.amountLabel = appCompatTextView;
        appCompatTextView.setTag(null);
        TextInputLayout textInputLayout = (TextInputLayout) objArr[12];
        this.amountLayout = textInputLayout;
        textInputLayout.setTag(null);
        TextInputLayout textInputLayout2 = (TextInputLayout) objArr[14];
        this.descriptionLayout = textInputLayout2;
        textInputLayout2.setTag(null);
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) objArr[16];
        this.emailCheckBox = appCompatCheckBox;
        appCompatCheckBox.setTag(null);
        AppCompatButton appCompatButton = (AppCompatButton) objArr[18];
        this.submitButton = appCompatButton;
        appCompatButton.setTag(null);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) objArr[2];
        this.customerNameText = appCompatTextView2;
        appCompatTextView2.setTag(null);
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) objArr[3];
        this.customerAddressText = appCompatTextView3;
        appCompatTextView3.setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) objArr[4];
        this.cancelIcon = appCompatImageView;
        appCompatImageView.setTag(null);
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) objArr[5];
        this.backIcon = appCompatImageView2;
        appCompatImageView2.setTag(null);
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) objArr[7];
        this.totalText = appCompatTextView4;
        appCompatTextView4.setTag(null);
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) objArr[8];
        this.statusIcon = appCompatImageView3;
        appCompatImageView3.setTag(null);
        AppCompatTextView appCompatTextView5 = (AppCompatTextView) objArr[9];
        this.jobTitleText = appCompatTextView5;
        appCompatTextView5.setTag(null);
        // The included network binding is registered the same way as the toolbar.
        setContainedBinding(this.includedFooter);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, where the data binding
        // library looks it up from the view.
        view.setTag(R.id.dataBinding, this);
        // The ids 1 to 4 given here are the case labels that onItemClick switches on.
        this.amountClickListener = new ItemClickListener(this, 1);
        this.cancelClickListener = new ItemClickListener(this, 2);
        this.emailClickListener = new ItemClickListener(this, 3);
        this.submitClickListener = new ItemClickListener(this, 4);
        // Starts from the full-rebind bit, so the first executeBindings attaches the listeners and
        // fills every view.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // str carries the phone number to dial in case 1. str2 carries the token and stays empty
        // when preferences return null.
        String str = null;
        String str2 = "";
        // i2 starts at 1 and is reset to 0 only in case 4, when the job type is not 0.
        int i2 = 1;
        // i3 is the customer id sent to the add-customer sheet and stays 0 when no id is known.
        int i3 = 0;
        switch (i) {
            case 1: {
                // Each of the four cases reads this.activity at click time, so a click before
                // setActivity does nothing.
                ConfirmPaymentCashActivity confirmPaymentCashActivity = this.activity;
                if ((confirmPaymentCashActivity != null ? 1 : 0) != 0) {
                    CustomerEntity value = confirmPaymentCashActivity.getViewModel().getCustomerLiveData().getValue();
                    String phone = value == null ? null : value.phoneNumber;
                    // A missing or blank phone opens the add-customer sheet in phone mode (1);
                    // otherwise the number is dialled.
                    if ((phone != null && !StringsKt.isBlank(phone) ? 0 : 1) != 0) {
                        // The token is read from shared preferences under
                        // user_authentication_token, with empty as the default.
                        String string = confirmPaymentCashActivity.getViewModel().getPreferences().getString("user_authentication_token", "");
                        if (string != null) {
                            str2 = string;
                        }
                        CustomerEntity value3 = confirmPaymentCashActivity.getViewModel().getCustomerLiveData().getValue();
                        if (value3 != null) {
                            Integer num = value3.id;
                            if (num != null) {
                                // A customer with no id is passed on as id 0.
                                i3 = num.intValue();
                            }
                        }
                        // For example, a customer with id 42 and a blank phone opens the sheet
                        // with the token, 1 and 42. With no customer loaded, the id sent is 0.
                        confirmPaymentCashActivity.checkAndShowAddCustomerSheet(str2, 1, i3);
                    } else {
                        CustomerEntity value2 = confirmPaymentCashActivity.getViewModel().getCustomerLiveData().getValue();
                        if (value2 != null) {
                            str = value2.phoneNumber;
                        }
                        // The phone is read again from the live data instead of reusing phone. str
                        // is null only if the customer became null between the two reads.
                        AppUtils.INSTANCE.dialPhone(confirmPaymentCashActivity, str);
                    }
                }
                return;
            }
            case 2: {
                ConfirmPaymentCashActivity confirmPaymentCashActivity2 = this.activity;
                if ((confirmPaymentCashActivity2 != null ? 1 : 0) != 0) {
                    CustomerEntity value = confirmPaymentCashActivity2.getViewModel().getCustomerLiveData().getValue();
                    String email = value == null ? null : value.email;
                    // A missing or blank e-mail opens the add-customer sheet in e-mail mode (0);
                    // otherwise a mail is composed to that address.
                    if ((email != null && !StringsKt.isBlank(email) ? 0 : 1) != 0) {
                        String string2 = confirmPaymentCashActivity2.getViewModel().getPreferences().getString("user_authentication_token", "");
                        if (string2 != null) {
                            str2 = string2;
                        }
                        CustomerEntity value4 = confirmPaymentCashActivity2.getViewModel().getCustomerLiveData().getValue();
                        if (value4 != null) {
                            Integer num2 = value4.id;
                            if (num2 != null) {
                                i3 = num2.intValue();
                            }
                        }
                        // This opens the same sheet as case 1 but with mode 0. The id falls back
                        // to 0 the same way.
                        confirmPaymentCashActivity2.checkAndShowAddCustomerSheet(str2, 0, i3);
                    } else {
                        CustomerEntity customerEntity = confirmPaymentCashActivity2.getViewModel().getCustomerLiveData().getValue();
                        // Re-reads the customer, so a null customer passes a null address to
                        // sendEmail.
                        AppUtils.INSTANCE.sendEmail(confirmPaymentCashActivity2, customerEntity == null ? null : customerEntity.email, null, "");
                    }
                }
                return;
            }
            case 3: {
                ConfirmPaymentCashActivity confirmPaymentCashActivity3 = this.activity;
                if (confirmPaymentCashActivity3 != null) {
                    ConfirmPaymentCashViewModel viewModel = confirmPaymentCashActivity3.getViewModel();
                    // Clears both text fields by resetting the live data they are bound to.
                    viewModel.getEmailLiveData().setValue("");
                    viewModel.getDescriptionLiveData().setValue("");
                    return;
                }
                return;
            }
            case 4: {
                ConfirmPaymentCashActivity confirmPaymentCashActivity4 = this.activity;
                if ((confirmPaymentCashActivity4 != null ? 1 : 0) != 0) {
                    ConfirmPaymentCashViewModel viewModel2 = confirmPaymentCashActivity4.getViewModel();
                    int messageId;
                    // The amount is held as text, and every check below works on that text.
                    String amount = viewModel2.getAmountLiveData().getValue();
                    // Checks run in order and the first failure wins: empty amount, amount not
                    // above zero, then e-mail or description.
                    if (amount == null || amount.length() == 0) {
                        messageId = R.string.msg_amount_empty;
                    } else {
                        String amountValue = viewModel2.getAmountLiveData().getValue();
                        // Text that is not a number, for example "1,5", counts as 0.0 and gets
                        // the invalid-amount message.
                        Float parsedAmount = amountValue == null ? null : StringsKt.toFloatOrNull(amountValue);
                        // Worked case: "12.50" parses to 12.5 and passes. "0" and "-3" parse to
                        // values not above zero and get msg_amount_invalid.
                        if ((parsedAmount == null ? 0.0f : parsedAmount) <= 0.0f) {
                            messageId = R.string.msg_amount_invalid;
                        } else {
                            String email = viewModel2.getEmailLiveData().getValue();
                            boolean emailEmpty = email == null || email.length() == 0;
                            String description = emailEmpty ? viewModel2.getDescriptionLiveData().getValue() : null;
                            // The description is only consulted when the e-mail is empty, and a
                            // description of only whitespace counts as missing after trimming.
                            if (emailEmpty && TextUtils.isEmpty(description == null ? null : StringsKt.trim(description).toString())) {
                                // Example: amount "20", an empty e-mail and the description "   "
                                // trims to "" and gives msg_provide_email_or_description. With the
                                // description "Paid at door", the form passes with -1.
                                messageId = R.string.msg_provide_email_or_description;
                            } else if (!emailEmpty) {
                                // -1 means valid; a non-empty e-mail must also pass the format
                                // check.
                                messageId = AppUtils.INSTANCE.isValidEmail(email != null ? email : "") ? -1 : R.string.msg_valid_email;
                            } else {
                                // Reached only with an empty e-mail and a non-blank description.
                                messageId = -1;
                            }
                        }
                    }
                    // The message id is stored first and read back, so whoever observes this live
                    // data receives the same result that drives submission.
                    viewModel2.getPendingCountLiveDataValue().setValue(messageId);
                    // A null stored value is read as -1, so it also lets submission go ahead.
                    Integer result = viewModel2.getPendingCountLiveDataValue().getValue();
                    // -1 means the form passed validation
                    if ((result == null ? -1 : result.intValue()) == -1) {
                        // The connection state comes from the application-wide live data, not from
                        // this binding.
                        ConnectionModel value5 = MyBaseApp.getInstance().getConnectionLiveData().getValue();
                        // An unknown connection state counts as offline.
                        if (!(value5 != null && value5.isConnected())) {
                            // The offline dialog stands in for submission, and the form keeps its
                            // values.
                            AppUtils.INSTANCE.showOkDialog2(confirmPaymentCashActivity4, confirmPaymentCashActivity4.getString(R.string.app_name), confirmPaymentCashActivity4.getString(R.string.default_internet_message), false);
                            return;
                        }
                        // selectedIndex is a plain field of the view model and is read at click
                        // time.
                        int i4 = confirmPaymentCashActivity4.getViewModel().selectedIndex;
                        // Selected indexes 6 and 7 submit right away without asking for
                        // confirmation.
                        if (6 <= i4 && i4 < 8) {
                            confirmPaymentCashActivity4.submitPayment(false);
                            return;
                        }
                        // Picks the confirmation text from the job currently held in the view
                        // model.
                        JobEntity job = confirmPaymentCashActivity4.getViewModel().getJobLiveData().getValue();
                        int messageRes;
                        if ((job != null ? job.jobType : null) != null) {
                            JobEntity job2 = confirmPaymentCashActivity4.getViewModel().getJobLiveData().getValue();
                            Integer jobType;
                            // Only jobType 0 picks the job message; any other type picks the visit
                            // message, and a null type falls back to the job message.
                            if (job2 == null || (jobType = job2.jobType) == null || jobType.intValue() != 0) {
                                i2 = 0;
                            }
                            if (i2 == 0) {
                                messageRes = R.string.msg_complete_visit;
                            } else {
                                messageRes = R.string.msg_complete_job;
                            }
                        } else {
                            messageRes = R.string.msg_complete_job;
                        }
                        // On this path nothing is submitted directly. The yes/no dialog gets a
                        // ConfirmCompleteCallback built around the activity.
                        AppUtils.INSTANCE.showYesNoDialogWithCallback(confirmPaymentCashActivity4, confirmPaymentCashActivity4.getString(R.string.app_name), confirmPaymentCashActivity4.getString(messageRes), null, null, false, new ConfirmCompleteCallback(confirmPaymentCashActivity4));
                    }
                }
                return;
            }
            default:
                // Ids other than 1 to 4 are ignored.
                return;
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Dirty bits are taken and cleared under the lock, so changes arriving during the
            // rebind set fresh bits for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The presenter is read once, so every value in this pass comes from the same presenter
        // even if setPresenter runs meanwhile.
        ConfirmPaymentCashViewModel confirmPaymentCashViewModel = this.presenter;
        String str;
        String str3;
        String str4;
        String str5;
        String str6;
        String str7;
        String str8;
        String str9;
        int i;
        int i3;
        // These locals hold the values to push. Each stays null, 0 or false when its bit is clear
        // and is written to a view only under the same mask.
        boolean z;
        // 6131 is the OR of every live data bit with the presenter bit and the full-rebind bit;
        // each inner mask is one source bit plus 1024 and 4096, for example 5121 = 1 + 1024 +
        // 4096.
        if ((j & 6131) != 0) {
            if ((j & 5121) != 0) {
                LiveData<CustomerEntity> customerLiveData = confirmPaymentCashViewModel != null ? confirmPaymentCashViewModel.getCustomerLiveData() : null;
                // Registering observes the new live data in slot 0 and drops whatever was observed
                // there before.
                updateLiveDataRegistration(0, customerLiveData);
                CustomerEntity value = customerLiveData != null ? customerLiveData.getValue() : null;
                String str10;
                if (value != null) {
                    str = value.name;
                    str9 = value.companyName;
                    str7 = value.address;
                    str10 = value.email;
                } else {
                    str10 = null;
                    str = null;
                    str9 = null;
                    str7 = null;
                }
                // A null customer and a null e-mail both count as empty, so the check box then
                // becomes visible.
                boolean isEmpty = TextUtils.isEmpty(str10);
                if ((j & 5121) != 0) {
                    // These bits are only recorded; the rest of this method never tests them.
                    j |= isEmpty ? 16384 : 8192;
                }
                // the check box is only shown while the customer has no e-mail
                i = isEmpty ? View.VISIBLE : View.GONE;
            } else {
                i = 0;
                str = null;
                str9 = null;
                str7 = null;
            }
            // Mask 5122 is 2 + 1024 + 4096: currency, presenter and full rebind.
            if ((j & 5122) != 0) {
                LiveData<String> currencyLiveData = confirmPaymentCashViewModel != null ? confirmPaymentCashViewModel.getCurrencyLiveData() : null;
                updateLiveDataRegistration(1, currencyLiveData);
                if (currencyLiveData != null) {
                    str8 = currencyLiveData.getValue();
                } else {
                    str8 = null;
                }
            } else {
                str8 = null;
            }
            // Mask 5136 is 16 + 1024 + 4096, the amount bit.
            if ((j & 5136) != 0) {
                LiveData<String> amountLiveData = confirmPaymentCashViewModel != null ? confirmPaymentCashViewModel.getAmountLiveData() : null;
                updateLiveDataRegistration(4, amountLiveData);
                if (amountLiveData != null) {
                    str6 = amountLiveData.getValue();
                } else {
                    str6 = null;
                }
            } else {
                str6 = null;
            }
            // Mask 5152 is 32 + 1024 + 4096, the description bit.
            if ((j & 5152) != 0) {
                LiveData<String> descriptionLiveData = confirmPaymentCashViewModel != null ? confirmPaymentCashViewModel.getDescriptionLiveData() : null;
                updateLiveDataRegistration(5, descriptionLiveData);
                if (descriptionLiveData != null) {
                    str5 = descriptionLiveData.getValue();
                } else {
                    str5 = null;
                }
            } else {
                str5 = null;
            }
            // Mask 5184 is 64 + 1024 + 4096, the e-mail bit.
            if ((j & 5184) != 0) {
                LiveData<String> emailLiveData = confirmPaymentCashViewModel != null ? confirmPaymentCashViewModel.getEmailLiveData() : null;
                updateLiveDataRegistration(6, emailLiveData);
                if (emailLiveData != null) {
                    str4 = emailLiveData.getValue();
                } else {
                    str4 = null;
                }
            } else {
                str4 = null;
            }
            // Mask 5248 is 128 + 1024 + 4096, the e-mail update bit.
            if ((j & 5248) != 0) {
                LiveData<Boolean> emailUpdateLiveData = confirmPaymentCashViewModel != null ? confirmPaymentCashViewModel.getEmailUpdateLiveData() : null;
                updateLiveDataRegistration(7, emailUpdateLiveData);
                Boolean bool;
                if (emailUpdateLiveData != null) {
                    bool = emailUpdateLiveData.getValue();
                } else {
                    bool = null;
                }
                // safeUnbox turns a missing value into false instead of throwing.
                z = ViewDataBinding.safeUnbox(bool);
            } else {
                z = false;
            }
            // Mask 5376 is 256 + 1024 + 4096, the pending count bit.
            if ((j & 5376) != 0) {
                LiveData<String> pendingCountLiveData = confirmPaymentCashViewModel != null ? confirmPaymentCashViewModel.getPendingCountLiveData() : null;
                updateLiveDataRegistration(8, pendingCountLiveData);
                if (pendingCountLiveData != null) {
                    str3 = pendingCountLiveData.getValue();
                } else {
                    str3 = null;
                }
            } else {
                str3 = null;
            }
            // Mask 5632 is 512 + 1024 + 4096, the count bit.
            if ((j & 5632) != 0) {
                LiveData<Integer> countLiveData = confirmPaymentCashViewModel != null ? confirmPaymentCashViewModel.getCountLiveData() : null;
                updateLiveDataRegistration(9, countLiveData);
                Integer num2;
                if (countLiveData != null) {
                    num2 = countLiveData.getValue();
                } else {
                    num2 = null;
                }
                // A missing count unboxes to 0.
                i3 = ViewDataBinding.safeUnbox(num2);
            } else {
                i3 = 0;
            }
        } else {
            // No data bit is set here, for example when only the activity bit 2048 or an include
            // bit 4 or 8 is dirty. Nothing is read, and every view write below is skipped because
            // its mask misses too.
            str9 = null;
            str4 = null;
            i3 = 0;
            i = 0;
            str = null;
            z = false;
            str7 = null;
            str8 = null;
            str6 = null;
            str3 = null;
            str5 = null;
        }
        if ((j & 5184) != 0) {
            // The e-mail live data fills nameEditText, and amountWatcher carries edits back.
            TextViewBindingAdapter.setText(this.nameEditText, str4);
        }
        // Listeners are attached only on a full rebind, since they never depend on the data.
        if ((j & 4096) != 0) {
            // The before, on and after text callbacks are passed as null, so only the inverse
            // listener is attached.
            TextViewBindingAdapter.setTextWatcher(this.nameEditText, null, null, null, this.amountWatcher);
            TextViewBindingAdapter.setTextWatcher(this.amountEditText, null, null, null, this.descriptionWatcher);
            // The plain checked-change listener is null, so only the inverse listener reacts to
            // the box.
            CompoundButtonBindingAdapter.setListeners(this.emailCheckBox, null, this.emailCheckListener);
            this.submitButton.setOnClickListener(this.submitClickListener);
            // Click ids are wired as follows: cancelIcon to 1, backIcon to 2, titleView to 3 and
            // submitButton to 4.
            this.cancelIcon.setOnClickListener(this.amountClickListener);
            this.backIcon.setOnClickListener(this.cancelClickListener);
            this.titleView.setOnClickListener(this.emailClickListener);
        }
        if ((j & 5152) != 0) {
            // The description live data fills amountEditText.
            TextViewBindingAdapter.setText(this.amountEditText, str5);
        }
        if ((j & 5136) != 0) {
            // The amount live data fills amountLabel.
            TextViewBindingAdapter.setText(this.amountLabel, str6);
        }
        if ((j & 5248) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.emailCheckBox, z);
        }
        if ((j & 5121) != 0) {
            // Visibility, name, address and company name all depend on the customer bit and are
            // written together.
            this.emailCheckBox.setVisibility(i);
            TextViewBindingAdapter.setText(this.customerNameText, str);
            TextBindings.setTextValue(this.customerAddressText, str7);
            TextViewBindingAdapter.setText(this.subtitleView, str9);
        }
        if ((j & 5376) != 0) {
            TextViewBindingAdapter.setText(this.totalText, str3);
        }
        if ((j & 5632) != 0) {
            // The count, 0 when missing, selects the status image.
            TextBindings.setImage(this.statusIcon, i3);
        }
        if ((j & 5122) != 0) {
            // The currency string fills jobTitleText.
            TextViewBindingAdapter.setText(this.jobTitleText, str8);
        }
        // Included bindings are refreshed on every pass, even when no bit of this binding is
        // dirty.
        executeBindingsOn(this.includedFooter);
        executeBindingsOn(this.includedToolbar);
    }

    /**
     * Reports true if this binding or either included binding still has dirty state. The includes
     * are checked outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedFooter.hasPendingBindings()) {
            return true;
        }
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than ORs, the flags; the full-rebind bit alone makes every masked
            // branch in executeBindings run.
            this.dirtyFlags = 4096;
        }
        // The includes are invalidated too, so their next pass redraws all of their views.
        this.includedFooter.invalidateAll();
        this.includedToolbar.invalidateAll();
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeActivityCustomerLiveData((MutableLiveData) obj, i2);
            case 1:
                return onChangeActivityCurrencyLiveData((MutableLiveData) obj, i2);
            case 2:
                return onChangeIncludedNetConnection((NetworkConnectionBinding) obj, i2);
            case 3:
                return onChangeIncludedToolbar((ToolbarElevationBinding) obj, i2);
            case 4:
                return onChangeActivityAmountLiveData((MutableLiveData) obj, i2);
            case 5:
                return onChangeActivityDescriptionLiveData((MutableLiveData) obj, i2);
            case 6:
                return onChangeActivityEmailLiveData((MutableLiveData) obj, i2);
            case 7:
                return onChangeActivityEmailUpdateLiveData((MutableLiveData) obj, i2);
            case 8:
                return onChangeActivityPendingCountLiveData((MutableLiveData) obj, i2);
            case 9:
                return onChangeActivityCountLiveData((MutableLiveData) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeIncludedNetConnection(NetworkConnectionBinding networkConnectionBinding, int i) {
        // Only field id 0, meaning the whole object changed, marks the binding dirty; other ids
        // are ignored.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 lies outside every data mask, so it only triggers a pass in which the includes
            // are refreshed.
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeIncludedToolbar(ToolbarElevationBinding toolbarElevationBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 lies outside every data mask, like bit 4.
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeActivityAmountLiveData(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 matches mask 5136 and refreshes amountLabel.
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeActivityCountLiveData(MutableLiveData<Integer> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 512 matches mask 5632 and refreshes statusIcon.
            this.dirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeActivityCurrencyLiveData(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 matches mask 5122 and refreshes jobTitleText.
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeActivityCustomerLiveData(MutableLiveData<CustomerEntity> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 matches mask 5121 and refreshes the customer texts and the check box
            // visibility.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeActivityDescriptionLiveData(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 32 matches mask 5152 and refreshes amountEditText.
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeActivityEmailLiveData(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 64 matches mask 5184 and refreshes nameEditText.
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeActivityEmailUpdateLiveData(MutableLiveData<Boolean> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 128 matches mask 5248 and refreshes the check box state.
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeActivityPendingCountLiveData(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 256 matches mask 5376 and refreshes totalText.
            this.dirtyFlags |= 256;
        }
        return true;
    }

    @Override
    public void setActivity(ConfirmPaymentCashActivity confirmPaymentCashActivity) {
        this.activity = confirmPaymentCashActivity;
        synchronized (this) {
            // The activity is not read in executeBindings; this bit only schedules a rebind, while
            // clicks read the field directly.
            this.dirtyFlags |= 2048;
        }
        // Notifies observers of this binding's property id, then schedules the rebind.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to both includes, so their live data observation follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedFooter.setLifecycleOwner(lifecycleOwner);
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setPresenter(ConfirmPaymentCashViewModel confirmPaymentCashViewModel) {
        // Old registrations are not dropped here. The next pass registers each slot against the
        // new presenter's live data, or against null when the presenter is null.
        this.presenter = confirmPaymentCashViewModel;
        synchronized (this) {
            // The presenter bit is part of every data mask, so a new presenter refreshes every
            // view and registers its live data again.
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof ConfirmPaymentCashActivity) {
            setActivity((ConfirmPaymentCashActivity) variable);
            return true;
        }
        if (variable instanceof ConfirmPaymentCashViewModel) {
            setPresenter((ConfirmPaymentCashViewModel) variable);
            return true;
        }
        return false;
    }
}
