/*
 * Handles the API result for the request-detail screen. It closes the shared progress dialog if it
 * is showing, then does nothing more on a 200 response. Other codes or a missing code go to
 * AppUtils.handleApiError, and a result with no body goes to the activity's handleApiError.
 */
package app.request.callbacks;

import android.app.Dialog;

import com.velrevo.model.JobResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.request.ui.RequestDetailActivity;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class DetailResultObserver implements Observer {
    public final RequestDetailActivity activity;

    @Override
    public final void onChanged(Object T) {
        RequestDetailActivity this_observeDetailResult = this.activity;
        ApiResult it = (ApiResult) T;
        Intrinsics.checkNotNullParameter(this_observeDetailResult, "this$0");
        // The dialog is read from LoadingDialogManager's static field. The reference is cleared
        // only after a showing dialog is dismissed, so a repeated result does not dismiss the same
        // dialog again.
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog progressDialog = LoadingDialogManager.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        JobResponse jobResponse = (JobResponse) it.data;
        if (jobResponse != null) {
            Integer responseCode = jobResponse.responseCode;
            if (responseCode != null && responseCode.intValue() == 200) {
                // On success nothing else happens here, and the body is not read any further.
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            JobResponse errorResponse = (JobResponse) it.data;
            // The status falls back to -1 and the message to msg_error_api_call when the body
            // lacks them. For example, code 404 with no message is reported as 404 with the
            // generic text.
            int status = -1;
            if (errorResponse != null) {
                Integer errorCode = errorResponse.responseCode;
                if (errorCode != null) {
                    status = errorCode;
                }
            }
            JobResponse messageResponse = (JobResponse) it.data;
            String errorMessage = null;
            if (messageResponse != null) {
                errorMessage = messageResponse.responseMessage;
            }
            if (errorMessage == null) {
                errorMessage = this_observeDetailResult.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(this_observeDetailResult, status, errorMessage);
        } else {
            // With no body, the result's error is handed to the activity instead.
            this_observeDetailResult.handleApiError(it.error);
        }
    }

    public DetailResultObserver(RequestDetailActivity requestDetailActivity) {
        this.activity = requestDetailActivity;
    }
}
