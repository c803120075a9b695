/*
 * Binds a receipt screen with a toolbar, a back button, a nested network layout, and two lists,
 * one for items and one for a summary. The constructor passes its first three arguments to
 * ViewDataBinding and stores the views. Variable binding through the four abstract setters belongs
 * to a concrete subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.invoice.viewmodel.ReceiptViewModel;
import field.service.schedule.management.software.invoice.ui.ContractReceiptActivity;

public abstract class ContractReceiptBinding extends ViewDataBinding {
    public ContractReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView backButton, NetworkConnectionBinding toolbarLayout, RecyclerView itemList, RecyclerView summaryList, Toolbar toolbar){
        super(_bindingComponent, _root, _localFieldCount);
            this.backButton=backButton;
			this.toolbarLayout=toolbarLayout;
			this.itemList=itemList;
			this.summaryList=summaryList;
			this.toolbar=toolbar;
    }
    public ContractReceiptActivity activity;
    public ReceiptViewModel viewModel;
    /**
     * Boxed flags that start as null rather than false.
     */
    public Boolean loading;
    public Boolean empty;
    public final AppCompatImageView backButton;
	public final NetworkConnectionBinding toolbarLayout;
	public final RecyclerView itemList;
	public final RecyclerView summaryList;
	public final Toolbar toolbar;
    public abstract void setActivity(ContractReceiptActivity activity);

    public abstract void setViewModel(ReceiptViewModel viewModel);

    /**
     * Both flag setters take a boxed Boolean, so a caller may pass null as well as true or false.
     */
    public abstract void setIsEditable(Boolean isEditable);

    public abstract void setShowDetails(Boolean showDetails);

}
