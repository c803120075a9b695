/*
 * Binds a currency picker screen: a search field, a list, a no-results text and two included
 * layouts, with activity and searching state as layout variables set through abstract setters. The
 * constructor stores five of its views under new names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.viewmodel.CurrencyViewModel;
import field.service.schedule.management.software.settings.ui.SelectCurrencyActivity;

public abstract class SelectCurrencyBinding extends ViewDataBinding {
    public abstract void setPresenter(CurrencyViewModel presenter);

    public abstract void setActivity(SelectCurrencyActivity activity);
    public SelectCurrencyActivity activity;

    public abstract void setIsSearching(Boolean isSearching);

    /**
     * Boxed, so it can be null before any value is set.
     */
    public Boolean isSearching;
    public final AppCompatEditText searchEdit;
    public final NetworkConnectionBinding toolbarInclude;
    public final RecyclerView currencyList;
    /**
     * The empty state is another included layout, typed ToolbarElevationBinding.
     */
    public final ToolbarElevationBinding emptyState;
    public final AppCompatTextView noResultsText;

    /**
     * Parameter include is a NetworkConnectionBinding and becomes toolbarInclude; searchBar
     * becomes searchEdit and tvNoSearchResult noResultsText.
     */
    public SelectCurrencyBinding(Object bindingComponent, View root, int localFieldCount, AppCompatEditText searchBar, AppCompatImageView clearSearchIcon, NetworkConnectionBinding include, LinearLayout llSearchHeader, RecyclerView recyclerView, ToolbarElevationBinding includeEmptySeats, AppCompatTextView tvNoSearchResult) {
        super(bindingComponent, root, localFieldCount);

        this.searchEdit=searchBar;
        this.toolbarInclude=include;
        this.currencyList=recyclerView;
        this.emptyState=includeEmptySeats;
        this.noResultsText=tvNoSearchResult;
}}
