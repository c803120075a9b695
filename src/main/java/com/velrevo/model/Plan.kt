package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
* Plan
* @property id Plan id
* @property name Plan name
* @property platformCode Platform code of the plan
* @property code Code of the plan
* @property subTitle Subtitle for the Plan
* @property shortDesc Plan Short Description
* @property longDesc Plan Long Description
* @property recurringPeriod Plan recurring period
* @property status Plan Status
* @property isDefault Whether default plan is set or not
* @property environment Plan environment
* @property limits Plan Limits
* @see [Parcelable]
*/
data class Plan constructor(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("platform_code")
    var platformCode: BigDecimal? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("sub_title")
    var subTitle: String? = null,
    @SerializedName("short_desc")
    var shortDesc: String? = null,
    @SerializedName("long_desc")
    var longDesc: String? = null,
    @SerializedName("recurring_period")
    var recurringPeriod: Int? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("is_default")
    var isDefault: Boolean? = null,
    @SerializedName("environment")
    var environment: String? = null,
    @SerializedName("limits")
    var limits: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Plan> = PlanCreator()
    }

    /**
     * 0 means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order and encoding here must match PlanCreator exactly. The parcel carries no field
     * names, so adding, removing or reordering a field means changing both sides together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag (0 = null, 1 = present) and then the value,
        // so null reads back as null rather than 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        parcel.writeString(name)
        // writeSerializable accepts null itself, so this BigDecimal needs no separate flag and is
        // read back with a cast.
        parcel.writeSerializable(platformCode)
        parcel.writeString(code)
        parcel.writeString(subTitle)
        parcel.writeString(shortDesc)
        parcel.writeString(longDesc)
        if (recurringPeriod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(recurringPeriod!!)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }
        if (isDefault == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean is stored as two ints: null gives 0; false gives 1, 0; true gives 1, 1.
            parcel.writeInt(if (isDefault!!) 1 else 0)
        }
        parcel.writeString(environment)
        parcel.writeString(limits)
    }

    /**
     * Reads the 12 fields back in exactly the order writeToParcel wrote them.
     */
    private class PlanCreator : Parcelable.Creator<Plan> {
        override fun createFromParcel(parcel: Parcel): Plan {
            return Plan(
            	if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Plan?> {
            return arrayOfNulls(size)
        }
    }
}
