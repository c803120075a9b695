/*
 * Holds a response code, a message and a StaffDashboard payload under Gson's JSON names, and
 * writes them to an Android Parcel. The companion CREATOR reads them back in the same field order.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StaffDashBoardResponse (
	@SerializedName("responseCode") @JvmField var responseCode: Int? = null,
	@SerializedName("responseMessage") @JvmField var responseMessage: String? = null,
	@SerializedName("responseData") @JvmField var responseData: StaffDashboard? = null
) : Parcelable {

	override fun describeContents(): Int = 0

	// Nullable values are written as a presence flag followed by the value.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Copied into a local so the smart cast to Int holds, since a var property could change
		// between the null check and the write.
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
			// The dashboard writes itself inline rather than through writeParcelable, so no class
			// name is stored and the creator must read it with StaffDashboard.CREATOR directly.
			responseData.writeToParcel(parcel, flags)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<StaffDashBoardResponse> = StaffDashBoardResponseCreator()
	}
}
