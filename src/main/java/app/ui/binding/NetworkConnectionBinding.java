/*
 * Gives direct access to the single message text view of an inflated layout. The constructor hands
 * setup to ViewDataBinding, then stores that view in a final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class NetworkConnectionBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final AppCompatTextView messageText;

    public NetworkConnectionBinding(Object bindingComponent, View root, int localFieldCount, 
        AppCompatTextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
    }
}
