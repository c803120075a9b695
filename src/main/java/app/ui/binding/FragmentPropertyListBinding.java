package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for a list with a progress include.
 */
abstract public class FragmentPropertyListBinding extends ViewDataBinding {

  @NonNull public final SelectableItemBinding progressBinding;
  @NonNull public final RecyclerView listView;

  /**
   * refreshing is a nullable Boolean that the subclass applies to the bound views.
   */
  @Bindable
  public Boolean refreshing;

  public FragmentPropertyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectableItemBinding progressBinding, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBinding = progressBinding;
    this.listView = listView;
  }

  public abstract void setRefreshing(@Nullable Boolean refreshing);

}
