/*
 * Carries an optional list of Plan objects and a subscription template string, and writes them to
 * a Parcel that PlansDataCreator reads back in the same order.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
* PlansData
* @property plans Plans
* @property subscriptionTemplate Subscription template
* @see [Parcelable]
*/
data class PlansData constructor(
    @SerializedName("plans")
    @JvmField var plans: List<Plan>? = null,
    @SerializedName("subscription_template")
    @JvmField var subscriptionTemplate: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlansData> = PlansDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 or 1 marker keeps a null list distinct from an empty one; the reader checks
        // it before it reads the size.
        if (plans == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(plans!!.size)
            for (plan in plans!!) {
                plan.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(subscriptionTemplate)
    }

}
