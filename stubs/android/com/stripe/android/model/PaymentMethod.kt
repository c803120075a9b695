// Stand-in for com.stripe.android.model.PaymentMethod (Stripe Android SDK, not servable here).
package com.stripe.android.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike the SDK's PaymentMethod, which carries an id and a type, this one holds neither.
 */
class PaymentMethod {
    data class BillingDetails(val address: Address? = null, val email: String? = null, val name: String? = null, val phone: String? = null)

    class Card(
        @JvmField @SerializedName("brand") val brand: CardBrand? = null,
        @JvmField @SerializedName("last4") val last4: String? = null,
        @JvmField @SerializedName("exp_month") val expiryMonth: Int? = null,
        @JvmField @SerializedName("exp_year") val expiryYear: Int? = null
    )
}
