/*
 * Handles the result of updating the user from the bottom sheet on the verification screen, for
 * example a changed email. It closes the loading dialog and the sheet. On code 200 it restarts the
 * resend countdown, stores the returned user in the view model and posts the user's email to the
 * view model's message LiveData. Other codes go to AppUtils.handleApiError, and a missing body
 * goes to the activity's error handler.
 */
package app.signup.callbacks;

import android.app.Dialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velrevo.model.User;
import com.velrevo.model.UserResponse;
import com.velrevo.model.UserResponseResponseData;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.signup.ui.VerificationActivity;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import java.util.Timer;

public final class VerificationUserUpdateObserver implements Observer {
    /**
     * This is the bottom sheet the update came from. It is dismissed whatever the result is.
     */
    public final BottomSheetDialog dialog;
    public final VerificationActivity activity;

    public VerificationUserUpdateObserver(BottomSheetDialog bottomSheetDialog, VerificationActivity verificationActivity) {
        this.dialog = bottomSheetDialog;
        this.activity = verificationActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        BottomSheetDialog bottomSheetDialog = this.dialog;
        VerificationActivity verificationActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Dialog dialog = LoadingDialogManager.progressDialog;
        String text = null;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        // The sheet closes before the response is checked, so on an error the user sees the error
        // without the sheet.
        bottomSheetDialog.dismiss();
        UserResponse userResponse = (UserResponse) apiResult.data;
        if (userResponse != null) {
            Integer responseCode = userResponse.responseCode;
            if (responseCode != null && responseCode.intValue() == 200) {
                verificationActivity.setResendEnabled(false);
                // Any running Timer is cancelled before startCountdown, so two countdowns never
                // tick on the same counters.
                Timer timer = verificationActivity.timer;
                if (timer != null) {
                    timer.cancel();
                }
                verificationActivity.startCountdown();
                UserResponseResponseData responseData = userResponse.responseData;
                // A missing data block stores null as the user.
                verificationActivity.getViewModel().setUser(responseData != null ? responseData.user : null);
                MutableLiveData<String> emailLiveData = verificationActivity.getViewModel().getMessage();
                UserResponseResponseData userResponseResponseData = userResponse.responseData;
                if (userResponseResponseData != null) {
                    User user = userResponseResponseData.user;
                    if (user != null) {
                        text = user.email;
                    }
                }
                // If the response has no data or no user, null is set, and setValue notifies
                // observers on the calling thread.
                emailLiveData.setValue(text);
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            UserResponse userResponse2 = (UserResponse) apiResult.data;
            // A null response code becomes -1 in the error call, with the generic API error text
            // used when there is no message.
            int errorCode = -1;
            if (userResponse2 != null) {
                Integer responseCode2 = userResponse2.responseCode;
                errorCode = responseCode2 != null ? responseCode2.intValue() : -1;
            }
            UserResponse userResponse3 = (UserResponse) apiResult.data;
            if (userResponse3 != null) {
                text = userResponse3.responseMessage;
            }
            if (text == null) {
                text = verificationActivity.getString(R.string.msg_error_api_call);
            }
            appUtils.handleApiError(verificationActivity, errorCode, text);
            return;
        }
        Exception error = apiResult.error;
        // No parsed body means the request failed, so the exception stored in the result is passed
        // to the activity.
        verificationActivity.handleApiError(error);
    }
}
