/*
 * Handles the API result of a verification request. A response with code 200 needs no further
 * action. Any other code shows an OK dialog titled with the app name, using the server message or
 * a generic API error text. A result without a body sends its error to the activity's error
 * handler.
 */
package app.signup.callbacks;

import androidx.lifecycle.Observer;

import com.velrevo.model.SuccessModel;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.signup.ui.VerificationActivity;

import app.network.result.ApiResult;
import app.util2.AppUtils;

public final class VerificationResponseObserver implements Observer {
    public final VerificationActivity activity;

    @Override
    public final void onChanged(Object obj) {
        VerificationActivity verificationActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        SuccessModel successModel = (SuccessModel) apiResult.data;
        if (successModel != null) {
            // On code 200 the method returns without any UI change. The shared loading dialog is
            // not touched here.
            if (!(successModel.responseCode == 200)) {
                AppUtils appUtils = AppUtils.INSTANCE;
                String message = successModel.responseMessage;
                if (message == null) {
                    message = verificationActivity.getString(R.string.msg_error_api_call);
                }
                // The final false argument is passed through to showOkDialog2 unchanged.
                AppUtils.INSTANCE.showOkDialog2(verificationActivity, verificationActivity.getString(R.string.app_name), message, false);
                return;
            }
            return;
        }
        verificationActivity.handleApiError(apiResult.error);
    }

    public VerificationResponseObserver(VerificationActivity verificationActivity) {
        this.activity = verificationActivity;
    }
}
