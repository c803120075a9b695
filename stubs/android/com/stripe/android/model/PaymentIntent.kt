// Stand-in for com.stripe.android.model.PaymentIntent (Stripe Android SDK, not servable here).
package com.stripe.android.model

import org.json.JSONObject

class PaymentIntent(
    override val id: String?,
    override val status: StripeIntent.Status?,
    val isLiveMode: Boolean,
    val lastPaymentError: Error?
) : StripeIntent {

    class Error(val code: String?, val message: String?)

    companion object {
        /** Parses a payment_intents answer (or an error answer) of the payment provider. */
        @JvmStatic
        fun fromJson(json: String): PaymentIntent {
            val o = JSONObject(json)
            val error = o.optJSONObject("error") ?: o.optJSONObject("last_payment_error")
            return PaymentIntent(
                o.optString("id").takeIf { it.isNotEmpty() },
                StripeIntent.Status.fromCode(o.optString("status")),
                o.optBoolean("livemode", false),
                error?.let { Error(it.optString("code").takeIf { c -> c.isNotEmpty() }, it.optString("message").takeIf { m -> m.isNotEmpty() }) }
            )
        }
    }
}
