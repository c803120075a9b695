/*
 * Gives a searchable list screen typed access to a search field, a clear button, a no-data
 * include, the list and a toolbar include. Loading, empty and list model values each have two
 * public fields, one with an m prefix and one without, and this class assigns neither. Abstract
 * setters are the declared inputs, and which fields they update is up to the subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.subservice.ui.ServiceCategoriesFragment;

public abstract class SearchListBinding extends ViewDataBinding {

    public final AppCompatEditText searchField;

    public final AppCompatImageView clearSearchButton;

    public final LayoutListNoDataBinding noDataLayout;

    public final RecyclerView itemList;

    public final ToolbarBinding toolbar;

    public Boolean mIsLoading;

    public Boolean mIsEmpty;

    /**
     * Holds a ServiceCategoriesFragment; setViewModel takes the same type.
     */
    public ServiceCategoriesFragment mListViewModel;

    /**
     * Five arguments map one to one, in order, onto the five final view fields.
     */
    public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatEditText searchField, AppCompatImageView clearSearchButton,
            LayoutListNoDataBinding noDataLayout, RecyclerView itemList,
            ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchField = searchField;
        this.clearSearchButton = clearSearchButton;
        this.noDataLayout = noDataLayout;
        this.itemList = itemList;
        this.toolbar = toolbar;
    }

    /**
     * Declared after the constructor but still default to null at construction, like every
     * uninitialised reference field.
     */
    public Boolean isLoading;
    public Boolean isEmpty;
    public ServiceCategoriesFragment listViewModel;

    public abstract void setLoading(Boolean isLoading);

    public abstract void setEmpty(Boolean isEmpty);

    /**
     * No field here stores a searching flag, so that state lives wherever the subclass keeps it.
     */
    public abstract void setSearching(Boolean isSearching);

    public abstract void setViewModel(
            ServiceCategoriesFragment listViewModel);
}
