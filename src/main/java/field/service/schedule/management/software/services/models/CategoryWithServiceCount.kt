/*
 * A category with its name, image, selection flag and service count, made Parcelable so it can
 * pass through intents and bundles. Each nullable number or boolean is written as a presence flag
 * followed by its value. The private Parcel constructor must read fields in the same order
 * writeToParcel writes them.
 */
package field.service.schedule.management.software.services.models

import android.os.Parcel
import android.os.Parcelable

/**
 * This class is used to handle category with number of service
 */
data class CategoryWithServiceCount(
    var categoryId: Int? = null,
    var name: String? = null,
    var isUserSelected: Boolean? = null,
    var imageUrl: String? = null,
    var servicesCount: Int? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<CategoryWithServiceCount> {
        override fun createFromParcel(parcel: Parcel): CategoryWithServiceCount {
            return CategoryWithServiceCount(parcel)
        }

        override fun newArray(size: Int): Array<CategoryWithServiceCount?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Named arguments are evaluated in source order, so each flag is read just before its value. A
     * flag of 0 means null and no value follows.
     */
    private constructor(parcel: Parcel) : this(
        categoryId = if (parcel.readInt() == 0) null else parcel.readInt(),
        name = parcel.readString(),
        isUserSelected = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        imageUrl = parcel.readString(),
        servicesCount = if (parcel.readInt() == 0) null else parcel.readInt(),
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, categoryId 5 writes 1 then 5, while a null writes only 0. Strings use
     * writeString, which records null itself, so they need no flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val categoryId = this.categoryId
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        }
        parcel.writeString(name)
        val isUserSelected = this.isUserSelected
        if (isUserSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The boolean is stored as an int after its flag: true becomes 1,1 and false becomes
            // 1,0.
            parcel.writeInt(if (isUserSelected) 1 else 0)
        }
        parcel.writeString(imageUrl)
        val servicesCount = this.servicesCount
        if (servicesCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(servicesCount)
        }
    }

}
