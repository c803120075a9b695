/*
 * Holds one change set for a company. Changed customers and contracts arrive as full nested
 * models, deleted ones only as Int ids, plus a Long timeStamp. Parcelling writes the whole set as
 * one Gson JSON string and reads it back through CREATOR.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The company's customers and contracts changed since the given time stamps, and those deleted.
 */
data class Company(
    @JvmField @SerializedName("customers") var customers: List<Customer>? = null,
    @JvmField @SerializedName("deleted_customers") var deletedCustomers: List<Int>? = null,
    @JvmField @SerializedName("contracts") var contracts: List<ContractCategoryResponse>? = null,
    @JvmField @SerializedName("deleted_contracts") var deletedContracts: List<Int>? = null,
    @JvmField @SerializedName("time_stamp") var timeStamp: Long? = null
) : Parcelable {

    /**
     * The nested Customer and ContractCategoryResponse lists go into the same string, so the
     * parcel grows with the length of those lists.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Company> = jsonParcelCreator()
    }
}
