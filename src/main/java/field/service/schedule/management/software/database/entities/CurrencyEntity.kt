/*
 * Holds one country-style entry: code, name, dial code, an int flag value with an optional flag
 * name, a currency and an optional currency symbol. It moves through an Android Parcel. The fields
 * are written in a fixed order and read back in that order.
 */
package field.service.schedule.management.software.database.entities

import android.os.Parcel
import android.os.Parcelable

data class CurrencyEntity(

    var code: String,
    var name: String,
    var dialCode: String,
    var flag: Int,
    var flagName: String? = null,
    @JvmField var currency: String,
    @JvmField var currencySymbol: String? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrencyEntity> = CurrencyEntityCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.code)
        dest.writeString(this.name)
        dest.writeString(this.dialCode)
        // flag is a non-null Int, so it is written bare, with no presence flag.
        dest.writeInt(this.flag)
        dest.writeString(this.flagName)
        dest.writeString(this.currency)
        dest.writeString(this.currencySymbol)
    }

    private class CurrencyEntityCreator : Parcelable.Creator<CurrencyEntity> {
        override fun createFromParcel(source: Parcel): CurrencyEntity {
            // The constructor needs values for the non-null properties, and the reads below
            // overwrite all of them.
            val instance = CurrencyEntity("","","",0,"","","")

            // The !! throws if a null string is read here. The writer only sends the non-null
            // code, name, dialCode and currency in these positions.
            instance.code = source.readString()!!
            instance.name = source.readString()!!
            instance.dialCode = source.readString()!!
            instance.flag = source.readInt()
            instance.flagName = source.readString()
            instance.currency = source.readString()!!
            instance.currencySymbol = source.readString()

            return instance
        }

        override fun newArray(size: Int): Array<CurrencyEntity?> {
            return arrayOfNulls(size)
        }
    }
}
