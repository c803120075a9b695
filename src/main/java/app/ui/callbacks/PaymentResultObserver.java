/*
 * Handles the result of a card payment call. The progress indicator is dismissed on every outcome.
 * With no data, the result's error goes to the screen's own error handler. A 200 response logs
 * analytics events and opens a success alert. Any other response goes to the shared API error
 * handler with its code and message.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.velrevo.model.PaymentResponse;

import app.network.result.ApiResult;
import app.util2.AppUrls;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCardActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentResultObserver implements Observer {
    public final ConfirmPaymentCardActivity activity;

    public PaymentResultObserver(ConfirmPaymentCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        ConfirmPaymentCardActivity confirmPaymentCardActivity = activity;
        ApiResult apiResult = (ApiResult) object;
        Intrinsics.checkNotNullParameter(confirmPaymentCardActivity, "this$0");
        // Dismissing before branching means no outcome leaves the progress indicator on screen.
        LoadingDialogManager.INSTANCE.dismissProgress();
        // A result without data is treated as a failed call, and its error object is handed on
        // unchanged.
        if (apiResult.data == null) {
            confirmPaymentCardActivity.handleApiError(apiResult.error);
            return;
        }
        
        PaymentResponse paymentResponse = (PaymentResponse) apiResult.data;
        Integer code = paymentResponse != null ? paymentResponse.responseCode : null;
        // A null code counts as failure and falls through to the else branch.
        if (code != null && code == 200) {
            app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, EventNames.stripePayment.getValue());
            // This is computed before the alert is built, and its result is passed to
            // PaymentResultAction for use when the alert is acted on.
            boolean isFirstTime = confirmPaymentCardActivity.getViewModel().shouldShowRatingPrompt(AppUrls.retryDelaySeconds, "payement_count");
            // The payment kind is chosen from jobId: any value other than -1 logs a job payment,
            // and -1 logs a contract payment.
            confirmPaymentCardActivity.logTransactionEvent(
                EventNames.cardPayment.getValue(), 
                (String) confirmPaymentCardActivity.getViewModel().getTitle().getValue(), 
                "Stripe",
                confirmPaymentCardActivity.getViewModel().jobId != -1 ? EventNames.INSTANCE.getJobPayment().getValue() : EventNames.INSTANCE.getContractPayment().getValue()
            );
            // The alert must be shown first; updateAlert then fills it with the success title, the
            // check-mail text and the action to run.
            LoadingDialogManager.INSTANCE.showAlert(confirmPaymentCardActivity);
            
            String string = confirmPaymentCardActivity.getString(R.string.lbl_payment_successful);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lbl_payment_successful)");
            String string2 = confirmPaymentCardActivity.getString(R.string.lbl_payment_check_mail);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.lbl_payment_check_mail)");
            LoadingDialogManager.INSTANCE.updateAlert(string, string2, new PaymentResultAction(confirmPaymentCardActivity, isFirstTime));
        } else {
            AppUtils appUtils = AppUtils.INSTANCE;
            PaymentResponse payResponse = (PaymentResponse) apiResult.data;
            // Defaults apply when the response lacks fields. For example, code 402 with no message
            // calls handleApiError with 402 and the generic API-error string. A missing code is
            // sent as -1.
            int responseCode = -1;
            if (payResponse != null && payResponse.responseCode != null) {
                responseCode = payResponse.responseCode;
            }
            PaymentResponse payResponse2 = (PaymentResponse) apiResult.data;
            String responseMessage = payResponse2 != null ? payResponse2.responseMessage : null;
            if (responseMessage == null) {
                responseMessage = confirmPaymentCardActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(responseMessage, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(confirmPaymentCardActivity, responseCode, responseMessage);
        }
    }
}
