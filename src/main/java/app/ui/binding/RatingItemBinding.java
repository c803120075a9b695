/*
 * Holds the views of a rating card: the card, an avatar and two images, a rating bar with its
 * container, and texts for name, date, comment, response and count. It declares no bindable
 * variables, so the class only exposes views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class RatingItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView commentText;

  @NonNull
  public final AppCompatTextView responseText;

  /**
   * This field is filled from the likesDislikesText constructor argument.
   */
  @NonNull
  public final AppCompatTextView countText;

  /**
   * Every argument is kept under its own name except the last, likesDislikesText, which is stored
   * as countText; the root view and local field count go to ViewDataBinding.
   */
  public RatingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView avatar, AppCompatImageView imageOne,
      AppCompatImageView imageTwo, LinearLayout ratingContainer, AppCompatRatingBar ratingBar,
      AppCompatTextView nameText, AppCompatTextView dateText, AppCompatTextView commentText,
      AppCompatTextView responseText, AppCompatTextView likesDislikesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.avatar = avatar;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.ratingContainer = ratingContainer;
    this.ratingBar = ratingBar;
    this.nameText = nameText;
    this.dateText = dateText;
    this.commentText = commentText;
    this.responseText = responseText;
    this.countText = likesDislikesText;
  }
}
