/*
 * Holds one line of a contract: the category and service, quantity, currency, amount, text terms,
 * service interval and a destroy flag. It moves through an Android Parcel. writeToParcel puts a
 * 0/1 presence flag before each nullable Int, Double or Boolean, and writes strings as they are.
 * The creator reads the fields back in the same sequence. Because the format carries no field
 * names, position alone decides which value lands in which property.
 */
package field.service.schedule.management.software.database.entities

import android.os.Parcel
import android.os.Parcelable

data class ContractCategoryEntity(
    @JvmField var id: Int? = null,

    var contractId: Int? = null,

    var categoryId: Int? = null,

    var serviceId: Int? = null,

    @JvmField var quantity: Int? = null,

    var currencyId: Int? = null,

    var currencyName: String? = null,

    var currencyCode: String? = null,

    var amount: Double? = null,

    @JvmField var description: String? = null,

    @JvmField var termsAndConditions: String? = null,

    var serviceInterval: String? = null,

    @JvmField var destroy: Boolean? = null

): Parcelable {

    // Parcelable implementation
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContractCategoryEntity> = ContractCategoryEntityCreator()
    }

    // Description : Need to override this method for Parcelable support
    override fun describeContents(): Int {
        return 0
    }

    // Description : Need the override below method to support Parcelable
    override fun writeToParcel(dest: Parcel, flags: Int) {

        // When a value is present it takes two ints, flag 1 then value, so id 7 is written as 1,
        // 7. When it is null it takes only a single 0.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }

        if (contractId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(contractId!!)
        }

        if (categoryId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categoryId!!)
        }

        if (serviceId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(serviceId!!)
        }

        if (quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quantity!!)
        }

        if (currencyId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(currencyId!!)
        }
        // The currency name and code go out with no presence flag. Parcel.writeString accepts null
        // itself, and readString returns it as null.
        dest.writeString(currencyName)
        dest.writeString(currencyCode)

        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // amount is the only Double here, so its read must use readDouble in the matching
            // position.
            dest.writeDouble(amount!!)
        }

        dest.writeString(description)
        dest.writeString(termsAndConditions)
        // The three text fields are written back to back. Their order must match the three
        // readString calls in the creator.
        dest.writeString(serviceInterval)

        if (destroy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // destroy is stored as a flag and then 1 or 0, which keeps three states: null, true
            // and false.
            dest.writeInt(if (destroy == true) 1 else 0)
        }
    }

    // Description : This class reads the data back from the parcel
    private class ContractCategoryEntityCreator : Parcelable.Creator<ContractCategoryEntity> {
        override fun createFromParcel(source: Parcel): ContractCategoryEntity {
            val instance = ContractCategoryEntity()

            // The flag and value for each field are read inside one expression. The value's
            // readInt runs only when the flag is nonzero, which keeps the cursor aligned for a
            // null field.
            instance.id = (if (source.readInt() == 0) null else source.readInt())
            instance.contractId = (if (source.readInt() == 0) null else source.readInt())
            instance.categoryId = (if (source.readInt() == 0) null else source.readInt())
            instance.serviceId = (if (source.readInt() == 0) null else source.readInt())

            instance.quantity = (if (source.readInt() == 0) null else source.readInt())
            instance.currencyId = (if (source.readInt() == 0) null else source.readInt())
            instance.currencyName = source.readString()
            instance.currencyCode = source.readString()
            instance.amount = (if (source.readInt() == 0) null else source.readDouble())

            instance.description = source.readString()
            instance.termsAndConditions = source.readString()
            instance.serviceInterval = source.readString()

            // A nonzero stored value becomes true. With the writer above, that means a written 1.
            instance.destroy = (if (source.readInt() == 0) null else source.readInt() != 0)

            return instance
        }

        /**
         * Creates an array of nulls of the given size for Android to fill when it unparcels
         * arrays.
         */
        override fun newArray(size: Int): Array<ContractCategoryEntity?> {
            return arrayOfNulls(size)
        }
    }
}
