/*
 * Holds the created, updated and deleted-id lists for customers, mapped from JSON through
 * @SerializedName and parceled for transfer between components. Unlike the other sync classes,
 * customers are written with writeParcelable, which puts a type header before each body.
 * SyncCustomerCreator must therefore read them with readParcelable, in the order created, updated,
 * deleted.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SyncCustomer(@SerializedName("createdCustomerList") var createdCustomerList: List<Customer>? = null,
                        @SerializedName("updatedCustomerList") var updatedCustomerList: List<Customer>? = null,
                        @SerializedName("deletedCustomerList") var deletedCustomerList: List<Int>? = null) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        when (createdCustomerList) {
            // Null writes a lone 0. Otherwise the layout is 1, the size, then one header-plus-body
            // record per customer, so an empty list writes 1, 0.
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(createdCustomerList!!.size)
                for (item in createdCustomerList!!) {
                    // writeParcelable records the Customer class name before its fields, so
                    // reading back needs a class loader that can resolve that name.
                    out.writeParcelable(item, flags)
                }
            }
        }

        when (updatedCustomerList) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(updatedCustomerList!!.size)
                for (item in updatedCustomerList!!) {
                    out.writeParcelable(item, flags)
                }
            }
        }

        when (deletedCustomerList) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(deletedCustomerList!!.size)
                for (item in deletedCustomerList!!) {
                    out.writeInt(item)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncCustomer> = SyncCustomerCreator()
    }
}
