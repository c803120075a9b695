// Stand-in for Google Play Billing 4.0's SkuDetailsResponseListener (the library is not on the class path here).
package com.android.billingclient.api;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, java.util.List<SkuDetails> skuDetailsList);
}
