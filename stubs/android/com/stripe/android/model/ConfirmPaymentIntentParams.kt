// Stand-in for com.stripe.android.model.ConfirmPaymentIntentParams (Stripe Android SDK, not servable here).
package com.stripe.android.model

/**
 * Unlike the SDK, whose createWithPaymentMethodCreateParams keeps savePaymentMethod and sends it
 * with the confirmation, this stub drops that argument.
 */
class ConfirmPaymentIntentParams private constructor(
    val paymentMethodCreateParams: PaymentMethodCreateParams,
    val clientSecret: String,
    val returnUrl: String?
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun createWithPaymentMethodCreateParams(
            paymentMethodCreateParams: PaymentMethodCreateParams,
            clientSecret: String,
            savePaymentMethod: Boolean? = null,
            returnUrl: String? = null
        ): ConfirmPaymentIntentParams = ConfirmPaymentIntentParams(paymentMethodCreateParams, clientSecret, returnUrl)
    }
}
