package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a checkbox row with framed content. It has no bindable variables, so the host sets
 * its state directly through the fields.
 */
public abstract class CheckBoxFrameBinding extends ViewDataBinding{
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final AppCompatTextView textOne;

  /**
   * Seven views are accepted but only four are kept. frameTwo takes the third frame argument and
   * textOne takes the second text argument.
   */
  public CheckBoxFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, FrameLayout frameLayout, FrameLayout frame, FrameLayout frameLayout2, 
      AppCompatTextView textView, AppCompatTextView textView2, AppCompatTextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.frameOne = frameLayout;
    this.frameTwo = frameLayout2;
    this.textOne = textView2;
  }
}
