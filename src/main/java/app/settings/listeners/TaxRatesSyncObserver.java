/*
 * Handles the tax-rate fetch result for TaxRatesActivity. It first closes the shared loading
 * dialog. On a 200 response it may stamp the tax sync time in preferences. On any other code it
 * reports the server's code and message through AppUtils. When the result has no data, the
 * result's error goes to the activity's own handler.
 */
package app.settings.listeners;

import android.app.Dialog;

import com.velrevo.model.TaxResponses;

import app.network.result.ApiResult;
import app.util.CommonUtils;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.TaxRatesActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the tax-rate list result and records when tax data was last synced.
 */
public final class TaxRatesSyncObserver implements Observer {
	public final TaxRatesActivity activity;

	public TaxRatesSyncObserver(TaxRatesActivity taxRatesActivity) {
		this.activity = taxRatesActivity;
	}

	@Override
	public final void onChanged(Object obj) {
		TaxRatesActivity taxRatesActivity = this.activity;
		ApiResult apiResult = (ApiResult) obj;
		Intrinsics.checkNotNullParameter(taxRatesActivity, "this$0");
		// Closing the dialog and clearing the static reference come before any branch, so the
		// dialog ends with every outcome, including a failed call.
		Dialog dialog = LoadingDialogManager.progressDialog;
		boolean z = false;
		if (dialog != null && dialog.isShowing()) {
			Dialog dialog2 = LoadingDialogManager.progressDialog;
			if (dialog2 != null) {
				dialog2.dismiss();
			}
			LoadingDialogManager.progressDialog = null;
		}
		Object t = apiResult.data;
		if (t != null) {
			Integer num = ((TaxResponses) t).responseCode;
			// A null response code counts as failure, so it takes the error path below.
			if (num != null && num.intValue() == 200) {
				z = true;
			}
			if (z) {
				// The tax sync time is only stored when a general sync time exists.
				if (((int) taxRatesActivity.getViewModel().getPreferences().getLong("general_timestamp", 0L)) != 0) {
					CommonUtils.saveTimestampPref(taxRatesActivity.getViewModel().getPreferences(), "tax_timestamp");
					return;
				}
				return;
			}
			// Non-200 responses, or a missing code, carry the server's code and message to the
			// shared handler.
			AppUtils appUtils = AppUtils.INSTANCE;
			TaxResponses taxResponses = (TaxResponses) apiResult.data;
			// A null response code is reported as -1.
			int intValue = (taxResponses == null || (num = taxResponses.responseCode) == null) ? -1 : num.intValue();
			String str = null;
			TaxResponses taxResponses2 = (TaxResponses) apiResult.data;
			if (taxResponses2 != null) {
				str = taxResponses2.responseMessage;
			}
			// The generic API error text is used when the server sent no message.
			if (str == null) {
				str = taxRatesActivity.getString(R.string.msg_error_api_call);
				Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
			}
			appUtils.handleApiError(taxRatesActivity, intValue, str);
			return;
		}
		// Reached only when the result carries no data.
		taxRatesActivity.handleApiError(apiResult.error);
	}
}
