/*
 * Holds the single download_url string from a Gson-parsed reply and parcels it as one string.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DownloadJobFormDetails(
    @JvmField @SerializedName("download_url") var downloadUrl:String? = null
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so a missing URL comes back as null after the round trip, and
        // this one string is all that a parent parcel stores for the object.
        parcel.writeString(downloadUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadJobFormDetails> = object : Parcelable.Creator<DownloadJobFormDetails> {
            override fun createFromParcel(parcel: Parcel): DownloadJobFormDetails {
                return DownloadJobFormDetails(parcel.readString())
            }

            override fun newArray(size: Int): Array<DownloadJobFormDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
