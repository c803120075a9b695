/*
 * Gathers the views of a business profile form: name, email, phone with two country code pickers,
 * address and zip, a save button, and nested layout bindings. The constructor hands its first
 * three arguments to ViewDataBinding and stores each view in a final field. A concrete subclass
 * implements the setters for the view model and activity variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import app.category.callbacks.AddPropertyViewModel;
import field.service.schedule.management.software.signup.ui.BusinessProfileUpdateActivity;
import field.service.schedule.management.software.widgets.EmailAutoCompleteEditText;
import field.service.schedule.management.software.widgets.NumericEditText;

public abstract class BusinessProfileUpdateBinding extends ViewDataBinding {
    /**
     * Argument order matters here. The two CountryCodePicker parameters share a type, and so do
     * the two NumericEditText parameters. A caller that swaps either pair still compiles but wires
     * the wrong field.
     */
    public BusinessProfileUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EmailAutoCompleteEditText emailInput, AppCompatButton saveButton, CountryCodePicker countryPicker, CountryCodePicker phoneCountryPicker, NumericEditText phoneInput, AppCompatEditText nameInput, NumericEditText zipInput, AppCompatEditText addressInput, NetworkConnectionBinding toolbarLayout, FooterBinding progressLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout, ToolbarElevationBinding emptyState, AppCompatTextView headerText){
        super(_bindingComponent, _root, _localFieldCount);
            this.emailInput=emailInput;
			this.saveButton=saveButton;
			this.countryPicker=countryPicker;
			this.phoneCountryPicker=phoneCountryPicker;
			this.phoneInput=phoneInput;
			this.nameInput=nameInput;
			this.zipInput=zipInput;
			this.addressInput=addressInput;
			this.toolbarLayout=toolbarLayout;
			this.progressLayout=progressLayout;
			this.emailLayout=emailLayout;
			this.phoneLayout=phoneLayout;
			this.emptyState=emptyState;
			this.headerText=headerText;
    }
    /**
     * Public and mutable, and null until assigned. The setters below are abstract, so whether they
     * write here depends on the subclass.
     */
    public AddPropertyViewModel viewModel;
    public BusinessProfileUpdateActivity activity;
    public final EmailAutoCompleteEditText emailInput;
	public final AppCompatButton saveButton;
	public final CountryCodePicker countryPicker;
	public final CountryCodePicker phoneCountryPicker;
	public final NumericEditText phoneInput;
	public final AppCompatEditText nameInput;
	public final NumericEditText zipInput;
	public final AppCompatEditText addressInput;
	/**
	 * These three are nested bindings for included layouts, not plain views, so their own views
	 * are reached through them.
	 */
	public final NetworkConnectionBinding toolbarLayout;
	public final FooterBinding progressLayout;
	public final TextInputLayout emailLayout;
	public final TextInputLayout phoneLayout;
	public final ToolbarElevationBinding emptyState;
	public final AppCompatTextView headerText;
    /**
     * This AddPropertyViewModel is the app.category.callbacks type. EditBusinessProfileBinding
     * uses the app.settings.viewmodel class of the same simple name.
     */
    public abstract void setViewModel(AddPropertyViewModel viewModel);

    public abstract void setActivity(BusinessProfileUpdateActivity activity);

}
