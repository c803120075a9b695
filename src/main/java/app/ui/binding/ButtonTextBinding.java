package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * The base class for bindings of a layout with a button and a text view.
 */
public abstract class ButtonTextBinding extends ViewDataBinding {


    public final AppCompatButton button;
    public final AppCompatTextView textView;

    /**
     * Both views are stored as given; the class has no bound variables and no setters.
     */
    public ButtonTextBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton button, AppCompatTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.textView = textView;
    }


}
