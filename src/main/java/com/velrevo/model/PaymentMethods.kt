/*
 * Wraps a single payment method id string from JSON and parcels it as one nullable string.
 * writeString and readString round-trip it, including null.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentMethods(
    @SerializedName("paymentMethodId")
    var paymentMethodId: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentMethodId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethods> =
            object : Parcelable.Creator<PaymentMethods> {
                // Reads the one string written by writeToParcel. A null id comes back as null.
                override fun createFromParcel(parcel: Parcel): PaymentMethods {
                    return PaymentMethods(
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<PaymentMethods?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
