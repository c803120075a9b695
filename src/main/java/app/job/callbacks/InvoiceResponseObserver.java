/*
 * Handles the result of sending an invoice from the invoice activity. On each result it first
 * closes the shared loading dialog and then takes one of three paths. A body with response code
 * 200 logs the invoice-sent analytics event and shows the server message as a toast. A body with
 * any other code goes to the app-wide error handler with that code and message. A result with no
 * body passes its error to the activity's own handler.
 */
package app.job.callbacks;

import android.app.Dialog;

import analytics.core.Analytics;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;

import com.velrevo.model.SuccessModel;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.JobInvoiceActivity;

import androidx.lifecycle.Observer;

public final class InvoiceResponseObserver implements Observer {
   public final JobInvoiceActivity activity;

   public InvoiceResponseObserver(JobInvoiceActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object t) {
      JobInvoiceActivity activity = this.activity;
      ApiResult apiResult = (ApiResult) t;
      Dialog progressDialog = LoadingDialogManager.progressDialog;
      if (progressDialog != null && progressDialog.isShowing()) {
         Dialog dialog = LoadingDialogManager.progressDialog;
         if (dialog != null) {
            dialog.dismiss();
         }
         // The static reference is cleared only when the dialog was showing, so later checks find
         // no dialog.
         LoadingDialogManager.progressDialog = null;
      }

      if (apiResult.data != null) {
         SuccessModel data = (SuccessModel) apiResult.data;
         int responseCode = data.responseCode;

         boolean success = responseCode == 200;
         String message;
         if (success) {
             app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, EventNames.INSTANCE.getInvoiceSent().getValue());
             SuccessModel result = (SuccessModel) apiResult.data;
             // A missing success message is shown as an empty toast rather than failing.
             if (result == null || (message = result.responseMessage) == null) {
                message = "";
             }
             AppUtils.INSTANCE.showToast(activity, message);
         } else {
             message = data.responseMessage;
             if (message == null) {
                // A missing server message falls back to the generic API error string.
                message = activity.getString(R.string.msg_error_api_call);
             }
             AppUtils.INSTANCE.handleApiError(activity, responseCode, message);
         }
      } else {
         activity.handleApiError(apiResult.error);
      }
   }
}
