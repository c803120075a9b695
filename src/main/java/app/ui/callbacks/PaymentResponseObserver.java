/*
 * Handles the cash payment API result for the payment screen. The progress dialog is dismissed
 * first in every case. A missing payload goes to the screen's error handler, and a response code
 * other than 200 goes to AppUtils.handleApiError. A 200 logs two analytics events, asks the view
 * model whether to show a rating prompt, and shows a success alert whose action carries that
 * answer.
 */
package app.ui.callbacks;

import analytics.core.Analytics;
import app.network.result.ApiResult;
import app.util2.AppUrls;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;
import com.velrevo.model.PaymentResponse;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCashActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

// Observes the cash payment API response
public final class PaymentResponseObserver implements Observer {

    public final ConfirmPaymentCashActivity activity;

    public PaymentResponseObserver(ConfirmPaymentCashActivity confirmPaymentCashActivity) {
        this.activity = confirmPaymentCashActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ConfirmPaymentCashActivity confirmPaymentCashActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(confirmPaymentCashActivity, "this$0");
        LoadingDialogManager loadingDialogManager = LoadingDialogManager.INSTANCE;
        loadingDialogManager.dismissProgress();
        // With no payload, the ApiResult's error is passed to the screen and nothing is logged.
        if (apiResult.data == null) {
            confirmPaymentCashActivity.handleApiError(apiResult.error);
            return;
        }
        Integer num = ((PaymentResponse) apiResult.data).responseCode;
        // z marks failure. It starts true and is cleared only for a code equal to 200, so a null
        // code counts as failure and is reported as -1.
        boolean z = true;
        if (num != null && num.intValue() == 200) {
            z = false;
        }
        if (z) {
            AppUtils appUtils = AppUtils.INSTANCE;
            PaymentResponse paymentResponse = (PaymentResponse) apiResult.data;
            String str = null;
            Integer num2 = paymentResponse == null ? null : paymentResponse.responseCode;
            int intValue = num2 == null ? -1 : num2.intValue();
            PaymentResponse paymentResponse2 = (PaymentResponse) apiResult.data;
            if (paymentResponse2 != null) {
                str = paymentResponse2.responseMessage;
            }
            // A response without a message uses the generic API error string. For example, code
            // 402 with no message reports 402 with that string.
            if (str == null) {
                str = confirmPaymentCashActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(confirmPaymentCashActivity, intValue, str);
            return;
        }
        // The cash-payment log event is sent with no parameters, before the transaction event
        // below.
        app.extensions.Analytics.logEvent(Analytics.instance, EventNames.cashPaymentLog.getValue(), null);
        // The flag c is computed from AppUrls.retryDelaySeconds and the key "payement_count", then
        // handed to CashPaymentResultAction for the alert's action.
        boolean c = confirmPaymentCashActivity.getViewModel().shouldShowRatingPrompt(AppUrls.retryDelaySeconds, "payement_count");
        // A job id other than -1 logs the payment as a job payment; -1 logs it as a contract
        // payment.
        confirmPaymentCashActivity.logTransactionEvent(EventNames.cashPayment.getValue(), confirmPaymentCashActivity.getViewModel().getAmountLiveData().getValue(), "Cash", confirmPaymentCashActivity.getViewModel().jobId != -1 ? EventNames.INSTANCE.getJobPayment().getValue() : EventNames.INSTANCE.getContractPayment().getValue());
        // showAlert is called before updateAlert, which then sets the success title, the
        // check-mail message and the action on the same manager.
        loadingDialogManager.showAlert(confirmPaymentCashActivity);
        String string = confirmPaymentCashActivity.getString(R.string.lbl_payment_successful);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lbl_payment_successful)");
        String string1 = confirmPaymentCashActivity.getString(R.string.lbl_payment_check_mail);
        Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.lbl_payment_check_mail)");
        loadingDialogManager.updateAlert(string, string1, new CashPaymentResultAction(confirmPaymentCashActivity, c));
    }
}
