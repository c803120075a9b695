/*
 * Abstract view holder for a list row with an image, a container and two text views; it declares
 * no bindable values, so it only exposes the views passed to its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

abstract public class ListItemBinding extends ViewDataBinding {

  @NonNull public final AppCompatImageView thumbImage;
  @NonNull public final LinearLayout rowContainer;
  @NonNull public final AppCompatTextView nameText;
  @NonNull public final AppCompatTextView detailText;

  public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, LinearLayout linearLayout, AppCompatTextView textView,
      AppCompatTextView textOne) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are renamed from the parameters: imageView becomes thumbImage, linearLayout becomes
    // rowContainer, textView becomes nameText and textOne becomes detailText.
    this.thumbImage = imageView;
    this.rowContainer = linearLayout;
    this.nameText = textView;
    this.detailText = textOne;
  }

}
