/*
 * Bundles a job with its optional customer, property, conversion flag and team members so they can
 * travel through a Parcel. writeToParcel writes the job first with no flag. Each nullable member
 * then follows behind a 0/1 presence flag, and each list is written as a count followed by its
 * elements. RequestDetailModelCreator reads the same sequence, so adding, removing or reordering a
 * field here needs the matching change there.
 */
package field.service.schedule.management.software.request.models

import android.os.Parcel
import android.os.Parcelable
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.database.entities.JobEntity
import field.service.schedule.management.software.database.entities.UserEntity
import field.service.schedule.management.software.database.models.PropertyWithTaxBean

data class RequestDetailModel(
    @JvmField var requestEntity: JobEntity,
    @JvmField var customerEntity: CustomerEntity?,
    @JvmField var propertyEntity: PropertyWithTaxBean?,
    @JvmField var isConverted: Int?,
    @JvmField var teamMembersId: List<Int>?,
    @JvmField var teamMembers: List<UserEntity>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Nullable members are written as a presence flag (0 or 1) followed by their content
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // requestEntity cannot be null, so it is written directly without a flag, and the reader
        // expects it first.
        requestEntity.writeToParcel(parcel, flags)
        // Copying each var into a local lets the compiler smart-cast it after the null check,
        // which a mutable property would not allow.
        val customer = customerEntity
        if (customer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customer.writeToParcel(parcel, flags)
        }
        val property = propertyEntity
        if (property == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            property.writeToParcel(parcel, flags)
        }
        val converted = isConverted
        if (converted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(converted)
        }
        val memberIds = teamMembersId
        if (memberIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many ints to consume. An
            // empty list writes flag 1 and size 0, which reads back as an empty list, not null.
            parcel.writeInt(memberIds.size)
            for (memberId in memberIds) {
                parcel.writeInt(memberId)
            }
        }
        val members = teamMembers
        if (members == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(members.size)
            // Each UserEntity writes its own fields inline, one after another. The reader parses
            // them back in sequence with UserEntity.CREATOR.
            for (member in members) {
                member.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestDetailModel> = RequestDetailModelCreator()
    }
}
