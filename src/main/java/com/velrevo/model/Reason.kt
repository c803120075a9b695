/*
 * Reason is a Gson-mapped id and name pair that can be passed through a Parcel, with the id
 * flagged for null and the name written as a plain string.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Reason(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.id == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(this.id!!)
        }
        out.writeString(this.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Reason> {
            // Reads the flag, then the id only if the flag is not 0, then the name, matching
            // writeToParcel.
            override fun createFromParcel(parcel: Parcel): Reason = Reason(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Reason?> = arrayOfNulls(size)
        }
    }
}
