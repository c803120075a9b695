// Stand-in for Google Play Billing 4.0's ProxyBillingActivity (the library is not on the class path here): starts the
// store's purchase screen from the "BUY_INTENT" extra, if any, and closes.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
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
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
        finish();
    }
}
