package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a searchable tab pager.
 */
public abstract class TabPagerBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatEditText searchInput;
    public final androidx.appcompat.widget.AppCompatImageView clearIcon;
    public final androidx.appcompat.widget.AppCompatImageView filterIcon;
    public final android.widget.LinearLayout container;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public app.earning.graphs.EarningsSearchFragment mViewModel;
    public Boolean mIsLoading;

    /**
     * The toolbarElevation argument is accepted, but no field keeps it.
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
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.filterIcon = filterIcon;
        this.container = container;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(app.earning.graphs.EarningsSearchFragment viewModel);

    public abstract void setAdapter(app.ui.earning.viewmodel.EarningViewModel adapter);

    public abstract void setIsLoading(Boolean isLoading);

    public abstract void setIsEmpty(Boolean isEmpty);

    public abstract void setIsVisible(Boolean isVisible);
}
