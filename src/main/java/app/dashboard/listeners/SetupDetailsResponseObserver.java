/*
 * Saves setup details fetched for the tutorial screen, but only from a successful response.
 */
package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import app.base.BaseViewModel;
import app.network.result.ApiResult;

import com.velrevo.model.SetupDetailsResponse;

import field.service.schedule.management.software.dashboard.ui.TutorialActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SetupDetailsResponseObserver implements Observer {
    public final TutorialActivity activity;

    @Override
    public final void onChanged(Object o) {
        boolean isSuccess;
        TutorialActivity tutorialActivity = this.activity;
        ApiResult apiResult = (ApiResult) o;
        Intrinsics.checkNotNullParameter(tutorialActivity, "this$0");
        // A null ApiResult throws when its data is read.
        Object data = apiResult.data;
        // Only a non-null payload whose responseCode is 200 is saved. A null payload, a null code
        // or any other code leaves stored details untouched.
        if (data != null) {
            Integer responseCode = ((SetupDetailsResponse) data).responseCode;
            if (responseCode != null && responseCode.intValue() == 200) {
                isSuccess = true;
            } else {
                isSuccess = false;
            }
            if (isSuccess) {
                BaseViewModel viewModel = tutorialActivity.getViewModel();
                SetupDetailsResponse response = (SetupDetailsResponse) apiResult.data;
                // responseData is passed through even when null, so a 200 response with no data
                // saves null.
                viewModel.saveSetupDetail(response == null ? null : response.responseData);
            }
        }
    }

    public SetupDetailsResponseObserver(TutorialActivity tutorialActivity) {
        this.activity = tutorialActivity;
    }
}
