package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.subservice.ui.ServiceCategoriesFragment;

/**
 * Binding for a searchable list with a no-data include and a toolbar include.
 */
public abstract class SearchListBinding extends ViewDataBinding {

    public final AppCompatEditText searchField;

    public final AppCompatImageView clearButton;

    public final LayoutListNoDataBinding headerInclude;

    public final RecyclerView itemList;

    public final ProfileToolbarBinding footerInclude;

    public Boolean mIsLoading;

    public Boolean mIsEmpty;

    /**
     * This field has the type ServiceCategoriesFragment even though it is named mListViewModel.
     */
    public ServiceCategoriesFragment mListViewModel;

    public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatEditText searchField, AppCompatImageView clearButton,
            LayoutListNoDataBinding headerInclude, RecyclerView itemList,
            ProfileToolbarBinding footerInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchField = searchField;
        this.clearButton = clearButton;
        this.headerInclude = headerInclude;
        this.itemList = itemList;
        this.footerInclude = footerInclude;
    }

    public abstract void setIsLoading(Boolean isLoading);

    public abstract void setIsEmpty(Boolean isEmpty);

    /**
     * This setter has no matching field in this class.
     */
    public abstract void setIsSearching(Boolean isSearching);

    public abstract void setListViewModel(
            ServiceCategoriesFragment listViewModel);
}
