/*
 * Exposes a select-all check box, two frames and a label for a selection row. It declares no
 * bindable variables or setters, so a subclass can only reach these four views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxFrameBinding extends ViewDataBinding{
  @NonNull
  public final AppCompatCheckBox checkBoxSelectAll;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final AppCompatTextView textSelectAll;

  /**
   * Seven views are accepted but only four are kept. frameSecond takes the third frame argument and
   * textSelectAll takes the second text argument.
   */
  public CheckBoxFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, FrameLayout frameLayout, FrameLayout frame, FrameLayout frameLayout2, 
      AppCompatTextView textView, AppCompatTextView textView2, AppCompatTextView textView3) {
    // The unused arguments are frame (the second frame), textView and textView3, so their views
    // have no field here.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxSelectAll = checkBox;
    this.frameFirst = frameLayout;
    this.frameSecond = frameLayout2;
    this.textSelectAll = textView2;
  }
}
