/*
 * Each required-field flag is read from a JSON key named after the field itself, e.g. phone_number
 * fills phoneRequired and customer_setting_id fills id. Every flag is a nullable Boolean, so a
 * missing key reads as null, not false. The parcel form is that same JSON, keyed by the serialized
 * names.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Which customer fields the company requires when a customer or property is entered. */
data class CustomerSettingMain(
    @JvmField @SerializedName("phone_number") var phoneRequired: Boolean? = null,
    @JvmField @SerializedName("alternate_phone_number") var alternatePhoneRequired: Boolean? = null,
    @JvmField @SerializedName("email") var emailRequired: Boolean? = null,
    @JvmField @SerializedName("website") var websiteRequired: Boolean? = null,
    @JvmField @SerializedName("suite_no") var suiteNoRequired: Boolean? = null,
    @JvmField @SerializedName("street2") var street2Required: Boolean? = null,
    @JvmField @SerializedName("zipcode") var zipCodeRequired: Boolean? = null,
    @JvmField @SerializedName("customer_setting_id") var id: Int? = null,
    @JvmField @SerializedName("tax_no") var taxNoRequired: Boolean? = null
) : Parcelable {

    /**
     * Gson leaves null flags out when writing, and reading back leaves them null, so null and
     * false stay apart across the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerSettingMain> = jsonParcelCreator()
    }
}
