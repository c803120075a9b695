// Stand-in for Google Play Billing 4.0's BillingClientImpl (the store is not reachable here). It connects, lists the
// subscription products of its catalogue and those a test put in storeSkuDetails, and the purchases a test put in
// storePurchases (none by default: the user has paid for nothing). A buy intent plays the store's part: its answer
// opens the store's purchase screen (StorePurchaseActivity, through ProxyBillingActivity), which refuses (no payment
// can be made here), and the refusal reaches the purchases listener as BILLING_UNAVAILABLE with no purchase.
// The single-letter members are the internal members the app's own buy-flow code reads.
package com.android.billingclient.api;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class BillingClientImpl extends BillingClient {
    /** Purchases the store reports; only a test may add to it. */
    public static final List<Purchase> storePurchases = new ArrayList<>();
    /** Products the store lists; only a test may add to it. */
    public static final List<SkuDetails> storeSkuDetails = new ArrayList<>();

    /**
     * The subscription products the store lists (as published for the app in the store's console):
     * id, billing period, price in micros, price as shown. Listing a product sells nothing: a buy
     * request is still refused.
     */
    static final String[][] CATALOGUE = {
            {"monthly_unlimited", "P1M", "9990000", "$9.99"},
            {"yearly_unlimited", "P1Y", "99990000", "$99.99"},
    };

    /** The broadcast ProxyBillingActivity sends with the store screen's answer (the library's action name). */
    static final String PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";

    private final PurchasesUpdatedListener listener;
    private boolean ready;
    /** Hands the store screen's answer to the purchases listener: the store sells nothing, so there is no purchase. */
    private final BroadcastReceiver purchasesUpdated = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            e(result(intent.getIntExtra("RESPONSE_CODE", BillingResponseCode.ERROR), intent.getStringExtra("DEBUG_MESSAGE")));
        }
    };
    /** Capability flags of the store connection: none of the extended buy-intent features. */
    public boolean h, j, k, m, n, o, p;
    public String b = "4.0.0";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Context e_4;

    BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.e_4 = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        if (!ready) {
            IntentFilter filter = new IntentFilter(PURCHASES_UPDATED);
            if (Build.VERSION.SDK_INT >= 33) e_4.registerReceiver(purchasesUpdated, filter, Context.RECEIVER_NOT_EXPORTED);
            else e_4.registerReceiver(purchasesUpdated, filter);
        }
        ready = true;
        h = true;
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    @Override
    public void endConnection() {
        if (ready) e_4.unregisterReceiver(purchasesUpdated);
        ready = false;
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        if (!ready) {
            responseListener.onSkuDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected"), null);
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : storeSkuDetails) {
            if (params.getSkusList().contains(details.getSku()) && params.getSkuType().equals(details.getType())) found.add(details);
        }
        for (String[] product : CATALOGUE) {
            if (!params.getSkusList().contains(product[0]) || !BillingClient.SkuType.SUBS.equals(params.getSkuType())) continue;
            try {
                found.add(new SkuDetails(new org.json.JSONObject().put("productId", product[0]).put("type", BillingClient.SkuType.SUBS)
                        .put("title", product[0]).put("subscriptionPeriod", product[1]).put("price_currency_code", "USD")
                        .put("price_amount_micros", Long.parseLong(product[2])).put("price", product[3]).toString()));
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), found);
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        if (!ready) {
            responseListener.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected"), new ArrayList<>());
            return;
        }
        responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), new ArrayList<>(storePurchases));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        for (Purchase purchase : storePurchases) {
            if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                purchase.acknowledged = true;
                responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, ""));
                return;
            }
        }
        responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "unknown purchase token"));
    }

    /** Reports a failed purchase flow to the purchases listener. */
    public void e(BillingResult billingResult) {
        listener.onPurchasesUpdated(billingResult, null);
    }

    /** Runs a store request and hands back its future. */
    public Future<?> g(Callable<?> request, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<Object> task = new FutureTask<>((Callable<Object>) request);
        task.run();
        return task;
    }

    /**
     * The store's answer to a buy-intent request: OK, with the store's purchase screen for the product as BUY_INTENT.
     * That screen refuses the purchase (no payment can be made here); nothing is bought.
     */
    Bundle buyIntent(SkuDetails skuDetails) {
        Intent store = new Intent(e_4, StorePurchaseActivity.class).putExtra("product", skuDetails.getSku() + ": " + skuDetails.getPrice());
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", BillingResponseCode.OK);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(e_4, 0, store, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return bundle;
    }

    static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}
