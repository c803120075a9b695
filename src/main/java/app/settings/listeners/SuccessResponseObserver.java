/*
 * Handles a generic success/failure response on the tax-rates screen. It closes any showing
 * progress dialog. On code 200 it shows the server's message as a toast and finishes the activity.
 * Any other code is passed to AppUtils.handleApiError with the server message, or the generic
 * message when the server sent none. A result with no body goes to the activity's own error
 * handler.
 */
package app.settings.listeners;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.velrevo.model.SuccessModel;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.AddTaxRatesActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessResponseObserver implements Observer {
    public final AddTaxRatesActivity activity;

    public SuccessResponseObserver(AddTaxRatesActivity addTaxRatesActivity) {
        this.activity = addTaxRatesActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AddTaxRatesActivity addTaxRatesActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(addTaxRatesActivity, "this$0");
        // The shared static dialog is dismissed and cleared only while it is showing.
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog shownDialog = LoadingDialogManager.progressDialog;
            if (shownDialog != null) {
                shownDialog.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        Object data = apiResult.data;
        if (data != null) {
            // responseCode is read as a primitive int here. There is no null check and no -1
            // fallback, and the raw code goes straight to the error handler.
            int responseCode = ((SuccessModel) data).responseCode;
            if (responseCode == 200) {
                AppUtils appUtils = AppUtils.INSTANCE;
                String responseMessage = ((SuccessModel) apiResult.data).responseMessage;
                // A null message produces an empty toast rather than the generic error text.
                appUtils.showToast(addTaxRatesActivity, responseMessage != null ? responseMessage : "");
                // No result code is set before finishing, unlike the tax-created dialog path,
                // which sets RESULT_OK.
                addTaxRatesActivity.finish();
                return;
            }
            AppUtils appUtils2 = AppUtils.INSTANCE;
            String responseMessage2 = ((SuccessModel) apiResult.data).responseMessage;
            if (responseMessage2 == null) {
                responseMessage2 = addTaxRatesActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(responseMessage2, "getString(R.string.msg_error_api_call)");
            }
            // Example: a 500 with no message passes 500 and msg_error_api_call.
            appUtils2.handleApiError(addTaxRatesActivity, responseCode, responseMessage2);
            return;
        }
        addTaxRatesActivity.handleApiError(apiResult.error);
    }
}
