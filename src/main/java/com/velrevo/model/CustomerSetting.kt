/*
 * Groups the job, team and customer settings from a settings reply and passes them between
 * components as a Parcelable of three nested objects. Each object is written with writeParcelable
 * in a fixed order and read back in the same order, so any change to that order must be made in
 * both places.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

//This class holds the Bean Classes for CustomerSetting API
data class CustomerSetting(
    @JvmField @SerializedName("job_setting") val jobSetting: JobSetting? = null,
    @JvmField @SerializedName("team_setting") var teamSetting: TeamSetting? = null,
    @JvmField @SerializedName("customer_setting") val customerSetting: CustomerSettingMain? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<JobSetting?>(CustomerSetting::class.java.classLoader),
        parcel.readParcelable<TeamSetting?>(CustomerSetting::class.java.classLoader),
        parcel.readParcelable<CustomerSettingMain?>(CustomerSetting::class.java.classLoader)

    )

    /**
     * Any of the three may be null; writeParcelable records that, and the constructor gets null
     * back in that position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(jobSetting, flags)
        parcel.writeParcelable(teamSetting, flags)
        parcel.writeParcelable(customerSetting, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerSetting> {
        override fun createFromParcel(parcel: Parcel): CustomerSetting {
            return CustomerSetting(parcel)
        }

        override fun newArray(size: Int): Array<CustomerSetting?> {
            return arrayOfNulls(size)
        }
    }
}
