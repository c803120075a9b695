// Stand-in for Google Play Billing 4.0's PurchasesUpdatedListener (the library is not on the class path here).
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, java.util.List<Purchase> purchases);
}
