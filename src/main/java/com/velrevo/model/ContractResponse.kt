/*
 * Wraps a response code, a message and an optional ContractResponseResponseData payload, mapped
 * from JSON through Gson and passed across an Android Parcel. The writer and the anonymous CREATOR
 * handle the three fields in the same order, with 0/1 flags marking a missing code or payload.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContractResponse(

	@SerializedName("responseCode")
	@JvmField var responseCode: Int? = null,

	@SerializedName("responseMessage")
	@JvmField var responseMessage: String? = null,

	@SerializedName("responseData")
	@JvmField var responseData: ContractResponseResponseData? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		if (responseCode == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(responseCode!!)
		}

		out.writeString(responseMessage)

		// The payload's own record follows the 1 flag. A 0 flag on its own marks no payload, and
		// the reader then returns null without decoding.
		if (responseData == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			responseData?.writeToParcel(out, flags)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ContractResponse> =
			object : Parcelable.Creator<ContractResponse> {
				override fun createFromParcel(parcel: Parcel): ContractResponse {
					// Arguments are read top to bottom in the same order writeToParcel wrote them,
					// so a code of 200 arrives as flag 1 then 200.
					return ContractResponse(
						responseCode = if (parcel.readInt() == 0) null else parcel.readInt(),
						responseMessage = parcel.readString(),
						responseData = if (parcel.readInt() == 0) null else ContractResponseResponseData.CREATOR.createFromParcel(
							parcel
						)
					)
				}

				override fun newArray(size: Int): Array<ContractResponse?> {
					return arrayOfNulls(size)
				}
			}
	}
}
