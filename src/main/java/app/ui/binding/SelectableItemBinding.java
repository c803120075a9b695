/*
 * Holds typed references to a selectable item's icon and two text views, plus a selection flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SelectableItemBinding extends ViewDataBinding {

    /**
     * A boxed, non-final Boolean, so it may be null and can change after construction.
     */
    public Boolean selected;

    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public SelectableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconView, AppCompatTextView titleText,
            AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Abstract, so each concrete subclass decides how a new selection value, null included, is
     * handled.
     */
    public abstract void setSelected(Boolean selected);
}
