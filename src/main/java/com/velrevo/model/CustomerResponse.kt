/*
 * Wraps a customer API reply: a code, a message and the customer payload, carried through Gson and
 * Parcelable. The payload is written inline, after a presence flag, by calling its own
 * writeToParcel. It is read back by calling its Parcel constructor directly, so no class name goes
 * into the stream.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

//This class holds the Bean Classes for CustomerResponse API
data class CustomerResponse(
        @SerializedName("responseCode") @JvmField val responseCode: Int? = null,
        @SerializedName("responseMessage") @JvmField val responseMessage: String? = null,
        @SerializedName("responseData") @JvmField val responseData: CustomerResponseResponseData? = null
) : Parcelable {
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CustomerResponseResponseData(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                if (responseCode == null) writeInt(0) else { writeInt(1); writeInt(responseCode) }
                writeString(responseMessage)
                // This inline form has no class marker, so the reader relies on the flag alone: 1
                // means the payload's fields come next, and 0 means null with nothing following.
                if (responseData == null) writeInt(0) else {
                        writeInt(1)
                        responseData.writeToParcel(parcel, flags)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<CustomerResponse> {
                override fun createFromParcel(parcel: Parcel): CustomerResponse {
                        return CustomerResponse(parcel)
                }

                override fun newArray(size: Int): Array<CustomerResponse?> {
                        return arrayOfNulls(size)
                }
        }
}
