/*
 * Gives typed access to a dialog's positive and negative buttons and its title and message text
 * views. No variables or setters are declared.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonDialogBinding extends ViewDataBinding {

    public final AppCompatButton positiveButton;

    public final AppCompatButton negativeButton;

    public final AppCompatTextView titleText;

    public final AppCompatTextView messageText;

    /**
     * Both buttons share a type, as do both text views, so swapping arguments compiles and puts
     * each view in the other's field.
     */
    public TwoButtonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton positiveButton, AppCompatButton negativeButton,
            AppCompatTextView titleText, AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
