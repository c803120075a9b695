/*
 * Holds the list's RecyclerView and the included no-data binding, and declares service and
 * refreshing variables through abstract setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.staff.listeners.AdminStaffFragment;

public abstract class ServiceListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutListNoDataBinding layoutNoData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is a boxed Boolean, so refreshing may be null.
   */
  public Boolean mRefreshing;

  public ServiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutListNoDataBinding layoutNoData, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoData = layoutNoData;
    this.recyclerView = recyclerView;
  }

  /**
   * The service variable is typed as AdminStaffFragment.
   */
  public abstract void setService(@Nullable AdminStaffFragment service);

  public abstract void setRefreshing(@Nullable Boolean refreshing);
}
