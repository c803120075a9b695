/*
 * Carries a job form submission: job type, job id, form id and the filled sections, for Gson
 * serialisation and Parcel transfer. writeToParcel and the Parcel constructor walk the fields in
 * the same order. Each FCSection is written inline by its own writeToParcel and read back through
 * FCSection.CREATOR, so no class name is stored per section.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JobFormSave(
    @SerializedName("job_type")
    var jobType: String? = null,

    @SerializedName("job_id")
    var jobId: Int? = null,

    @SerializedName("form_id")
    var formId: String? = null,

    @SerializedName("submitted_form")
    var submittedForm: List<FCSection>? = null
):Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<JobFormSave> {
            override fun createFromParcel(source: Parcel) = JobFormSave(source)
            override fun newArray(size: Int): Array<JobFormSave?> = arrayOfNulls(size)
        }
    }

    // Nullable ints and lists are preceded by a marker: 0 for null, anything else for a following value
    constructor(source: Parcel) : this(
            source.readString(),
            if (source.readInt() != 0) source.readInt() else null,
            source.readString(),
            if (source.readInt() != 0) {
                val size = source.readInt()
                ArrayList<FCSection>(size).apply {
                    repeat(size) { add(FCSection.CREATOR.createFromParcel(source)) }
                }
            } else null
            )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(jobType)
        // jobId 42 becomes 1 then 42; null becomes a lone 0, so the constructor reads the marker
        // before deciding whether an id follows.
        jobId.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it) } }
        writeString(formId)
        submittedForm.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it.size)
                for (item in it) item.writeToParcel(this, flags)
            }
        }
    }
}
