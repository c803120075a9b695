/*
 * Pairs a state id with its name for Gson mapping and Parcelable transfer. The private Parcel
 * constructor reads the id flag, then the id if present, then the name, mirroring writeToParcel.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class State(

    @SerializedName( "state_id")
    var stateId: Int? = null,
    @SerializedName( "state_name")
    var stateName: String? = null,

    ) : Parcelable {
    // Nullable values are written as a presence flag followed by the value
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    /**
     * A state with id 12 and a null name writes 1, 12 and a null string, and reads back the same.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val stateId = this.stateId
        if (stateId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stateId)
        }
        parcel.writeString(stateName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR becomes the static field the platform looks up.
     */
    companion object CREATOR : Parcelable.Creator<State> {
        override fun createFromParcel(parcel: Parcel): State {
            return State(parcel)
        }

        override fun newArray(size: Int): Array<State?> {
            return arrayOfNulls(size)
        }
    }
}
