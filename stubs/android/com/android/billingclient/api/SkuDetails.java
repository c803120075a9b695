// Stand-in for Google Play Billing 4.0's SkuDetails (the library is not on the class path here): a product's details
// read from the store's JSON record.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    /** The record as the store sent it, and its fields; read directly by the buy flow. */
    public final String a;
    public final JSONObject b;

    public SkuDetails(String originalJson) throws JSONException {
        this.a = originalJson;
        this.b = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return a;
    }

    public String getSku() {
        return b.optString("productId");
    }

    public String getType() {
        return b.optString("type");
    }

    public String getPrice() {
        return b.optString("price");
    }

    public long getPriceAmountMicros() {
        return b.optLong("price_amount_micros");
    }

    public String getPriceCurrencyCode() {
        return b.optString("price_currency_code");
    }

    public String getSubscriptionPeriod() {
        return b.optString("subscriptionPeriod");
    }

    /** The package the product belongs to ("packageName" of the record), read by the buy flow. */
    public String e() {
        return b.optString("packageName");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
