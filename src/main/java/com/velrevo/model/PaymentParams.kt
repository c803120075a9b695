/*
 * Bundles a payment intent id, payment method id, amount and currency for Gson. It parcels them in
 * a fixed order: two strings, the serialized amount, then the currency string.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class PaymentParams(
    @SerializedName("payment_intent_id")
    var paymentIntentId: String? = null,

    @SerializedName("payment_method_id")
    var paymentMethodId: String? = null,

    @SerializedName("amount")
    var amount: BigDecimal? = null,

    @SerializedName("currency")
    var currency: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentIntentId)
        parcel.writeString(paymentMethodId)
        // Serializing the BigDecimal keeps its exact digits and scale, so 19.99 is not turned into
        // a binary double. A null amount reads back as null.
        parcel.writeSerializable(amount)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentParams> =
            object : Parcelable.Creator<PaymentParams> {
                override fun createFromParcel(parcel: Parcel): PaymentParams {
                    // Fields must be read in the order they were written, since the parcel stores
                    // no field names.
                    return PaymentParams(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readSerializable() as BigDecimal?,
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<PaymentParams?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
