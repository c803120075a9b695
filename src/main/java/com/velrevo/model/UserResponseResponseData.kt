/*
 * Holds a nullable user and a new-user flag mapped from JSON keys by Gson, and carries them
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same field order and the same flag scheme.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserResponseResponseData(@JvmField @SerializedName("user")
									 var user: User? = null,

									 @JvmField @SerializedName("is_new_user")
									 var isNewUser: Boolean? = null) : Parcelable {
	/**
	 * Reads in the order writeToParcel wrote. Each field starts with a presence int, followed by
	 * either a nested User or a 1/0 boolean int.
	 */
	constructor(parcel: Parcel) : this(
		if(parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
		if(parcel.readInt() != 0) parcel.readInt() != 0 else null) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if(user == null) {
			parcel.writeInt(0)
		}else {
			parcel.writeInt(1)
			user!!.writeToParcel(parcel, flags)
		}
		if(isNewUser == null) {
			parcel.writeInt(0)
		}else {
			parcel.writeInt(1)
			parcel.writeInt(if(isNewUser!!) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField val CREATOR = object: Parcelable.Creator<UserResponseResponseData> {
			override fun createFromParcel(parcel: Parcel): UserResponseResponseData {
				return UserResponseResponseData(parcel)
			}

			override fun newArray(size: Int): Array<UserResponseResponseData?> {
				return arrayOfNulls(size)
			}
		}
	}
}
