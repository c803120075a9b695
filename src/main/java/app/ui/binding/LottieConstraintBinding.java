/*
 * Base binding that exposes a Lottie animation view and its constraint container as final fields
 * for a concrete subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieConstraintBinding extends ViewDataBinding {

    // basic views.
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ConstraintLayout container;

    public LottieConstraintBinding( Object viewComponent, View root, int screen,
            AppCompatImageView image, LottieAnimationView animation, ConstraintLayout layout ) {
        super( viewComponent, root, screen );
        // animation fills animationView and layout fills container; the image argument has no
        // field here.
        this.animationView = animation;
        this.container = layout;
    }
}
