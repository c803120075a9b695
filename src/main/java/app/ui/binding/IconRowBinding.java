/*
 * Holds typed references to an icon row: an image, a layout container and title and subtitle text
 * views. Its constructor passes the first three arguments to ViewDataBinding and keeps each view
 * in a final field, set once and never reassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding extends ViewDataBinding {

    public final AppCompatImageView icon;
    public final LinearLayout container;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView icon, LinearLayout container, AppCompatTextView titleText,
            AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
