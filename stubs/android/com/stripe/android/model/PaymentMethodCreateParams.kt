// Stand-in for com.stripe.android.model.PaymentMethodCreateParams (Stripe Android SDK, not servable here).
package com.stripe.android.model

class PaymentMethodCreateParams private constructor(
    val card: Card?,
    val billingDetails: PaymentMethod.BillingDetails?
) {
    class Card(val number: String?, val expiryMonth: Int?, val expiryYear: Int?, val cvc: String?) {
        fun brandCode(): String = CardBrand.fromCardNumber(number).code
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(card: Card, billingDetails: PaymentMethod.BillingDetails? = null): PaymentMethodCreateParams =
            PaymentMethodCreateParams(card, billingDetails)
    }
}
