/*
 * A status history entry, a status string plus a Long timestamp. It writes the string directly and
 * guards the timestamp with a 1/0 presence marker, which the companion CREATOR reads back in the
 * same order.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StatusJobHistories (

	@SerializedName("status") var status : String? = null,
	@SerializedName("timestamp") var timestamp : Long? = null
):Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(status)
		val timestamp = this.timestamp
		// Null is written as a single int 0. A present timestamp writes 1 and then the Long, so a
		// reader must check the marker before calling readLong.
		if (timestamp == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(timestamp)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<StatusJobHistories> {
		override fun createFromParcel(parcel: Parcel): StatusJobHistories {
			return  StatusJobHistories (
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readLong())
		}
		override fun newArray(size: Int): Array<StatusJobHistories?> = arrayOfNulls(size)
	}
}
