/*
 * Holds a response envelope with a code, a message and a nested Payment, filled by Gson from the
 * named JSON keys. It is parcelled as a flagged code, the message string and a flagged Payment.
 * Parcelling nests: this class writes the Payment's flag, then Payment.writeToParcel writes its
 * own job and contract flags.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentResponse(
    @SerializedName("responseCode")
    @JvmField var responseCode: Int? = null,

    @SerializedName("responseMessage")
    @JvmField var responseMessage: String? = null,

    @SerializedName("responseData")
    @JvmField var responseData: Payment? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        val responseCode = responseCode
        // A code of 404 writes 1 then 404. A null code writes only 0, so the reader must not read
        // a second int.
        if (responseCode == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(responseCode)
        }
        parcel.writeString(responseMessage)
        val responseData = responseData
        if (responseData == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Payment writes its fields inline, so Payment.CREATOR reads them straight after this
            // flag.
            responseData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentResponse> =
            object : Parcelable.Creator<PaymentResponse> {
                override fun createFromParcel(parcel: Parcel): PaymentResponse {
                    return PaymentResponse(
                        if (parcel.readInt() == 0)
                            null
                        else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() != 0)
                            Payment.CREATOR.createFromParcel(parcel)
                        else null
                    )
                }

                override fun newArray(size: Int): Array<PaymentResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
