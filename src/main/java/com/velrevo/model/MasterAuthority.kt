/*
 * Carries id and adminAuthorityId as two separate Int keys, with type and status as plain Ints
 * beside the name and description. Parcelling writes it as a Gson JSON string keyed by the
 * serialized names.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One of the company's admin authorities (customers, jobs, staff, earnings) that a staff admin can
 * be granted.
 */
data class MasterAuthority(
    @JvmField @SerializedName("id") var id: Int? = null,
    @JvmField @SerializedName("admin_authority_id") var adminAuthorityId: Int? = null,
    @JvmField @SerializedName("name") var name: String? = null,
    @JvmField @SerializedName("description") var description: String? = null,
    @JvmField @SerializedName("type") var type: Int? = null,
    @JvmField @SerializedName("status") var status: Int? = null
) : Parcelable {

    /**
     * A key missing from the server JSON leaves its field null. Gson omits nulls on write, so they
     * are still null after the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MasterAuthority> = jsonParcelCreator()
    }
}
