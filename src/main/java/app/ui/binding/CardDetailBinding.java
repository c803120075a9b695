/*
 * Holds the views of a card item: a CardView with an icon and a thumbnail, plus text views for
 * title, subtitle, amount, date, status, detail and footer. It declares no data binding variables,
 * so callers fill the views directly through the final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardDetailBinding extends ViewDataBinding {
    /**
     * After ViewDataBinding gets the first three arguments, the views are assigned once to final
     * fields. The binding therefore keeps pointing at the views it was built with.
     */
    public CardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView card, AppCompatImageView icon, AppCompatImageView thumbnail, AppCompatTextView titleText, AppCompatTextView placeholderText, AppCompatTextView subtitleText, AppCompatTextView amountText, AppCompatTextView dateText, AppCompatTextView statusText, AppCompatTextView detailText, AppCompatTextView footerText){
        super(_bindingComponent, _root, _localFieldCount);
            this.card=card;
			this.icon=icon;
			this.thumbnail=thumbnail;
			this.titleText=titleText;
			this.subtitleText=subtitleText;
			this.amountText=amountText;
			this.dateText=dateText;
			this.statusText=statusText;
			this.detailText=detailText;
			this.footerText=footerText;
    }
    /**
     * Several arguments share AppCompatImageView or AppCompatTextView as their type. Their
     * position in the constructor call alone decides which view lands in which field.
     */
    public final CardView card;
	public final AppCompatImageView icon;
	public final AppCompatImageView thumbnail;
	public final AppCompatTextView titleText;
	public final AppCompatTextView subtitleText;
	public final AppCompatTextView amountText;
	public final AppCompatTextView dateText;
	public final AppCompatTextView statusText;
	public final AppCompatTextView detailText;
	public final AppCompatTextView footerText;
}
