/*
 * Parcelable bundle of a required user entity and two nullable staff ids, none of which has a
 * default value.
 */
package field.service.schedule.management.software.staff.models

import android.os.Parcelable
import field.service.schedule.management.software.database.entities.UserEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserEntityWithStaff(
    var userEntity: UserEntity,
    var staffId: Int?,
    var adminStaffId: Int?,
) : Parcelable
