/*
 * Handles the rating submission result on the rating and review screen. For every result it closes
 * the shared loading dialog and stops the swipe-refresh spinner. Then, only when responseCode is
 * 200, CommonUtils stores a timestamp under the company_rating_timestamp key in the view model's
 * preferences. Non-200 responses and results without data get no further handling here.
 */
package app.settings.listeners;

import androidx.lifecycle.Observer;

import com.velrevo.model.RatingResponse;

import field.service.schedule.management.software.settings.ui.RatingAndReviewActivity;

import app.network.result.ApiResult;
import app.ui.binding.ReviewsBinding;
import app.util2.LoadingDialogManager;
import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for rating API response.
 */
public final class RatingResponseObserver implements Observer {
    public final RatingAndReviewActivity activity;

    public RatingResponseObserver(RatingAndReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object result1) {
        ApiResult result = (ApiResult) result1;
        RatingAndReviewActivity ratingAndReviewActivity = activity;
        Intrinsics.checkNotNullParameter(ratingAndReviewActivity, "this$0");
        // The static dialog is dismissed and cleared only while it is showing, before any other
        // step.
        if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog.isShowing()) {
            if (LoadingDialogManager.progressDialog != null) {
                LoadingDialogManager.progressDialog.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        // If the binding is unassigned, this throws after the dialog has already closed and before
        // the data is examined.
        ReviewsBinding binding = ratingAndReviewActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The refresh indicator is stopped before the response is checked, so it also ends on
        // failed or empty results.
        binding.swipeRefresh.setRefreshing(false);
        Object data = result.data;
        if (data != null) {
            RatingResponse data2 = (RatingResponse) data;
            // A null responseCode or any code other than 200 skips the save, so the stored
            // timestamp changes only on success.
            if (data2.responseCode != null && data2.responseCode.intValue() == 200) {

                // Save the rating timestamp
                CommonUtils.saveTimestampPref(ratingAndReviewActivity.getViewModel().getPreferences(), "company_rating_timestamp");
            }
        }
    }
}
