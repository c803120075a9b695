/*
 * Wraps a server reply holding a response code, a message and an optional profile payload, and
 * makes it Parcelable. Fields are written and read in the order code, message, data, with presence
 * flags for the Int and the nested object.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * All three fields default to null, so a reply may lack any of them.
 */
data class UserResponse(
    @JvmField @SerializedName("responseCode") var responseCode: Int? = null,
    @JvmField @SerializedName("responseMessage") var responseMessage: String? = null,
    @JvmField @SerializedName("responseData") var responseData: UserResponseResponseData? = null
) : Parcelable {
    // Nullable values are stored as a presence flag (0 or 1) followed by the value.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) UserResponseResponseData.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * The write order here must match the constructor's reads, and a nested payload is written
     * inline after its flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val responseCode = this.responseCode
        if (responseCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(responseCode)
        }
        parcel.writeString(responseMessage)
        val responseData = this.responseData
        if (responseData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The payload writes itself into the same parcel, so its CREATOR must consume exactly
            // these bytes.
            responseData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * The static CREATOR field is what the platform uses to rebuild this reply from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserResponse> = object : Parcelable.Creator<UserResponse> {
            override fun createFromParcel(parcel: Parcel): UserResponse {
                return UserResponse(parcel)
            }

            override fun newArray(size: Int): Array<UserResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
