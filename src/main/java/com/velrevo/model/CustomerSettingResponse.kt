/*
 * Holds a response envelope of a numeric code, a message and a CustomerSetting payload, filled by
 * Gson from the named JSON keys and flattened into an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order (code, message, payload),
 * because a Parcel is read back in sequence with no field names.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomerSettingResponse(
    @SerializedName(value = "responseCode")
    @JvmField var responseCode: Int? = null,
    @SerializedName(value = "responseMessage")
    @JvmField var responseMessage: String? = null,
    @SerializedName(value = "responseData")
    @JvmField var responseData: CustomerSetting? = null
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
            // The payload writes its own fields inline rather than through writeParcelable, so no
            // class name is stored and the reader must call CustomerSetting.CREATOR directly.
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerSettingResponse> =
            object : Parcelable.Creator<CustomerSettingResponse> {
                override fun createFromParcel(parcel: Parcel): CustomerSettingResponse {
                    // Example: code 200 is stored as the ints 1 then 200, while a null code is
                    // stored only as 0, so the second readInt runs only after a non-zero flag.
                    return CustomerSettingResponse(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) CustomerSetting.CREATOR.createFromParcel(parcel) else null
                    )
                }

                override fun newArray(size: Int): Array<CustomerSettingResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
