/*
 * Abstract data-binding base for a list screen: the constructor keeps an action button, a
 * RecyclerView and an empty-state text as final fields, and the concrete binding fills the
 * bindable view model and empty flag through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.ui.callbacks.JobListFragment;

public abstract class ActionListBinding extends ViewDataBinding {

  @Bindable
  public JobListFragment mViewModel;

  /**
   * Boxed Boolean, so before setIsEmpty runs it is null rather than false.
   */
  @Bindable
  public Boolean mIsEmpty;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AppCompatTextView emptyText;

  public ActionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, RecyclerView listView, AppCompatTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.listView = listView;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(@Nullable JobListFragment viewModel);

  public abstract void setIsEmpty(@Nullable Boolean isEmpty);
}
