package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A city as the server nests it in a customer or contract customer. */
data class City(
    @JvmField @SerializedName("city_id") var cityId: Int? = null,
    @JvmField @SerializedName("city_name") var cityName: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<City> = jsonParcelCreator()
    }
}
