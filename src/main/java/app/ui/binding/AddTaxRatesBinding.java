/*
 * Holds the views and bound variables of the tax-rate form so that a concrete subclass can run the
 * layout's bindings. The constructor stores the rate field, name field, back and delete icons and
 * the included network binding in final fields. The three abstract setters let a screen supply a
 * view model, an activity and a progress flag, each backed by a public @Bindable field of the same
 * name.
 */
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
 * Base binding for the add-tax-rate screen: a numeric rate field, a name field, back and delete
 * icons, and the network-connection include.
 */
public abstract class AddTaxRatesBinding extends ViewDataBinding {

    @NonNull
    public final NumericEditText rateEditText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText nameEditText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView deleteButton;
    // includes
    @NonNull
    public final NetworkConnectionBinding compositeLayoutNetworkConnection;

    // variables
    @Bindable
    public BranchFormViewModel viewModel;
    @Bindable
    public AddTaxRatesActivity activity;
    @Bindable
    public Boolean showProgress;

    // constructor.
    public AddTaxRatesBinding( Object component, View rootView, int tabIndex, NumericEditText rate,
            androidx.appcompat.widget.AppCompatEditText title, androidx.appcompat.widget.AppCompatImageView back,
            androidx.appcompat.widget.AppCompatImageView message, NetworkConnectionBinding toolbar,
            AppCompatTextView headTitle, Toolbar appBar ) {
        // The int is passed straight to ViewDataBinding's constructor, which reads it as the
        // number of observable local fields to track.
        super( component, rootView, tabIndex );

        // Views are stored by argument position, so callers must pass them in the declared
        // parameter order: message becomes deleteButton and toolbar becomes
        // compositeLayoutNetworkConnection.
        this.rateEditText = rate;
        this.nameEditText = title;
        this.backButton = back;
        this.deleteButton = message;
        this.compositeLayoutNetworkConnection = toolbar;
    }

    public abstract void setViewModel( BranchFormViewModel item );

    public abstract void setActivity( AddTaxRatesActivity item );

    /**
     * Takes a boxed Boolean, so showProgress can hold null as well as true or false.
     */
    public abstract void setShowProgress( Boolean item );
}
