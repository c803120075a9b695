/*
 * Declares an abstract binding base for a search screen. It stores the search field, icons, a
 * button, a nested empty-state binding and an index fast-scroll list after setting up
 * ViewDataBinding. Its four layout variables are set only through abstract setters that a subclass
 * implements. Three public m-prefixed holders and mCategory start as null and are not written
 * here.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSearchBinding extends ViewDataBinding {

    /**
     * Receives a ClientListFragment instance as the variable named item.
     */
    public abstract void setItem(@Nullable
                                         app.ui.callbacks.ClientListFragment item);

    /**
     * Receives a CustomerSearchViewModel instance as the variable named category.
     */
    public abstract void setCategory(@Nullable
                                             app.customer.viewmodel.CustomerSearchViewModel category);

    /**
     * Takes a nullable Boolean, so an implementation must decide what null means rather than
     * unboxing it.
     */
    public abstract void setShowProgress(@Nullable
                                                 Boolean showProgress);

    public abstract void setEnabled(@Nullable
                                            Boolean enabled);

    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText searchEditText;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconClear;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconSearch;
    /**
     * Holds a nested SelectableItemBinding, which has its own variables and rebind cycle separate
     * from this binding.
     */
    @NonNull
    public final app.ui.binding.SelectableItemBinding listNoData;
    /**
     * Uses the library's IndexFastScrollRecyclerView rather than a plain RecyclerView, so the list
     * carries an alphabet index for fast scrolling.
     */
    @NonNull
    public final in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView fastScrollList;
    /**
     * These public holders default to null and can be read or replaced by any code that holds the
     * binding.
     */
    public app.customer.viewmodel.CustomerSearchViewModel mCategory;
    public Boolean mShowProgress;
    public app.ui.callbacks.ClientListFragment mItem;
    public Boolean mEnabled;

    /**
     * The caller must pass views in exactly this order, since the three AppCompatImageView icons
     * sit next to each other and a swap would still compile.
     */
    public BaseSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton button
            , androidx.appcompat.widget.AppCompatEditText searchEditText
            , android.widget.FrameLayout frameContainer
            , androidx.appcompat.widget.AppCompatImageView iconBack, androidx.appcompat.widget.AppCompatImageView iconClear
            , androidx.appcompat.widget.AppCompatImageView iconSearch
            , app.ui.binding.SelectableItemBinding listNoData
            , in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView fastScrollList
            , androidx.appcompat.widget.Toolbar toolbar
            , androidx.appcompat.widget.AppCompatTextView titleText

    ) {
        // ViewDataBinding is set up first with the local field count, then the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.searchEditText = searchEditText;
        this.frameContainer = frameContainer;
        this.iconBack = iconBack;
        this.iconClear = iconClear;
        this.iconSearch = iconSearch;
        this.listNoData = listNoData;
        this.fastScrollList = fastScrollList;
    }
}
