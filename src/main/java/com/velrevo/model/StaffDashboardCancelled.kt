/*
 * Carries one cancelled-job row as Gson reads it from the server, each field nullable so a missing
 * key stays null. Because every constructor parameter has a default, the JVM class also gets a
 * no-argument constructor. Parcelling is delegated to writeJson and jsonParcelCreator, which must
 * agree on one format.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A cancelled job in the staff dashboard: the job and who cancelled it. */
data class StaffDashboardCancelled(
    @JvmField @SerializedName("id") var id: Int? = null,
    @JvmField @SerializedName("job_id") var jobId: String? = null,
    @JvmField @SerializedName("status") var status: Int? = null,
    @JvmField @SerializedName("category_name") var categoryName: String? = null,
    @JvmField @SerializedName("customer_id") var customerId: Int? = null,
    @JvmField @SerializedName("preffered_date") var prefferedDate: Long? = null,
    @JvmField @SerializedName("cancelled_by") var cancelledBy: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StaffDashboardCancelled> = jsonParcelCreator()
    }
}
