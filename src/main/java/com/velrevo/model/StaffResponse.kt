/*
 * Holds a server reply for a staff request, with Gson mapping its JSON keys through
 * @SerializedName, and carries it between Android components as a Parcelable. The private Parcel
 * constructor and writeToParcel must handle the four fields in the same order with the same flag
 * scheme. The CREATOR companion is how the platform rebuilds an instance, by calling that
 * constructor.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StaffResponse(
    @SerializedName(value = "responseCode")
    @JvmField var responseCode: Int? = null,

    @SerializedName(value = "responseMessage")
    @JvmField var responseMessage: String? = null,

    @SerializedName(value = "responseData")
    @JvmField var responseData: Staff? = null,

    @SerializedName(value = "current_usage")
    @JvmField var currentUsage: Int? = null,
) : Parcelable {
    // Nullable values are written as a presence flag followed by the value
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Staff.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * The order is code, message, data, usage; for example, code 200 with no data and usage 3
     * writes 1, 200, the message, 0, 1, 3.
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
            // The nested Staff is written inline without its class name, so the reader must call
            // Staff.CREATOR directly to rebuild it.
            responseData.writeToParcel(parcel, flags)
        }
        val currentUsage = this.currentUsage
        if (currentUsage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentUsage)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StaffResponse> {
        override fun createFromParcel(parcel: Parcel): StaffResponse {
            return StaffResponse(parcel)
        }

        override fun newArray(size: Int): Array<StaffResponse?> {
            return arrayOfNulls(size)
        }
    }
}
