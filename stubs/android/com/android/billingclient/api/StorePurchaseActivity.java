// Stand-in for the store's purchase screen that a buy intent opens (Google Play's; the store is not reachable here,
// so no payment can be made): it shows the product asked for and the store's refusal, with a button that closes it,
// and answers BILLING_UNAVAILABLE (nothing bought) to ProxyBillingActivity, on the button or on back alike.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StorePurchaseActivity extends Activity {
    static final String REFUSAL = "Payment isn't available: nothing was charged";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("RESPONSE_CODE", BillingClient.BillingResponseCode.BILLING_UNAVAILABLE)
                .putExtra("DEBUG_MESSAGE", REFUSAL));
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        screen.setPadding(padding, padding, padding, padding);
        TextView product = new TextView(this);
        product.setText(getIntent().getStringExtra("product"));
        TextView refusal = new TextView(this);
        refusal.setText(REFUSAL);
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        screen.addView(product);
        screen.addView(refusal);
        screen.addView(close);
        setContentView(screen);
    }
}
