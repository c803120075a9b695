/*
 * Base binding that exposes a linear container and its text view as final fields for a concrete
 * subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {

    /**
     * The final fields are declared below, yet Java still requires each to be assigned exactly
     * once here.
     */
    public LinearTextBinding( Object viewComponent, View root, int screen, LinearLayout layout, TextView text ) {
        super( viewComponent, root, screen );
        this.container = layout;
        this.label = text;
    }

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView label;
}
