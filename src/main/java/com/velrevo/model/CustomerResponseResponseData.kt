/*
 * Holds the customer_details object of a customer reply and parcels it as one nested Parcelable.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomerResponseResponseData(
        @SerializedName("customer_details") @JvmField val customerDetails: Customer? = null) : Parcelable {
        /**
         * readParcelable uses this class's loader to resolve the stored class name and its
         * CREATOR; a null written by writeToParcel comes back as null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readParcelable(CustomerResponseResponseData::class.java.classLoader)) {
        }

        /**
         * writeParcelable stores the class name ahead of the data, or a null marker when there is
         * no value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(customerDetails, flags)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<CustomerResponseResponseData> {
                override fun createFromParcel(parcel: Parcel): CustomerResponseResponseData {
                        return CustomerResponseResponseData(parcel)
                }

                override fun newArray(size: Int): Array<CustomerResponseResponseData?> {
                        return arrayOfNulls(size)
                }
        }
}
