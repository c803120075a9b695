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

/**
 * Base binding for the create-branch form. It holds the two country pickers, the contact and
 * address fields, and three included layouts.
 */
public abstract class CreateNewBranchBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton saveButton;
    /**
     * The two pickers are separate instances. countryCodePicker is filled from the constructor's
     * country argument and phoneCountryPicker from ccp.
     */
    @NonNull
    public final CountryCodePicker countryCodePicker;
    @NonNull
    public final CountryCodePicker phoneCountryPicker;
    @NonNull
    public final NumericEditText phoneField;
    @NonNull
    public final EmailAutoCompleteEditText emailField;
    @NonNull
    public final AppCompatEditText addressField;
    @NonNull
    public final NumericEditText zipField;
    @NonNull
    public final AppCompatEditText cityField;
    @NonNull
    public final AppCompatEditText stateField;
    // includes
    @NonNull
    public final NetworkConnectionBinding toolbar;
    @NonNull
    public final FooterBinding emptyState;
    @NonNull
    public final ToolbarElevationBinding content;

    // variables
    @Bindable
    public CreateNewBranchViewModel viewModel;
    @Bindable
    public CreateNewBranchActivity activity;

    // constructor.
    public CreateNewBranchBinding( Object component, View rootView, int tabIndex, AppCompatButton create,
            CountryCodePicker country, CountryCodePicker ccp,
            NumericEditText phone, EmailAutoCompleteEditText email, AppCompatEditText address,
            NumericEditText zip, AppCompatEditText city, AppCompatEditText state,
            NetworkConnectionBinding toolbar, FooterBinding footer, ToolbarElevationBinding contentLayout ) {
        super( component, rootView, tabIndex );

        this.saveButton = create;
        this.countryCodePicker = country;
        this.phoneCountryPicker = ccp;
        this.phoneField = phone;
        this.emailField = email;
        this.addressField = address;
        this.zipField = zip;
        this.cityField = city;
        this.stateField = state;
        this.toolbar = toolbar;
        this.emptyState = footer;
        this.content = contentLayout;
    }

    /**
     * Both setters are abstract. The generated subclass stores the value and schedules a rebind.
     */
    public abstract void setViewModel( CreateNewBranchViewModel item );

    public abstract void setActivity( CreateNewBranchActivity item );
}
