// Stand-in for Google Play Billing 4.0's ProxyBillingActivity (the library is not on the class path here): starts the
// store's purchase screen from the "BUY_INTENT" extra, if any, and closes; the screen's answer (RESPONSE_CODE,
// DEBUG_MESSAGE) goes to the billing client's purchases listener, as the library's PURCHASES_UPDATED broadcast.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        if (buyIntent != null) {
            try {
                startIntentSenderForResult(buyIntent.getIntentSender(), 100, null, 0, 0, 0);
                return; // closes on the store screen's answer
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent answer = new Intent(BillingClientImpl.PURCHASES_UPDATED).setPackage(getPackageName());
        if (data == null) answer.putExtra("RESPONSE_CODE", BillingClient.BillingResponseCode.USER_CANCELED);
        else answer.putExtras(data);
        sendBroadcast(answer);
        finish();
    }
}
