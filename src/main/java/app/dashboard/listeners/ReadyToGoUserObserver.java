/*
 * Handles the user request on the ready-to-go screen. It closes the shared loading dialog first.
 * On code 200 it stores the returned user and moves to the home screen. A body with another code
 * is reported through AppUtils, and a missing body goes to the activity's error handler.
 */
package app.dashboard.listeners;

import android.app.Dialog;
import android.content.Intent;

import androidx.lifecycle.Observer;

import app.base.BaseViewModel;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import com.velrevo.model.User;
import com.velrevo.model.UserResponse;
import com.velrevo.model.UserResponseResponseData;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.dashboard.ui.HomeActivity;
import field.service.schedule.management.software.dashboard.ui.ReadyToGoActivity;

/**
 * Stores the returned user and opens the home screen, or reports the failed request.
 */
public final class ReadyToGoUserObserver implements Observer {
    public final ReadyToGoActivity activity;

    public ReadyToGoUserObserver(ReadyToGoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object result) {
        ReadyToGoActivity readyToGoActivity = activity;
        ApiResult responseResult = (ApiResult) result;
        Dialog loadingDialog = LoadingDialogManager.progressDialog;
        // The static dialog is set to null after dismissal so a later check does not find a stale
        // dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            Dialog dialog = LoadingDialogManager.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        Object data1 = responseResult.data;
        if (data1 != null) {
            Integer responseCode = ((UserResponse) data1).responseCode;
            if (responseCode != null && responseCode.intValue() == 200) {
                BaseViewModel viewModel = readyToGoActivity.getViewModel();
                User user = null;
                UserResponse userResponse = (UserResponse) responseResult.data;
                if (userResponse != null) {
                    UserResponseResponseData responseData = userResponse.responseData;
                    if (responseData != null) {
                        user = responseData.user;
                    }
                }
                // A body without responseData or user still reaches saveUser, with null.
                viewModel.saveUser(user);
                Intent intent = new Intent(readyToGoActivity, HomeActivity.class);

                readyToGoActivity.startActivity(intent);
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, so Back from the home screen does not return here.
                readyToGoActivity.finishAffinity();
            } else {
                AppUtils appUtils = AppUtils.INSTANCE;
                UserResponse userResponse = (UserResponse) responseResult.data;
                // A missing code becomes -1, and a missing message falls back to the generic API
                // error string.
                int errorCode = (userResponse != null && userResponse.responseCode != null) ? userResponse.responseCode : -1;
                UserResponse messageResponse = (UserResponse) responseResult.data;
                String message = messageResponse != null ? messageResponse.responseMessage : null;
                if (message == null) {
                    message = readyToGoActivity.getString(R.string.msg_error_api_call);
                }
                appUtils.handleApiError(readyToGoActivity, errorCode, message);
            }
        } else {
            // With no body, the result's error is passed on, so failures that produced no response
            // body are reported by the activity.
            readyToGoActivity.handleApiError(responseResult.error);
        }
    }
}
