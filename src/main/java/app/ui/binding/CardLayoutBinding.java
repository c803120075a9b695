/*
 * Keeps references to a simple card: a CardView holding an icon, a LinearLayout container, and
 * title and subtitle text. With no variables or setters, all content is set on the views directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding extends ViewDataBinding {
    /**
     * titleText and subtitleText share a type, so the caller must pass them in this order.
     */
    public CardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView card, AppCompatImageView icon, LinearLayout container, AppCompatTextView titleText, AppCompatTextView subtitleText){
        super(_bindingComponent, _root, _localFieldCount);
            this.card=card;
			this.icon=icon;
			this.container=container;
			this.titleText=titleText;
			this.subtitleText=subtitleText;
    }
    public final CardView card;
	public final AppCompatImageView icon;
	public final LinearLayout container;
	public final AppCompatTextView titleText;
	public final AppCompatTextView subtitleText;
}
