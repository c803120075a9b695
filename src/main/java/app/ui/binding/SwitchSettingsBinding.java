/*
 * Binds a settings section: two SwitchCompat toggles in a container, a title, and a nested
 * ImageToolbarBinding header. Its variables are a SettingsFragment and a SettingsViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.settings.listeners.SettingsFragment;
import app.settings.viewmodel.SettingsViewModel;

public abstract class SwitchSettingsBinding extends ViewDataBinding {
    public SwitchSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container, SwitchCompat firstSwitch, SwitchCompat secondSwitch, ImageToolbarBinding headerBinding, AppCompatTextView titleText){
        super(_bindingComponent, _root, _localFieldCount);
            this.container=container;
			this.firstSwitch=firstSwitch;
			this.secondSwitch=secondSwitch;
			this.headerBinding=headerBinding;
			this.titleText=titleText;
    }
    /**
     * viewModel holds the SettingsFragment and settings holds the SettingsViewModel. Both are null
     * until set.
     */
    public SettingsFragment viewModel;
    public SettingsViewModel settings;
    public final LinearLayout container;
	public final SwitchCompat firstSwitch;
	public final SwitchCompat secondSwitch;
	/**
	 * headerBinding is itself a binding, so its back, menu, title and toolbar fields are reached
	 * through it.
	 */
	public final ImageToolbarBinding headerBinding;
	public final AppCompatTextView titleText;
    public abstract void setSettings(SettingsViewModel settings);

    public abstract void setViewModel(SettingsFragment viewModel);

}
