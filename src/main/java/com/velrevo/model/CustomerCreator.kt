/*
 * Rebuilds a Customer from a Parcel by reading values in exactly the order that
 * Customer.writeToParcel wrote them, and allocates empty Customer arrays for the framework.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable

class CustomerCreator : Parcelable.Creator<Customer> {
    override fun createFromParcel(parcel: Parcel): Customer {
        // Kotlin evaluates the named arguments in the order they are written here, so this
        // argument order is the read order. Moving, adding or dropping a field on one side without
        // matching the other shifts every later read onto the wrong values.
        return Customer(
            id = if (parcel.readInt() == 0) {null} else { parcel.readInt() },
            companyAddress = parcel.readString(),
            name = parcel.readString(),
            firstName = parcel.readString(),
            lastName = parcel.readString(),
            contactPerson = parcel.readString(),
            companyName = parcel.readString(),
            isDefaultCompanyName = if (parcel.readInt() == 0) {null} else { parcel.readInt() != 0 },
            email = parcel.readString(),
            phoneNumber = parcel.readString(),
            gender = parcel.readString(),
            alternatePhoneNumber = parcel.readString(),
            alternateEmail = parcel.readString(),
            phoneCountryCode = parcel.readString(),
            alternatePhoneCountryCode = parcel.readString(),
            customerType = parcel.readString(),
            website = parcel.readString(),
            isPremium = if (parcel.readInt() == 0) {null} else { parcel.readInt() != 0 },
            inActive = if (parcel.readInt() == 0) {null} else { parcel.readInt() != 0 },
            zipcode = parcel.readString(),
            country = parcel.readParcelable(Customer::class.java.classLoader),
            state = parcel.readParcelable(Customer::class.java.classLoader),
            city = parcel.readParcelable(Customer::class.java.classLoader),
            profileImage = parcel.readString(),
            address = parcel.readString(),
            branchCode = parcel.readString(),
            branchId = if (parcel.readInt() == 0) {null} else { parcel.readInt() },
            taxNo = parcel.readString(),
            contracts = if (parcel.readInt() == 0) {null} else {
                // The if test already consumed the marker, so the next int is the element count,
                // which also presets the list's capacity.
                val size = parcel.readInt()
                val list = ArrayList<ContractCategoryResponse>(size)
                repeat(size) {
                    // Each element is read with the Customer class loader, which must be able to
                    // load the element class named in the parcel.
                    list.add(parcel.readParcelable(Customer::class.java.classLoader))
                }
                list
            },
            jobs = if (parcel.readInt() == 0) {null} else {
                val size = parcel.readInt()
                val list = ArrayList<JobData>(size)
                repeat(size) {
                    list.add(parcel.readParcelable(Customer::class.java.classLoader))
                }
                list
            },
            properties = if (parcel.readInt() == 0) {null} else {
                val size = parcel.readInt()
                val list = ArrayList<Property>(size)
                repeat(size) {
                    list.add(parcel.readParcelable(Customer::class.java.classLoader))
                }
                list
            },
            docs = parcel.createStringArrayList(),
        )
    }

    /**
     * Returns an array of the requested size with every slot null, for the framework to fill when
     * it unparcels arrays of Customer.
     */
    override fun newArray(size: Int): Array<Customer?> {
        return arrayOfNulls(size)
    }
}
