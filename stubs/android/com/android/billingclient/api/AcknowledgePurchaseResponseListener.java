// Stand-in for Google Play Billing 4.0's AcknowledgePurchaseResponseListener (the library is not on the class path here).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
