/*
 * Reverses RequestDetailModel.writeToParcel. It reads the job, then each flagged nullable member,
 * then the two counted lists, and builds the model from them.
 */
package field.service.schedule.management.software.request.models

import android.os.Parcel
import android.os.Parcelable
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.database.entities.JobEntity
import field.service.schedule.management.software.database.entities.UserEntity
import field.service.schedule.management.software.database.models.PropertyWithTaxBean

class RequestDetailModelCreator : Parcelable.Creator<RequestDetailModel> {
    override fun createFromParcel(parcel: Parcel): RequestDetailModel {
        // Named arguments are evaluated in the order written here, which matches the parcel
        // layout. Reordering them would read values from the wrong positions.
        return RequestDetailModel(
        requestEntity    = JobEntity.CREATOR.createFromParcel(parcel),
        customerEntity   = parcel.readInt().takeIf { it != 0 }?.let { CustomerEntity.CREATOR.createFromParcel(parcel) },
        propertyEntity   = parcel.readInt().takeIf { it != 0 }?.let { PropertyWithTaxBean.CREATOR.createFromParcel(parcel) },
        isConverted      = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        teamMembersId    = parcel.readInt().takeIf { it != 0 }?.let {
            val result = mutableListOf<Int>()
            (0 until parcel.readInt()).forEach { _ -> result.add(parcel.readInt()) }
            result

        },
        teamMembers      = parcel.readInt().takeIf { it != 0 }?.let {
            val result = mutableListOf<UserEntity>()
            (0 until parcel.readInt()).forEach { _ -> result.add(UserEntity.CREATOR.createFromParcel(parcel)) }
            result

        })
    }

    override fun newArray(size: Int): Array<RequestDetailModel?> {
        return arrayOfNulls(size)
    }
}
