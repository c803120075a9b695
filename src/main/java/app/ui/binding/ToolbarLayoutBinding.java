/*
 * Holds a toolbar and its container, and declares a category variable typed as BranchProvider with
 * an abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.branch.BranchProvider;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the category variable that setCategory is meant to supply.
   */
  public BranchProvider mCategory;

  /**
   * The container and toolbar arguments are stored in the fields of the same names.
   */
  public ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, AppCompatImageView menuButton, LinearLayout container,
      AppCompatTextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  public abstract void setCategory(@Nullable BranchProvider category);
}
