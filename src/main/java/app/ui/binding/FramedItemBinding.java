/*
 * Keeps final references to a framed row's views on a ViewDataBinding: a FrameLayout container,
 * left and right images, a Space spacer, and title and subtitle text views. Each view is stored
 * exactly as it is passed in, with no null check.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

public abstract class FramedItemBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final AppCompatImageView leftImage;

  public final AppCompatImageView rightImage;

  public final Space spacer;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  public FramedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, AppCompatImageView leftImage, AppCompatImageView rightImage,
      Space spacer, AppCompatTextView subtitleText, AppCompatTextView titleText) {
    // The binding component, root view and local field count go to the superclass before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.spacer = spacer;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
