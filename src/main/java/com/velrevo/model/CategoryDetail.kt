package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The category a service belongs to, as the server nests it in the service.
 */
data class CategoryDetail(
    @JvmField @SerializedName("id") var id: Int? = null,
    @JvmField @SerializedName("name") var name: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryDetail> = jsonParcelCreator()
    }
}
