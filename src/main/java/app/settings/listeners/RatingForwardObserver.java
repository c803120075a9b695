package app.settings.listeners;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.model.CompanyRatingBean;

import field.service.schedule.management.software.settings.ui.RatingAndReviewActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each received rating into the view model's rating state.
 */
public final class RatingForwardObserver implements Observer {

    public final RatingAndReviewActivity activity;

    /**
     * @param activity the activity whose view model receives the rating
     */
    public RatingForwardObserver(RatingAndReviewActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes the received rating on to the view model's rating state.
     *
     * @param result The rating, represented as a CompanyRatingBean object.
     */
    @Override
    public final void onChanged(Object result) {
        RatingAndReviewActivity this_ = this.activity;

        CompanyRatingBean result1 = (CompanyRatingBean) result;

        Intrinsics.checkNotNullParameter(this_, "this$0");

        ((MutableLiveData<CompanyRatingBean>) this_.getViewModel().ratingState.getValue()).setValue(result1);
    }
}
