/*
 * Holds the service categories screen's search field and icon, its RecyclerView, and three
 * included bindings for network connection, selectable item and toolbar. It also declares loading,
 * empty and activity variables through abstract setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import field.service.schedule.management.software.dashboard.ui.ServiceCategoriesActivity;

public abstract class ServiceCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText searchField;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final NetworkConnectionBinding networkConnection;

  @NonNull
  public final SelectableItemBinding selectableItem;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field is filled from the toolbar constructor argument.
   */
  @NonNull
  public final BackTitleToolbarBinding imageToolbar;

  /**
   * This is a boxed Boolean, so loading may be null.
   */
  public Boolean mLoading;

  public ServiceCategoriesActivity mActivity;

  /**
   * Arguments are stored in order, and toolbar is kept as imageToolbar.
   */
  public ServiceCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText searchField, AppCompatImageView searchIcon,
      NetworkConnectionBinding networkConnection, SelectableItemBinding selectableItem,
      RecyclerView recyclerView, BackTitleToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchField = searchField;
    this.searchIcon = searchIcon;
    this.networkConnection = networkConnection;
    this.selectableItem = selectableItem;
    this.recyclerView = recyclerView;
    this.imageToolbar = toolbar;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setEmpty(@Nullable Boolean empty);

  public abstract void setActivity(@Nullable ServiceCategoriesActivity activity);
}
