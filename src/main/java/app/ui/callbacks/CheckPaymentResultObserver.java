/*
 * Handles the result of a check payment request as a LiveData observer for
 * ConfirmPaymentCheckActivity. The loading dialog is dismissed first, and the result then goes one
 * of three ways. A response with code 200 logs analytics and computes a flag from
 * shouldShowRatingPrompt, then shows a success alert whose action gets that flag. Any other
 * response goes to AppUtils.handleApiError with its code and message, and a result with no data
 * goes to the activity's own error handler.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.velrevo.model.PaymentResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCheckActivity;
import app.util2.AppUrls;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;
import app.network.result.ApiResult;
import kotlin.jvm.internal.Intrinsics;

/**
 * The observer is raw, so onChanged casts its argument to ApiResult and then casts its data to
 * PaymentResponse. A value of any other type throws ClassCastException.
 */
public final class CheckPaymentResultObserver implements Observer {
    public final ConfirmPaymentCheckActivity activity;

    @Override
    public final void onChanged(Object obj) {
        PaymentResponse paymentResponse = null;
        ConfirmPaymentCheckActivity confirmPaymentCheckActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        // Throws if the constructor was given a null activity, before the dialog is touched.
        Intrinsics.checkNotNullParameter(confirmPaymentCheckActivity, "this$0");
        LoadingDialogManager loadingDialogManager = LoadingDialogManager.INSTANCE;
        // Dismissed before the result is inspected, so the dialog closes on success, on a server
        // error and on a failed call alike.
        loadingDialogManager.dismissProgress();
        Object data = apiResult.data;
        if (data != null) {
            Integer responseCode = ((PaymentResponse) data).responseCode;
            // Only a response code of 200 counts as success. Any other code, including null, goes
            // to the error path with the server message.
            if (responseCode != null && responseCode.intValue() == 200) {
                app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, EventNames.chequePayment.getValue());
                // The flag is computed before the alert is shown and passed into
                // ConfirmPaymentResultAction together with the activity.
                boolean hasPaymentCount = confirmPaymentCheckActivity.getViewModel().shouldShowRatingPrompt(AppUrls.retryDelaySeconds, "payement_count");
                // A selectedIndex other than -1 logs the payment as a job payment; -1 logs it as a
                // contract payment.
                confirmPaymentCheckActivity.logTransactionEvent(EventNames.checkPayment.getValue(), confirmPaymentCheckActivity.getViewModel().getAmountLiveData().getValue(), "Check", confirmPaymentCheckActivity.getViewModel().selectedIndex != -1 ? EventNames.INSTANCE.getJobPayment().getValue() : EventNames.INSTANCE.getContractPayment().getValue());
                // showAlert comes first, and updateAlert then supplies the success title, the
                // check-mail message and the action.
                loadingDialogManager.showAlert(confirmPaymentCheckActivity);
                String string = confirmPaymentCheckActivity.getString(R.string.lbl_payment_successful);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lbl_payment_successful)");
                String string2 = confirmPaymentCheckActivity.getString(R.string.lbl_payment_check_mail);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.lbl_payment_check_mail)");
                loadingDialogManager.updateAlert(string, string2, new ConfirmPaymentResultAction(confirmPaymentCheckActivity, hasPaymentCount));
                return;
            }
            // Reached only when data is present but the code is not 200. For example, a response
            // with code 400 and a null message gives handleApiError 400 and the generic API error
            // text.
            AppUtils appUtils = AppUtils.INSTANCE;
            Object errorData = apiResult.data;
            if (errorData != null) {
                paymentResponse = (PaymentResponse) errorData;
            }
            // -1 stands for "no code" when the response or its code is null.
            int code = -1;
            if (paymentResponse != null) {
                Integer num = paymentResponse.responseCode;
                if (num != null) {
                    code = num.intValue();
                }
            }
            PaymentResponse paymentResponse2 = (PaymentResponse) apiResult.data;
            String message = paymentResponse2 == null ? null : paymentResponse2.responseMessage;
            if (message == null) {
                message = confirmPaymentCheckActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(confirmPaymentCheckActivity, code, message);
        } else {
            // Null data means there was no response body, so the error object goes to the activity
            // and no response code is examined.
            confirmPaymentCheckActivity.handleApiError(apiResult.error);
        }
    }

    public CheckPaymentResultObserver(ConfirmPaymentCheckActivity confirmPaymentCheckActivity) {
        this.activity = confirmPaymentCheckActivity;
    }
}
