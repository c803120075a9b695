/*
 * Holds a single product id mapped from JSON by Gson and parcels it as one string. No presence
 * flag is needed, because writeString and readString pass null through themselves.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WebChargifyPaymentParams(@SerializedName("product_id")
										 var productId: String? = null) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(productId)
	}

	/**
	 * Returns 0 because no file descriptors are stored in the parcel.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField val CREATOR = object: Parcelable.Creator<WebChargifyPaymentParams> {
			override fun createFromParcel(parcel: Parcel): WebChargifyPaymentParams {
				return WebChargifyPaymentParams(parcel)
			}

			override fun newArray(size: Int): Array<WebChargifyPaymentParams?> {
				return arrayOfNulls(size)
			}
		}
	}
}
