package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for a list screen with a header, a recycler, an empty state, and count text.
 */
public abstract class ListContentBinding extends ViewDataBinding {

    public final NetworkConnectionBinding header;
    public final RecyclerView recyclerView;
    /**
     * This is an included layout binding, not a view.
     */
    public final BackTitleToolbarBinding emptyState;
    public final AppCompatTextView tvEmpty;
    public final AppCompatTextView tvCount;

    /**
     * Subclasses supply views in exactly this order.
     */
    public ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NetworkConnectionBinding header
        , RecyclerView recyclerView
        , BackTitleToolbarBinding emptyState
        , AppCompatTextView tvEmpty
        , AppCompatTextView tvCount
    ) {
        // Passes the observable count through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
        this.tvEmpty = tvEmpty;
        this.tvCount = tvCount;
    }
}
