/*
 * Parcelable pairing of a staff record with a list of integer category ids, both nullable and null
 * by default.
 */
package field.service.schedule.management.software.staff.models

import android.os.Parcelable
import field.service.schedule.management.software.database.entities.StaffBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class FieldStaffWithCategories(
    var staffBean: StaffBean? = null,
    var categoriesList: MutableList<Int>? = null
) : Parcelable
