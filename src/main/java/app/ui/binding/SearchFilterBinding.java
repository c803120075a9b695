/*
 * Abstract data-binding holder for a searchable, filterable request list. It keeps references to
 * the search input, a floating action button, four icons, a nested no-data binding, a chip
 * container and the result recycler view. Six bindable variables cover a filter flag, a selection
 * flag, a searching flag, a result count, a fragment used as filter model and a list view model.
 * Unlike the @NonNull setters elsewhere, every setter here is @Nullable, so null is an allowed
 * value for each variable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.request.callbacks.RequestListFragment;
import app.request.viewmodel.RequestListViewModel;

public abstract class SearchFilterBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final AppCompatImageView iconFour;

    @NonNull
    public final LayoutListNoDataBinding toggleBinding;

    @NonNull
    public final LinearLayout chipContainer;

    @NonNull
    public final RecyclerView resultList;

    /**
     * The flags are boxed Booleans, so each can be true, false or null, and code reading them has
     * to check for null because unboxing a null value throws NullPointerException.
     */
    @Bindable
    public Boolean mFilterEnabled;

    @Bindable
    public Boolean mSelectable;

    @Bindable
    public Boolean mSearching;

    /**
     * Boxed like the flags, so a count of zero and an absent count (null) are distinct values.
     */
    @Bindable
    public Integer mResultCount;

    @Bindable
    public RequestListFragment mFilterModel;

    @Bindable
    public RequestListViewModel mSearchModel;


    public abstract void setFilterEnabled(@Nullable Boolean filterEnabled);

    public abstract void setSelectable(@Nullable Boolean selectable);

    public abstract void setSearching(@Nullable Boolean searching);

    public abstract void setResultCount(@Nullable Integer resultCount);

    public abstract void setFilterModel(@Nullable RequestListFragment filterModel);

    public abstract void setSearchModel(@Nullable RequestListViewModel searchModel);


    /**
     * Stored views are assigned once to final fields, and the nested toggleBinding gives access to
     * the views of an included layout.
     */
    public SearchFilterBinding(Object bindingComponent,
                               View root0,
                               int localFieldCount,
                               AppCompatEditText searchInput,
                               FloatingActionButton fab,
                               FrameLayout container,
                               AppCompatImageView iconOne,
                               AppCompatImageView iconTwo,
                               AppCompatImageView iconThree,
                               AppCompatImageView iconFour,
                               LayoutListNoDataBinding toggleBinding,
                               LinearLayout chipContainer,
                               RecyclerView resultList,
                               Toolbar toolbar,
                               AppCompatTextView tvResultCount) {
        super(bindingComponent, root0, localFieldCount);
        this.searchInput = searchInput;
        this.fab = fab;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.toggleBinding = toggleBinding;
        this.chipContainer = chipContainer;
        this.resultList = resultList;
    }
}
