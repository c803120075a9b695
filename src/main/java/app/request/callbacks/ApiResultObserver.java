/*
 * Handles the result of an API call made from the request detail screen. It first closes the
 * shared progress dialog if it is showing. When the result carries a payload, a response code of
 * 200 shows the server message as a toast and finishes the activity, and any other code goes to
 * the common error handler with a message. When there is no payload, the stored exception goes to
 * the activity's own error handler.
 */
package app.request.callbacks;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.Observer;

import com.velrevo.model.SuccessModel;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.request.ui.RequestDetailActivity;

public final class ApiResultObserver implements Observer {
    public final RequestDetailActivity activity;

    public ApiResultObserver(RequestDetailActivity requestDetailActivity) {
        this.activity = requestDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean z;
        RequestDetailActivity requestDetailActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        // The progress dialog is a static shared across screens, so it is dismissed and reset to
        // null before any branch runs, on success and failure alike.
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        Object t = apiResult.data;
        if (t != null) {
            SuccessModel successModel = (SuccessModel) t;
            int i3 = successModel.responseCode;
            // Only code 200 counts as success; for example 201 or 500 takes the error path below
            // with that code.
            if (i3 == 200) {
                z = true;
            } else {
                z = false;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            if (z) {
                String str = successModel.responseMessage;
                if (str == null) {
                    str = "";
                }
                // A missing server message becomes an empty toast; the activity finishes right
                // after, which ends the handling.
                appUtils.showToast(requestDetailActivity, str);
                requestDetailActivity.finish();
                return;
            }
            // For a failing code the server's own message is preferred, and the generic API error
            // string is used only when it is null.
            Context context = requestDetailActivity;
            String str2 = successModel.responseMessage;
            if (str2 != null) {
                appUtils.handleApiError(context, i3, str2);
                return;
            }
            String string = requestDetailActivity.getString(R.string.msg_error_api_call);
            appUtils.handleApiError(context, i3, string);
            return;
        }
        // No payload means the call itself failed, so the exception from the result is handed to
        // the activity.
        Exception exc = apiResult.error;
        requestDetailActivity.handleApiError(exc);
    }
}
