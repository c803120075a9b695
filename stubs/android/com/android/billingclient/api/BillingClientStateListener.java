// Stand-in for Google Play Billing 4.0's BillingClientStateListener (the library is not on the class path here).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
    void onBillingServiceDisconnected();
}
