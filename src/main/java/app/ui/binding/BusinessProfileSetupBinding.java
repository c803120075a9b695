/*
 * Gives typed access to the widgets of a business profile setup screen, so callers reach each view
 * through a field instead of looking it up by id. The constructor hands the binding component,
 * root view and local field count to ViewDataBinding, then copies each view argument into its
 * final field, including three nested bindings for the header, address block and toolbar. Two
 * variable slots, a profile view model and the hosting activity, are declared, and abstract
 * setters are the declared way to supply them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import app.category.callbacks.ProfileSetupViewModel;
import field.service.schedule.management.software.signup.ui.BusinessProfileSetupActivity;
import field.service.schedule.management.software.widgets.EmailAutoCompleteEditText;
import field.service.schedule.management.software.widgets.NumericEditText;

public abstract class BusinessProfileSetupBinding extends ViewDataBinding {

    public final EmailAutoCompleteEditText emailField;

    public final AppCompatButton saveButton;

    public final CountryCodePicker cppAlternatePhone;

    public final CountryCodePicker cppPhone;

    public final NumericEditText etAlternatePhone;

    public final AppCompatEditText etName;

    public final NumericEditText etPhone;

    public final AppCompatEditText etWebsite;

    public final NetworkConnectionBinding headerInclude;

    public final FooterBinding llPropertyAddress;

    public final ProgressBar progressBar;

    public final TextInputLayout emailLayout;

    public final TextInputLayout phoneLayout;

    public final ExpandableToolbarBinding toolbarInclude;

    /**
     * Starts as null and this class never writes it, so any read before a setter implementation or
     * other code assigns it sees null.
     */
    public ProfileSetupViewModel mProfileViewModel;

    /**
     * Same rule as mProfileViewModel: null until something outside this class assigns it.
     */
    public BusinessProfileSetupActivity mActivity;

    /**
     * Views are matched by position, not by type alone: cppAlternatePhone and cppPhone share a
     * type, as do etAlternatePhone and etPhone, so swapping two arguments compiles and silently
     * puts each view in the other's field. All view fields are final and are set only here.
     */
    public BusinessProfileSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EmailAutoCompleteEditText emailField, AppCompatButton saveButton,
            CountryCodePicker cppAlternatePhone, CountryCodePicker cppPhone,
            NumericEditText etAlternatePhone, AppCompatEditText etName, NumericEditText etPhone,
            AppCompatEditText etWebsite, NetworkConnectionBinding headerInclude,
            FooterBinding llPropertyAddress, ProgressBar progressBar, TextInputLayout emailLayout,
            TextInputLayout phoneLayout, ExpandableToolbarBinding toolbarInclude, AppCompatTextView zipLabel) {
        // Java requires the super call first; it gives ViewDataBinding the root view and the count
        // of observed local fields before any field is filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.emailField = emailField;
        this.saveButton = saveButton;
        this.cppAlternatePhone = cppAlternatePhone;
        this.cppPhone = cppPhone;
        this.etAlternatePhone = etAlternatePhone;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etWebsite = etWebsite;
        this.headerInclude = headerInclude;
        this.llPropertyAddress = llPropertyAddress;
        this.progressBar = progressBar;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.toolbarInclude = toolbarInclude;
    }

    /**
     * Abstract, so a concrete subclass decides how the model reaches the layout and whether
     * mProfileViewModel is updated.
     */
    public abstract void setProfileViewModel(
            ProfileSetupViewModel profileViewModel);

    public abstract void setActivity(
            BusinessProfileSetupActivity activity);
}
