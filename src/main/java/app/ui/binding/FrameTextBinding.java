/*
 * Base binding that exposes two text views of a framed layout as final fields for a concrete
 * subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding extends ViewDataBinding {

    // basic views.

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView primaryText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondaryText;

    public FrameTextBinding( Object viewComponent, View root, int screen, FrameLayout layout,
            FrameLayout background, FrameLayout accent, androidx.appcompat.widget.AppCompatTextView text,
            androidx.appcompat.widget.AppCompatTextView title, View separator, View boundary ) {
        super( viewComponent, root, screen );

        // The text argument becomes primaryText and the title argument becomes secondaryText, so
        // callers must keep that order.
        this.primaryText = text;
        this.secondaryText = title;
    }
}
