/*
 * A Parcelable pair of a service bean and an optional currency entity. The service is written
 * first, followed by a 0/1 flag and the currency only when it is present. The constructor reads
 * them back in that order through each entity's CREATOR.
 */
package field.service.schedule.management.software.services.models

import android.os.Parcel
import android.os.Parcelable
import field.service.schedule.management.software.database.entities.CurrencyEntity
import field.service.schedule.management.software.database.entities.ServiceBean

/**
 * This class holds subservice with its currency object
 */
data class SubServiceWithCurrency(@JvmField var subService: ServiceBean, var currencyBean: CurrencyEntity?) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<SubServiceWithCurrency> {
        override fun createFromParcel(parcel: Parcel): SubServiceWithCurrency {
            return SubServiceWithCurrency(parcel)
        }

        override fun newArray(size: Int): Array<SubServiceWithCurrency?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The service is never null, so it is read without a flag. The currency is parsed only when
     * the flag read before it is non-zero.
     */
    private constructor(parcel: Parcel) : this(
        subService = ServiceBean.CREATOR.createFromParcel(parcel),
        currencyBean = if (parcel.readInt() == 0) null else CurrencyEntity.CREATOR.createFromParcel(
            parcel
        )
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        subService.writeToParcel(parcel, flags)
        val currencyBean = this.currencyBean
        if (currencyBean == null) {
            parcel.writeInt(0)
        } else {
            // The flag must come before the currency's own fields, because the reader checks it
            // first to decide whether any fields follow.
            parcel.writeInt(1)
            currencyBean.writeToParcel(parcel, flags)
        }
    }

}
