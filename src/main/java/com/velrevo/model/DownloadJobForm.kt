/*
 * Carries a server reply whose payload is a DownloadJobFormDetails holding a download URL, with
 * Gson mapping the responseCode, responseMessage and responseData keys. It parcels as an optional
 * int code, a nullable message string and an optional nested payload, and CREATOR reads them back
 * in the same order.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DownloadJobForm(

    @SerializedName("responseCode") @JvmField var responseCode : Int? = null,
    @SerializedName("responseMessage") @JvmField var responseMessage : String? = null,
    @SerializedName("responseData") @JvmField var responseData : DownloadJobFormDetails? = null

):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val code = responseCode
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }
        parcel.writeString(responseMessage)
        val data = responseData
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Only the details object's own field is appended, with no type information, which is
            // why the reader calls DownloadJobFormDetails.CREATOR directly after the 1 flag.
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadJobForm> = object : Parcelable.Creator<DownloadJobForm> {
            override fun createFromParcel(parcel: Parcel): DownloadJobForm {
                // A zero flag yields a null code without reading a second int.
                return DownloadJobForm(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) DownloadJobFormDetails.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<DownloadJobForm?> {
                return arrayOfNulls(size)
            }
        }
    }
}
