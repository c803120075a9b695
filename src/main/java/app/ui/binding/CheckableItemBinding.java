/*
 * Keeps final references to one checkable row's views on a ViewDataBinding: a check box, an image
 * and three text views, so callers can reach them without looking them up by id.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding extends ViewDataBinding {
  public final AppCompatCheckBox checkBox;

  public final AppCompatImageView imageView;

  public final AppCompatTextView secondText;

  public final AppCompatTextView thirdText;

  public final AppCompatTextView titleText;

  public CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, AppCompatImageView imageView, AppCompatTextView secondText,
      AppCompatTextView thirdText, AppCompatTextView titleText) {
    // The superclass takes the binding component, root view and local field count first, and the
    // view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.titleText = titleText;
  }
}
