/*
 * Abstract data-binding base for a toolbar list screen that keeps only the RecyclerView and the
 * included emptyBinding; the loading flag is set through setEmpty.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarListBinding extends ViewDataBinding {

  /**
   * Null until setEmpty runs, so a loading check must treat null apart from false.
   */
  @Bindable
  public Boolean isLoading;

  @NonNull
  public final SelectableItemBinding emptyBinding;

  @NonNull
  public final RecyclerView listView;

  /**
   * floatingAction, menuAction, titleText and toolbar are accepted but not stored.
   */
  public ToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView floatingAction, AppCompatImageView menuAction,
      SelectableItemBinding emptyBinding, RecyclerView listView, AppCompatTextView titleText,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyBinding = emptyBinding;
    this.listView = listView;
  }

  /**
   * Its parameter is named isLoading, matching the field above rather than the method name.
   */
  public abstract void setEmpty(@Nullable Boolean isLoading);
}
