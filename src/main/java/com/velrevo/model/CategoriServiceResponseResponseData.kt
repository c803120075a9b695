/*
 * Wraps an optional list of Service items for Gson and for Android Parcel transport. CREATOR
 * points to a separate creator class that calls the Parcel constructor.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoriServiceResponseResponseData (
        @SerializedName("services") var services:  List<Service>? = null
):Parcelable {
    constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else List(source.readInt()) { Service.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (services == null) {
            writeInt(0)
        } else {
            // presence flag, then the size, then each item
            writeInt(1)
            writeInt(services!!.size)
            services!!.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoriServiceResponseResponseData> = CategoriServiceResponseResponseDataCreator()
    }
}
