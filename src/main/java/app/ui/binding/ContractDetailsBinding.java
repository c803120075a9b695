/*
 * Exposes the views of a contract details screen: back, edit and delete icons, two RecyclerViews,
 * three text views and a network status include. Three variable slots, a view model, an
 * empty-state flag and the hosting activity, are declared, and abstract setters are the declared
 * way to fill them. The constructor stores views by argument position, and two text fields take
 * their values from parameters with other names.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.category.view.InvoiceSelectionViewModel;
import field.service.schedule.management.software.contract.ui.ContractDetailsActivity;

public abstract class ContractDetailsBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;

    public final AppCompatImageView editButton;

    public final AppCompatImageView deleteButton;

    public final NetworkConnectionBinding toolbarInclude;

    public final RecyclerView itemsList;

    public final RecyclerView detailsList;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final AppCompatTextView statusText;

    public InvoiceSelectionViewModel mViewModel;

    /**
     * Boxed Boolean, so it holds null as well as true or false; it stays null until assigned, and
     * unboxing it while null throws NullPointerException.
     */
    public Boolean mIsEmptyState;

    public ContractDetailsActivity mActivity;

    /**
     * Position decides the field: sectionLabel becomes firstText and titleText becomes secondText,
     * while statusText keeps its name.
     */
    public ContractDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backButton, AppCompatImageView editButton,
            AppCompatImageView deleteButton, NetworkConnectionBinding toolbarInclude,
            RecyclerView itemsList, RecyclerView detailsList, AppCompatTextView sectionLabel,
            Toolbar toolbar, AppCompatTextView itemsLabel, AppCompatTextView titleText,
            AppCompatTextView statusText) {
        // Base class setup comes first, as Java requires, before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
        this.toolbarInclude = toolbarInclude;
        this.itemsList = itemsList;
        this.detailsList = detailsList;
        this.firstText = sectionLabel;
        this.secondText = titleText;
        this.statusText = statusText;
    }

    public abstract void setViewModel(
            InvoiceSelectionViewModel viewModel);

    /**
     * Takes a boxed Boolean, so callers may pass null; how null is treated is left to the
     * subclass.
     */
    public abstract void setIsEmptyState(Boolean isEmptyState);

    public abstract void setActivity(
            ContractDetailsActivity activity);
}
