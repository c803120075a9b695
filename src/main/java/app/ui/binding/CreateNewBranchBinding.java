/*
 * Holds the views and bound variables of the new-branch form for a concrete binding subclass. The
 * constructor stores a save button, two country-code pickers, two numeric phone fields, an email
 * field, three text fields and three included layout bindings in final fields. The abstract
 * setters supply a branch view model and the activity; the activity is mirrored by the @Bindable
 * field activity2 and the view model by viewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;

import app.settings.viewmodel.CreateNewBranchViewModel;
import field.service.schedule.management.software.settings.ui.CreateNewBranchActivity;
import field.service.schedule.management.software.widgets.EmailAutoCompleteEditText;
import field.service.schedule.management.software.widgets.NumericEditText;

public abstract class CreateNewBranchBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton saveButton;
    /**
     * The two pickers are separate instances. cppAlternatePhone is filled from the constructor's
     * country argument and cppPhone from ccp.
     */
    @NonNull
    public final CountryCodePicker cppAlternatePhone;
    @NonNull
    public final CountryCodePicker cppPhone;
    @NonNull
    public final NumericEditText etAlternatePhoneNumber;
    @NonNull
    public final EmailAutoCompleteEditText etEmailAddress;
    @NonNull
    public final AppCompatEditText etBranchName;
    @NonNull
    public final NumericEditText etPhoneNumber;
    @NonNull
    public final AppCompatEditText etRegistrationNumber;
    @NonNull
    public final AppCompatEditText etTaxNumber;
    // includes
    @NonNull
    public final NetworkConnectionBinding emptyState;
    @NonNull
    public final FooterBinding llPropertyAddress;
    @NonNull
    public final ToolbarElevationBinding toolbar;

    // variables
    @Bindable
    public CreateNewBranchViewModel viewModel;
    @Bindable
    public CreateNewBranchActivity activity2;

    // constructor.
    public CreateNewBranchBinding( Object component, View rootView, int tabIndex, AppCompatButton create,
            CountryCodePicker country, CountryCodePicker ccp,
            NumericEditText phone, EmailAutoCompleteEditText email, AppCompatEditText address,
            NumericEditText zip, AppCompatEditText city, AppCompatEditText state,
            NetworkConnectionBinding toolbar, FooterBinding footer, ToolbarElevationBinding contentLayout ) {
        // The int goes to ViewDataBinding as its count of observable local fields.
        super( component, rootView, tabIndex );

        this.saveButton = create;
        this.cppAlternatePhone = country;
        this.cppPhone = ccp;
        // Arguments map by position: phone becomes etAlternatePhoneNumber, email etEmailAddress,
        // address etBranchName, zip etPhoneNumber, city etRegistrationNumber and state
        // etTaxNumber.
        this.etAlternatePhoneNumber = phone;
        this.etEmailAddress = email;
        this.etBranchName = address;
        this.etPhoneNumber = zip;
        this.etRegistrationNumber = city;
        this.etTaxNumber = state;
        // The includes follow the same rule: toolbar becomes emptyState, footer becomes
        // llPropertyAddress and contentLayout becomes toolbar.
        this.emptyState = toolbar;
        this.llPropertyAddress = footer;
        this.toolbar = contentLayout;
    }

    public abstract void setViewModel( CreateNewBranchViewModel item );

    public abstract void setActivity( CreateNewBranchActivity item );
}
