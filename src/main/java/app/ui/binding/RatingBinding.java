package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a rating row. icon, mainText and subText are stored as ratingIcon, titleText and
 * subtitleText.
 */
public abstract class RatingBinding extends ViewDataBinding {

    public final AppCompatImageView ratingIcon;

    public final AppCompatRatingBar ratingBar;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView commentText;

    public final AppCompatTextView countText;

    /**
     * The order of the arguments must match what the subclass passes, because the TextViews all
     * share one type and a swap would not fail to compile.
     */
    public RatingBinding(Object _bindingComponent, View _root,
                         int _localFieldCount, AppCompatImageView icon,
                         AppCompatRatingBar ratingBar,
                         AppCompatTextView mainText,
                         AppCompatTextView subText,
                         AppCompatTextView dateText,
                         AppCompatTextView commentText,
                         AppCompatTextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingIcon = icon;
        this.ratingBar = ratingBar;
        this.titleText = mainText;
        this.subtitleText = subText;
        this.dateText = dateText;
        this.commentText = commentText;
        this.countText = countText;
    }
}
