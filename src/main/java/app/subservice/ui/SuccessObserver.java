/*
 * Handles a plain success or failure result for the sub-service screen. It dismisses the shared
 * progress dialog and resets it to null. A 200 response shows the server's message as a toast and
 * finishes the activity. Other codes go to the shared API error handler, and a result with no data
 * sends its exception to the activity's error handler.
 */
package app.subservice.ui;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.velrevo.model.SuccessModel;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.services.ui.CreateSubServiceActivity;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessObserver implements Observer {
    public final CreateSubServiceActivity activity;

    public SuccessObserver(CreateSubServiceActivity createSubServiceActivity) {
        this.activity = createSubServiceActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        CreateSubServiceActivity createSubServiceActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(createSubServiceActivity, "this$0");
        // The static dialog is dismissed only if it is showing, but it is set to null in that
        // case, so a later call starts a new dialog.
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        Object data = apiResult.data;
        boolean z = false;
        if (data != null) {
            SuccessModel successModel = (SuccessModel) data;
            // responseCode is a primitive int here, so unlike the other responses no null check is
            // needed.
            if (successModel.responseCode == 200) {
                z = true;
            }
            if (z) {
                AppUtils appUtils = AppUtils.INSTANCE;
                String str = successModel.responseMessage;
                // A missing message becomes an empty toast, and the activity still finishes.
                if (str == null) {
                    str = "";
                }
                appUtils.showToast(createSubServiceActivity, str);
                createSubServiceActivity.finish();
                return;
            }
            AppUtils appUtils2 = AppUtils.INSTANCE;
            int i2 = successModel.responseCode;
            String str2 = successModel.responseMessage;
            if (str2 == null) {
                // On failure a missing message falls back to the generic API error text, while the
                // server's code is passed as is.
                str2 = createSubServiceActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(str2, "getString(R.string.msg_error_api_call)");
            }
            appUtils2.handleApiError(createSubServiceActivity, i2, str2);
            return;
        }
        // This path runs only when data is null, so only the exception is available.
        Exception exc = apiResult.error;
        CreateSubServiceActivity.Companion companion = CreateSubServiceActivity.Companion;
        createSubServiceActivity.handleApiError(exc);
    }
}
