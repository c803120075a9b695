/*
 * Base binding for a filter list screen that keeps the header binding, the search bar binding and
 * the RecyclerView, and receives an expanded flag through the abstract setExpanded.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FilterListBinding extends ViewDataBinding {

    public final NetworkConnectionBinding header;
    public final SelectableItemBinding searchBar;
    public final RecyclerView recyclerView;
    public Boolean mExpanded;

    /**
     * Arguments are positional; header, searchBar and recyclerView are the third to fifth
     * arguments and are the ones copied into fields.
     */
    public FilterListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView arrow
        , AppCompatImageView ivClose
        , NetworkConnectionBinding header
        , SelectableItemBinding searchBar
        , RecyclerView recyclerView
        , AppCompatTextView tvTitle
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.searchBar = searchBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setExpanded(Boolean expanded);
}
