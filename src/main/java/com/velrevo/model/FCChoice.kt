/*
 * Wraps one choice name from JSON and parcels it as a single nullable string, and FCField writes
 * and reads these records one after another with no class names per item.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FCChoice(
    @SerializedName(value = "name")
    var name: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FCChoice> {
        override fun createFromParcel(parcel: Parcel): FCChoice {
            return FCChoice(parcel.readString())
        }

        override fun newArray(size: Int): Array<FCChoice?> {
            return arrayOfNulls(size)
        }
    }
}
