/*
 * Holds a fixed reference to one image view for a layout whose root view and binding state are
 * managed by the data-binding base class, with concrete behaviour left to subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AvatarBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView avatarImage;


    public AvatarBinding(Object bindingComponent,
                         View root0,
                         int localFieldCount,
                         AppCompatImageView avatarImage) {
        super(bindingComponent, root0, localFieldCount);
        this.avatarImage = avatarImage;
    }
}
