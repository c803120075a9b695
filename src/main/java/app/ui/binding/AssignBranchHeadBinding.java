package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;

import app.category.callbacks.BranchHeadViewModel;
import field.service.schedule.management.software.settings.ui.AssignBranchHeadActivity;
import field.service.schedule.management.software.widgets.EmailAutoCompleteEditText;
import field.service.schedule.management.software.widgets.NumericEditText;

/**
 * Binding for the form that assigns a branch head. It keeps the contact, staff count and address
 * fields.
 */
public abstract class AssignBranchHeadBinding extends ViewDataBinding {

    public final CountryCodePicker cppPhone;

    public final AppCompatEditText phoneField;

    public final EmailAutoCompleteEditText emailField;

    public final AppCompatEditText nameField;

    public final NumericEditText cityField;

    public final AppCompatEditText addressField;

    public final NetworkConnectionBinding networkConnectionBinding;

    public final ToolbarElevationBinding toolbarElevationBinding;

    /**
     * Stays null unless setAssignBranchHeadViewModel stores it. The activity field below follows
     * the same rule.
     */
    public BranchHeadViewModel assignBranchHeadViewModel;

    public abstract void setShowSaving(Boolean showSaving);

    /**
     * Boxed flag that may be null. Its effect on the form is left to the subclass.
     */
    public Boolean showSaving;

    /**
     * The two radio buttons and their RadioGroup are accepted but not kept. headNameField is
     * stored as nameField.
     */
    public AssignBranchHeadBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount,
                                   CountryCodePicker countryCodePicker,
                                   AppCompatEditText phoneField,
                                   EmailAutoCompleteEditText emailField,
                                   AppCompatEditText headNameField,
                                   NumericEditText staffCountField,
                                   AppCompatEditText addressField,
                                   NetworkConnectionBinding networkConnection,
                                   AppCompatRadioButton rdoSelected,
                                   AppCompatRadioButton rdoOther,
                                   RadioGroup radioGroup,
                                   ToolbarElevationBinding toolbarElevation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cppPhone = countryCodePicker;
        this.phoneField = phoneField;
        this.emailField = emailField;
        this.nameField = headNameField;
        this.cityField = staffCountField;
        this.addressField = addressField;
        this.networkConnectionBinding = networkConnection;
        this.toolbarElevationBinding = toolbarElevation;
    }

    public abstract void setAssignBranchHeadActivity(AssignBranchHeadActivity assignBranchHeadActivity);

    public abstract void setAssignBranchHeadViewModel(BranchHeadViewModel assignBranchHeadViewModel);

    public AssignBranchHeadActivity assignBranchHeadActivity;
}
