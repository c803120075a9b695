// Stand-in for com.stripe.android.view.PaymentRelayActivity (Stripe Android SDK, not servable here): returns the
// confirmation answer to the calling activity's onActivityResult.
package com.stripe.android.view

import android.app.Activity
import android.os.Bundle

class PaymentRelayActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        const val EXTRA_RESULT = "extra_payment_intent_result"
    }
}
