package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Generated DataBinding class for a layout
 * containing a leading icon and a text label.
 */
public abstract class IconTextBinding extends ViewDataBinding {
    /**
     * The icon or image view displayed on the leading side.
     */
    public final AppCompatImageView icon;

    /**
     * The main text label associated with the icon.
     */
    public final AppCompatTextView text;

    /**
     * The icon and text are stored unchanged; this class binds no variables of its own.
     */
    public IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, AppCompatTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.text = text;
    }
}
