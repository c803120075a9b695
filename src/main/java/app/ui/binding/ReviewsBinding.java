/*
 * Abstract data-binding holder for a reviews screen with a rating bar and a swipe-to-refresh
 * review list. It also has included bindings for the network view, the empty-list view and the
 * toolbar kept as progress. Subclasses set the rating view model and the empty-state flag through
 * the abstract setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.settings.viewmodel.RatingViewModel;

public abstract class ReviewsBinding extends ViewDataBinding {

    /**
     * All six arguments are kept; noData, toolbar and progress are child bindings of included
     * layouts, not plain views.
     */
    public ReviewsBinding(Object bindingComponent, View root, int localFieldCount, NetworkConnectionBinding toolbar, LayoutListNoDataBinding noData, AppCompatRatingBar ratingBar, RecyclerView reviewList, SwipeRefreshLayout swipeRefresh, BackTitleToolbarBinding progress) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.noData = noData;
        this.ratingBar = ratingBar;
        this.reviewList = reviewList;
        this.swipeRefresh = swipeRefresh;
        this.progress = progress;
    }

    public abstract void setShowEmpty(Boolean showEmpty);

    public abstract void setReview(RatingViewModel review);

    public final NetworkConnectionBinding toolbar;

    public final LayoutListNoDataBinding noData;

    public final AppCompatRatingBar ratingBar;

    public final RecyclerView reviewList;

    public final SwipeRefreshLayout swipeRefresh;

    public final BackTitleToolbarBinding progress;

    /**
     * Both start null; showEmpty is boxed, so null is distinct from false.
     */
    public RatingViewModel review;
    public Boolean showEmpty;
}
