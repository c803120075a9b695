/*
 * Describes a category with a name, an image, a selection state, a service count and an optional
 * list of Service items, filled from JSON by Gson and flattened into an Android Parcel. The Parcel
 * constructor, reached through CategoryCreator, must read the six fields in the same order that
 * writeToParcel writes them. Each nullable number, boolean or list sits behind its own presence
 * flag.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Category (
        @SerializedName("id") var id:  Int? = null,
        @SerializedName("name") var name:  String? = null,
        @SerializedName("is_user_selected") var isUserSelected:  Boolean? = null,
        @SerializedName("image_url") var imageUrl:  String? = null,
        @SerializedName("services_count") var servicesCount:  Int? = null,
        @SerializedName("services") var services:  List<Service>? = null
):Parcelable {
    constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt() != 0,
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else List(source.readInt()) { Service.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id!!)
        }
        writeString(name)
        if (isUserSelected == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isUserSelected!!) 1 else 0)
        }
        writeString(imageUrl)
        // servicesCount is stored apart from services and is not taken from the size of the list.
        if (servicesCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(servicesCount!!)
        }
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
        val CREATOR: Parcelable.Creator<Category> = CategoryCreator()
    }
}
