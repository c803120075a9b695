/*
 * Holds the contract billing screen's views, including an item list, a tax list, a spinner and
 * total and subtotal texts, plus four variables bound through abstract setters that a concrete
 * subclass supplies. Each view field is final and is set once in the constructor. The variables
 * are public, non-final fields that are null until something assigns them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.category.view.InvoiceFormViewModel;
import field.service.schedule.management.software.contract.ui.ContractBillingActivity;

public abstract class ActivityContractBillingBinding extends ViewDataBinding {

    // views
    public final AppCompatCheckBox checkBox;
    public final AppCompatImageView imageView;
    public final NetworkConnectionBinding toolbarLayout;
    public final RecyclerView itemsList;
    public final RecyclerView taxList;
    public final Spinner spinner;
    public final ToolbarElevationBinding emptyState;
    public final AppCompatTextView totalText;
    public final AppCompatTextView subtotalText;

    // variables
    public Boolean isEnabled;
    public InvoiceFormViewModel contract;
    public ContractBillingActivity activity;
    public Double amount;


    /**
     * Two RecyclerView arguments and two AppCompatTextView arguments sit close together, so
     * swapping itemsList with taxList, or totalText with subtotalText, still compiles but wires
     * the wrong view.
     */
    public ActivityContractBillingBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatCheckBox checkBox
            , AppCompatImageView imageView
            , NetworkConnectionBinding toolbarLayout
            , RecyclerView itemsList
            , RecyclerView taxList
            , Spinner spinner
            , ToolbarElevationBinding emptyState
            , AppCompatTextView totalText
            , AppCompatTextView subtotalText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.toolbarLayout = toolbarLayout;
        this.itemsList = itemsList;
        this.taxList = taxList;
        this.spinner = spinner;
        this.emptyState = emptyState;
        this.totalText = totalText;
        this.subtotalText = subtotalText;
    }

    // setters
    public abstract void setActivity(ContractBillingActivity Activity);

    public abstract void setContract(InvoiceFormViewModel Contract);

    /**
     * The setter name drops the "is" prefix that the isEnabled field carries.
     */
    public abstract void setEnabled(Boolean isEnabled);

    public abstract void setAmount(Double Amount);
}
