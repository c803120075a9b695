/*
 * Abstract view holder for three text labels and a divider view; it declares no bindable values,
 * so it only exposes the views passed to its constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

abstract public class LabelsBinding extends ViewDataBinding {

  @NonNull public final AppCompatTextView labelOne;
  @NonNull public final AppCompatTextView labelTwo;
  @NonNull public final AppCompatTextView labelThree;
  @NonNull public final View dividerView;

  public LabelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree,
      View dividerView) {
    // The labels share one type, so swapped arguments compile but misplace labelOne, labelTwo and
    // labelThree.
    super(_bindingComponent, _root, _localFieldCount);
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.dividerView = dividerView;
  }

}
