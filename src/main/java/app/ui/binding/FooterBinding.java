package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.velrevo.model.AddProperty;
import com.velrevo.model.CustomerSetting;

/**
 * Base binding for the footer form: each input widget is paired with the TextInputLayout that
 * wraps it, and the four bound variables are set only through the abstract setters below.
 */
public abstract class FooterBinding extends ViewDataBinding {

    public final AppCompatAutoCompleteTextView autoCompleteInput;

    public final AppCompatEditText nameInput;

    public final AppCompatEditText emailInput;

    public final AppCompatEditText phoneInput;

    public final AppCompatEditText addressInput;

    public final AppCompatEditText cityInput;

    public final AppCompatEditText zipInput;

    public final AppCompatEditText stateInput;

    public final TextInputLayout nameLayout;

    public final TextInputLayout emailLayout;

    public final TextInputLayout phoneLayout;

    public final TextInputLayout addressLayout;

    public final TextInputLayout cityLayout;

    public final TextInputLayout zipLayout;

    public final TextInputLayout stateLayout;

    public final TextInputLayout autoCompleteLayout;

    /**
     * Bound variables are stored here and read by the concrete subclass during executeBindings;
     * assigning them directly skips the dirty flag and rebind request that the setters perform.
     */
    public CustomerSetting mCustomerSetting;

    public Boolean mSaveEnabled;

    public AddProperty mAddProperty;

    public Boolean mIsEditable;

    /**
     * The widget references are fixed at construction and never reassigned, so views found here
     * stay in use for the life of the binding.
     */
    public FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatAutoCompleteTextView autoCompleteInput, AppCompatEditText nameInput,
        AppCompatEditText emailInput, AppCompatEditText phoneInput, AppCompatEditText addressInput,
        AppCompatEditText cityInput, AppCompatEditText zipInput, AppCompatEditText stateInput,
        TextInputLayout nameLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout,
        TextInputLayout addressLayout, TextInputLayout cityLayout, TextInputLayout zipLayout,
        TextInputLayout stateLayout, TextInputLayout autoCompleteLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoCompleteInput = autoCompleteInput;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.stateInput = stateInput;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.zipLayout = zipLayout;
        this.stateLayout = stateLayout;
        this.autoCompleteLayout = autoCompleteLayout;
    }

    /**
     * Each setter must store the value, mark it dirty and request a rebind so the form redraws.
     */
    public abstract void setCustomerSetting(CustomerSetting customerSetting);

    public abstract void setSaveEnabled(Boolean saveEnabled);

    public abstract void setEditable(Boolean editable);

    public abstract void setAddProperty(AddProperty addProperty);
}
