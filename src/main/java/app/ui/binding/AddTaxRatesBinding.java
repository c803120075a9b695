package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.settings.viewmodel.BranchFormViewModel;
import field.service.schedule.management.software.settings.ui.AddTaxRatesActivity;
import field.service.schedule.management.software.widgets.NumericEditText;

/**
 * Base binding for the add-tax-rate screen: a numeric rate field, a name field, back and save
 * icons, and a toolbar include.
 */
public abstract class AddTaxRatesBinding extends ViewDataBinding {

    @NonNull
    public final NumericEditText rateField;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText nameField;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView saveIcon;
    // includes
    @NonNull
    public final NetworkConnectionBinding toolbar;

    // variables
    @Bindable
    public BranchFormViewModel viewModel;
    @Bindable
    public AddTaxRatesActivity activity;
    /**
     * Boxed, so it stays null until setShowProgress is called.
     */
    @Bindable
    public Boolean showProgress;

    // constructor.
    public AddTaxRatesBinding( Object component, View rootView, int tabIndex, NumericEditText rate,
            androidx.appcompat.widget.AppCompatEditText title, androidx.appcompat.widget.AppCompatImageView back,
            androidx.appcompat.widget.AppCompatImageView message, NetworkConnectionBinding toolbar,
            AppCompatTextView headTitle, Toolbar appBar ) {
        super( component, rootView, tabIndex );

        // headTitle and appBar are accepted without fields. Only the five views below are
        // reachable from this binding.
        this.rateField = rate;
        this.nameField = title;
        this.backIcon = back;
        this.saveIcon = message;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel( BranchFormViewModel item );

    public abstract void setActivity( AddTaxRatesActivity item );

    /**
     * Each setter stores its value and requests a rebind through the subclass.
     */
    public abstract void setShowProgress( Boolean item );
}
