package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import app.customer.viewmodel.CustomerDetailsViewModel;
import field.service.schedule.management.software.customer.ui.CustomerDetailsActivity;

/**
 * Base binding for the customer details screen. Each view field holds the reference passed to the
 * constructor, and the concrete subclass implements the variable setters.
 */
abstract public class ActivityCustomerDetailsBinding extends ViewDataBinding {

  @NonNull public final AppBarLayout appBar;
  @NonNull public final CollapsingToolbarLayout collapsingToolbar;
  @NonNull public final FloatingActionButton fab;
  @NonNull public final ViewPager pager;
  @NonNull public final AppCompatImageView avatarImage;
  @NonNull public final NetworkConnectionBinding toolbarView;
  @NonNull public final TabLayout tabLayout;
  @NonNull public final BackTitleToolbarBinding toolbarElevation;
  @NonNull public final AppCompatTextView nameText;
  @NonNull public final AppCompatTextView tvPlaceHolder;
  @NonNull public final View divider;

  @Bindable
  public CustomerDetailsActivity activity;

  @Bindable
  public CustomerDetailsViewModel customerModel;

  /**
   * The ratingLayout parameter is accepted but not kept in any field, so it cannot be reached
   * through this binding.
   */
  public ActivityCustomerDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, FloatingActionButton fab,
      ViewPager pager, FrameLayout ratingLayout, AppCompatImageView avatarImage,
      NetworkConnectionBinding toolbarBinding, TabLayout tabLayout,
      BackTitleToolbarBinding emptyState, AppCompatTextView nameText, AppCompatTextView phoneText,
      View divider) {
    // The superclass must be called first. It records the root view and the number of locally
    // observed fields that the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.fab = fab;
    this.pager = pager;
    this.avatarImage = avatarImage;
    // toolbarView and toolbarElevation are nested bindings for included layouts, not plain views.
    this.toolbarView = toolbarBinding;
    this.tabLayout = tabLayout;
    this.toolbarElevation = emptyState;
    this.nameText = nameText;
    this.tvPlaceHolder = phoneText;
    this.divider = divider;
  }

  /**
   * Null is allowed here. Expressions that read activity then see null and fall back to their
   * default values.
   */
  public abstract void setActivity(@Nullable CustomerDetailsActivity activity);

  public abstract void setCustomerModel(@Nullable CustomerDetailsViewModel customerModel);

}
