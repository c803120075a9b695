/*
 * Saves the setup detail carried by a successful setup response on the ready-to-go screen through
 * the view model. A missing body or any code other than 200 is ignored without a message, and the
 * loading dialog is not touched here.
 */
package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import com.velrevo.model.SetupDetailsResponse;

import field.service.schedule.management.software.dashboard.ui.ReadyToGoActivity;

import app.base.BaseViewModel;
import app.network.result.ApiResult;

/**
 * Saves the setup detail from a successful response.
 */
public final class ReadyToGoSetupObserver implements Observer {
    public final ReadyToGoActivity activity;

    public ReadyToGoSetupObserver(ReadyToGoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object result) {
        ReadyToGoActivity readyToGoActivity = activity;
        ApiResult responseResult = (ApiResult) result;
        if (responseResult.data != null) {
            Integer responseCode = ((SetupDetailsResponse) responseResult.data).responseCode;
            if (responseCode != null && responseCode.intValue() == 200) {
                BaseViewModel viewModel = readyToGoActivity.getViewModel();
                Object data = responseResult.data;
                // If the body has no responseData, null is passed on to saveSetupDetail.
                viewModel.saveSetupDetail(data == null ? null : ((SetupDetailsResponse) data).responseData);
            }
        }
    }
}
