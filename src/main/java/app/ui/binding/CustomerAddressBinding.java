/*
 * Binds an eight-field address form to an AddProperty in both directions. It also adjusts the form
 * from three more inputs: a CustomerSetting that picks required or optional hints, an editable
 * flag, and a save-enabled flag that shows or hides the address field. Each setter stores its
 * value, ORs a bit into dirtyFlags and asks for a rebind; executeBindings later takes and clears
 * those bits under the lock and updates only the views whose inputs changed. Bit 0x10 means a full
 * refresh and is part of every mask, so a full pass touches every view and also registers the
 * eight text listeners.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.velrevo.model.AddProperty;
import com.velrevo.model.CustomerSetting;
import com.velrevo.model.CustomerSettingMain;
import app.util2.TextBindings;

import field.service.schedule.management.software.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

public class CustomerAddressBinding extends FooterBinding {

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x10 before any binding
     * runs. Bits: 0x1 customer setting, 0x2 editable, 0x4 address object, 0x8 save enabled, 0x10
     * everything.
     */
    public long dirtyFlags = -1;

    public final ConstraintLayout rootLayout;

    public CustomerAddressBinding(DataBindingComponent bindingComponent, View root) {
        // Collects 17 views from the inflated layout; with no include or id table given, they are
        // matched by the binding tags set on them in the layout.
        this( bindingComponent, root, mapBindings( bindingComponent, root, 17, null, null ) );
    }

    private CustomerAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, and slots 1 to 16 hold eight TextInputLayouts at
        // odd indexes and eight edit texts at even indexes. They are passed in the order the
        // superclass constructor takes them, so reordering these casts would hand a wrong view to
        // a field.
        super( bindingComponent, root, 0, (AppCompatAutoCompleteTextView) bindings[2], (AppCompatEditText) bindings[10], (AppCompatEditText) bindings[14], (AppCompatEditText) bindings[12], (AppCompatEditText) bindings[6], (AppCompatEditText) bindings[8], (AppCompatEditText) bindings[4], (AppCompatEditText) bindings[16], (TextInputLayout) bindings[1], (TextInputLayout) bindings[9], (TextInputLayout) bindings[13], (TextInputLayout) bindings[11], (TextInputLayout) bindings[5], (TextInputLayout) bindings[7], (TextInputLayout) bindings[3], (TextInputLayout) bindings[15] );
        // The tags served only to locate the views, so each is cleared once the view is held in a
        // field.
        actvAddress.setTag( null );
        etCity.setTag( null );
        etCountry.setTag( null );
        etState.setTag( null );
        etStreet1.setTag( null );
        etStreet2.setTag( null );
        etSuitNo.setTag( null );
        etZipcode.setTag( null );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag( null );
        this.tilAddress.setTag( null );
        this.tilCity.setTag( null );
        this.tilCountry.setTag( null );
        this.tilState.setTag( null );
        this.tilStreet1.setTag( null );
        this.tilStreet2.setTag( null );
        this.tilSuitNo.setTag( null );
        this.tilZipcode.setTag( null );
        // Tags the root with this binding so it can be found again from the view.
        root.setTag( R.id.dataBinding, this );
        // Forces the first full bind; without it no text, hint or listener would be applied until
        // a setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because 0x10 is in every mask, so any partial bits still
            // pending are covered by the full pass anyway.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so rebinds come only from the setters and
        // invalidateAll.
        return false;
    }

    @Override
    public void setCustomerSetting(CustomerSetting customerSetting) {
        // The value is stored before the bit is set, so the pass that consumes bit 0x1 reads this
        // value.
        this.mCustomerSetting = customerSetting;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Each setter notifies its own property id: 83 here, 155, 180 and 246 below.
        notifyPropertyChanged(83);
        requestRebind();
    }

    @Override
    public void setSaveEnabled(Boolean saveEnabled) {
        // Bit 0x8 drives only the address field's visibility.
        this.mSaveEnabled = saveEnabled;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(155);
        requestRebind();
    }

    @Override
    public void setEditable(Boolean isEditable) {
        // Bit 0x2 drives only the sensitive state of the root layout.
        this.mIsEditable = isEditable;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(180);
        requestRebind();
    }

    @Override
    public void setAddProperty(AddProperty addProperty) {
        // Bit 0x4 refreshes all eight text fields from this object, and later edits flow back into
        // it through the watchers.
        this.mAddProperty = addProperty;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(246);
        requestRebind();
    }

    /**
     * Copies the actvAddress text into the address field of the AddProperty that is current when
     * the text changes. With no AddProperty set, the edit stays only in the view; the seven
     * listeners below follow the same pattern.
     */
    public InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String en = TextViewBindingAdapter.getTextString( actvAddress );
            // The field is read at change time, not at registration, so a later setAddProperty
            // redirects edits without registering the listener again.
            AddProperty cpu = mAddProperty;
            if (cpu != null) {
                cpu.address = en;
            }
        }
    };

    /**
     * etCity text goes to city.
     */
    public InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String en = TextViewBindingAdapter.getTextString( etCity );
            AddProperty cpu = mAddProperty;
            if (cpu != null) {
                cpu.city = en;
            }
        }
    };

    /**
     * etCountry text goes to country.
     */
    public InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String en = TextViewBindingAdapter.getTextString( etCountry );
            AddProperty cpu = mAddProperty;
            if (cpu != null) {
                cpu.country = en;
            }
        }
    };

    /**
     * etState text goes to province.
     */
    public InverseBindingListener address1Watcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String en = TextViewBindingAdapter.getTextString( etState );
            AddProperty cpu = mAddProperty;
            if (cpu != null) {
                cpu.province = en;
            }
        }
    };

    /**
     * etStreet1 text goes to street1.
     */
    public InverseBindingListener address2Watcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String en = TextViewBindingAdapter.getTextString( etStreet1 );
            AddProperty cpu = mAddProperty;
            if (cpu != null) {
                cpu.street1 = en;
            }
        }
    };

    /**
     * etStreet2 text goes to street2.
     */
    public InverseBindingListener cityWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String en = TextViewBindingAdapter.getTextString( etStreet2 );
            AddProperty cpu = mAddProperty;
            if (cpu != null) {
                cpu.street2 = en;
            }
        }
    };


    /**
     * etZipcode text goes to postalCode.
     */
    public InverseBindingListener stateWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String en = TextViewBindingAdapter.getTextString( etZipcode );
            AddProperty cpu = mAddProperty;
            if (cpu != null) {
                cpu.postalCode = en;
            }
        }
    };

    /**
     * etSuitNo text goes to suiteNo.
     */
    public InverseBindingListener zipWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String en = TextViewBindingAdapter.getTextString( etSuitNo );
            AddProperty cpu = mAddProperty;
            if (cpu != null) {
                cpu.suiteNo = en;
            }
        }
    };

    @Override
    public void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock, so a setter called during
        // this pass sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CustomerSetting customerSettingLocal = this.mCustomerSetting;
        Boolean isEditableLocal = this.mIsEditable;
        AddProperty addNewPropertyLocal = this.mAddProperty;
        Boolean isSaveEnabledLocal = this.mSaveEnabled;
        // These defaults are applied only inside the same mask check that computed them, so a
        // skipped section leaves its views untouched.
        String street2Hint = null;
        String suiteNoHint = null;
        String zipCodeHint = null;
        boolean notEditable = false;
        String street2 = null;
        String country = null;
        String city = null;
        String province = null;
        String address = null;
        String postalCode = null;
        String suiteNo = null;
        String street1 = null;
        int addressVisibility = 0;

        // Runs when the customer setting changed or on a full pass. A null setting or a null
        // required flag unboxes to false and picks the optional hint; for example, zipCodeRequired
        // true with street2Required null gives hint_zip_code and hint_street_2_optional.
        if ((dirtyFlags & 0x11L) != 0) {
            CustomerSettingMain settingMain = null;
            if (customerSettingLocal != null) {
                settingMain = customerSettingLocal.customerSetting;
            }
            Boolean zipCodeMandatory = null;
            Boolean street2Mandatory = null;
            Boolean suiteNoMandatory = null;
            if (settingMain != null) {
                zipCodeMandatory = settingMain.zipCodeRequired;
                street2Mandatory = settingMain.street2Required;
                suiteNoMandatory = settingMain.suiteNoRequired;
            }
            boolean zipCodeMandatoryValue = ViewDataBinding.safeUnbox( zipCodeMandatory );
            boolean street2MandatoryValue = ViewDataBinding.safeUnbox( street2Mandatory );
            boolean suiteNoMandatoryValue = ViewDataBinding.safeUnbox( suiteNoMandatory );

            // the high bits only record which branch each flag took
            if (zipCodeMandatoryValue) {
                dirtyFlags |= 256;
            } else {
                dirtyFlags |= 128;
            }
            if (street2MandatoryValue) {
                dirtyFlags |= 1024;
            } else {
                dirtyFlags |= 512;
            }
            if (suiteNoMandatoryValue) {
                dirtyFlags |= 64;
            } else {
                dirtyFlags |= 32;
            }

            if (zipCodeMandatoryValue) {
                zipCodeHint = tilZipcode.getResources().getString( R.string.hint_zip_code );
            } else {
                zipCodeHint = tilZipcode.getResources().getString( R.string.hint_zipcode );
            }
            if (street2MandatoryValue) {
                street2Hint = tilStreet2.getResources().getString( R.string.hint_street_2 );
            } else {
                street2Hint = tilStreet2.getResources().getString( R.string.hint_street_2_optional );
            }
            if (suiteNoMandatoryValue) {
                suiteNoHint = tilSuitNo.getResources().getString( R.string.hint_suit_no );
            } else {
                suiteNoHint = tilSuitNo.getResources().getString( R.string.hint_suit_no_optional );
            }
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // A null editable flag counts as false, so notEditable is true until setEditable(true)
            // arrives.
            notEditable = ViewDataBinding.safeUnbox( Boolean.valueOf( !ViewDataBinding.safeUnbox( isEditableLocal ) ) );
        }

        // With no AddProperty, the eight strings stay null and the fields below receive null text.
        if ((dirtyFlags & 0x14L) != 0 && addNewPropertyLocal != null) {
            street2 = addNewPropertyLocal.street2;
            country = addNewPropertyLocal.country;
            city = addNewPropertyLocal.city;
            province = addNewPropertyLocal.province;
            address = addNewPropertyLocal.address;
            postalCode = addNewPropertyLocal.postalCode;
            suiteNo = addNewPropertyLocal.suiteNo;
            street1 = addNewPropertyLocal.street1;
        }

        // A null save flag counts as false: true gives VISIBLE and false or null gives GONE for
        // the address field.
        if ((dirtyFlags & 0x18L) != 0) {
            boolean saveEnabledValue = ViewDataBinding.safeUnbox( isSaveEnabledLocal );
            if (saveEnabledValue) {
                dirtyFlags |= 4096;
            } else {
                dirtyFlags |= 2048;
            }
            if (saveEnabledValue) {
                addressVisibility = View.VISIBLE;
            } else {
                addressVisibility = View.GONE;
            }
        }

        // Text is set before the watchers are registered in the next block, so on the first full
        // pass these writes do not echo back into the AddProperty.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText( actvAddress, address );
            TextViewBindingAdapter.setText( etCity, city );
            TextViewBindingAdapter.setText( etCountry, country );
            TextViewBindingAdapter.setText( etState, province );
            TextViewBindingAdapter.setText( etStreet1, street1 );
            TextViewBindingAdapter.setText( etStreet2, street2 );
            TextViewBindingAdapter.setText( etSuitNo, suiteNo );
            TextViewBindingAdapter.setText( etZipcode, postalCode );
        }
        // Only a full pass registers the listeners. The before, on and after callbacks are null,
        // so only the inverse listener is attached to each field.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher( actvAddress, null, null, null, nameWatcher );
            TextViewBindingAdapter.setTextWatcher( etCity, null, null, null, phoneWatcher );
            TextViewBindingAdapter.setTextWatcher( etCountry, null, null, null, emailWatcher );
            TextViewBindingAdapter.setTextWatcher( etState, null, null, null, address1Watcher );
            TextViewBindingAdapter.setTextWatcher( etStreet1, null, null, null, address2Watcher );
            TextViewBindingAdapter.setTextWatcher( etStreet2, null, null, null, cityWatcher );
            TextViewBindingAdapter.setTextWatcher( etSuitNo, null, null, null, zipWatcher );
            TextViewBindingAdapter.setTextWatcher( etZipcode, null, null, null, stateWatcher );
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextBindings.setSensitive( rootLayout, notEditable );
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.tilAddress.setVisibility( addressVisibility );
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.tilStreet2.setHint( street2Hint );
            this.tilSuitNo.setHint( suiteNoHint );
            this.tilZipcode.setHint( zipCodeHint );
        }
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
