/*
 * Abstract binding for a filter panel with a select-all check box, six frames and a title text. A
 * listener, a selected count and a list of selected items are @Bindable values, each set through
 * an abstract setter implemented by a concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import app.listeners.PriorityFilterListener;

abstract public class FilterOptionsBinding extends ViewDataBinding {

  @NonNull public final AppCompatCheckBox selectAllBox;
  @NonNull public final FrameLayout frameOne;
  @NonNull public final FrameLayout frameTwo;
  @NonNull public final FrameLayout frameThree;
  @NonNull public final FrameLayout frameFour;
  @NonNull public final FrameLayout frameFive;
  @NonNull public final FrameLayout frameSix;
  @NonNull public final AppCompatTextView titleText;

  @Bindable
  public PriorityFilterListener filterItem;

  /**
   * Nothing in this class ties selectedCount to the size of selectedItems; each value is set on
   * its own.
   */
  @Bindable
  public Integer selectedCount;

  /**
   * selectedItems has the raw ArrayList type, so elements come back as Object and need a cast when
   * read.
   */
  @Bindable
  public ArrayList selectedItems;

  /**
   * Six FrameLayout parameters come in a row, so passing them out of order still compiles but
   * swaps which frame each field holds.
   */
  public FilterOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox selectAllBox, FrameLayout frameOne, FrameLayout frameTwo,
      FrameLayout frameThree, FrameLayout frameFour, FrameLayout frameFive, FrameLayout frameSix,
      AppCompatTextView subtitleText, AppCompatTextView title, AppCompatTextView textOne,
      AppCompatTextView textTwo, AppCompatTextView textThree, AppCompatTextView textFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectAllBox = selectAllBox;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.frameFour = frameFour;
    this.frameFive = frameFive;
    this.frameSix = frameSix;
    // titleText holds the view passed as title, not subtitleText.
    this.titleText = title;
  }

  public abstract void setFilterItem(@Nullable PriorityFilterListener filterItem);

  public abstract void setSelectedCount(@Nullable Integer selectedCount);

  /**
   * The setter takes the raw list type too, so any ArrayList is accepted without element checks.
   */
  public abstract void setSelectedItems(@Nullable ArrayList selectedItems);

}
