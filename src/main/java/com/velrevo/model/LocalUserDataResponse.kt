/*
 * Wraps a server reply made of a code, a message and a LocalData payload, which Gson decodes from
 * JSON and which can be carried in Parcels. The payload is written inline after a presence flag
 * rather than as a tagged Parcelable. The reader therefore calls LocalData.CREATOR itself at the
 * matching position.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LocalUserDataResponse(


        @field:SerializedName("responseCode")
        @JvmField var responseCode: Int? = null,

        @field:SerializedName("responseMessage")
        @JvmField var responseMessage: String? = null,

        @field:SerializedName("responseData")
        @JvmField var responseData: LocalData? = null

) : Parcelable {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalUserDataResponse) return false
        if (responseCode != other.responseCode) return false
        if (responseMessage != other.responseMessage) return false
        if (responseData != other.responseData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = responseCode?.hashCode() ?: 0
        result = 31 * result + (responseMessage?.hashCode() ?: 0)
        result = 31 * result + (responseData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "LocalUserDataResponse(responseCode=$responseCode, responseMessage=$responseMessage, responseData=$responseData)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // responseCode is written as 0 for null, or as 1 followed by the code.
        if (responseCode == null) out.writeInt(0) else out.writeInt(1).run { out.writeInt(responseCode!!) }
        out.writeString(responseMessage)
        // The nested LocalData appends its own fields here with no class name before them, so only
        // LocalData.CREATOR can read them back, and only at this position.
        if (responseData == null) out.writeInt(0) else out.writeInt(1).run { responseData!!.writeToParcel(out, flags) }
    }

    protected companion object {

        @JvmField val CREATOR: Parcelable.Creator<LocalUserDataResponse> = object : Parcelable.Creator<LocalUserDataResponse> {

            // Reads the flagged code and the message, then the payload flag. The rest of the
            // parcel goes to LocalData.CREATOR only when that flag is non-zero.
            override fun createFromParcel(parcel: Parcel) = LocalUserDataResponse(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else LocalData.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<LocalUserDataResponse>(size)

        }


    }
}
