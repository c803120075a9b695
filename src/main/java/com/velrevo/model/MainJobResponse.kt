/*
 * Wraps a server reply made of a code, a message and a MainJobResponseResponseData payload, which
 * Gson decodes from JSON and which can be passed through Parcels. The payload's fields follow its
 * presence flag directly, so writeToParcel and createFromParcel must keep code, message and
 * payload in the same order for the nested reader to start at the right int.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MainJobResponse(


        @field:SerializedName("responseCode")
        @JvmField var responseCode: Int? = null,

        @field:SerializedName("responseMessage")
        @JvmField var responseMessage: String? = null,


        @field:SerializedName("responseData")
        @JvmField var responseData: MainJobResponseResponseData? = null

) : Parcelable {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainJobResponse) return false
        if (responseCode != other.responseCode) return false
        if (responseMessage != other.responseMessage) return false
        if (responseData != other.responseData) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines code, message and payload with a multiplier of 31; because the payload's hash
        // covers its lists, hashing can cost time on large job lists.
        var result = responseCode?.hashCode() ?: 0
        result = 31 * result + (responseMessage?.hashCode() ?: 0)
        result = 31 * result + (responseData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "MainJobResponse(responseCode=$responseCode, responseMessage=$responseMessage, responseData=$responseData)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // apply runs its block after the flag write, so a present code comes out as 1 followed by
        // the code.
        if (responseCode == null) out.writeInt(0) else out.writeInt(1).apply { out.writeInt(responseCode!!) }
        out.writeString(responseMessage)
        // The payload writes its lists inline right after the flag; nothing else may be written
        // between them.
        if (responseData == null) out.writeInt(0) else out.writeInt(1).apply { responseData!!.writeToParcel(out, flags) }
    }

    protected companion object {

        @JvmField val CREATOR: Parcelable.Creator<MainJobResponse> = object : Parcelable.Creator<MainJobResponse> {

            // The payload flag is read first, and a zero yields a null payload without touching
            // the rest of the parcel.
            override fun createFromParcel(parcel: Parcel) = MainJobResponse(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else MainJobResponseResponseData.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int) = arrayOfNulls<MainJobResponse>(size)

        }
    }
}
