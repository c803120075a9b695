/*
 * Handles a SuccessModel API result for the sub-service activity. It first dismisses the shared
 * progress dialog. A 200 code shows the server message as a toast, and any other code goes with
 * its message to the shared error handler. A result with no data is passed to the activity's own
 * error handling.
 */
package app.subservice.ui;

import android.app.Dialog;

import com.velrevo.model.SuccessModel;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.services.ui.SubServiceActivity;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import kotlin.jvm.internal.Intrinsics;

public final class SubServiceResultObserver implements Observer {
    public final SubServiceActivity activity;

    public SubServiceResultObserver(SubServiceActivity subServiceActivity) {
        this.activity = subServiceActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        ApiResult<SuccessModel> result = (ApiResult) t;
        SubServiceActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Close the progress dialog if it is still open
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog progressDialog = LoadingDialogManager.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // The static dialog field is nulled only after a showing dialog is dismissed.
            LoadingDialogManager.progressDialog = null;
        }
        SuccessModel successModel = result.data;
        if (successModel != null) {
            // The code is read once and reused for both the success test and the error report; for
            // example, 403 is passed unchanged to the handler.
            int i = successModel.responseCode;
            boolean isSuccess = i == 200;
            AppUtils appUtils = AppUtils.INSTANCE;
            if (isSuccess) {
                SubServiceActivity subServiceActivity = activity;
                String str = successModel.responseMessage;
                if (str == null) {
                    // A missing success message becomes an empty toast text.
                    str = "";
                }
                appUtils.showToast(subServiceActivity, str);
                return;
            }
            SubServiceActivity subServiceActivity2 = activity;
            String str2 = successModel.responseMessage;
            if (str2 == null) {
                // With no server message on an error, the generic API-error string is used.
                str2 = activity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(str2, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(subServiceActivity2, i, str2);
            return;
        }
        // Unlike the fragment observers, the no-data case calls the activity's handleApiError with
        // the result's error.
        activity.handleApiError(result.error);
    }
}
