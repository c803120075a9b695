/*
 * Holds typed references to the views of a filter screen: an apply button, a filter list, a title,
 * and two nested layout bindings. The constructor receives each view already resolved and keeps it
 * in a final field. Binding the screen's variables through the abstract setters is left to a
 * concrete subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import dashboard.viewmodel.PendingListViewModel;
import field.service.schedule.management.software.dashboard.ui.AccountSetupFilterActivity;

public abstract class AccountSetupFilterBinding extends ViewDataBinding {
    /**
     * The first three arguments go unchanged to ViewDataBinding. The rest are assigned to the
     * final fields of the same name, so they can't be swapped later.
     */
    public AccountSetupFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton applyButton, SelectableItemBinding headerLayout, RecyclerView filterList, BackTitleToolbarBinding emptyState, AppCompatTextView titleText){
        super(_bindingComponent, _root, _localFieldCount);
            this.applyButton=applyButton;
			this.headerLayout=headerLayout;
			this.filterList=filterList;
			this.emptyState=emptyState;
			this.titleText=titleText;
    }
    /**
     * Boxed Boolean and Integer, so these read null until something assigns them.
     */
    public Boolean enabled;
    public AccountSetupFilterActivity activity;
    public Integer position;
    public final MaterialButton applyButton;
	public final SelectableItemBinding headerLayout;
	public final RecyclerView filterList;
	public final BackTitleToolbarBinding emptyState;
	public final AppCompatTextView titleText;
    /**
     * Takes a PendingListViewModel, for which this class declares no field of its own.
     */
    public abstract void setViewModel(PendingListViewModel viewModel);

    public abstract void setActivity(AccountSetupFilterActivity activity);

    public abstract void setPosition(Integer position);

    public abstract void setEnabled(Boolean enabled);

}
