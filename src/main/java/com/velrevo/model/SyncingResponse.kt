/*
 * Wraps a response code, a message and a Sync payload, each nullable, for Gson mapping and Android
 * parceling. CREATOR reads the code, the message and the payload in the order writeToParcel writes
 * them.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SyncingResponse constructor(
    @SerializedName("responseCode")
    @JvmField var responseCode: Int? = null,

    @SerializedName("responseMessage")
    @JvmField var responseMessage: String? = null,

    @SerializedName("responseData")
    @JvmField var responseData: Sync? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncingResponse> =
            object : Parcelable.Creator<SyncingResponse> {
                // The code and the payload each carry a presence flag, while the message relies on
                // readString returning the null that writeString stored.
                override fun createFromParcel(source: Parcel): SyncingResponse = SyncingResponse(
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt() == 0) null else com.velrevo.model.Sync.CREATOR.createFromParcel(
                        source
                    )
                )

                override fun newArray(size: Int): Array<SyncingResponse?> =
                    arrayOfNulls<SyncingResponse?>(size)
            }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (responseCode == null)
                writeInt(0)
            else {
                writeInt(1)
                // Example: a responseCode of 5 writes 1 and then 5, while null writes just 0.
                writeInt(responseCode!!)
            }
            writeString(responseMessage)
            if (responseData == null)
                writeInt(0)
            else {
                writeInt(1)
                // The Sync payload writes itself inline after its flag, so Sync.CREATOR must
                // consume exactly those bytes.
                responseData!!.writeToParcel(dest, flags)
            }
        }
    }
}
