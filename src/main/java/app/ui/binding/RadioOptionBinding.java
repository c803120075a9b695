/*
 * Binds a single RadioButton, kept in a final field, with no variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

public abstract class RadioOptionBinding extends ViewDataBinding {
    public RadioOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RadioButton radioButton){
        super(_bindingComponent, _root, _localFieldCount);
            this.radioButton=radioButton;
    }
    public final RadioButton radioButton;
}
