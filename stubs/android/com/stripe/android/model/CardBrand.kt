// Stand-in for com.stripe.android.model.CardBrand (Stripe Android SDK, not servable here).
package com.stripe.android.model

import com.google.gson.annotations.SerializedName

/**
 * Only a code per brand here; the SDK's CardBrand also carries each brand's display name, icons
 * and CVC length.
 */
enum class CardBrand(val code: String) {
    @SerializedName("amex") AmericanExpress("amex"),
    @SerializedName("discover") Discover("discover"),
    @SerializedName("jcb") JCB("jcb"),
    @SerializedName("diners") DinersClub("diners"),
    @SerializedName("visa") Visa("visa"),
    @SerializedName("mastercard") MasterCard("mastercard"),
    @SerializedName("unionpay") UnionPay("unionpay"),
    @SerializedName("unknown") Unknown("unknown");

    companion object {
        /** The brand a card number starts with. */
        @JvmStatic
        fun fromCardNumber(number: String?): CardBrand {
            val n = number?.filter { it.isDigit() } ?: return Unknown
            return when {
                n.startsWith("34") || n.startsWith("37") -> AmericanExpress
                n.startsWith("4") -> Visa
                n.length >= 2 && n.substring(0, 2).toInt() in 51..55 -> MasterCard
                n.length >= 4 && n.substring(0, 4).toInt() in 2221..2720 -> MasterCard
                n.startsWith("6011") || n.startsWith("65") -> Discover
                n.startsWith("35") -> JCB
                n.startsWith("36") || n.startsWith("30") || n.startsWith("38") -> DinersClub
                n.startsWith("62") -> UnionPay
                else -> Unknown
            }
        }
    }
}
