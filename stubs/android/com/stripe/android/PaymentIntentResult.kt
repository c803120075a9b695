// Stand-in for com.stripe.android.PaymentIntentResult (Stripe Android SDK, not servable here).
package com.stripe.android

import com.stripe.android.model.PaymentIntent

class PaymentIntentResult(val intent: PaymentIntent)
