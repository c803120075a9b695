/*
 * Abstract binding for a home screen with a drawer. It holds a drawer layout, two nested header
 * bindings, a content layout, a progress bar, a menu list and an empty-state layout. The owning
 * activity and a view model are @Bindable values, set through abstract setters that a concrete
 * subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import dashboard.viewmodel.HomeViewModel;
import field.service.schedule.management.software.dashboard.ui.HomeActivity;

abstract public class HomeActivityBinding extends ViewDataBinding {

  /**
   * drawerHeader and navHeader are bindings for included layouts, so their widgets are reached
   * through those bindings' own fields.
   */
  @NonNull public final FragmentHostBinding drawerHeader;
  @NonNull public final DrawerLayout drawer;
  @NonNull public final NavHeaderBinding navHeader;
  @NonNull public final LinearLayout contentLayout;
  @NonNull public final ProgressBar progress;
  @NonNull public final RecyclerView menuList;
  @NonNull public final LinearLayout emptyLayout;

  @Bindable
  public HomeActivity activity;

  @Bindable
  public HomeViewModel homeItem;

  /**
   * The toolbar and navigationView parameters have no matching field here, so only the views
   * assigned below can be reached from this binding.
   */
  public HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentHostBinding drawerHeader, DrawerLayout drawer, AppCompatImageView toolbar,
      NavHeaderBinding navHeader, LinearLayout contentLayout, NavigationView navigationView,
      ProgressBar progress, RecyclerView menuList, LinearLayout emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerHeader = drawerHeader;
    this.drawer = drawer;
    this.navHeader = navHeader;
    this.contentLayout = contentLayout;
    // progress and emptyLayout are separate fields, so code showing one state reaches each view
    // directly.
    this.progress = progress;
    this.menuList = menuList;
    this.emptyLayout = emptyLayout;
  }

  public abstract void setActivity(@Nullable HomeActivity activity);

  /**
   * homeItem is nullable per the annotation, so code reading the field must allow for null.
   */
  public abstract void setHomeItem(@Nullable HomeViewModel homeItem);

}
