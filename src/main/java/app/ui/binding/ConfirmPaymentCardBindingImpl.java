/*
 * Binds a payment-card confirmation screen to a ConfirmPaymentCardViewModel in both directions.
 * executeBindings reads thirteen view-model LiveData sources and pushes their values into text
 * fields, labels, the save-card checkbox and a status image. The inverse listeners copy edited
 * text and the checkbox state back into the same LiveData. onFieldChange turns a change in any of
 * the fifteen local field slots into one dirty bit, while setViewModel and invalidateAll set
 * higher bits that make every source be re-read. The constructor has to end with invalidateAll,
 * because the first pass under bit 0x20000 is where text watchers and click listeners are
 * attached. Clicks from five views return through onItemClick with source ids 1 to 5 and call into
 * ConfirmPaymentCardActivity to dial, email, scan a card, clear the card, or validate and pay.
 */
package app.ui.binding;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CardInputWidget;

import field.service.schedule.management.software.R;
import app.ui.callbacks.CardScanFlagSetter;
import app.ui.callbacks.ScanResultHandler;
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCardActivity;
import app.customer.viewmodel.ConfirmPaymentCardViewModel;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import app.list.click.ItemClickListener;
import app.util2.AppUtils;
import app.util2.TextBindings;

import io.card.payment.CardIOActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ConfirmPaymentCardBindingImpl extends ConfirmPaymentCardBinding implements ItemClickListener.Callback2 {

    /**
     * Describes the two layouts included at root index 0, which the static block fills in.
     * mapBindings uses it to place the toolbar and network bindings at slots 30 and 31 of the
     * bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps three view ids that carry no binding expressions to fixed slots, so mapBindings still
     * finds and returns them even without binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Inverse listeners copy widget state back into the view model; each does nothing while no
     * view model is set or its target LiveData is null.
     */
    public InverseBindingListener cardNameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads nameInput's current text and writes it to getSymbol(). executeBindings pushes
            // symbol back into nameInput under mask 0x31000, which closes the two-way loop for the
            // cardholder name.
            String textTrim = TextViewBindingAdapter.getTextString(ConfirmPaymentCardBindingImpl.this.nameInput);
            ConfirmPaymentCardViewModel conFirmPaymentCardModel = ConfirmPaymentCardBindingImpl.this.mViewModel;
            // The flag starts true and is cleared when the target LiveData is null, so setValue
            // runs only on a real target. A missing view model skips the whole body.
            boolean isNonNull = true;
            if (conFirmPaymentCardModel != null) {
                MutableLiveData<String> cardName = conFirmPaymentCardModel.getSymbol();
                if (cardName == null) {
                    isNonNull = false;
                }
                if (isNonNull) {
                    cardName.setValue(textTrim);
                }
            }
        }
    };
    /**
     * Copies etCardNumber's text into getSubtitle(). That is the same LiveData that mask 0x30020
     * later writes back into etCardNumber.
     */
    public InverseBindingListener emailCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textTrim = TextViewBindingAdapter.getTextString(ConfirmPaymentCardBindingImpl.this.etCardNumber);
            ConfirmPaymentCardViewModel conFirmPaymentCardModel = ConfirmPaymentCardBindingImpl.this.mViewModel;
            boolean isNonNull = true;
            if (conFirmPaymentCardModel != null) {
                MutableLiveData<String> email = conFirmPaymentCardModel.getSubtitle();
                if (email == null) {
                    isNonNull = false;
                }
                if (isNonNull) {
                    email.setValue(textTrim);
                }
            }
        }
    };
    public InverseBindingListener amountCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textTrim = TextViewBindingAdapter.getTextString(ConfirmPaymentCardBindingImpl.this.amountInput);
            ConfirmPaymentCardViewModel conFirmPaymentCardModel = ConfirmPaymentCardBindingImpl.this.mViewModel;
            // This flag starts false and is raised only for a non-null target, so it ends the same
            // way as the listeners that start it true.
            boolean isNonNull = false;
            if (conFirmPaymentCardModel != null) {
                // Unlike the other listeners, amount and expiry are read as a LiveData held inside
                // another LiveData, so the target is whatever that outer value currently is and
                // may be null.
                MutableLiveData amount = conFirmPaymentCardModel.getAmount();
                if (amount != null) {
                    isNonNull = true;
                }
                if (isNonNull) {
                    amount.setValue(textTrim);
                }
            }
        }
    };
    /**
     * Copies emailInput's text into getEmail(). The submit check in source 5 reads that value, and
     * executeBindings writes it back into emailInput under mask 0x32000.
     */
    public InverseBindingListener cardholderCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textTrim = TextViewBindingAdapter.getTextString(ConfirmPaymentCardBindingImpl.this.emailInput);
            ConfirmPaymentCardViewModel conFirmPaymentCardModel = ConfirmPaymentCardBindingImpl.this.mViewModel;
            boolean isNonNull = true;
            if (conFirmPaymentCardModel != null) {
                MutableLiveData<String> email = conFirmPaymentCardModel.getEmail();
                if (email == null) {
                    isNonNull = false;
                }
                if (isNonNull) {
                    email.setValue(textTrim);
                }
            }
        }
    };
    public InverseBindingListener descriptionCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text read here is written back from getExpiry() under mask 0x30001, so edits and
            // forward bindings use one source.
            String textTrim = TextViewBindingAdapter.getTextString(ConfirmPaymentCardBindingImpl.this.expiryInput);
            ConfirmPaymentCardViewModel conFirmPaymentCardModel = ConfirmPaymentCardBindingImpl.this.mViewModel;
            boolean isNonNull = false;
            if (conFirmPaymentCardModel != null) {
                // Despite its name this listener feeds expiryInput into the nested expiry
                // LiveData.
                MutableLiveData mutableLiveData = conFirmPaymentCardModel.getExpiry();
                if (mutableLiveData != null) {
                    isNonNull = true;
                }
                if (isNonNull) {
                    mutableLiveData.setValue(textTrim);
                }
            }
        }
    };
    /**
     * Copies descriptionInput's text into getDescription(). Submit validation reads that value as
     * the alternative to an email, and clearing the card (source 4) resets it to an empty string.
     */
    public InverseBindingListener customerNameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textTrim = TextViewBindingAdapter.getTextString(ConfirmPaymentCardBindingImpl.this.descriptionInput);
            ConfirmPaymentCardViewModel conFirmPaymentCardModel = ConfirmPaymentCardBindingImpl.this.mViewModel;
            boolean isNonNull = true;
            if (conFirmPaymentCardModel != null) {
                MutableLiveData<String> description = conFirmPaymentCardModel.getDescription();
                if (description == null) {
                    isNonNull = false;
                }
                if (isNonNull) {
                    description.setValue(textTrim);
                }
            }
        }
    };
    /**
     * Copies cvcInput's text into getCurrency(). Mask 0x30040 writes that value back into
     * cvcInput, and clearing the card resets it to an empty string.
     */
    public InverseBindingListener customerEmailCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textTrim = TextViewBindingAdapter.getTextString(ConfirmPaymentCardBindingImpl.this.cvcInput);
            ConfirmPaymentCardViewModel conFirmPaymentCardModel = ConfirmPaymentCardBindingImpl.this.mViewModel;
            boolean isNonNull = true;
            if (conFirmPaymentCardModel != null) {
                MutableLiveData<String> currency = conFirmPaymentCardModel.getCurrency();
                if (currency == null) {
                    isNonNull = false;
                }
                if (isNonNull) {
                    currency.setValue(textTrim);
                }
            }
        }
    };
    /**
     * Writes the checkbox state into the saving LiveData; the forward binding at 0x4000 pushes it
     * back.
     */
    public InverseBindingListener saveCardCheckedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the checkbox state rather than text. The boolean is boxed on setValue, and
            // executeBindings unboxes it with safeUnbox, turning null into false.
            boolean isChecked = ConfirmPaymentCardBindingImpl.this.mboundView27.isChecked();
            ConfirmPaymentCardViewModel conFirmPaymentCardModel = ConfirmPaymentCardBindingImpl.this.mViewModel;
            boolean isNonNull = true;
            if (conFirmPaymentCardModel != null) {
                MutableLiveData<Boolean> saving = conFirmPaymentCardModel.getSaving();
                if (saving == null) {
                    isNonNull = false;
                }
                if (isNonNull) {
                    saving.setValue(isChecked);
                }
            }
        }
    };
    /**
     * Bit set of pending work, guarded by synchronized(this). Bits 0x1 to 0x4000 follow local
     * field ids 0 to 14 as 1 << id: for example, id 12 (symbol) is 0x1000 and id 14 (saving) is
     * 0x4000. 0x8000 is the activity, 0x10000 the view model and 0x20000 a full invalidate.
     */
    public long mDirtyFlags;
    /**
     * Shows customerCode, written under mask 0x30200.
     */
    public final AppCompatTextView mboundView10;
    /**
     * This layout, and the other TextInputLayout and LinearLayout fields below, are only held and
     * have their tags cleared. executeBindings never writes to them.
     */
    public final LinearLayout mboundView11;
    /**
     * Shows the title value, which is the amount text that submit validation parses.
     */
    public final AppCompatTextView mboundView12;
    public final TextInputLayout mboundView15;
    public final TextInputLayout mboundView17;
    public final TextInputLayout mboundView19;
    /**
     * Shows the customer's company name and is refreshed with the other customer views under mask
     * 0x30002.
     */
    public final AppCompatTextView mboundView2;
    public final TextInputLayout mboundView21;
    public final TextInputLayout mboundView23;
    public final TextInputLayout mboundView25;
    /**
     * The save-card checkbox. It takes its visibility from the customer's email and its checked
     * state from getSaving(), and it writes changes back through saveCardCheckedCallback.
     */
    public final AppCompatCheckBox mboundView27;
    /**
     * Submit button, wired to mCallback156 (source 5).
     */
    public final AppCompatButton mboundView29;
    /**
     * Shows the customer's address through TextBindings.setTextValue rather than the standard text
     * adapter.
     */
    public final AppCompatTextView mboundView3;
    /**
     * Wired to mCallback154, so a click arrives as source 1 (dial or add phone).
     */
    public final AppCompatImageView mboundView4;
    /**
     * Wired to mCallback157, so a click arrives as source 2 (email or add email).
     */
    public final AppCompatImageView mboundView5;
    public final LinearLayout mboundView6;
    /**
     * Shows the image chosen by the status LiveData, with 0 used when the status is null.
     */
    public final AppCompatImageView mboundView8;
    /**
     * Shows formattedAmount, written under mask 0x30100.
     */
    public final AppCompatTextView mboundView9;
    /**
     * Source ids per listener: mCallback154 is 1, mCallback157 is 2, mCallback158 is 3,
     * mCallback155 is 4 and mCallback156 is 5. These are the ids onItemClick switches on.
     */
    public final View.OnClickListener mCallback157;
    public final View.OnClickListener mCallback158;
    public final View.OnClickListener mCallback155;
    public final View.OnClickListener mCallback154;
    public final View.OnClickListener mCallback156;

    static {
        // Thirty-five bound views: indices 30 and 31 are the included layouts and 32 to 34 are
        // views mapped only by id.
        IncludedLayouts includedLayouts = new IncludedLayouts(35);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"app_toolbar_elevation", "layout_network_connection"}, new int[]{30, 31}, new int[]{R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
        // Each put maps a view id to the slot in the bindings array where mapBindings stores that
        // view. The slots are 32, 33 and 34.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivProfile, 32);
        sparseIntArray.put(R.id.tvPlaceHolder, 33);
        sparseIntArray.put(R.id.cardInput, 34);
    }

    /**
     * mapBindings walks the inflated tree once and returns the 35-slot array that the private
     * constructor unpacks by index.
     */
    public ConfirmPaymentCardBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 35, sIncludes, sViewsWithIds));
    }

    private ConfirmPaymentCardBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 15 is the number of observed local field slots, matching onFieldChange cases 0 to
        // 14. The casts fill the base class's view fields from fixed slots: for example, the card
        // widget comes from slot 34 and the toolbar binding from slot 30.
        super(dataBindingComponent, view, 15, (CardInputWidget) bindings[34], (AppCompatEditText) bindings[20], (AppCompatEditText) bindings[13], (AppCompatEditText) bindings[18], (AppCompatEditText) bindings[26], (AppCompatEditText) bindings[16], (AppCompatEditText) bindings[24], (AppCompatEditText) bindings[22], (AppCompatImageView) bindings[32], (AppCompatImageView) bindings[14], (LinearLayout) bindings[7], (LinearLayout) bindings[0], (NetworkConnectionBinding) bindings[31], (ToolbarElevationBinding) bindings[30], (AppCompatTextView) bindings[28], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[33]);
        // All bits set so the first executeBindings treats everything as dirty; invalidateAll
        // below then narrows this to 0x20000.
        this.mDirtyFlags = -1L;
        // Clearing the tag removes the marker that mapBindings used to locate the view during
        // inflation.
        this.nameInput.setTag(null);
        this.etCardNumber.setTag(null);
        this.amountInput.setTag(null);
        this.emailInput.setTag(null);
        this.expiryInput.setTag(null);
        this.descriptionInput.setTag(null);
        this.cvcInput.setTag(null);
        this.ivScan.setTag(null);
        this.scanArea.setTag(null);
        this.contentLayout.setTag(null);
        // Included layouts are registered so their changes report through onFieldChange at ids 7
        // and 11.
        setContainedBinding(this.networkConnection);
        this.mboundView10 = (AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (TextInputLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (TextInputLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (TextInputLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (TextInputLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (TextInputLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (TextInputLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (AppCompatCheckBox) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (AppCompatButton) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        setContainedBinding(this.toolbarElevation);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be
        // retrieved from the view later.
        view.setTag(R.id.dataBinding, this);
        // The second argument is the source id seen in _internalCallbackOnClick, not the order of
        // field names.
        this.mCallback157 = new ItemClickListener(this, 2);
        this.mCallback158 = new ItemClickListener(this, 3);
        this.mCallback155 = new ItemClickListener(this, 4);
        this.mCallback154 = new ItemClickListener(this, 1);
        this.mCallback156 = new ItemClickListener(this, 5);
        // Runs last, after every field and listener exists, because it schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    /**
     * Each onChange method accepts only fieldId 0, the whole-value change for a LiveData, and sets
     * the one dirty bit matching its local field id.
     */
    private boolean onChangeAnimAmount(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * The customer source drives four views at once: company name, full name, address and the
     * save-card checkbox's visibility.
     */
    private boolean onChangeAnimCustomer(MutableLiveData<CustomerEntity> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeAnimCustomerCode(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeAnimDescription(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeAnimEmail(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    private boolean onChangeAnimExpiry(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeAnimFormattedAmount(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Saving feeds the checked state of mboundView27 under mask 0x34000.
     */
    private boolean onChangeAnimSaving(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        return true;
    }

    private boolean onChangeAnimSubtitle(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeAnimSymbol(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    private boolean onChangeAnimTitle(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * An included layout reporting a change sets bit 0x80. No mask in executeBindings tests it, so
     * the effect is only a pending rebind. The include's own views are refreshed by
     * executeBindingsOn.
     */
    private boolean onChangeNetworkConnection(NetworkConnectionBinding networkConnectionBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Sets bit 0x800 for the toolbar include. Like the network bit, no mask in executeBindings
     * tests it.
     */
    private boolean onChangeToolbarElevation(ToolbarElevationBinding toolbarElevationBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Handles the five click sources. Every case reads mActivity at click time and does nothing
     * while it is null. Source 1 dials the customer or asks for a phone, 2 emails or asks for an
     * email, 3 launches the card scan, 4 clears the card and 5 validates and then pays.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // Shared default for the token and, in case 5, the trimmed email; stays empty when no
        // value is found.
        String string = "";
        // Passed as the customer id when no customer or id is available.
        int customerId = 0;
        // A source id outside 1 to 5 matches no case, and the method returns without effect.
        switch (sourceId) {
            case 1: {
                ConfirmPaymentCardActivity conFirmPaymentCardScreen = this.mActivity;
                if (conFirmPaymentCardScreen != null) {
                    // The customer is read through the activity's own view model rather than this
                    // binding's mViewModel.
                    CustomerEntity customerEntity = (CustomerEntity) conFirmPaymentCardScreen.getViewModel().getCustomer().getValue();
                    String phone = customerEntity == null ? null : customerEntity.phoneNumber;
                    // With no usable phone the add-customer sheet opens in mode 1 to collect it;
                    // customer id falls back to 0 when the customer or its id is null.
                    if (phone == null || StringsKt.isBlank(phone)) {
                        // A null token from preferences is replaced by the empty string already
                        // held in string.
                        String token = conFirmPaymentCardScreen.getViewModel().getPreferences().getString("user_authentication_token", "");
                        if (token != null) {
                            string = token;
                        }
                        // The customer LiveData is read again here to get its id. A null customer
                        // or null id leaves customerId at 0.
                        CustomerEntity customerEntity2 = (CustomerEntity) conFirmPaymentCardScreen.getViewModel().getCustomer().getValue();
                        if (customerEntity2 != null) {
                            Integer id = customerEntity2.id;
                            if (id != null) {
                                customerId = id;
                            }
                        }
                        // Example: a customer with id 42 and a phone of "  " is blank, so this
                        // call becomes checkAndShowAddCustomerSheet(token, 1, 42). A null customer
                        // gives checkAndShowAddCustomerSheet(token, 1, 0).
                        conFirmPaymentCardScreen.checkAndShowAddCustomerSheet(string, 1, customerId);
                    } else {
                        // A non-blank phone is read again from the LiveData and handed to
                        // dialPhone.
                        AppUtils appUtils = AppUtils.INSTANCE;
                        CustomerEntity customerEntity3 = (CustomerEntity) conFirmPaymentCardScreen.getViewModel().getCustomer().getValue();
                        appUtils.dialPhone(conFirmPaymentCardScreen, customerEntity3 != null ? customerEntity3.phoneNumber : null);
                    }
                }
                break;
            }
            case 2: {
                ConfirmPaymentCardActivity conFirmPaymentCardScreen = this.mActivity;
                if (conFirmPaymentCardScreen != null) {
                    CustomerEntity customerEntity = (CustomerEntity) conFirmPaymentCardScreen.getViewModel().getCustomer().getValue();
                    String email = customerEntity == null ? null : customerEntity.email;
                    // Same flow as the phone button but for email, opening the sheet in mode 0.
                    if (email == null || StringsKt.isBlank(email)) {
                        String token = conFirmPaymentCardScreen.getViewModel().getPreferences().getString("user_authentication_token", "");
                        if (token != null) {
                            string = token;
                        }
                        CustomerEntity customerEntity2 = (CustomerEntity) conFirmPaymentCardScreen.getViewModel().getCustomer().getValue();
                        Integer id;
                        // The assignment inside the condition reads the id once. A null customer
                        // or null id leaves customerId at 0, and the email sheet then opens with
                        // id 0.
                        if (customerEntity2 != null && (id = customerEntity2.id) != null) {
                            customerId = id;
                        }
                        conFirmPaymentCardScreen.checkAndShowAddCustomerSheet(string, 0, customerId);
                    } else {
                        AppUtils appUtils = AppUtils.INSTANCE;
                        CustomerEntity customerEntity3 = (CustomerEntity) conFirmPaymentCardScreen.getViewModel().getCustomer().getValue();
                        // sendEmail receives the customer's address, null as its third argument
                        // and an empty string as its fourth.
                        appUtils.sendEmail(conFirmPaymentCardScreen, customerEntity3 == null ? null : customerEntity3.email, null, "");
                    }
                }
                break;
            }
            case 3: {
                ConfirmPaymentCardActivity conFirmPaymentCardScreen = this.mActivity;
                if (conFirmPaymentCardScreen != null) {
                    Objects.requireNonNull(conFirmPaymentCardScreen);
                    AppUtils.INSTANCE.hideKeyboard(conFirmPaymentCardScreen);
                    // An explicit intent for the card.io scanning activity. The extras below set
                    // which card fields the scan must capture.
                    Intent intent = new Intent(conFirmPaymentCardScreen, CardIOActivity.class);
                    // Expiry, CVV and cardholder name are required from the scan; postal code is
                    // not asked for.
                    intent.putExtra("io.card.payment.requireExpiry", true);
                    intent.putExtra("io.card.payment.scanExpiry", true);
                    intent.putExtra("io.card.payment.requireCVV", true);
                    intent.putExtra("io.card.payment.requirePostalCode", false);
                    intent.putExtra("io.card.payment.requireCardholderName", true);
                    // The scan guide is drawn in the app's colorPrimary, resolved through
                    // ContextCompat against the activity.
                    intent.putExtra("io.card.payment.guideColor", ContextCompat.getColor(conFirmPaymentCardScreen, R.color.colorPrimary));
                    // The scan result returns through ScanResultHandler on the activity, not
                    // through this binding.
                    conFirmPaymentCardScreen.launchForResult(intent, new ScanResultHandler(conFirmPaymentCardScreen));
                }
                break;
            }
            case 4: {
                ConfirmPaymentCardActivity conFirmPaymentCardScreen = this.mActivity;
                if (conFirmPaymentCardScreen != null) {
                    // The activity's binding property is null until it has been assigned. Kotlin's
                    // uninitialized-property exception is thrown in that case, and the throw null
                    // after it is never reached.
                    ConfirmPaymentCardBinding conFirmPaymentCardBinding = conFirmPaymentCardScreen.binding;
                    if (conFirmPaymentCardBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Clears the card widget itself. The three LiveData resets below then flow
                    // back into nameInput, cvcInput and descriptionInput through the forward
                    // bindings.
                    conFirmPaymentCardBinding.cardInputWidget.clear();
                    ConfirmPaymentCardViewModel viewModel = conFirmPaymentCardScreen.getViewModel();
                    // Clearing the card also empties the three fields the scan fills, so stale
                    // cardholder text is not kept with a blank card.
                    viewModel.getSymbol().setValue("");
                    viewModel.getCurrency().setValue("");
                    viewModel.getDescription().setValue("");
                }
                break;
            }
            case 5: {
                ConfirmPaymentCardActivity conFirmPaymentCardScreen = this.mActivity;
                if (conFirmPaymentCardScreen != null) {
                    Objects.requireNonNull(conFirmPaymentCardScreen);
                    AppUtils appUtils = AppUtils.INSTANCE;
                    appUtils.hideKeyboard(conFirmPaymentCardScreen);
                    ConfirmPaymentCardBinding conFirmPaymentCardBinding = conFirmPaymentCardScreen.binding;
                    if (conFirmPaymentCardBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Validation runs only when the card widget yields parameters; with incomplete
                    // card data nothing is set and no message is posted.
                    if (conFirmPaymentCardBinding.cardInputWidget.getCardParams() != null) {
                        ConfirmPaymentCardViewModel viewModel = conFirmPaymentCardScreen.getViewModel();
                        // Checks run in this order and stop at the first failure: amount empty,
                        // amount not above zero, cardholder blank, both email and description
                        // blank, then email format. The first message id found is stored in
                        // getPageCount().
                        CharSequence charSequence = (CharSequence) viewModel.getTitle().getValue();
                        if (charSequence == null || charSequence.length() == 0) {
                            viewModel.getPageCount().setValue(Integer.valueOf(R.string.msg_amount_empty));
                        } else {
                            String amountText = (String) viewModel.getTitle().getValue();
                            // A non-numeric amount counts as 0.0 and shows msg_amount_invalid.
                            Float parsedAmount = amountText == null ? null : StringsKt.toFloatOrNull(amountText);
                            // Example: "12.5" parses to 12.5 and passes. "0" parses to 0.0 and
                            // "-5" to -5.0, and both fail with msg_amount_invalid.
                            if ((parsedAmount == null ? 0.0f : parsedAmount) <= 0.0f) {
                                viewModel.getPageCount().setValue(Integer.valueOf(R.string.msg_amount_invalid));
                            } else {
                                // The cardholder name comes from getSymbol(), which nameInput
                                // feeds through cardNameCallback. Example: "  " trims to empty and
                                // gives msg_enter_cardholdername.
                                String cardholderName = (String) viewModel.getSymbol().getValue();
                                if (TextUtils.isEmpty(cardholderName == null ? null : StringsKt.trim(cardholderName).toString())) {
                                    viewModel.getPageCount().setValue(Integer.valueOf(R.string.msg_enter_cardholdername));
                                } else {
                                    // The email comes from getEmail(), fed by emailInput. The
                                    // description comes from getDescription(), fed by
                                    // descriptionInput.
                                    String emailText = (String) viewModel.getEmail().getValue();
                                    String descriptionText;
                                    // At least one of the two fields must be non-blank after
                                    // trimming; only when the first is non-blank is it validated
                                    // as an email, so a blank first field with a filled second one
                                    // passes.
                                    if (TextUtils.isEmpty(emailText == null ? null : StringsKt.trim(emailText).toString())
                                            && TextUtils.isEmpty((descriptionText = (String) viewModel.getDescription().getValue()) == null ? null : StringsKt.trim(descriptionText).toString())) {
                                        viewModel.getPageCount().setValue(Integer.valueOf(R.string.msg_provide_email_or_description));
                                    } else {
                                        String emailValue = (String) viewModel.getEmail().getValue();
                                        if (!TextUtils.isEmpty(emailValue != null ? StringsKt.trim(emailValue).toString() : null)) {
                                            String email = (String) viewModel.getEmail().getValue();
                                            if (email != null) {
                                                string = StringsKt.trim(email).toString();
                                            }
                                            if (!appUtils.isValidEmail(string)) {
                                                viewModel.getPageCount().setValue(Integer.valueOf(R.string.msg_enter_valid_email));
                                            } else {
                                                // -1 marks success and lets the payment step below
                                                // run.
                                                viewModel.getPageCount().setValue(-1);
                                            }
                                        } else {
                                            // A blank email with a non-blank description skips the
                                            // format check and succeeds.
                                            viewModel.getPageCount().setValue(-1);
                                        }
                                    }
                                }
                            }
                        }
                        Integer message = (Integer) viewModel.getPageCount().getValue();
                        // A page-count value of -1, or no value at all, means every check above
                        // passed; any other value is a message resource id the activity is
                        // expected to display.
                        if ((message == null ? -1 : message.intValue()) == -1) {
                            int selectedOption = conFirmPaymentCardScreen.getViewModel().selectedOption;
                            // Options 6 and 7 go straight to payment; any other option first asks
                            // to complete the job, with the flag setter run as the dialog
                            // callback.
                            if (6 > selectedOption || selectedOption >= 8) {
                                appUtils.showYesNoDialogWithCallback(conFirmPaymentCardScreen, conFirmPaymentCardScreen.getString(R.string.app_name), conFirmPaymentCardScreen.getString(R.string.msg_complete_job), null, null, false, new CardScanFlagSetter(conFirmPaymentCardScreen));
                            } else {
                                conFirmPaymentCardScreen.createPaymentIntent();
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Copies and clears the flags under the lock, re-reads each source whose bit or the 0x30000
     * bits are set, then writes values into views under matching masks, and finally runs the two
     * included bindings.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing under the lock means a change during this pass sets a fresh bit and
            // schedules another pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The view model is read once, so every source in this pass comes from the same instance.
        ConfirmPaymentCardViewModel viewModel = this.mViewModel;
        String formattedAmount;
        String companyName;
        String currency;
        int statusImage;
        String amount;
        int saveCardVisibility;
        String title;
        String expiry;
        String customerCode;
        boolean saving;
        String emailText;
        String symbol;
        String description;
        String subtitle;
        String fullName;
        String address;
        // Every bit below 0x30000 marks one observed source as changed; bits 0x10000 (view model
        // set) and 0x20000 (full invalidate) force every source to be re-read, which is why each
        // test below ORs in 0x30000.
        if ((0x3777fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x30001L) != 0L) {
                LiveData expiryData;
                if (viewModel != null) {
                    expiryData = viewModel.getExpiry();
                } else {
                    expiryData = null;
                }
                // Registration runs even with a null source, which drops any earlier observer in
                // slot 0 when no view model is set.
                updateLiveDataRegistration(0, expiryData);
                if (expiryData != null) {
                    expiry = (String) expiryData.getValue();
                } else {
                    expiry = null;
                }
            } else {
                expiry = null;
            }
            // Kept in a local because the same mask decides both whether customer data is read and
            // whether the email-based bits are recorded below.
            long customerFlags = dirtyFlags & 0x30002L;
            if (customerFlags != 0L) {
                LiveData customerData;
                if (viewModel != null) {
                    customerData = viewModel.getCustomer();
                } else {
                    customerData = null;
                }
                // Slot 1 observes the whole customer object, so a new customer value refreshes all
                // four customer-dependent views.
                updateLiveDataRegistration(1, customerData);
                CustomerEntity customer;
                if (customerData != null) {
                    customer = (CustomerEntity) customerData.getValue();
                } else {
                    customer = null;
                }
                String email;
                if (customer != null) {
                    companyName = customer.companyName;
                    fullName = customer.name;
                    address = customer.address;
                    email = customer.email;
                } else {
                    fullName = null;
                    address = null;
                    email = null;
                    companyName = null;
                }
                // The save-card checkbox is shown only when the customer has no
                // email, and hidden otherwise; a null customer counts as no email, so
                // the box shows.
                boolean emailEmpty = TextUtils.isEmpty(email);
                if (customerFlags != 0L) {
                    // Records which branch of the email test was taken in bits 0x80000 or 0x40000;
                    // these are above the 0x3777f range and no later step reads them.
                    dirtyFlags |= emailEmpty ? 524288L : 262144L;
                }
                saveCardVisibility = emailEmpty ? View.VISIBLE : View.GONE;
            } else {
                fullName = null;
                address = null;
                // 0 equals View.VISIBLE, but on this path mask 0x30002 is false, so the value is
                // not applied to the checkbox.
                saveCardVisibility = 0;
                companyName = null;
            }
            if ((dirtyFlags & 0x30004L) != 0L) {
                LiveData statusData;
                if (viewModel != null) {
                    statusData = viewModel.getStatus();
                } else {
                    statusData = null;
                }
                updateLiveDataRegistration(2, statusData);
                // safeUnbox turns a null status into 0, which is then passed to
                // TextBindings.setImage.
                statusImage = ViewDataBinding.safeUnbox(statusData != null ? (Integer) statusData.getValue() : null);
            } else {
                statusImage = 0;
            }
            if ((dirtyFlags & 0x30008L) != 0L) {
                LiveData descriptionData;
                if (viewModel != null) {
                    descriptionData = viewModel.getDescription();
                } else {
                    descriptionData = null;
                }
                updateLiveDataRegistration(3, descriptionData);
                if (descriptionData != null) {
                    description = (String) descriptionData.getValue();
                } else {
                    description = null;
                }
            } else {
                description = null;
            }
            if ((dirtyFlags & 0x30010L) != 0L) {
                LiveData amountData;
                if (viewModel != null) {
                    amountData = viewModel.getAmount();
                } else {
                    amountData = null;
                }
                updateLiveDataRegistration(4, amountData);
                if (amountData != null) {
                    amount = (String) amountData.getValue();
                } else {
                    amount = null;
                }
            } else {
                amount = null;
            }
            if ((dirtyFlags & 0x30020L) != 0L) {
                LiveData subtitleData;
                if (viewModel != null) {
                    subtitleData = viewModel.getSubtitle();
                } else {
                    subtitleData = null;
                }
                updateLiveDataRegistration(5, subtitleData);
                if (subtitleData != null) {
                    subtitle = (String) subtitleData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x30040L) != 0L) {
                LiveData currencyData;
                if (viewModel != null) {
                    currencyData = viewModel.getCurrency();
                } else {
                    currencyData = null;
                }
                updateLiveDataRegistration(6, currencyData);
                if (currencyData != null) {
                    currency = (String) currencyData.getValue();
                } else {
                    currency = null;
                }
            } else {
                currency = null;
            }
            // Bit 0x80 is skipped here because slot 7 belongs to the network include. Formatted
            // amount uses slot 8, bit 0x100.
            if ((dirtyFlags & 0x30100L) != 0L) {
                LiveData formattedAmountData;
                if (viewModel != null) {
                    formattedAmountData = viewModel.getFormattedAmount();
                } else {
                    formattedAmountData = null;
                }
                updateLiveDataRegistration(8, formattedAmountData);
                if (formattedAmountData != null) {
                    formattedAmount = (String) formattedAmountData.getValue();
                } else {
                    formattedAmount = null;
                }
            } else {
                formattedAmount = null;
            }
            if ((dirtyFlags & 0x30200L) != 0L) {
                LiveData customerCodeData;
                if (viewModel != null) {
                    customerCodeData = viewModel.getCustomerCode();
                } else {
                    customerCodeData = null;
                }
                updateLiveDataRegistration(9, customerCodeData);
                if (customerCodeData != null) {
                    customerCode = (String) customerCodeData.getValue();
                } else {
                    customerCode = null;
                }
            } else {
                customerCode = null;
            }
            if ((dirtyFlags & 0x30400L) != 0L) {
                LiveData titleData;
                if (viewModel != null) {
                    titleData = viewModel.getTitle();
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(10, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // Slot 11 is the toolbar include, so symbol uses slot 12, bit 0x1000.
            if ((dirtyFlags & 0x31000L) != 0L) {
                LiveData symbolData;
                if (viewModel != null) {
                    symbolData = viewModel.getSymbol();
                } else {
                    symbolData = null;
                }
                updateLiveDataRegistration(12, symbolData);
                if (symbolData != null) {
                    symbol = (String) symbolData.getValue();
                } else {
                    symbol = null;
                }
            } else {
                symbol = null;
            }
            if ((dirtyFlags & 0x32000L) != 0L) {
                LiveData emailData;
                if (viewModel != null) {
                    emailData = viewModel.getEmail();
                } else {
                    emailData = null;
                }
                updateLiveDataRegistration(13, emailData);
                if (emailData != null) {
                    emailText = (String) emailData.getValue();
                } else {
                    emailText = null;
                }
            } else {
                emailText = null;
            }
            if ((dirtyFlags & 0x34000L) != 0L) {
                LiveData savingData;
                if (viewModel != null) {
                    savingData = viewModel.getSaving();
                } else {
                    savingData = null;
                }
                updateLiveDataRegistration(14, savingData);
                // A null saving value unboxes to false, so the checkbox shows unchecked.
                saving = ViewDataBinding.safeUnbox(savingData != null ? (Boolean) savingData.getValue() : null);
            } else {
                saving = false;
            }
        } else {
            // With no source or rebind bit set, all locals take defaults. None of them reach a
            // view, because every value write below is gated by a mask inside 0x3777f.
            emailText = null;
            symbol = null;
            currency = null;
            customerCode = null;
            title = null;
            amount = null;
            expiry = null;
            fullName = null;
            address = null;
            saveCardVisibility = 0;
            description = null;
            subtitle = null;
            companyName = null;
            formattedAmount = null;
            statusImage = 0;
            saving = false;
        }
        // Name text is pushed only when the symbol source or the view model changed; writing it on
        // every pass would re-enter the inverse listener with the same value.
        if ((dirtyFlags & 0x31000L) != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, symbol);
        }
        // Listeners and click callbacks are attached only on a full invalidate (0x20000), which
        // the constructor triggers once; setting a new view model alone never re-attaches them.
        if ((dirtyFlags & 0x20000L) != 0L) {
            // Pairs each field with the listener that writes it back: nameInput to symbol,
            // etCardNumber to subtitle, amountInput to amount, emailInput to email, expiryInput to
            // expiry, descriptionInput to description and cvcInput to currency.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.cardNameCallback);
            TextViewBindingAdapter.setTextWatcher(this.etCardNumber, null, null, null, this.emailCallback);
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, this.amountCallback);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.cardholderCallback);
            TextViewBindingAdapter.setTextWatcher(this.expiryInput, null, null, null, this.descriptionCallback);
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, this.customerNameCallback);
            TextViewBindingAdapter.setTextWatcher(this.cvcInput, null, null, null, this.customerEmailCallback);
            // ivScan starts the scan (source 3), mboundView29 submits (source 5), mboundView4 and
            // mboundView5 handle phone and email (sources 1 and 2), and titleText clears the card
            // (source 4).
            this.ivScan.setOnClickListener(this.mCallback158);
            // Passes null for the plain change listener, so only the inverse listener reacts to
            // checkbox changes.
            CompoundButtonBindingAdapter.setListeners(this.mboundView27, null, this.saveCardCheckedCallback);
            this.mboundView29.setOnClickListener(this.mCallback156);
            this.mboundView4.setOnClickListener(this.mCallback154);
            this.mboundView5.setOnClickListener(this.mCallback157);
            this.titleText.setOnClickListener(this.mCallback155);
        }
        if ((dirtyFlags & 0x30020L) != 0L) {
            TextViewBindingAdapter.setText(this.etCardNumber, subtitle);
        }
        if ((dirtyFlags & 0x30010L) != 0L) {
            TextViewBindingAdapter.setText(this.amountInput, amount);
        }
        if ((dirtyFlags & 0x32000L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, emailText);
        }
        if ((dirtyFlags & 0x30001L) != 0L) {
            TextViewBindingAdapter.setText(this.expiryInput, expiry);
        }
        if ((dirtyFlags & 0x30008L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionInput, description);
        }
        if ((dirtyFlags & 0x30040L) != 0L) {
            TextViewBindingAdapter.setText(this.cvcInput, currency);
        }
        if ((dirtyFlags & 0x30200L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView10, customerCode);
        }
        if ((dirtyFlags & 0x30400L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView12, title);
        }
        // All customer-derived values are written together because they share the customer mask
        // and were computed in one branch.
        if ((dirtyFlags & 0x30002L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, companyName);
            this.mboundView27.setVisibility(saveCardVisibility);
            TextBindings.setTextValue(this.mboundView3, address);
            TextViewBindingAdapter.setText(this.subtitleText, fullName);
        }
        if ((dirtyFlags & 0x34000L) != 0L) {
            // Forward half of the checkbox's two-way binding. The inverse half is
            // saveCardCheckedCallback.
            CompoundButtonBindingAdapter.setChecked(this.mboundView27, saving);
        }
        if ((dirtyFlags & 0x30004L) != 0L) {
            // The status integer is handed to a custom adapter that turns it into the image on
            // mboundView8.
            TextBindings.setImage(this.mboundView8, statusImage);
        }
        if ((dirtyFlags & 0x30100L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView9, formattedAmount);
        }
        // Included bindings run after this binding's own views are written, toolbar first, then
        // network.
        executeBindingsOn(this.toolbarElevation);
        executeBindingsOn(this.networkConnection);
    }

    /**
     * Returns true while this binding or either include still has unapplied changes, so a flush
     * covers the whole screen.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own dirty bits are checked under the lock; the included bindings are asked outside
            // it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarElevation.hasPendingBindings()) {
            return true;
        }
        return this.networkConnection.hasPendingBindings();
    }

    /**
     * Also invalidates both includes so a full rebind refreshes every part of the screen.
     * requestRebind then schedules executeBindings.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-invalidate bit is set, which alone re-reads every source and
            // re-attaches listeners.
            this.mDirtyFlags = 131072L;
        }
        this.toolbarElevation.invalidateAll();
        this.networkConnection.invalidateAll();
        requestRebind();
    }

    /**
     * Dispatches a change in slot localFieldId to its handler. The slots match the ids passed to
     * updateLiveDataRegistration in executeBindings, and 7 and 11 are the two includes.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAnimExpiry((MutableLiveData) object, fieldId);
            case 1:
                return onChangeAnimCustomer((MutableLiveData) object, fieldId);
            case 2:
                return onChangeAnimStatus((MutableLiveData) object, fieldId);
            case 3:
                return onChangeAnimDescription((MutableLiveData) object, fieldId);
            case 4:
                return onChangeAnimAmount((MutableLiveData) object, fieldId);
            case 5:
                return onChangeAnimSubtitle((MutableLiveData) object, fieldId);
            case 6:
                return onChangeAnimCurrency((MutableLiveData) object, fieldId);
            case 7:
                return onChangeNetworkConnection((NetworkConnectionBinding) object, fieldId);
            case 8:
                return onChangeAnimFormattedAmount((MutableLiveData) object, fieldId);
            case 9:
                return onChangeAnimCustomerCode((MutableLiveData) object, fieldId);
            case 10:
                return onChangeAnimTitle((MutableLiveData) object, fieldId);
            case 11:
                return onChangeToolbarElevation((ToolbarElevationBinding) object, fieldId);
            case 12:
                return onChangeAnimSymbol((MutableLiveData) object, fieldId);
            case 13:
                return onChangeAnimEmail((MutableLiveData) object, fieldId);
            case 14:
                return onChangeAnimSaving((MutableLiveData) object, fieldId);
            // An unknown slot reports no change, so no dirty bit is set and no rebind follows.
            default:
                return false;
        }
    }

    @Override
    public void setActivity(ConfirmPaymentCardActivity conFirmPaymentCardScreen) {
        this.mActivity = conFirmPaymentCardScreen;
        synchronized (this) {
            // Bit 0x8000 is set for the activity, but no mask in executeBindings tests it; clicks
            // read mActivity at click time instead.
            this.mDirtyFlags |= 32768;
        }
        // 48 is the same variable id that setVariable routes to this setter. Property observers
        // are notified before the rebind is requested.
        notifyPropertyChanged(48);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids 48 and 49 are the generated ids for the activity and view model; any other
        // id is rejected with false.
        if (48 == variableId) {
            setActivity((ConfirmPaymentCardActivity) variable);
            return true;
        }
        if (49 != variableId) {
            return false;
        }
        setViewModel((ConfirmPaymentCardViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(ConfirmPaymentCardViewModel conFirmPaymentCardModel) {
        // The new view model is stored before the dirty bit is set, so the next pass reads from
        // it.
        this.mViewModel = conFirmPaymentCardModel;
        synchronized (this) {
            // Bit 0x10000 makes every source re-read and re-registered against the new view model.
            this.mDirtyFlags |= 65536;
        }
        // 49 matches the id that setVariable routes here.
        notifyPropertyChanged(49);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The includes get the same owner so their LiveData observers follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarElevation.setLifecycleOwner(lifecycleOwner);
        this.networkConnection.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 6 handler. The currency value it marks dirty is written into cvcInput under mask
     * 0x30040.
     */
    private boolean onChangeAnimCurrency(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 2 handler. The status it marks dirty picks the image on mboundView8 under mask 0x30004.
     */
    private boolean onChangeAnimStatus(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }
}
