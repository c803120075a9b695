// Stand-in for Google Play Billing 4.0's plain buy-intent request (an internal Callable; the library is not on the class
// path here; its real name is not known, the app's build calls it z). The store is not reachable, so it
// answers that billing is unavailable.
package com.android.billingclient.api;

import android.os.Bundle;
import java.util.concurrent.Callable;

public final class z implements Callable<Bundle> {
    private final BillingClientImpl client;

    public z(BillingClientImpl client, SkuDetails skuDetails, String skuType) {
        this.client = client;
    }

    @Override
    public Bundle call() {
        return client.buyIntentRefused();
    }
}
