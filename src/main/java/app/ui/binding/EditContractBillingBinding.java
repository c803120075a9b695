/*
 * Holds the views of the contract billing edit screen, along with the bound
 * EditContractBillingViewModel, the activity, a checked flag and an amount. The views are a
 * checkbox, an icon, two RecyclerViews, a type Spinner, two labels and two nested bindings. The
 * constructor initialises ViewDataBinding and copies each view into a final field, and the four
 * setters are abstract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.category.view.EditContractBillingViewModel;
import field.service.schedule.management.software.contract.ui.EditContractBillingActivity;

public abstract class EditContractBillingBinding extends ViewDataBinding {

    public final AppCompatCheckBox cbEnabled;
    public final AppCompatImageView ivIcon;
    /**
     * header and emptyState are bindings of included layouts, so their own views are reached
     * through those objects rather than directly from this class.
     */
    public final NetworkConnectionBinding header;
    public final RecyclerView rvItems;
    public final RecyclerView rvTaxes;
    public final Spinner spinnerType;
    public final ToolbarElevationBinding emptyState;
    public final AppCompatTextView tvLabel;
    public final AppCompatTextView tvValue;
    public EditContractBillingViewModel mViewModel;
    public EditContractBillingActivity mActivity;
    /**
     * The boxed types start as null, so mChecked and mAmount can hold a "not set" state that a
     * primitive false or 0.0 could not.
     */
    public Boolean mChecked;
    public Double mAmount;

    /**
     * Arguments are positional. rvItems and rvTaxes share a type, as do tvLabel and tvValue, so
     * swapping either pair at a call site would still compile.
     */
    public EditContractBillingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckBox cbEnabled
        , AppCompatImageView ivIcon
        , NetworkConnectionBinding header
        , RecyclerView rvItems
        , RecyclerView rvTaxes
        , Spinner spinnerType
        , ToolbarElevationBinding emptyState
        , AppCompatTextView tvLabel
        , AppCompatTextView tvValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbEnabled = cbEnabled;
        this.ivIcon = ivIcon;
        this.header = header;
        this.rvItems = rvItems;
        this.rvTaxes = rvTaxes;
        this.spinnerType = spinnerType;
        this.emptyState = emptyState;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
    }

    public abstract void setViewModel(EditContractBillingViewModel viewModel);

    public abstract void setActivity(EditContractBillingActivity activity);

    public abstract void setChecked(Boolean checked);

    public abstract void setAmount(Double amount);
}
