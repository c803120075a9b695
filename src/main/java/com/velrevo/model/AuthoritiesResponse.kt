/*
 * Gson-mapped response wrapper holding a code, a message and a list of MasterAuthority entries,
 * made Parcelable so it can travel in Android Bundles or Intents. writeToParcel flattens it into a
 * fixed sequence of ints and strings. The parcel constructor, reached through CREATOR, reads that
 * sequence back in the same order.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * API response carrying the list of master authorities.
 */
data class AuthoritiesResponse(
    @SerializedName("responseCode") @JvmField val responseCode: Int? = null,
    @SerializedName("responseMessage") @JvmField val responseMessage: String? = null,
    @SerializedName("responseData") @JvmField val responseData: List<MasterAuthority>? = null
) : Parcelable {
    /**
     * Reads must mirror writeToParcel exactly, with a presence flag before each nullable int or
     * list. For example, code 200 arrives as 1 then 200, while a null code is a lone 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // Items are written back to back after the size, without per-item null markers
            val size = parcel.readInt()
            // The list is presized from the stored count, and each createFromParcel call consumes
            // one item's bytes in turn.
            ArrayList<MasterAuthority>(size).apply {
                repeat(size) { add(MasterAuthority.CREATOR.createFromParcel(parcel)) }
            }
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (responseCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(responseCode)
        }
        parcel.writeString(responseMessage)
        if (responseData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many to read. An empty list
            // writes 1 then 0 and reads back as an empty list, not null.
            parcel.writeInt(responseData.size)
            for (item in responseData) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AuthoritiesResponse> {
        override fun createFromParcel(parcel: Parcel): AuthoritiesResponse = AuthoritiesResponse(parcel)

        override fun newArray(size: Int): Array<AuthoritiesResponse?> = arrayOfNulls(size)
    }
}
