/*
 * Holds a customer's contact, address, tax and branch details, with a default for every field, and
 * turns them into an Android Parcel so a customer can be passed between components. writeToParcel
 * writes the fields in a fixed order, and CREATOR.createFromParcel reads them back in that same
 * order. Any field that is added, removed or moved must therefore change on both sides together.
 * The nullable branchId, businessableId and isPremium each carry a presence flag in front of their
 * value.
 */
package field.service.schedule.management.software.customer.models

import android.os.Parcel
import android.os.Parcelable

data class CustomerBean(var customerId: Int = -1, var name:String="", var contactPerson:String ="",var address:String ="" ,
                        var zipCode:String = "", var webSite:String ="", var phone:String="",
                        var phoneCode:String="",
                        var phoneCountryCode:String="",
                        var alternatePhone: String = "",
                        var alterNumberPhoneCode: String = "", var email:String ="",
                        var taxNo:String="", var imagePath: String = "", var gender: String = "",
                        var branchId: Int? = null, var businessableId: Int? = null,
                        var isPremium: Boolean? = null,
                        var customerType: Int = 0) : Parcelable {

    override fun describeContents(): Int = 0
    /**
     * The write order here must match the argument order in createFromParcel, because a Parcel has
     * no field names and is read back purely by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(customerId)
        parcel.writeString(name)
        parcel.writeString(contactPerson)
        parcel.writeString(address)
        parcel.writeString(zipCode)
        parcel.writeString(webSite)
        parcel.writeString(phone)
        parcel.writeString(phoneCode)
        parcel.writeString(phoneCountryCode)
        parcel.writeString(alternatePhone)
        parcel.writeString(alterNumberPhoneCode)
        parcel.writeString(email)
        parcel.writeString(taxNo)
        parcel.writeString(imagePath)
        parcel.writeString(gender)
        // Nullable values are preceded by a presence flag (1 = present, 0 = null)
        if (branchId != null) {
            parcel.writeInt(1)
            parcel.writeInt(branchId!!)
        } else {
            parcel.writeInt(0)
        }
        if (businessableId != null) {
            parcel.writeInt(1)
            parcel.writeInt(businessableId!!)
        } else {
            parcel.writeInt(0)
        }
        if (isPremium != null) {
            parcel.writeInt(1)
            // A Boolean has no direct int form, so it is stored as 1 or 0 after the flag:
            // isPremium=false writes 1 then 0, while null writes only 0.
            parcel.writeInt(if (isPremium!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // customerType comes after the three flagged values, so a flag that is read wrongly shifts
        // this read as well.
        parcel.writeInt(customerType)
    }

    companion object CREATOR : Parcelable.Creator<CustomerBean> {
        override fun createFromParcel(parcel: Parcel): CustomerBean {
            // The string properties are non-null and are always written, so each readString()!! is
            // expected to succeed. Each nullable value reads its flag first and reads a second int
            // only when that flag is not 0.
            return CustomerBean(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readInt())
        }

        /**
         * Parcelable arrays are created empty, and the framework fills each slot from
         * createFromParcel.
         */
        override fun newArray(size: Int): Array<CustomerBean?> {
            return arrayOfNulls(size)
        }
    }
}
