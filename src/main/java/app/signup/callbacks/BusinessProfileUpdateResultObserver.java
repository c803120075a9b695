/*
 * Handles the API result of a business profile update. It first closes the shared loading dialog,
 * then checks the response. On code 200 it saves the returned user through the view model, sets
 * RESULT_OK and finishes the activity. Any other code goes to AppUtils.handleApiError with a
 * message, and a result without data goes to the activity's own error handler.
 */
package app.signup.callbacks;

import android.app.Activity;
import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.velrevo.model.UserResponse;
import com.velrevo.model.UserResponseResponseData;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.signup.ui.BusinessProfileUpdateActivity;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

public final class BusinessProfileUpdateResultObserver implements Observer {
    public final BusinessProfileUpdateActivity activity;

    @Override
    public final void onChanged(Object obj) {
        BusinessProfileUpdateActivity businessProfileUpdateActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Dialog dialog = LoadingDialogManager.progressDialog;
        String message = null;
        // The progress dialog is static and shared. It is dismissed and cleared only when it is
        // showing, so a dialog that exists but is hidden keeps its reference.
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        UserResponse userResponse = (UserResponse) apiResult.data;
        if (userResponse != null) {
            Integer responseCode = userResponse.responseCode;
            // A null response code counts as failure, the same as any code other than 200.
            if (responseCode != null && responseCode.intValue() == 200) {
                UserResponseResponseData userResponseResponseData = userResponse.responseData;
                // If the response carries no data block, null is passed to saveUser.
                businessProfileUpdateActivity.getViewModel().saveUser(userResponseResponseData != null ? userResponseResponseData.user : null);
                businessProfileUpdateActivity.setResult(Activity.RESULT_OK);
                businessProfileUpdateActivity.finish();
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            UserResponse userResponse2 = (UserResponse) apiResult.data;
            // When the response code is null, -1 is passed as the error code.
            int errorCode = -1;
            if (userResponse2 != null) {
                Integer responseCode2 = userResponse2.responseCode;
                errorCode = responseCode2 != null ? responseCode2.intValue() : -1;
            }
            UserResponse userResponse3 = (UserResponse) apiResult.data;
            if (userResponse3 != null) {
                message = userResponse3.responseMessage;
            }
            // A missing server message falls back to the generic API-call error string.
            if (message == null) {
                message = businessProfileUpdateActivity.getString(R.string.msg_error_api_call);
            }
            appUtils.handleApiError(businessProfileUpdateActivity, errorCode, message);
            return;
        }
        // No parsed body means the call itself failed, so the exception stored in the result goes
        // to the activity.
        businessProfileUpdateActivity.handleApiError(apiResult.error);
    }

    public BusinessProfileUpdateResultObserver(BusinessProfileUpdateActivity businessProfileUpdateActivity) {
        this.activity = businessProfileUpdateActivity;
    }
}
