/*
 * Binding base for a selectable list row: a check box, three frames and a title. It also declares
 * two non-bindable variables, a raw ArrayList of items and a nullable PriorityFilterListener, each
 * with an abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import app.listeners.PriorityFilterListener;

public abstract class ListSelectionBinding extends ViewDataBinding{
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final AppCompatTextView titleText;

  public ArrayList items;

  @Nullable
  public PriorityFilterListener mItem;

  public ListSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox2, FrameLayout imageContainer1, FrameLayout imageContainer2, 
      FrameLayout imageContainer3, AppCompatTextView textView, AppCompatTextView image1, AppCompatTextView image2) {
    // The frames are assigned in argument order even though the fields are declared One, Three,
    // Two. The image1 and image2 text views are accepted but not kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox2;
    this.frameOne = imageContainer1;
    this.frameTwo = imageContainer2;
    this.frameThree = imageContainer3;
    this.titleText = textView;
  }


  public abstract void setItem(@Nullable PriorityFilterListener item);

  public abstract void setItems(@Nullable ArrayList items);
}
