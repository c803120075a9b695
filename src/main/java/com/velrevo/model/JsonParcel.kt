package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * Parcel form of the larger server models: the model's own JSON (its @SerializedName keys), so the
 * parcel carries every field the server sent, nested models included.
 */
internal fun Parcel.writeJson(value: Any) = writeString(Gson().toJson(value))

internal inline fun <reified T> jsonParcelCreator(): Parcelable.Creator<T> = object : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T = Gson().fromJson(parcel.readString(), T::class.java)

    override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
}
