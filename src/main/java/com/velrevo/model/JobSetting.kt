/*
 * Holds the job settings as nullable values keyed by the server's JSON names, several of which
 * differ from the Kotlin property: repeat_at fills defaultReasonId, job_type fills scheduleType,
 * is_line_item_price_zero fills amountOptional and allow_invoice_generate fills enabled. Code that
 * reads a setting must go by its key, not the property name. Numbers are Ints except lineItem, a
 * Double. Parcelling turns the whole object into one JSON string and back.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The company's job settings (part of the customer settings). */
data class JobSetting(
    @JvmField @SerializedName("repeat_at") var defaultReasonId: Int? = null,
    @JvmField @SerializedName("allow_staff_payment") var allowStaffPayment: Boolean? = null,
    @JvmField @SerializedName("is_note_required") var noteRequired: Boolean? = null,
    @JvmField @SerializedName("hide_signature") var hideSignature: Boolean? = null,
    @JvmField @SerializedName("job_duration_mins") var jobDuration: Int? = null,
    @JvmField @SerializedName("value") var value: String? = null,
    @JvmField @SerializedName("priority") var priority: String? = null,
    @JvmField @SerializedName("line_item_optional") var lineItemsOptional: Boolean? = null,
    @JvmField @SerializedName("is_line_item_price_zero") var amountOptional: Boolean? = null,
    @JvmField @SerializedName("job_type") var scheduleType: Int? = null,
    @JvmField @SerializedName("tax_enabled") var taxEnabled: Boolean? = null,
    @JvmField @SerializedName("is_time_slot_off") var isTimeSlotOff: Boolean? = null,
    @JvmField @SerializedName("saving_enabled") var savingEnabled: Boolean? = null,
    @JvmField @SerializedName("notes") var notes: String? = null,
    @JvmField @SerializedName("photo_limit") var photoLimit: Int? = null,
    @JvmField @SerializedName("allow_edit_job_staff") var staffSelectEnabled: Boolean? = null,
    @JvmField @SerializedName("show_prices") var showPrice: Boolean? = null,
    @JvmField @SerializedName("allow_invoice_generate") var enabled: Boolean? = null,
    @JvmField @SerializedName("default_flag") var defaultFlag: Boolean? = null,
    @JvmField @SerializedName("default_address") var defaultAddress: String? = null,
    @JvmField @SerializedName("default_status") var defaultStatus: String? = null,
    @JvmField @SerializedName("job_setting_id") var jobSettingId: Int? = null,
    @JvmField @SerializedName("line_item") var lineItem: Double? = null,
    @JvmField @SerializedName("invoice_due_days") var invoiceDueDays: Int? = null,
    @JvmField @SerializedName("property_notes_enabled") var propertyNotesEnabled: Boolean? = null,
    @JvmField @SerializedName("exempt_tax_enabled") var exemptTaxEnabled: Boolean? = null,
    @JvmField @SerializedName("notify_customer") var notifyCustomer: Boolean? = null,
    @JvmField @SerializedName("allow_invoice_generate_staff") var allowInvoiceGenerateStaff: Boolean? = null,
    @JvmField @SerializedName("schedule_now_selected") var scheduleNowSelected: Boolean? = null,
    @JvmField @SerializedName("edit_visit") var editVisit: Boolean? = null,
    @JvmField @SerializedName("allow_admin_photo_edit") var allowAdminPhotoEdit: Boolean? = null
) : Parcelable {

    // The JSON is keyed by the @SerializedName values, so renaming a Kotlin property leaves the
    // parcel form alone. Changing a serialized name changes both the server mapping and the parcel
    // key.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    // 0 means the parcel holds no file descriptors, only the JSON string.
    override fun describeContents(): Int = 0

    companion object {
        /**
         * Reads the string back with Gson into a new JobSetting; newArray returns an array of
         * nulls of the requested size.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<JobSetting> = jsonParcelCreator()
    }
}
