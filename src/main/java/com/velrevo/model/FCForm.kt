/*
 * Holds one form record (identifiers, status, timestamps and nested section lists) as a
 * Gson-mapped data class that can also travel in an Android Parcel. Gson fills the properties from
 * the snake_case keys in the SerializedName annotations. writeToParcel flattens the same
 * properties into a fixed sequence, which FCFormCreator, reached through CREATOR, reads back in
 * the same order.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null or false, so Gson can leave absent keys unset and FCForm()
 * builds an empty record; isSelected has no SerializedName and is the only non-nullable property.
 */
data class FCForm(
    @SerializedName("job_uuid")
    var jobUuid: String? = null,
    @SerializedName("form_uuid")
    var formUuid: String? = null,
    @SerializedName("f_uuid")
    var fUuid: String? = null,
    @SerializedName("fs_uuid")
    var fsUuid: String? = null,
    @SerializedName("form_name")
    @JvmField var formName: String? = null,
    @SerializedName("uuid")
    @JvmField var uuid: String? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("selected")
    var selected: Boolean? = null,
    @SerializedName("deleted_at")
    var deletedAt: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("attach_to")
    var attachTo: List<FCAttach>? = null,
    @SerializedName("fields_schema")
    var fieldsSchema: List<FCSection>? = null,
    @SerializedName("form_schema")
    var formSchema: List<FCSection>? = null,
    @SerializedName("submitted_form")
    var submittedForm: List<FCSection>? = null,
    var isSelected: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    // Nullable values and lists are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // The write order here is the wire format, because FCFormCreator reads the same fields in
        // the same sequence; adding, removing or reordering a field must be done in both places
        // together.
        writeString(jobUuid)
        writeString(formUuid)
        writeString(fUuid)
        writeString(fsUuid)
        writeString(formName)
        writeString(uuid)
        // Example: a status of 5 writes the ints 1 then 5, while a null status writes a single 0.
        status.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }
        selected.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            }
        }
        writeString(deletedAt)
        writeString(createdAt)
        writeString(updatedAt)
        // Each element writes itself inline after the size. An empty list still writes 1 and then
        // 0, so it comes back as an empty list rather than null.
        attachTo.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item -> item.writeToParcel(out, flags) }
            }
        }
        fieldsSchema.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item -> item.writeToParcel(out, flags) }
            }
        }
        formSchema.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item -> item.writeToParcel(out, flags) }
            }
        }
        submittedForm.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item -> item.writeToParcel(out, flags) }
            }
        }
        // isSelected has no presence flag because it can't be null; it is written as 1 for true
        // and 0 for false.
        writeInt((if (isSelected) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FCForm> = FCFormCreator()
    }
}
