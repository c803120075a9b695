/*
 * Holds a record with a subject, a body, string timestamps and IP fields, read from JSON by Gson
 * and moved through an Android Parcel. writeToParcel and createFromParcel both walk the nine
 * fields in constructor order. feature is the only field written behind a presence flag, and the
 * strings rely on Parcel's own null handling.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CTemplates (
        @SerializedName("uuid") var uuid: String? = null,
        @SerializedName("feature") var feature: Int? = null,
        @JvmField @SerializedName("subject") var subject: String? = null,
        @JvmField @SerializedName("body") var body: String? = null,
        @SerializedName("deleted_at") var deletedAt: String? = null,
        @SerializedName("created_at") var createdAt: String? = null,
        @SerializedName("updated_at") var updatedAt: String? = null,
        @SerializedName("created_by_ip") var createdByIp: String? = null,
        @SerializedName("updated_by_ip") var updatedByIp: String? = null
):Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(uuid)
        if (feature == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(feature!!)
        }
        writeString(subject)
        writeString(body)
        writeString(deletedAt)
        writeString(createdAt)
        writeString(updatedAt)
        writeString(createdByIp)
        writeString(updatedByIp)
    }

    companion object CREATOR : Parcelable.Creator<CTemplates> {
        override fun createFromParcel(parcel: Parcel): CTemplates {
            return CTemplates(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CTemplates?> {
            return arrayOfNulls(size)
        }
    }

}
