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
     * Both variables are assigned by setViewModel and setActivity in subclasses, which also
     * schedule the rebind.
     */
    public ConfirmPaymentCheckViewModel viewModel;
    public ConfirmPaymentCheckActivity activity;
    public final AppCompatEditText etAmount;
    public final AppCompatEditText etDescription;
    public final AppCompatEditText etTerms;
    public final AppCompatEditText etUnits;
    public final AppCompatEditText etTax;
    public final AppCompatImageView ivCategory;
    public final LinearLayout llCategory;
    /**
     * Included layouts come as their own bindings rather than as views.
     */
    public final NetworkConnectionBinding includedBranch;
    public final TextInputLayout tilAmount;
    public final ToolbarElevationBinding includedToolbar;
    public final AppCompatTextView tvCategory;
    public final AppCompatTextView tvSubCategory;
    public final AppCompatTextView tvCurrencyCode;

    /**
     * localFieldCount tells ViewDataBinding how many observable registrations the subclass will
     * use.
     */
    public ConfirmPaymentBinding(Object bindingComponent, View root, int localFieldCount, AppCompatEditText etAmount,
            AppCompatEditText etCustName, AppCompatEditText etDescription, AppCompatEditText etMob,
            AppCompatEditText etTax, AppCompatImageView ivCategory, LinearLayout llHeader,
            NetworkConnectionBinding includedBranch, TextInputLayout tilAmount, ToolbarElevationBinding includedToolbar,
            AppCompatTextView tvCategory, AppCompatTextView tvSubCategory, AppCompatTextView tvCurrencyCode) {
        super(bindingComponent, root, localFieldCount);
        this.etAmount = etAmount;
        this.etDescription = etCustName;
        this.etTerms = etDescription;
        this.etUnits = etMob;
        this.etTax = etTax;
        this.ivCategory = ivCategory;
        this.llCategory = llHeader;
        this.includedBranch = includedBranch;
        this.tilAmount = tilAmount;
        this.includedToolbar = includedToolbar;
        this.tvCategory = tvCategory;
        this.tvSubCategory = tvSubCategory;
        this.tvCurrencyCode = tvCurrencyCode;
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
