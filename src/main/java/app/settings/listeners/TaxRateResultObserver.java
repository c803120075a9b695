/*
 * Handles the result of creating a tax rate. The submit control is re-enabled and any showing
 * progress dialog is closed. On a 200 response it logs the taxCreate analytics event and asks the
 * activity to show its tax-created dialog. Other codes go to AppUtils.handleApiError with the
 * code, or -1, and the server message, or a generic one. A result with no body goes to the
 * activity's handler.
 */
package app.settings.listeners;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.velrevo.model.TaxResponse;

import analytics.core.Analytics;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.AddTaxRatesActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TaxRateResultObserver implements Observer {
    public final AddTaxRatesActivity activity;

    public TaxRateResultObserver(AddTaxRatesActivity addTaxRatesActivity) {
        this.activity = addTaxRatesActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AddTaxRatesActivity addTaxRatesActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(addTaxRatesActivity, "this$0");
        // Submit is re-enabled for every result, before the outcome is checked, so the user can
        // try again after an error.
        addTaxRatesActivity.getViewModel().getSubmitEnabled().setValue(Boolean.TRUE);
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
            // Success needs a non-null code equal to 200. A null code counts as failure.
            if (((TaxResponse) data).responseCode != null && ((TaxResponse) apiResult.data).responseCode.intValue() == 200) {
                app.extensions.Analytics.logEvent(Analytics.instance, EventNames.taxCreate.getValue());
                // The activity is not finished here; closing the screen is left to
                // showTaxCreatedDialog.
                addTaxRatesActivity.showTaxCreatedDialog();
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            TaxResponse taxResponse = (TaxResponse) apiResult.data;
            Integer responseCode = taxResponse == null ? null : taxResponse.responseCode;
            // Example: a null code becomes -1, while a 422 code is passed through as 422.
            int intValue = responseCode == null ? -1 : responseCode;
            TaxResponse taxResponse2 = (TaxResponse) apiResult.data;
            String responseMessage = taxResponse2 == null ? null : taxResponse2.responseMessage;
            if (responseMessage == null) {
                responseMessage = addTaxRatesActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(responseMessage, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(addTaxRatesActivity, intValue, responseMessage);
            return;
        }
        // No body means the request itself failed.
        addTaxRatesActivity.handleApiError(apiResult.error);
    }
}
