/*
 * Parcels a customer property paired with its tax record, either of which may be null. Each nested
 * object is written inline through its own writeToParcel, preceded by a 0/1 flag. The constructor
 * reads that flag before deciding whether to call the nested CREATOR, and it reads in the same
 * order.
 */
package field.service.schedule.management.software.database.models

import android.os.Parcel
import android.os.Parcelable

import field.service.schedule.management.software.database.entities.CustomerPropertyEntity
import field.service.schedule.management.software.database.entities.TaxBean

data class PropertyWithTaxBean(
    @JvmField val propertyBean: CustomerPropertyEntity?,
    @JvmField val taxBean: TaxBean?
) : Parcelable {
    /**
     * A 0 flag yields null without reading further, so the next flag is read from the right
     * position.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else CustomerPropertyEntity.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else TaxBean.CREATOR.createFromParcel(parcel)
    )

    /**
     * The property is written before the tax record, which is the order the constructor expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (propertyBean == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            propertyBean.writeToParcel(parcel, flags)
        }
        if (taxBean == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            taxBean.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PropertyWithTaxBean> {
        override fun createFromParcel(parcel: Parcel): PropertyWithTaxBean {
            return PropertyWithTaxBean(parcel)
        }

        override fun newArray(size: Int): Array<PropertyWithTaxBean?> {
            return arrayOfNulls(size)
        }
    }
}
