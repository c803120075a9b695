/*
 * Observes the add-tax-rate API result for its activity. Each emission first re-enables submit and
 * closes the shared progress dialog, then branches on the result. Response code 200 logs the tax
 * update event and shows the created dialog. Any other code goes to AppUtils.handleApiError with
 * that code and the server message. A result with no data goes to the activity's own error
 * handler.
 */
package app.settings.listeners;

import android.app.Dialog;

import com.velrevo.model.TaxResponse;

import analytics.core.Analytics;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.AddTaxRatesActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the add-tax-rate result; connectivity is set to true first, whatever the outcome.
 */
public final class AddTaxRateResultObserver implements Observer {
	public final AddTaxRatesActivity activity;

	public AddTaxRateResultObserver(AddTaxRatesActivity addTaxRatesActivity) {
		this.activity = addTaxRatesActivity;
	}

	@Override
	public final void onChanged(Object obj) {
		AddTaxRatesActivity addTaxRatesActivity = this.activity;
		ApiResult apiResult = (ApiResult) obj;
		Intrinsics.checkNotNullParameter(addTaxRatesActivity, "this$0");
		// Submit is re-enabled before any branching, so success and every failure alike let the
		// user submit again.
		addTaxRatesActivity.getViewModel().getSubmitEnabled().setValue(Boolean.TRUE);
		Dialog dialog = LoadingDialogManager.progressDialog;
		boolean z = false;
		// The static reference is nulled only when the dialog was showing; a hidden dialog stays
		// referenced.
		if (dialog != null && dialog.isShowing()) {
			Dialog dialog2 = LoadingDialogManager.progressDialog;
			if (dialog2 != null) {
				dialog2.dismiss();
			}
			LoadingDialogManager.progressDialog = null;
		}
		Object t = apiResult.data;
		if (t != null) {
			Integer num = ((TaxResponse) t).responseCode;
			// Only a code of exactly 200 sets z; a null code leaves it false, so that result takes
			// the error path.
			if (num != null && num.intValue() == 200) {
				z = true;
			}
			if (z) {
				// The analytics event is logged only on success, before the confirmation dialog is
				// shown.
				app.extensions.Analytics.logEvent(Analytics.instance, EventNames.taxUpdate.getValue());
				addTaxRatesActivity.showTaxCreatedDialog();
				return;
			}
			AppUtils appUtils = AppUtils.INSTANCE;
			TaxResponse taxResponse = (TaxResponse) apiResult.data;
			String str = null;
			// A null response code is reported as -1.
			int intValue = (taxResponse == null || (num = taxResponse.responseCode) == null) ? -1 : num.intValue();
			TaxResponse taxResponse2 = (TaxResponse) apiResult.data;
			if (taxResponse2 != null) {
				str = taxResponse2.responseMessage;
			}
			// A null server message falls back to the generic API error text, so the error handler
			// always gets a message.
			if (str == null) {
				str = addTaxRatesActivity.getString(R.string.msg_error_api_call);
				Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
			}
			appUtils.handleApiError(addTaxRatesActivity, intValue, str);
			return;
		}
		// Reached only when the result carries no data.
		addTaxRatesActivity.handleApiError(apiResult.error);
	}
}
