/*
 * Holds the buttons, checkboxes, day layout, close icon and container of a day and filter chooser.
 * It also declares four bindable variables, days, selectAll, checked and items, each with an
 * abstract setter that a concrete subclass must supply. The constructor stores its view arguments
 * under field names that differ from the argument names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import app.listeners.PriorityFilterListener;

public abstract class ChooseDaysBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAllJobs;

  @NonNull
  public final MaterialButton btnToday;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnSelect;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final AppCompatCheckBox cbCompleted;

  @NonNull
  public final AppCompatCheckBox cbAll;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatCheckBox checkboxFour;

  @NonNull
  public final AppCompatCheckBox checkboxFive;

  @NonNull
  public final ConstraintLayout dayLayout;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout container;

  /**
   * Holds the days variable, which is typed as a PriorityFilterListener.
   */
  public PriorityFilterListener mDays;

  /**
   * This is a boxed Boolean, like checked below, so the variable can be null as well as true or
   * false.
   */
  public Boolean mSelectAll;

  public Boolean mChecked;

  /**
   * This is a raw List, so the type of its elements is not checked.
   */
  public List mItems;

  /**
   * Arguments map in order: buttonOne to btnAllJobs, buttonTwo to btnToday, buttonThree to
   * btnApply, buttonFour to btnSelect, buttonFive to btnClear, checkboxOne to cbCompleted,
   * checkboxTwo to cbAll, checkboxThree to checkBox, and icon to ivClose; dayLayout and container
   * keep their names.
   */
  public ChooseDaysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonOne, MaterialButton buttonTwo, MaterialButton buttonThree,
      MaterialButton buttonFour, MaterialButton buttonFive, AppCompatCheckBox checkboxOne,
      AppCompatCheckBox checkboxTwo, AppCompatCheckBox checkboxThree, AppCompatCheckBox checkboxFour,
      AppCompatCheckBox checkboxFive, ConstraintLayout dayLayout, Flow helper,
      Guideline startBorder, Guideline endBorder, AppCompatImageView icon, LinearLayout container,
      AppCompatTextView titleText, AppCompatTextView subtitleText, View topDivider,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllJobs = buttonOne;
    this.btnToday = buttonTwo;
    this.btnApply = buttonThree;
    this.btnSelect = buttonFour;
    this.btnClear = buttonFive;
    this.cbCompleted = checkboxOne;
    this.cbAll = checkboxTwo;
    this.checkBox = checkboxThree;
    this.checkboxFour = checkboxFour;
    this.checkboxFive = checkboxFive;
    this.dayLayout = dayLayout;
    this.ivClose = icon;
    this.container = container;
  }

  public abstract void setDays(@Nullable PriorityFilterListener days);

  public abstract void setSelectAll(@Nullable Boolean selectAll);

  public abstract void setChecked(@Nullable Boolean checked);

  public abstract void setItems(@Nullable List items);
}
