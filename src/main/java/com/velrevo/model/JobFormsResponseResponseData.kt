/*
 * Wraps the list of FCForm objects from the forms JSON key and writes it into a Parcel as a flag,
 * a count and then each form in turn. JobFormsResponseResponseDataCreator reads the same layout
 * back.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JobFormsResponseResponseData(
    @SerializedName("forms") var forms: List<FCForm>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobFormsResponseResponseData> = JobFormsResponseResponseDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // A leading 0 marks a null list, 1 a present one followed by its size.
        val formList = forms
        if (formList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // An empty list writes 1 then 0, so it comes back as an empty list rather than null.
            out.writeInt(formList.size)
            for (form in formList) {
                form.writeToParcel(out, flags)
            }
        }
    }
}
