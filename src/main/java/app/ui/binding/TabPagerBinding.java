/*
 * Binds a tabbed pager layout with a search row: a search input, clear and search icons, the
 * search LinearLayout, a TabLayout and a ViewPager. The constructor forwards the shared arguments
 * to ViewDataBinding and stores these views. Five abstract setters cover the view model, an
 * adapter and three boxed flags, leaving their handling to a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TabPagerBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatEditText etSearch;
    public final androidx.appcompat.widget.AppCompatImageView ivClear;
    public final androidx.appcompat.widget.AppCompatImageView ivSearch;
    public final android.widget.LinearLayout searchLayout;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * Unlike the other variables, this field has no m prefix and is typed as
     * EarningsSearchFragment.
     */
    public app.earning.graphs.EarningsSearchFragment viewModel;
    public Boolean mIsLoading;
    public Boolean isVisible;

    /**
     * Arguments are stored under other names: searchInput to etSearch, clearIcon to ivClear,
     * filterIcon to ivSearch and container to searchLayout.
     */
    public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatEditText searchInput
        , androidx.appcompat.widget.AppCompatImageView clearIcon
        , androidx.appcompat.widget.AppCompatImageView filterIcon
        , android.widget.LinearLayout container
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.appcompat.widget.Toolbar toolbarElevation
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = searchInput;
        this.ivClear = clearIcon;
        this.ivSearch = filterIcon;
        this.searchLayout = container;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(app.earning.graphs.EarningsSearchFragment viewModel);

    public abstract void setAdapter(app.ui.earning.viewmodel.EarningViewModel adapter);

    public abstract void setIsLoading(Boolean isLoading);

    public abstract void setIsEmpty(Boolean isEmpty);

    public abstract void setIsVisible(Boolean isVisible);
}
