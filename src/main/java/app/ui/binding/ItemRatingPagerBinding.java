/*
 * Keeps references to an image view and a text view after the base class is set up with the
 * binding component, root and field count.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for an icon with a caption. It stores both views unchanged.
 */
abstract public class ItemRatingPagerBinding extends ViewDataBinding {

  @NonNull public final AppCompatImageView iconImage;
  @NonNull public final AppCompatTextView captionText;

  /**
   * The two views have different types, so passing them in swapped order does not compile.
   */
  public ItemRatingPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, AppCompatTextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.captionText = captionText;
  }

}
