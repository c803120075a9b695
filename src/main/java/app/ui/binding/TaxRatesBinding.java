/*
 * Binds the tax rate list screen: an add button, a container, the tax list, a nested
 * SelectableItemBinding footer and a ToolbarLayoutBinding header. It has variables for the no-data
 * flag and the activity, plus a setter taking a TaxListViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.settings.viewmodel.TaxListViewModel;
import field.service.schedule.management.software.settings.ui.TaxRatesActivity;

public abstract class TaxRatesBinding extends ViewDataBinding {
    public TaxRatesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton addButton, LinearLayout container, SelectableItemBinding footerLayout, RecyclerView taxList, ToolbarLayoutBinding headerLayout){
        super(_bindingComponent, _root, _localFieldCount);
            this.addButton=addButton;
			this.container=container;
			this.headerLayout=headerLayout;
			this.taxList=taxList;
			this.footerLayout=footerLayout;
    }
    /**
     * mShowNoData is boxed and null until set.
     */
    public Boolean mShowNoData;
    public TaxRatesActivity activity;
    public final MaterialButton addButton;
	public final LinearLayout container;
	public final SelectableItemBinding footerLayout;
	public final RecyclerView taxList;
	public final ToolbarLayoutBinding headerLayout;
    public abstract void setShowNoData(Boolean showNoData);

    public abstract void setActivity(TaxRatesActivity activity);

    /**
     * Takes a TaxListViewModel, for which this class declares no field of its own.
     */
    public abstract void setRateViewModel(TaxListViewModel viewModel);

}
