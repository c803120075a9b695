/*
 * Base binding for a layout with a button, an icon and a text view; it declares no fields and only
 * hands the component, root and int to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonImageTextBinding extends ViewDataBinding {

    public ButtonImageTextBinding( Object viewComponent, View root, int screen,
            AppCompatButton check, AppCompatImageView icon, AppCompatTextView text ) {
        super( viewComponent, root, screen );

    }
}
