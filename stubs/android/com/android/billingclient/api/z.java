// Stand-in for Google Play Billing 4.0's plain buy-intent request (an internal Callable; the library is not on the class
// path here; its real name is not known, the app's build calls it z). It answers as the store would, with the
// store's purchase screen for the product (BillingClientImpl.buyIntent), which refuses the purchase.
package com.android.billingclient.api;

import android.os.Bundle;
import java.util.concurrent.Callable;

public final class z implements Callable<Bundle> {
    private final BillingClientImpl client;
    private final SkuDetails skuDetails;

    public z(BillingClientImpl client, SkuDetails skuDetails, String skuType) {
        this.client = client;
        this.skuDetails = skuDetails;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(skuDetails);
    }
}
