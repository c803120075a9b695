package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.listeners.PriorityFilterListener;
import app.staff.viewmodel.StaffProfileCreateViewModel;

/**
 * A binding class that inherits from ViewDataBinding and provides data binding for the settings switch UI.
 * It contains a frame and four switches.
 */
public abstract class SettingsSwitchBinding extends ViewDataBinding {
    /**
     * This is the fourth frame parameter, not the first one passed.
     */
    public final FrameLayout frameOne;

    public PriorityFilterListener account;

    /**
     * The data object to use when setting up the settings switch.
     */
    public StaffProfileCreateViewModel settingsOption;

    /**
     * Null means unset; the abstract setters decide how a null Boolean is shown.
     */
    public Boolean isAdmin;

    public Boolean hasSeveralCategories;

    /**
     * Of the fifteen views passed in, only frameOne and the four switches are kept; the other
     * three frames and the four text views are dropped.
     */
    public SettingsSwitchBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameTwo, FrameLayout frameThree, FrameLayout frameFour, FrameLayout frameOne, SwitchCompat switchOne, SwitchCompat switchTwo, SwitchCompat switchThree, SwitchCompat switchFour, AppCompatTextView textOne, AppCompatTextView dim1, AppCompatTextView dim2, AppCompatTextView textTwo) {
        // The superclass must be set up first so the root and field count are known to the binding
        // machinery.
        super(bindingComponent, root, localFieldCount);
        this.frameOne = frameOne;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.switchThree = switchThree;
        this.switchFour = switchFour;
    }

    public final SwitchCompat switchOne, switchTwo, switchThree, switchFour;

    /**
     * Sets the settingsOption field for data binding to the given data object.
     */
    public abstract void setSettingsOption(StaffProfileCreateViewModel settingsOption);

    public abstract void setHasSeveralCategories(Boolean hasSeveralCategories);

    public abstract void setIsAdmin(Boolean isAdmin);

    public abstract void setAccount(PriorityFilterListener account);


}
