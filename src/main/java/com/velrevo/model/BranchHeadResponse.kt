/*
 * Carries a response code, a message and one Branch, filled from JSON keys by Gson and flattened
 * into an Android Parcel. Each nullable field is written behind a 0 or 1 presence flag.
 * createFromParcel reads the fields back in the same order, so the writer and the reader must
 * change together.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BranchHeadResponse (
    @SerializedName("responseCode") @JvmField var responseCode:  Int? = null,
    @SerializedName("responseMessage") @JvmField var responseMessage:  String? = null,
    @SerializedName("responseData") @JvmField var responseData:  Branch? = null
):Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // For example, a code of 200 writes 1 then 200, while null writes only 0.
        if (responseCode == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(responseCode!!)
        }
        writeString(responseMessage)
        if (responseData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            responseData!!.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BranchHeadResponse> {
        override fun createFromParcel(parcel: Parcel) = BranchHeadResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Branch.CREATOR.createFromParcel(parcel))
        override fun newArray(size: Int) = arrayOfNulls<BranchHeadResponse>(size)
    }
}
