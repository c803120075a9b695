/*
 * Saves setup details from the server into the activity's view model when the response code is
 * 200. A missing body or any other code is ignored silently, with no message to the user.
 */
package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import com.velrevo.model.SetupDetailsResponse;

import app.base.BaseViewModel;
import app.network.result.ApiResult;

import field.service.schedule.management.software.dashboard.ui.SetupAccountActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SetupDetailsObserver implements Observer {
    public final SetupAccountActivity activity;

    @Override
    public final void onChanged(Object obj) {
        SetupAccountActivity activityObj = this.activity;
        ApiResult result = (ApiResult) obj;
        SetupAccountActivity.Companion companion = SetupAccountActivity.Companion;
        Intrinsics.checkNotNullParameter(activityObj, "this$0");
        if (result.data != null) {
            Integer responseCode = ((SetupDetailsResponse) result.data).responseCode;
            if (responseCode != null && responseCode.intValue() == 200) {
                BaseViewModel viewModel = activityObj.getViewModel();
                SetupDetailsResponse response = (SetupDetailsResponse) result.data;
                // The response data, which may be null, is passed as is to saveSetupDetail on the
                // view model, typed here as BaseViewModel.
                viewModel.saveSetupDetail(response == null ? null : response.responseData);
            }
        }
    }

    public SetupDetailsObserver(SetupAccountActivity activity) {
        this.activity = activity;
    }
}
