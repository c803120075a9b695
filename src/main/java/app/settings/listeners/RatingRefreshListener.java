/*
 * On swipe-to-refresh, requests the ratings again, but only when the app's connection LiveData
 * reports a connection. The request replaces the activity's ratingLiveData and attaches the
 * activity's observerRatingRes to it. When offline, it only stops the refresh spinner.
 */
package app.settings.listeners;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.result.ApiResult;

import com.velrevo.model.RatingResponse;

import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.settings.ui.RatingAndReviewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RatingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RatingAndReviewActivity activity;

    /**
     * @param activity the activity whose ratings are refreshed
     */
    public RatingRefreshListener(RatingAndReviewActivity activity) {
        this.activity = activity;
    }

    /**
     * This method is triggered when the user performs a swipe-to-refresh action.
     */
    @Override
    public final void onRefresh() {
        RatingAndReviewActivity this_ = this.activity;

        Intrinsics.checkNotNullParameter(this_, "this$0");

        // A null connection value counts as offline.
        if ((MyBaseApp.getInstance().getConnectionLiveData().getValue() == null ? false : MyBaseApp.getInstance().getConnectionLiveData().getValue().isConnected())) {
            // Each refresh creates a new LiveData that is observed with the activity as lifecycle
            // owner; this path leaves the spinner running.
            this_.ratingLiveData = this_.getViewModel().fetchRating();
            LiveData ratings = this_.ratingLiveData;
            Observer<ApiResult<RatingResponse>> observer = this_.observerRatingRes;
            if (observer != null) {
                ratings.observe(this_, observer);
                return;
            } else {
                // observerRatingRes must be set before any refresh, otherwise this call throws and
                // the following throw is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("observerRatingRes");
                throw null;
            }
        }

        this_.binding.swipeRefresh.setRefreshing(false);
    }
}
