/*
 * Holds the settings screen's root layout, two SwitchCompat toggles, a nested
 * BackTitleToolbarBinding and a label, together with the SettingsViewModel and SettingsActivity it
 * is bound to through abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.settings.viewmodel.SettingsViewModel;
import field.service.schedule.management.software.settings.ui.SettingsActivity;

public abstract class SettingsBinding extends ViewDataBinding {

    public final LinearLayout llRoot;
    public final SwitchCompat switchOne;
    public final SwitchCompat switchTwo;
    public final BackTitleToolbarBinding emptyState;
    public final AppCompatTextView tvLabel;
    public SettingsViewModel mViewModel;
    public SettingsActivity mActivity;

    /**
     * switchOne and switchTwo have the same type, so swapping them at a call site would compile
     * but store each switch in the other's field.
     */
    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llRoot
        , SwitchCompat switchOne
        , SwitchCompat switchTwo
        , BackTitleToolbarBinding emptyState
        , AppCompatTextView tvLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.emptyState = emptyState;
        this.tvLabel = tvLabel;
    }

    public abstract void setViewModel(SettingsViewModel viewModel);

    public abstract void setActivity(SettingsActivity activity);
}
