/*
 * Handles the result of an invoice API call. It first closes the loading dialog shared through
 * LoadingDialogManager. A body with code 200 shows the server message in an OK dialog titled with
 * the app name. Any other code goes to AppUtils.handleApiError, and a result with no body hands
 * its error to the activity's own handler.
 */
package app.invoice.ui;

import android.app.Dialog;

import com.velrevo.model.SuccessModel;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.invoice.ui.InvoiceActivity;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

/**
 * result observer
 */
public final class InvoiceErrorObserver implements Observer<ApiResult<SuccessModel>> {
	public final InvoiceActivity activity;

	public InvoiceErrorObserver(InvoiceActivity activity) {
		this.activity = activity;
	}

	@Override public final void onChanged(ApiResult<SuccessModel> it) {
		// dismiss the loading dialog if it is still showing
		Dialog dialog = LoadingDialogManager.progressDialog;
		// The dialog is a static shared field, so it is set back to null after dismissal and later
		// callers see no open dialog.
		if (dialog != null && dialog.isShowing()) {
			Dialog current = LoadingDialogManager.progressDialog;
			if (current != null) {
				current.dismiss();
			}
			LoadingDialogManager.progressDialog = null;
		}
		SuccessModel model = it.data;
		if (model != null) {
			int statusCode = model.responseCode;
			// With code 200 and message "Saved", the dialog body reads "Saved". A null message
			// shows an empty body instead of failing.
			if (statusCode == 200) {
				String message = model.responseMessage;
				AppUtils.INSTANCE.showOkDialog2(activity, activity.getString(R.string.app_name), message == null ? "" : message, false);
			} else {
				String message = model.responseMessage;
				if (message == null) {
					// A non-200 code with no message, for example 500, falls back to the generic
					// API error string, so handleApiError always gets non-null text.
					message = activity.getString(R.string.msg_error_api_call);
				}
				AppUtils.INSTANCE.handleApiError(activity, statusCode, message);
			}
		} else {
			// With no parsed body, the ApiResult's error object goes to the activity's handler
			// instead.
			activity.handleApiError(it.error);
		}
	}
}
