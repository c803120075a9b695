/*
 * Reacts to an invoice API result. It closes the shared loading dialog, then either shows the
 * server message in an OK dialog when the response code is 200 or reports the failure. A failing
 * body goes to AppUtils.handleApiError, and a missing body sends the result's error to the
 * activity.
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
public final class InvoiceResultObserver implements Observer<ApiResult<SuccessModel>> {
	public final InvoiceActivity activity;

	public InvoiceResultObserver(InvoiceActivity activity) {
		this.activity = activity;
	}

	@Override public final void onChanged(ApiResult<SuccessModel> it) {
		// dismiss the loading dialog if it is still showing
		Dialog dialog = LoadingDialogManager.progressDialog;
		// The static dialog reference is cleared after dismissal so no other observer tries to
		// close the same dialog again.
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
			// Example: code 200 with a null message shows an OK dialog with an empty body under
			// the app name.
			if (statusCode == 200) {
				String message = model.responseMessage;
				AppUtils.INSTANCE.showOkDialog2(activity, activity.getString(R.string.app_name), message == null ? "" : message, false);
			} else {
				String message = model.responseMessage;
				if (message == null) {
					// For a failing code such as 404 with no message, the generic API error text
					// is used, so the error handler never receives null.
					message = activity.getString(R.string.msg_error_api_call);
				}
				AppUtils.INSTANCE.handleApiError(activity, statusCode, message);
			}
		} else {
			// No body means only the error object is available, and it is passed to the activity.
			activity.handleApiError(it.error);
		}
	}
}
