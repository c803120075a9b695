/*
 * Declares an abstract data-binding base for an address entry form: one autocomplete address input
 * and seven text inputs, each with its own TextInputLayout, plus four bound variables. A subclass
 * passes in the views it has already located and implements the four abstract setters that supply
 * the variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.velrevo.model.AddProperty;
import com.velrevo.model.CustomerSetting;

public abstract class FooterBinding extends ViewDataBinding {

    /**
     * The single autocomplete input; the other seven inputs are plain edit texts.
     */
    public final AppCompatAutoCompleteTextView actvAddress;

    public final AppCompatEditText etCity;

    public final AppCompatEditText etCountry;

    public final AppCompatEditText etState;

    public final AppCompatEditText etStreet1;

    public final AppCompatEditText etStreet2;

    public final AppCompatEditText etSuitNo;

    public final AppCompatEditText etZipcode;

    /**
     * TextInputLayout wrappers, one for each input above, matched by the same name suffix.
     */
    public final TextInputLayout tilAddress;

    public final TextInputLayout tilCity;

    public final TextInputLayout tilCountry;

    public final TextInputLayout tilState;

    public final TextInputLayout tilStreet1;

    public final TextInputLayout tilStreet2;

    public final TextInputLayout tilSuitNo;

    public final TextInputLayout tilZipcode;

    /**
     * Bound variables are public and non-final, so they stay null until assigned; the subclass's
     * setters are the intended way to fill them.
     */
    public CustomerSetting mCustomerSetting;

    /**
     * The flags are boxed Booleans, so null is a possible value and any reader must handle it
     * before unboxing.
     */
    public Boolean mSaveEnabled;

    public AddProperty mAddProperty;

    public Boolean mIsEditable;

    public FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatAutoCompleteTextView actvAddress, AppCompatEditText etCity,
        AppCompatEditText etCountry, AppCompatEditText etState, AppCompatEditText etStreet1,
        AppCompatEditText etStreet2, AppCompatEditText etSuitNo, AppCompatEditText etZipcode,
        TextInputLayout tilAddress, TextInputLayout tilCity, TextInputLayout tilCountry,
        TextInputLayout tilState, TextInputLayout tilStreet1, TextInputLayout tilStreet2,
        TextInputLayout tilSuitNo, TextInputLayout tilZipcode) {
        // The base constructor must run before the view fields are assigned; _localFieldCount
        // tells it how many observable slots the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.actvAddress = actvAddress;
        this.etCity = etCity;
        this.etCountry = etCountry;
        this.etState = etState;
        this.etStreet1 = etStreet1;
        this.etStreet2 = etStreet2;
        this.etSuitNo = etSuitNo;
        this.etZipcode = etZipcode;
        this.tilAddress = tilAddress;
        this.tilCity = tilCity;
        this.tilCountry = tilCountry;
        this.tilState = tilState;
        this.tilStreet1 = tilStreet1;
        this.tilStreet2 = tilStreet2;
        this.tilSuitNo = tilSuitNo;
        this.tilZipcode = tilZipcode;
    }

    /**
     * One abstract setter for each bound variable; the concrete subclass decides how storing a
     * value leads to a rebind.
     */
    public abstract void setCustomerSetting(CustomerSetting customerSetting);

    public abstract void setSaveEnabled(Boolean saveEnabled);

    public abstract void setEditable(Boolean editable);

    public abstract void setAddProperty(AddProperty addProperty);
}
