package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for three icons in a row. They are stored in the order they are passed.
 */
public abstract class ThreeIconBinding extends ViewDataBinding {

    public final AppCompatImageView firstIcon;

    public final AppCompatImageView secondIcon;

    public final AppCompatImageView thirdIcon;

    public ThreeIconBinding(Object _bindingComponent, View _root,
                            int _localFieldCount, AppCompatImageView firstIcon,
                            AppCompatImageView secondIcon,
                            AppCompatImageView thirdIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }
}
