/*
 * Wraps a response code, a message and a VersionCheck payload mapped from JSON by Gson. It makes
 * the whole wrapper Parcelable by nesting the payload's own parcel format after a presence flag,
 * and the constructor's read order mirrors writeToParcel.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VersionCheckResponse(@SerializedName("responseCode")
								   @JvmField var responseCode: Int? = null,

								   @SerializedName("responseMessage")
								   @JvmField var responseMessage: String? = null,

								   @SerializedName("responseData")
								   @JvmField var responseData: VersionCheck? = null) : Parcelable {
	constructor(source: Parcel) : this(
		if(source.readInt() == 0) null else source.readInt(),
		source.readString(),
		if(source.readInt() == 0) null else VersionCheck.CREATOR.createFromParcel(source)) {
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if(responseCode == null) {
			dest.writeInt(0)
		}else {
			dest.writeInt(1)
			dest.writeInt(responseCode!!)
		}
		dest.writeString(responseMessage)
		if(responseData == null) {
			dest.writeInt(0)
		}else {
			dest.writeInt(1)
			responseData!!.writeToParcel(dest, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField val CREATOR = object: Parcelable.Creator<VersionCheckResponse> {
			override fun createFromParcel(source: Parcel): VersionCheckResponse {
				return VersionCheckResponse(source)
			}

			override fun newArray(size: Int): Array<VersionCheckResponse?> {
				return arrayOfNulls(size)
			}
		}
	}
}
