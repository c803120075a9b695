/*
 * Play Billing listener for an acknowledge-purchase request that reads the response code and debug
 * message, then runs the callback it was given.
 */
package app.billing.callback;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.functions.Function0;

public final class AcknowledgePurchaseCallback implements AcknowledgePurchaseResponseListener {
    public final Function0 callback;


    public AcknowledgePurchaseCallback(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Function0 callback = this.callback;
        // The code is not checked: the callback runs for every response, success or failure alike.
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        // Log text only; nothing reads it afterwards.
        String message = "acknowledgePurchase: " + responseCode + " " + debugMessage;
        // Takes no arguments, so the caller cannot tell from this call how the acknowledgement
        // ended.
        callback.invoke();
    }
}
