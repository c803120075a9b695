package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Generated DataBinding class for a layout
 * containing a leading icon, a trailing icon,
 * and a main text label.
 */
public abstract class IconLinearTextBinding extends ViewDataBinding {
    /**
     * The main icon or image view displayed at the start of the container.
     */
    public final AppCompatImageView icon;

    /**
     * The trailing icon or image view displayed at the end of the container.
     */
    public final AppCompatImageView trailingIcon;

    /**
     * The text label associated with the icons.
     */
    public final AppCompatTextView label;

    /**
     * The container layout of the icons.
     */
    public final LinearLayout container;

    /**
     * The argument order differs from the field order. iconTrailing goes to trailingIcon and
     * iconWrapper goes to container, so keep these pairings if you reorder the parameters.
     */
    public IconLinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, AppCompatImageView iconTrailing, LinearLayout iconWrapper, AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.trailingIcon = iconTrailing;
        this.container = iconWrapper;
        this.label = label;
    }
}
