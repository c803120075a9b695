package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Generated DataBinding class for layouts
 * containing a checkbox and a text label.
 */
public abstract class CheckBoxTextBinding extends ViewDataBinding {

    /**
     * The checkbox view associated with the label.
     */
    public final AppCompatCheckBox checkbox;

    /**
     * The text label displayed next to the checkbox.
     */
    public final AppCompatTextView label;

    /**
     * Stores the checkbox and its label; any check-state handling belongs to callers or
     * subclasses.
     */
    public CheckBoxTextBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox checkbox, AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.label = label;
    }
}
