/*
 * Holds the views of the payment confirmation layout for a subclass that does the actual binding.
 * The constructor stores each view it is given in a final field. The subclass supplies
 * setViewModel and setActivity, which take the layout's two variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.customer.viewmodel.ConfirmPaymentCheckViewModel;
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCheckActivity;

/**
 * Base binding for the layout of {@link ConfirmPaymentCheckActivity}.
 */
public abstract class ConfirmPaymentBinding extends ViewDataBinding {
    /**
     * Not set by the constructor, so it stays null until a setter or other code assigns it.
     */
    public ConfirmPaymentCheckViewModel viewModel;
    /**
     * Also not set by the constructor, so it stays null until assigned.
     */
    public ConfirmPaymentCheckActivity activity;
    public final AppCompatEditText etAmount;
    public final AppCompatEditText etBankName;
    public final AppCompatEditText etChequeNumber;
    public final AppCompatEditText etEmail;
    public final AppCompatEditText etDescription;
    public final AppCompatImageView ivProfile;
    public final LinearLayout llCategory;
    /**
     * This is the binding of an included layout rather than a plain view, so the included views
     * are reached through it; includedToolbar works the same way.
     */
    public final NetworkConnectionBinding includedNetwork;
    public final TextInputLayout tilChequeNumber;
    public final ToolbarElevationBinding includedToolbar;
    public final AppCompatTextView tvClear;
    public final AppCompatTextView tvCustomerName;
    public final AppCompatTextView tvPlaceHolder;

    /**
     * localFieldCount goes to ViewDataBinding unchanged and gives how many observed fields the
     * subclass reserves. Every view argument must already come from the inflated layout, because
     * the fields are final and cannot be set again.
     */
    public ConfirmPaymentBinding(Object bindingComponent, View root, int localFieldCount, AppCompatEditText etAmount,
            AppCompatEditText etBankName, AppCompatEditText etChequeNumber, AppCompatEditText etEmail,
            AppCompatEditText etDescription, AppCompatImageView ivProfile, LinearLayout llHeader,
            NetworkConnectionBinding includedNetwork, TextInputLayout tilChequeNumber, ToolbarElevationBinding includedToolbar,
            AppCompatTextView tvClear, AppCompatTextView tvCustomerName, AppCompatTextView tvPlaceHolder) {
        super(bindingComponent, root, localFieldCount);
        this.etAmount = etAmount;
        this.etBankName = etBankName;
        this.etChequeNumber = etChequeNumber;
        this.etEmail = etEmail;
        this.etDescription = etDescription;
        this.ivProfile = ivProfile;
        // The llHeader argument is stored in the field named llCategory.
        this.llCategory = llHeader;
        this.includedNetwork = includedNetwork;
        this.tilChequeNumber = tilChequeNumber;
        this.includedToolbar = includedToolbar;
        this.tvClear = tvClear;
        this.tvCustomerName = tvCustomerName;
        this.tvPlaceHolder = tvPlaceHolder;
    }

    /**
     * Sets the variable value.
     *
     * @param viewModel The variable value
     */
    public abstract void setViewModel(ConfirmPaymentCheckViewModel viewModel);

    /**
     * Sets the variable value.
     *
     * @param activity The variable value
     */
    public abstract void setActivity(ConfirmPaymentCheckActivity activity);
}
