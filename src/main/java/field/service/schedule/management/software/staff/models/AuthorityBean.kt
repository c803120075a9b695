package field.service.schedule.management.software.staff.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in a Bundle; type has no default, so every instance must supply it.
 */
@Parcelize
data class AuthorityBean(
    var id: Int?=null,

    var adminAuthorityId: Int? = null,

    var name: String? = null,

    var description: String? = null,

    var operationList: ArrayList<String> = arrayListOf(),

    var type: Int,

    var destroy: Boolean?=null,

    ) : Parcelable
