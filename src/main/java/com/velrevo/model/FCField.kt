/*
 * Models a form field with name, data type, value, required flag, validation rules and choices,
 * mapped from JSON by Gson and parceled field by field. writeToParcel and createFromParcel mirror
 * each other: three strings, then a flagged optional boolean, a flagged Validationitems and a
 * flagged, counted list of FCChoice. Any change on one side must be repeated on the other.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FCField(
    @SerializedName(value = "name")
    var name: String? = null,

    @SerializedName(value = "data_type")
    var dataType: String? = null,

    @SerializedName(value = "value")
    var value: String? = null,

    @SerializedName(value = "is_required")
    var isRequired: Boolean? = null,

    @SerializedName(value = "validations")
    var validations: Validationitems? = null,

    @SerializedName(value = "choices")
    var choices: List<FCChoice>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(dataType)
        parcel.writeString(value)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val required = isRequired
        if (required == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The boolean is stored as an int after its presence flag, with true as 1 and false as
            // 0, and the reader treats any non-zero int as true.
            parcel.writeInt(if (required) 1 else 0)
        }
        val fieldValidations = validations
        if (fieldValidations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fieldValidations.writeToParcel(parcel, flags)
        }
        val fieldChoices = choices
        if (fieldChoices == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the items so the reader knows how many FCChoice records
            // follow, and an empty list writes flag 1 and count 0, which keeps it distinct from
            // null.
            parcel.writeInt(fieldChoices.size)
            for (choice in fieldChoices) {
                choice.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FCField> {
        override fun createFromParcel(parcel: Parcel): FCField {
            val name = parcel.readString()
            val dataType = parcel.readString()
            val value = parcel.readString()
            val isRequired = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val validations = if (parcel.readInt() == 0) null else Validationitems.CREATOR.createFromParcel(parcel)
            val choices: ArrayList<FCChoice>?
            if (parcel.readInt() == 0) {
                choices = null
            } else {
                val size = parcel.readInt()
                choices = ArrayList(size)
                for (index in 0 until size) {
                    // Example: two choices give the stream 1, 2 and then each name, so this loop
                    // runs twice and each call reads one string.
                    choices.add(FCChoice.CREATOR.createFromParcel(parcel))
                }
            }
            val fcField = FCField(name, dataType, value, isRequired, validations, choices)
            return fcField
        }

        override fun newArray(size: Int): Array<FCField?> {
            return arrayOfNulls(size)
        }
    }
}
