// Stand-in for Google Play Billing 4.0's holder of BillingResult constants (zzak; the library is not on the class path
// here). Members as the app's buy-flow code reads them.
package com.android.billingclient.api;

public final class zzak {
    /** extra buy-intent params not supported */
    public static final BillingResult g = BillingClientImpl.result(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support extra params.");
    /** offer tokens not supported */
    public static final BillingResult h = BillingClientImpl.result(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support offer_id_token.");
    /** ok */
    public static final BillingResult k = BillingClientImpl.result(BillingClient.BillingResponseCode.OK, "");
    /** service disconnected */
    public static final BillingResult l = BillingClientImpl.result(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    /** timeout */
    public static final BillingResult m = BillingClientImpl.result(BillingClient.BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");
    /** subscriptions not supported */
    public static final BillingResult n = BillingClientImpl.result(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support subscriptions.");
    /** multi-item purchases not supported */
    public static final BillingResult o = BillingClientImpl.result(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support multi-item purchases.");
}
