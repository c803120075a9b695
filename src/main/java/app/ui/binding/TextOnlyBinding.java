package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Generated DataBinding class for layouts
 * containing a single text field.
 */
public abstract class TextOnlyBinding extends ViewDataBinding {
    /**
     * The single text field contained in the layout.
     */
    public final AppCompatTextView text;

    /**
     * Keeps the single text view that the base class resolved.
     */
    public TextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }
}
