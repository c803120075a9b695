/*
 * Abstract view holder for two icons and a label text; it declares no bindable values, so it only
 * exposes the views passed to its constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

abstract public class ImagePairBinding extends ViewDataBinding {

  @NonNull public final AppCompatImageView startIcon;
  @NonNull public final AppCompatImageView endIcon;
  @NonNull public final AppCompatTextView labelText;

  public ImagePairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView startIcon, AppCompatImageView endIcon, AppCompatTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    // labelText holds the view passed as statusText.
    this.labelText = statusText;
  }

}
