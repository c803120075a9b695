/*
 * Two-way binds a phone entry form. The contract's phone LiveData fills phoneField, and each edit
 * is written back into it through phoneInputListener. The contract's name LiveData fills the
 * country code text, and the send and cancel texts call onSubmit and onCancel on the form model.
 * The dirty bits are 0x1 for the country code LiveData, 0x2 for the phone LiveData, 0x4 for a new
 * contract, 0x8 for a new form model and 0x10 for a full invalidation. executeBindings takes and
 * clears the bits under the lock and updates only the views whose mask matches.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.widgets.NumericEditText;

public class PhoneInputBinding extends app.ui.binding.CountryCodeBinding implements app.list.click.ItemClickListener.Callback2 {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the country code picker in slot 7 is looked up by id; slots 0 to 6 are not listed.
        sViewsWithIds.put(R.id.cppPhone, 7);
    }

    public final android.view.View.OnClickListener onClickListener2;
    public final androidx.appcompat.widget.AppCompatTextView tvCountryCode;
    public final android.widget.LinearLayout mboundView2;
    public final android.widget.LinearLayout mboundView3;
    public final androidx.appcompat.widget.AppCompatTextView tvSendOtp;
    public final androidx.appcompat.widget.AppCompatTextView tvCancel;
    public final android.view.View.OnClickListener onClickListener1;
    // writes the typed phone number back into the phone number LiveData
    public androidx.databinding.InverseBindingListener phoneInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Phone
            app.settings.JobInvoiceContract phone = PhoneInputBinding.this.mPhone;
            // androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneField)
            java.lang.String phoneInputString = null;
            // Phone != null
            boolean phoneInputJavaLangObjectNull = false;
            // Phone.getPhoneNumber()
            androidx.lifecycle.MutableLiveData<java.lang.String> phoneInputPhoneNumber = null;
            // Phone.PhoneNumber != null
            boolean phoneInputPhoneNumberJavaLangObjectNull = false;


            // Runs after each edit of phoneField; with no contract or no phone LiveData the typed
            // text is dropped.
            phoneInputString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(PhoneInputBinding.this.phoneField);


            phoneInputJavaLangObjectNull = (phone) != (null);
            if (phoneInputJavaLangObjectNull) {


                phoneInputPhoneNumber = phone.getPhoneLiveData();


                phoneInputPhoneNumberJavaLangObjectNull = (phoneInputPhoneNumber) != (null);
                // Setting this value reaches onChangePhonePhoneNumber through registration 1, so
                // bit 0x2 is set and phoneField is bound again from the same LiveData.
                if (phoneInputPhoneNumberJavaLangObjectNull) {
                    // Phone.PhoneNumber.setValue(phoneInputString)
                    phoneInputPhoneNumber.setValue(phoneInputString);
                }
            }
        }
    };
    public long dirtyFlags = -1L;

    public PhoneInputBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PhoneInputBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Local field count 2 covers registration 0 (the country code LiveData) and registration 1
        // (the phone LiveData); slot 7 is the picker, slot 4 is phoneField and slot 0 is the
        // container.
        super(bindingComponent, root, 2, (com.hbb20.CountryCodePicker) bindings[7],
                (NumericEditText) bindings[4], (android.widget.LinearLayout) bindings[0]
        );
        this.phoneField.setTag(null);
        this.phoneContainer.setTag(null);
        this.tvCountryCode = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvCountryCode.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvSendOtp = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.tvSendOtp.setTag(null);
        this.tvCancel = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.tvCancel.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickListener2 = new app.list.click.ItemClickListener(this, 2);
        this.onClickListener1 = new app.list.click.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask executeBindings checks, so assigning it is enough for a full
            // bind.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCountry(@Nullable app.form.FormViewModel Country) {
        this.mCountry = Country;
        synchronized (this) {
            // No mask in executeBindings includes 0x8, since onItemClick reads mCountry at click
            // time rather than at bind time.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }

    @Override
    public void setPhone(@Nullable app.settings.JobInvoiceContract Phone) {
        this.mPhone = Phone;
        synchronized (this) {
            // 0x4 is in both 0x15 and 0x16, so a new contract rebinds both LiveData registrations
            // and both texts.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(310);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the updateLiveDataRegistration index: 0 for the country code and 1
        // for the phone number; fieldId 0 is a change of the LiveData value.
        switch (localFieldId) {
            case 0:
                return onChangePhoneCountryCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangePhonePhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePhoneCountryCode(androidx.lifecycle.MutableLiveData<java.lang.String> PhoneCountryCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhonePhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> PhonePhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String phoneCountryCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> phoneCountryCode = null;
        java.lang.String phonePhoneNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> phonePhoneNumber = null;

        // Bits are taken and cleared under the lock, so changes made during this pass schedule
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.settings.JobInvoiceContract phone = this.mPhone;
        if ((dirtyFlags & 0x17L) != 0) {


            // Example: an edit stores a new phone number, giving 0x2; 0x2 & 0x16 is nonzero so
            // phoneField is refreshed, while 0x2 & 0x15 is 0 and the country code text is
            // untouched.
            if ((dirtyFlags & 0x15L) != 0) {

                // The country code comes from getNameLiveData; a null contract or LiveData leaves
                // it null.
                if (phone != null) {
                    // read Phone.CountryCode
                    phoneCountryCode = phone.getNameLiveData();
                }
                updateLiveDataRegistration(0, phoneCountryCode);


                if (phoneCountryCode != null) {
                    // read Phone.CountryCode.getValue()
                    phoneCountryCodeGetValue = phoneCountryCode.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (phone != null) {
                    // read Phone.PhoneNumber
                    phonePhoneNumber = phone.getPhoneLiveData();
                }
                updateLiveDataRegistration(1, phonePhoneNumber);


                if (phonePhoneNumber != null) {
                    // read Phone.PhoneNumber.getValue()
                    phonePhoneNumberGetValue = phonePhoneNumber.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneField, phonePhoneNumberGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on a full invalidation, so the watcher and the click listeners are attached
            // once rather than on every rebind caused by typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneField, null, null, null, phoneInputListener);
            this.tvSendOtp.setOnClickListener(this.onClickListener1);
            this.tvCancel.setOnClickListener(this.onClickListener2);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountryCode, phoneCountryCodeGetValue);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Id 1 (send) calls onSubmit and id 2 (cancel) calls onCancel; any other id, or a null
        // form model, does nothing.
        switch (callbackArg_0) {
            case 1: {
                // country != null
                boolean countryJavaLangObjectNull = false;
                // country
                app.form.FormViewModel country = this.mCountry;


                countryJavaLangObjectNull = (country) != (null);
                if (countryJavaLangObjectNull) {


                    country.onSubmit();
                }
                break;
            }
            case 2: {
                // country != null
                boolean countryJavaLangObjectNull = false;
                // country
                app.form.FormViewModel country = this.mCountry;


                countryJavaLangObjectNull = (country) != (null);
                if (countryJavaLangObjectNull) {


                    country.onCancel();
                }
                break;
            }
        }
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
