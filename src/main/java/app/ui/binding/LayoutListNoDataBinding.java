package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding of layout_list_no_data (the list's empty state: image, title and message). Screens hold
 * it as a SelectableItemBinding.
 */
public abstract class LayoutListNoDataBinding extends SelectableItemBinding {
    public LayoutListNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconView, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount, iconView, titleText, subtitleText);
    }
}
