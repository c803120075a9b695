package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The company's job settings (part of the customer settings). */
data class JobSetting(
    @JvmField @SerializedName("default_reason_id") var defaultReasonId: Int? = null,
    @JvmField @SerializedName("allow_staff_payment") var allowStaffPayment: Boolean? = null,
    @JvmField @SerializedName("is_note_required") var noteRequired: Boolean? = null,
    @JvmField @SerializedName("hide_signature") var hideSignature: Boolean? = null,
    @JvmField @SerializedName("job_duration_mins") var jobDuration: Int? = null,
    @JvmField @SerializedName("value") var value: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobSetting> = jsonParcelCreator()
    }
}
