// Stand-in for com.stripe.android.model.CardParams (Stripe Android SDK, not servable here).
package com.stripe.android.model

data class CardParams(
    val number: String, val expMonth: Int, val expYear: Int, val cvc: String? = null,
    val address: Address? = null
)
