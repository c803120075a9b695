/*
 * Records when a company rating succeeds by saving a timestamp under "company_rating_timestamp" in
 * the view model's preferences. Nothing is shown to the user, and failures, including a missing
 * body, are ignored.
 */
package app.settings.listeners;

import androidx.lifecycle.Observer;

import com.velrevo.model.RatingResponse;

import app.network.result.ApiResult;
import app.util.CommonUtils;
import field.service.schedule.management.software.settings.ui.UserProfileDetailsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class UserRatingObserver implements Observer {
    public final UserProfileDetailsActivity activity;

    public UserRatingObserver(UserProfileDetailsActivity userProfileDetailsActivity) {
        this.activity = userProfileDetailsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        UserProfileDetailsActivity userProfileDetailsActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        UserProfileDetailsActivity.Companion companion = UserProfileDetailsActivity.Companion;
        Intrinsics.checkNotNullParameter(userProfileDetailsActivity, "this$0");
        Object data = apiResult.data;
        if (data != null) {
            // The timestamp is written only when the code is non-null and exactly 200.
            if (((RatingResponse) data).responseCode != null && ((RatingResponse) apiResult.data).responseCode.intValue() == 200) {
                CommonUtils.saveTimestampPref(userProfileDetailsActivity.getViewModel().getPreferences(), "company_rating_timestamp");
            }
        }
    }
}
