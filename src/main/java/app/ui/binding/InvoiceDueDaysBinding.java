/*
 * Exposes the views of an invoice due days setting screen: a save button, a list of day options,
 * header and footer includes and a toolbar include. An enabled flag and the hosting activity each
 * have a slot here, while setViewModel accepts a JobSettingViewModel that has no matching field in
 * this class. The constructor copies each view argument into its final field in order.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.viewmodel.JobSettingViewModel;
import field.service.schedule.management.software.settings.ui.InvoiceDueDaysSettingActivity;

public abstract class InvoiceDueDaysBinding extends ViewDataBinding {

    public final AppCompatButton saveButton;

    public final NetworkConnectionBinding headerInclude;

    public final LayoutListNoDataBinding footerInclude;

    public final RecyclerView daysList;

    public final BackTitleToolbarBinding toolbarInclude;

    /**
     * Boxed flag that starts as null; nothing in this class reads it, so its effect on the save
     * button depends on the subclass and layout.
     */
    public Boolean mIsEnabled;

    public InvoiceDueDaysSettingActivity mActivity;

    /**
     * Five arguments map one to one, in order, onto the five final view fields.
     */
    public InvoiceDueDaysBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton saveButton, NetworkConnectionBinding headerInclude,
            LayoutListNoDataBinding footerInclude, RecyclerView daysList,
            BackTitleToolbarBinding toolbarInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.headerInclude = headerInclude;
        this.footerInclude = footerInclude;
        this.daysList = daysList;
        this.toolbarInclude = toolbarInclude;
    }

    /**
     * No field exists for this value, so a subclass must keep the view model itself if it needs it
     * later.
     */
    public abstract void setViewModel(JobSettingViewModel viewModel);

    public abstract void setIsEnabled(Boolean isEnabled);

    public abstract void setActivity(
            InvoiceDueDaysSettingActivity activity);
}
