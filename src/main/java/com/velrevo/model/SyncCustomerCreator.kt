/*
 * Restores a SyncCustomer from the layout that SyncCustomer.writeToParcel produces. Each section
 * is read as a flag, then a size and its entries, in the order created, updated, deleted.
 * Customers come back through readParcelable, because each was written with a class-name header.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable

class SyncCustomerCreator : Parcelable.Creator<SyncCustomer> {
    /**
     * The suppression covers casting ArrayList<Customer?> to List<Customer>, which changes only
     * the static type and checks no element at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): SyncCustomer = SyncCustomer(
            createdCustomerList = when (parcel.readInt()) {
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    val pendingCustomers = ArrayList<Customer?>(size)
                    for (index in 0 until size) {
                        // SyncCustomer's class loader resolves the class name that writeParcelable
                        // stored ahead of each Customer.
                        pendingCustomers.add(parcel.readParcelable(SyncCustomer::class.java.classLoader))
                    }
                    pendingCustomers as List<Customer>
                }
            },
            updatedCustomerList = when (parcel.readInt()) {
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    val pendingCustomers = ArrayList<Customer?>(size)
                    for (index in 0 until size) {
                        pendingCustomers.add(parcel.readParcelable(SyncCustomer::class.java.classLoader))
                    }
                    pendingCustomers as List<Customer>
                }
            },
            deletedCustomerList = when (parcel.readInt()) {
                // A 0 flag leaves deletedCustomerList null; any other value means a size and that
                // many int ids follow.
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    val pendingIds = ArrayList<Int>(size)
                    for (index in 0 until size) {
                        pendingIds.add(parcel.readInt())
                    }
                    pendingIds
                }
            }
    )

    override fun newArray(size: Int): Array<SyncCustomer?> = arrayOfNulls(size)
}
