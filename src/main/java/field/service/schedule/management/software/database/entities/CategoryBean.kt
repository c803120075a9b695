/*
 * Holds one category record and moves it through an Android Parcel. writeToParcel writes each
 * nullable number as a 0/1 presence flag, followed by the value only when it is present, and
 * writes strings directly. The private creator reads the values back in the same order. Any added
 * or reordered field must change on both sides.
 */
package field.service.schedule.management.software.database.entities

import android.os.Parcel
import android.os.Parcelable

data class CategoryBean constructor(
    var categoryId: Int? = null,

    @JvmField var name: String? = null,

    var isUserSelected: Boolean? = null,

    var imageUrl: String? = null,

    var servicesCount: Int? = null

): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryBean> = CategoryBeanCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (categoryId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categoryId!!)
        }
        dest.writeString(name)
        if (isUserSelected == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // After the presence flag, true is written as 1 and false as 0, so false takes two
            // ints: 1 then 0.
            dest.writeInt(if (isUserSelected == true) 1 else 0)
        }
        dest.writeString(imageUrl)
        if (servicesCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(servicesCount!!)
        }
    }

    private class CategoryBeanCreator : Parcelable.Creator<CategoryBean> {
        override fun createFromParcel(source: Parcel): CategoryBean {
            val instance = CategoryBean()
            // The flag is read first, and the value is read only when the flag is nonzero, so a
            // null id uses one int and a present id uses two.
            instance.categoryId = (if (source.readInt() == 0) null else source.readInt())
            instance.name = source.readString()
            instance.isUserSelected = (if (source.readInt() == 0) null else source.readInt() != 0)
            instance.imageUrl = source.readString()
            instance.servicesCount = (if (source.readInt() == 0) null else source.readInt())
            return instance
        }

        override fun newArray(size: Int): Array<CategoryBean?> {
            return arrayOfNulls(size)
        }
    }
}
