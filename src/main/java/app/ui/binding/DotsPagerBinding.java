/*
 * Abstract binding for a paging layout: a dots indicator, a thumbnail list, a progress sub-binding
 * and a pager widget. A listener, a view model, a hasMore flag and a position are @Bindable public
 * fields, each with an abstract setter that a concrete subclass implements.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.earning.graphs.EarningListener;
import app.ui.earning.viewmodel.EarningViewModel;
import field.service.schedule.management.software.widgets.EnhancedWrapContentViewPager;
import field.service.schedule.management.software.widgets.viewpagerdotsindicator.DotsIndicator;

abstract public class DotsPagerBinding extends ViewDataBinding {

  @NonNull public final DotsIndicator dotsIndicator;
  /**
   * progressBinding is a nested binding of an included layout, so its widgets are reached through
   * its own fields.
   */
  @NonNull public final SelectableItemBinding progressBinding;
  @NonNull public final RecyclerView thumbList;
  @NonNull public final EnhancedWrapContentViewPager viewPager;

  @Bindable
  public EarningListener pagerItem;

  @Bindable
  public EarningViewModel pagerData;

  @Bindable
  public Boolean hasMore;

  /**
   * position is a boxed Integer and may be null, so code reading this field must check it before
   * unboxing or it throws a NullPointerException.
   */
  @Bindable
  public Integer position;

  public DotsPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DotsIndicator dotsIndicator, SelectableItemBinding progressBinding, RecyclerView thumbList,
      EnhancedWrapContentViewPager pagerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotsIndicator = dotsIndicator;
    this.progressBinding = progressBinding;
    this.thumbList = thumbList;
    // viewPager holds the view passed as pagerView.
    this.viewPager = pagerView;
  }

  public abstract void setPagerItem(@Nullable EarningListener pagerItem);

  public abstract void setPagerData(@Nullable EarningViewModel pagerData);

  public abstract void setHasMore(@Nullable Boolean hasMore);

  public abstract void setPosition(@Nullable Integer position);

}
