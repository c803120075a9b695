/*
 * Holds the invoice setting screen's views: a save button, two switches, a title text and two
 * included bindings. It also holds the activity and a JobSettingViewModel variable, both set
 * through abstract setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.settings.viewmodel.JobSettingViewModel;
import field.service.schedule.management.software.settings.ui.InvoiceSettingActivity;

public abstract class ActivityInvoiceSettingBinding extends ViewDataBinding {

    // views
    public final AppCompatButton saveButton;
    public final NetworkConnectionBinding toolbarLayout;
    /**
     * switchOne and switchTwo share a type, so only the order of the constructor arguments tells
     * them apart.
     */
    public final SwitchCompat switchOne;
    public final SwitchCompat switchTwo;
    public final ToolbarElevationBinding emptyState;
    public final AppCompatTextView titleText;

    // variables
    public InvoiceSettingActivity activity;
    public JobSettingViewModel settings;


    /**
     * Arguments are positional, and three text views arrive in a row (spareTextOne, titleText,
     * spareTextTwo). titleText must stay the middle one, or the field points at the wrong widget.
     */
    public ActivityInvoiceSettingBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatButton saveButton
            , NetworkConnectionBinding toolbarLayout
            , SwitchCompat switchOne
            , SwitchCompat switchTwo
            , ToolbarElevationBinding emptyState
            , AppCompatTextView spareTextOne
            , AppCompatTextView titleText
            , AppCompatTextView spareTextTwo
            , View spareViewOne
            , View spareViewTwo
            , View spareViewThree
    ) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.toolbarLayout = toolbarLayout;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.emptyState = emptyState;
        this.titleText = titleText;
    }

    // setters
    public abstract void setActivity(InvoiceSettingActivity Activity);

    public abstract void setSettings(JobSettingViewModel Settings);
}
