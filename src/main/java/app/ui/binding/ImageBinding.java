/*
 * Base binding that exposes one image view of a layout as a final field for a concrete subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {

    // image views.
    @NonNull
    public final AppCompatImageView imageView;

    public ImageBinding( Object viewComponent, View root, int screen, AppCompatImageView icon ) {
        super( viewComponent, root, screen );
        this.imageView = icon;

    }
}
