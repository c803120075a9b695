/*
 * Wraps a Gson-parsed reply of code, message and CustomerStaff payload so it can travel between
 * Android components as a Parcelable. writeToParcel writes the optional code, the message and then
 * the optional payload, which is the exact order createFromParcel reads them in. Changing one side
 * without the other shifts every later read.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomerStaffResponse(
    @SerializedName(value = "responseCode")
    @JvmField var responseCode: Int? = null,
    @SerializedName(value = "responseMessage")
    @JvmField var responseMessage: String? = null,
    @SerializedName(value = "responseData")
    @JvmField var responseData: CustomerStaff? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val code = responseCode
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }
        parcel.writeString(responseMessage)
        val data = responseData
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The payload is flattened inline with no class name, so only CustomerStaff.CREATOR
            // can read it back, and it in turn stores the customer and staff as nested
            // parcelables.
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerStaffResponse> =
            object : Parcelable.Creator<CustomerStaffResponse> {
                override fun createFromParcel(parcel: Parcel): CustomerStaffResponse {
                    // Example: a null code with a payload present gives the stream 0, message, 1,
                    // payload, and the reader sees the 0 and goes straight to readString.
                    return CustomerStaffResponse(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) CustomerStaff.CREATOR.createFromParcel(parcel) else null
                    )
                }

                override fun newArray(size: Int): Array<CustomerStaffResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
