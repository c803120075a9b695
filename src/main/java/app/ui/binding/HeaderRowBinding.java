/*
 * Gives typed access to a header row's icon, container layout, title and subtitle text views and
 * divider view. It declares no variables or setters, so the binding carries views only.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * HeaderRowBinding - Header row with icon, title, and subtitle
 */
public abstract class HeaderRowBinding extends ViewDataBinding {

    public final AppCompatImageView iconImage;

    public final LinearLayout rowLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final View divider;

    /**
     * The header argument is stored as rowLayout; all five fields are final and are assigned only
     * here, in argument order.
     */
    public HeaderRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconImage, LinearLayout header, AppCompatTextView titleText,
            AppCompatTextView subtitleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.rowLayout = header;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }
}
