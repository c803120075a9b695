/*
 * Holds the customer setting screen's views, centred on a single SwitchCompat, along with
 * CustomerSettingActivity and JobSettingsViewModel variables whose setters are abstract and are
 * supplied by a concrete subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.settings.viewmodel.JobSettingsViewModel;
import field.service.schedule.management.software.settings.ui.CustomerSettingActivity;

public abstract class ActivityCustomerSettingBinding extends ViewDataBinding {

    // views
    public final NetworkConnectionBinding toolbarLayout;
    public final SwitchCompat switchView;
    public final ToolbarElevationBinding emptyState;

    // variables
    public CustomerSettingActivity activity;
    /**
     * JobSettingsViewModel here is a different type from the JobSettingViewModel used by the
     * invoice and job setting bindings.
     */
    public JobSettingsViewModel settings;


    /**
     * The positional view arguments come in the same order as the view fields.
     */
    public ActivityCustomerSettingBinding(Object bindingComponent, View root, int localFieldCount
            , NetworkConnectionBinding toolbarLayout
            , SwitchCompat switchView
            , ToolbarElevationBinding emptyState
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.switchView = switchView;
        this.emptyState = emptyState;
    }

    // setters
    public abstract void setActivity(CustomerSettingActivity Activity);

    public abstract void setSettings(JobSettingsViewModel Settings);
}
