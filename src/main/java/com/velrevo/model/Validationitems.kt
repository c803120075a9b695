/*
 * Holds allowed file types and an allowed file size mapped from JSON by Gson, and parcels them
 * with matching read and write order.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Validationitems(@SerializedName("allowed_file_types")
								var allowedFileTypes: List<String?>? = null,

								@SerializedName("allowed_file_size")
								var allowedFileSize: Int? = null) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.createStringArrayList(),
		if(parcel.readInt() == 0) null else parcel.readInt()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeStringList(allowedFileTypes)
		// For a non-null size, the inner writeInt(1) runs before the outer write, so the parcel
		// holds 1 and then the size; for example, 500 becomes 1, 500. A null size writes only 0.
		parcel.writeInt(if(allowedFileSize == null) 0 else {
			parcel.writeInt(1)
			allowedFileSize!!
		})
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField val CREATOR = object: Parcelable.Creator<Validationitems> {
			override fun createFromParcel(parcel: Parcel): Validationitems {
				return Validationitems(parcel)
			}

			override fun newArray(size: Int): Array<Validationitems?> {
				return arrayOfNulls(size)
			}
		}
	}
}
