// Stand-in for Google Play Billing 4.0's PurchasesResponseListener (the library is not on the class path here).
package com.android.billingclient.api;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, java.util.List<Purchase> purchases);
}
