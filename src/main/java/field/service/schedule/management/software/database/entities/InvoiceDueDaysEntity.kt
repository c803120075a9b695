/*
 * Holds a due-day count and its text label, and moves them through an Android Parcel as a
 * presence-flagged int followed by a string.
 */
package field.service.schedule.management.software.database.entities

import android.os.Parcel
import android.os.Parcelable

data class InvoiceDueDaysEntity(

    @JvmField val dueDays: Int? = null,
    @JvmField val invoiceDueDays: String? = null

):Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvoiceDueDaysEntity> = InvoiceDueDaysEntityCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // When dueDays is present, the else block writes the flag 1 while the argument is being
        // evaluated, and the outer call then writes dueDays. So 30 becomes 1, 30, and null becomes
        // a single 0.
        dest.writeInt(if (dueDays == null) 0 else {
            dest.writeInt(1)
            dueDays
        })

        dest.writeString(invoiceDueDays)
    }

    private class InvoiceDueDaysEntityCreator : Parcelable.Creator<InvoiceDueDaysEntity> {
        override fun createFromParcel(source: Parcel): InvoiceDueDaysEntity {
            // Kotlin evaluates the arguments left to right, so the int flag and value are read
            // before the string, which matches the write order.
            val instance = InvoiceDueDaysEntity(
                if (source.readInt() == 0) null else source.readInt(),
                source.readString()
            )
            return instance
        }

        override fun newArray(size: Int): Array<InvoiceDueDaysEntity?> {
            return arrayOfNulls(size)
        }
    }

}
