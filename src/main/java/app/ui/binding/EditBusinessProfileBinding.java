/*
 * Holds every view of the editable business profile form. It has seven text inputs, numeric phone
 * and zip inputs, type and state dropdowns, and two country code pickers. It also holds a framed
 * logo image, the scrolling form column, three input wrappers, and nested toolbar, footer and
 * empty-state bindings. The constructor forwards three arguments to ViewDataBinding and assigns
 * all 24 view arguments to final fields. Setting the activity and view model variables is left to
 * a concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import app.settings.viewmodel.AddPropertyViewModel;
import field.service.schedule.management.software.settings.ui.EditBusinessProfileActivity;
import field.service.schedule.management.software.widgets.NumericEditText;

public abstract class EditBusinessProfileBinding extends ViewDataBinding {
    /**
     * Many parameters share a type: seven AppCompatEditText inputs, two NumericEditText, two
     * dropdowns, two pickers and three TextInputLayout wrappers. Java checks only the types, so
     * swapping two of the same type compiles and silently binds the wrong view.
     */
    public EditBusinessProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton saveButton, CountryCodePicker countryPicker, CountryCodePicker phoneCountryPicker, AppCompatEditText nameInput, NumericEditText phoneInput, AppCompatEditText emailInput, AppCompatAutoCompleteTextView typeDropdown, AppCompatAutoCompleteTextView stateDropdown, AppCompatEditText addressInput, NumericEditText zipInput, AppCompatEditText cityInput, AppCompatEditText websiteInput, AppCompatEditText taxIdInput, AppCompatEditText licenseInput, FrameLayout logoContainer, AppCompatImageView logoImage, NetworkConnectionBinding toolbarLayout, FooterBinding progressLayout, LinearLayout formLayout, ScrollView scrollView, TextInputLayout nameLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout, BackTitleToolbarBinding emptyState){
        super(_bindingComponent, _root, _localFieldCount);
            this.saveButton=saveButton;
			this.countryPicker=countryPicker;
			this.phoneCountryPicker=phoneCountryPicker;
			this.nameInput=nameInput;
			this.phoneInput=phoneInput;
			this.emailInput=emailInput;
			this.typeDropdown=typeDropdown;
			this.stateDropdown=stateDropdown;
			this.addressInput=addressInput;
			this.zipInput=zipInput;
			this.cityInput=cityInput;
			this.websiteInput=websiteInput;
			this.taxIdInput=taxIdInput;
			this.licenseInput=licenseInput;
			this.logoContainer=logoContainer;
			this.logoImage=logoImage;
			this.toolbarLayout=toolbarLayout;
			this.progressLayout=progressLayout;
			this.formLayout=formLayout;
			this.scrollView=scrollView;
			this.nameLayout=nameLayout;
			this.emailLayout=emailLayout;
			this.phoneLayout=phoneLayout;
			this.emptyState=emptyState;
    }
    public EditBusinessProfileActivity activity;
    /**
     * This AddPropertyViewModel comes from app.settings.viewmodel, a different class from the
     * app.category.callbacks one in BusinessProfileUpdateBinding, despite the shared simple name.
     */
    public AddPropertyViewModel viewModel;
    public final AppCompatButton saveButton;
	public final CountryCodePicker countryPicker;
	public final CountryCodePicker phoneCountryPicker;
	public final AppCompatEditText nameInput;
	public final NumericEditText phoneInput;
	public final AppCompatEditText emailInput;
	public final AppCompatAutoCompleteTextView typeDropdown;
	public final AppCompatAutoCompleteTextView stateDropdown;
	public final AppCompatEditText addressInput;
	public final NumericEditText zipInput;
	public final AppCompatEditText cityInput;
	public final AppCompatEditText websiteInput;
	public final AppCompatEditText taxIdInput;
	public final AppCompatEditText licenseInput;
	/**
	 * The logo area is exposed twice: as its FrameLayout container and as the image inside it.
	 */
	public final FrameLayout logoContainer;
	public final AppCompatImageView logoImage;
	public final NetworkConnectionBinding toolbarLayout;
	public final FooterBinding progressLayout;
	/**
	 * formLayout and scrollView are both held, so code can reach the scroll container and the
	 * column of fields separately.
	 */
	public final LinearLayout formLayout;
	public final ScrollView scrollView;
	/**
	 * The three wrappers pair with the name, email and phone inputs by name only. Nothing in this
	 * class links a wrapper to its input.
	 */
	public final TextInputLayout nameLayout;
	public final TextInputLayout emailLayout;
	public final TextInputLayout phoneLayout;
	public final BackTitleToolbarBinding emptyState;
    public abstract void setActivity(EditBusinessProfileActivity activity);

    public abstract void setViewModel(AddPropertyViewModel viewModel);

}
