/*
 * Wraps setup details with a response code and message, filled by Gson from the serialized names
 * and parcelable across Android components. writeToParcel and CREATOR.createFromParcel use the
 * same field order. A 0/1 presence int goes before the Int code and before the nested SetupDetail,
 * whose own writer and CREATOR handle its fields.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SetupDetailsResponse(

        @JvmField @SerializedName("responseCode") var responseCode: Int? = null,
        @JvmField @SerializedName("responseMessage") var responseMessage: String? = null,
        @JvmField @SerializedName("responseData") var responseData: SetupDetail? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * A code of 200 writes 1 then 200, while a null code writes a single 0, so the read side
     * checks the flag before reading the value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        val code = responseCode
        if (code == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(code)
        }
        writeString(responseMessage)
        val data = responseData
        if (data == null) {
            writeInt(0)
        } else {
            writeInt(1)
            data.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SetupDetailsResponse> = object : Parcelable.Creator<SetupDetailsResponse> {
            // The third argument reads the SetupDetail only when its flag is nonzero, which keeps
            // the parcel position aligned with the write.
            override fun createFromParcel(source: Parcel): SetupDetailsResponse = SetupDetailsResponse(
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt() != 0) SetupDetail.CREATOR.createFromParcel(source) else null
            )

            // Returns an array of nulls of the requested size, which Parcelable.Creator uses to
            // build typed arrays.
            override fun newArray(size: Int): Array<SetupDetailsResponse?> = arrayOfNulls(size)
        }
    }
}
