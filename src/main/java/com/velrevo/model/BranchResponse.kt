/*
 * Wraps a response code, a message and a list of Branch items for Gson and for Android Parcel
 * transport. The Parcel constructor, reached through BranchResponseCreator, reads in the exact
 * order writeToParcel writes: the code flag and value, the message, then the list flag, its size
 * and its items.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BranchResponse(
    @SerializedName("responseCode") @JvmField var responseCode:  Int? = null,
    @SerializedName("responseMessage") @JvmField var responseMessage:  String? = null,
    @SerializedName("responseData") @JvmField var responseData:  List<Branch>? = null
):Parcelable {
    constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            if (source.readInt() == 0) null else List(source.readInt()) { Branch.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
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
            // presence flag, then the size, then each item
            writeInt(1)
            writeInt(responseData!!.size)
            responseData!!.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BranchResponse> = BranchResponseCreator()
    }
}
