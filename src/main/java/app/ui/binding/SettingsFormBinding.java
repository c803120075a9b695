/*
 * Abstract data-binding holder for a settings form. It keeps seven LinearLayout rows, a check box,
 * a numeric input inside a TextInputLayout, an icon, label and hint texts, and a save button.
 * Subclasses implement the six setters, which carry a BillingActionListener item and the enabled,
 * visible, checked, count and amount values bound into the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import field.service.schedule.management.software.widgets.NumericEditText;
import field.service.schedule.management.software.listener.BillingActionListener;

public abstract class SettingsFormBinding extends ViewDataBinding {

    /**
     * Arguments are positional and many share a type, two buttons, seven rows and two text views.
     * Their order decides, for example, which button becomes saveButton and which row becomes
     * row1.
     */
    public SettingsFormBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton button, AppCompatButton saveButton, AppCompatCheckBox checkBox, NumericEditText numericInput, AppCompatImageView iconView, LinearLayout row1, LinearLayout row2, LinearLayout row3, LinearLayout row4, LinearLayout row5, LinearLayout row6, LinearLayout row7, TextInputLayout inputLayout, AppCompatTextView labelText, AppCompatTextView hintText) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.checkBox = checkBox;
        this.numericInput = numericInput;
        this.iconView = iconView;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.inputLayout = inputLayout;
        this.labelText = labelText;
        this.hintText = hintText;
    }

    /**
     * The item is typed as a BillingActionListener, so the layout can bind actions to that
     * listener object.
     */
    public abstract void setSettingsItem(BillingActionListener settingsItem);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setVisible(Boolean visible);

    public abstract void setChecked(Boolean checked);

    /**
     * count, visible, enabled, checked and amount are boxed, so each may be null as well as
     * holding a plain value.
     */
    public abstract void setCount(Integer count);

    /**
     * This class declares no amount field, so any storage of the amount value is the subclass's.
     */
    public abstract void setAmount(Double amount);

    public final AppCompatButton saveButton;

    public final AppCompatCheckBox checkBox;

    public final NumericEditText numericInput;

    public final AppCompatImageView iconView;

    /**
     * row1 to row7 are positional; nothing in this class says what each row holds.
     */
    public final LinearLayout row1;

    public final LinearLayout row2;

    public final LinearLayout row3;

    public final LinearLayout row4;

    public final LinearLayout row5;

    public final LinearLayout row6;

    public final LinearLayout row7;

    public final TextInputLayout inputLayout;

    public final AppCompatTextView labelText;

    public final AppCompatTextView hintText;

    /**
     * These variable fields start null until a caller or subclass assigns them.
     */
    public BillingActionListener settingsItem;
    public Integer count;
    public Boolean visible;
    public Boolean enabled;
    public Boolean checked;
}
