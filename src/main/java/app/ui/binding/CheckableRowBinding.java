/*
 * Holds typed references to the views of a row with a check box, two image views, a divider, a
 * layout container and a label. The constructor forwards the binding component, root and local
 * field count to ViewDataBinding, then stores each child view in a final public field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableRowBinding extends ViewDataBinding {

    public final AppCompatCheckBox checkBox;
    public final AppCompatImageView iconView;
    public final AppCompatImageView imageView;
    /**
     * Typed as plain View, so any view class can serve as the divider.
     */
    public final View divider;
    public final LinearLayout container;
    public final AppCompatTextView labelText;

    public CheckableRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatCheckBox checkBox, AppCompatImageView iconView, AppCompatImageView imageView,
            View divider, LinearLayout container, AppCompatTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.iconView = iconView;
        this.imageView = imageView;
        this.divider = divider;
        this.container = container;
        this.labelText = labelText;
    }
}
