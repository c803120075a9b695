/*
 * Pairs a Customer and a Staff object, taken by Gson from the customer_response and staff_response
 * keys, and passes them through a Parcel in that fixed order.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomerStaff(
    @SerializedName(value = "customer_response")
    var customerResponse: Customer? = null,
    @SerializedName(value = "staff_response")
    var staffResponse: Staff? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records each value's class name, so createFromParcel can rebuild it
        // through the given class loader, and a null value comes back as null.
        parcel.writeParcelable(customerResponse, flags)
        parcel.writeParcelable(staffResponse, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerStaff> {
        override fun createFromParcel(parcel: Parcel): CustomerStaff {
            return CustomerStaff(
                parcel.readParcelable(CustomerStaff::class.java.classLoader),
                parcel.readParcelable(CustomerStaff::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<CustomerStaff?> {
            return arrayOfNulls(size)
        }
    }
}
