/*
 * Holds typed references to the views of a card list item: a card container, two image views and
 * two text views, each in a final public field for callers to read.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {

    public final CardView cardView;
    public final AppCompatImageView iconImage;
    public final AppCompatImageView thumbnail;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, AppCompatImageView iconImage, AppCompatImageView thumbnail,
            AppCompatTextView titleText, AppCompatTextView subtitleText) {
        // Java requires the super call first, so ViewDataBinding receives the binding component,
        // root and local field count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
