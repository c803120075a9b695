package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base binding for a swipe-to-refresh list with an empty state include.
 */
public abstract class FragmentInvoicePaidUnpaidBinding extends ViewDataBinding {
  @NonNull
  public final SelectableItemBinding emptyState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Holds the last refreshing value set; null is allowed since it is a boxed Boolean.
   */
  public Boolean mRefreshing;

  public FragmentInvoicePaidUnpaidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectableItemBinding emptyState, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setRefreshing(@Nullable Boolean refreshing);
}
