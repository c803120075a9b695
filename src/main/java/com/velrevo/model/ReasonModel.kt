/*
 * Holds a response with a code, a message and a list of Reason items. Gson fills it using the
 * serialized names, and it is passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. Each nullable
 * non-string value is led by a 0/1 presence int.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReasonModel(

        @SerializedName("responseCode") @JvmField var responseCode: Int? = null,
        @SerializedName("responseMessage") @JvmField var responseMessage: String? = null,
        @SerializedName("responseData") @JvmField var responseData: MutableList<Reason>? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * A null responseCode writes just 0, while a code of 42 writes 1 then 42, so the reader takes
     * one or two ints depending on the flag.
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
        // Presence flag, then size, then each item
        if (data == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(data.size)
            data.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReasonModel> = object : Parcelable.Creator<ReasonModel> {
            // Kotlin evaluates the arguments left to right, so the reads follow the write order.
            // With flag 1 and size 2, MutableList calls Reason.CREATOR twice in sequence.
            override fun createFromParcel(source: Parcel): ReasonModel = ReasonModel(
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt() == 0) null
                    else MutableList(source.readInt()) { Reason.CREATOR.createFromParcel(source) }
            )

            override fun newArray(size: Int): Array<ReasonModel?> = arrayOfNulls(size)
        }
    }
}
