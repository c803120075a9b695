/*
 * Binding base for a category selection screen: a floating action button, two recycler views and
 * three nested bindings (network state, a selectable item, a back-title toolbar), plus bindable
 * activity and enabled variables with abstract setters. The constructor forwards the root to
 * ViewDataBinding and then assigns all six views it receives.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import field.service.schedule.management.software.contract.ui.CategorySelectionActivity;

public abstract class CategorySelectionBinding extends ViewDataBinding{
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @Bindable
  public CategorySelectionActivity mActivity;

  @Bindable
  public Boolean mEnabled;

  public CategorySelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, NetworkConnectionBinding networkConnection, SelectableItemBinding selectableItem,
      RecyclerView recyclerView, RecyclerView secondRecyclerView, BackTitleToolbarBinding toolbarBinding) {
    // The three nested-binding fields are declared below the constructor, but they are still final
    // fields of this class, so Java requires this constructor to assign them.
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.networkConnection = networkConnection;
    this.selectableItem = selectableItem;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * Declared after the constructor, yet set by it from the networkConnection argument; declaration
   * order has no effect on that.
   */
  @NonNull
  public final NetworkConnectionBinding networkConnection;

  @NonNull
  public final SelectableItemBinding selectableItem;

  @NonNull
  public final BackTitleToolbarBinding toolbarBinding;

  public abstract void setActivity(@Nullable CategorySelectionActivity activity);

  public abstract void setEnabled(@Nullable Boolean enabled);
}
