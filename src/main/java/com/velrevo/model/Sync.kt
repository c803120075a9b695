/*
 * Gathers the sections of a sync response, which are a Stripe connect URL, eleven nested section
 * objects and a branch list, each filled by Gson from its JSON key. writeToParcel writes the URL
 * as a plain string. Each nested object then gets a 1/0 presence marker followed by that object's
 * own writeToParcel output. The branch list comes last as a marker, a count and its elements.
 * SyncCreator reads all of this in exactly the same order, so the two classes must change
 * together.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Sync (

	@SerializedName("stripe_connect_url") var stripeConnectUrl : String? = null,
	@SerializedName("taxes") var taxes : SyncTax? = null,
	@SerializedName("organization") var organization : OrganizationObj? = null,
	@SerializedName("propeties") var propeties : SyncProperty? = null,
	@SerializedName("categories") var categories : SyncCategory? = null,
	@SerializedName("customers") var customers : SyncCustomer? = null,
	@SerializedName("staffs") var staffs : SyncStaff? = null,
	@SerializedName("staff_admins") var staffAdmins : SyncStaffAdmin? = null,
	@SerializedName("contracts") var contracts : SyncContract? = null,
	@SerializedName("jobs") var jobs : SyncJobs? = null,
	@SerializedName("services") var services : SyncService? = null,
	@SerializedName("static_content") @JvmField var staticContent : StaticContent? = null,
	@SerializedName("branches") var branches : List<Branch>? = null
):Parcelable{

    /**
     * The position of each write is the format: stripeConnectUrl first, then the nested objects in
     * constructor order, then branches. Each nested object writes its own fields inline, so its
     * internal layout must also match its CREATOR for the later reads to stay aligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stripeConnectUrl)
        val taxes = this.taxes
        // Every nested section repeats this pattern: int 0 for null, or int 1 followed by the
        // object's data. Dropping a marker shifts every read that follows it.
        if (taxes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            taxes.writeToParcel(parcel, flags)
        }
        val organization = this.organization
        if (organization == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            organization.writeToParcel(parcel, flags)
        }
        val propeties = this.propeties
        if (propeties == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            propeties.writeToParcel(parcel, flags)
        }
        val categories = this.categories
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            categories.writeToParcel(parcel, flags)
        }
        val customers = this.customers
        if (customers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customers.writeToParcel(parcel, flags)
        }
        val staffs = this.staffs
        if (staffs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            staffs.writeToParcel(parcel, flags)
        }
        val staffAdmins = this.staffAdmins
        if (staffAdmins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            staffAdmins.writeToParcel(parcel, flags)
        }
        val contracts = this.contracts
        if (contracts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contracts.writeToParcel(parcel, flags)
        }
        val jobs = this.jobs
        if (jobs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            jobs.writeToParcel(parcel, flags)
        }
        val services = this.services
        if (services == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            services.writeToParcel(parcel, flags)
        }
        // staticContent uses the same marker scheme as StaticContentResponseResponseData, and both
        // decode it through StaticContent.CREATOR.
        val staticContent = this.staticContent
        if (staticContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            staticContent.writeToParcel(parcel, flags)
        }
        val branches = this.branches
        if (branches == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, three branches are written as 1, 3 and then three Branch records. Null
            // writes only 0, and an empty list writes 1 then 0.
            parcel.writeInt(branches.size)
            for (i in branches.indices) {
                branches[i].writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR points to SyncCreator, so the decoding logic can live outside this data class while
     * a static CREATOR field still exists.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sync> = SyncCreator()
    }
}
