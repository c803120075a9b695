/*
 * Base binding that exposes two image views and a progress bar of a layout as final fields; the
 * constructor only stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class LoaderImageBinding extends ViewDataBinding {

    // basic views.
    @NonNull
    public final AppCompatImageView primaryIcon;

    @NonNull
    public final AppCompatImageView secondaryIcon;

    @NonNull
    public final ProgressBar progressBar;

    public LoaderImageBinding( Object viewComponent, View root, int screen, AppCompatImageView align, AppCompatImageView image, ProgressBar circle ) {
        super( viewComponent, root, screen );
        // align becomes primaryIcon, image becomes secondaryIcon and circle becomes progressBar,
        // in argument order.
        this.primaryIcon = align;
        this.secondaryIcon = image;
        this.progressBar = circle;
    }
}
