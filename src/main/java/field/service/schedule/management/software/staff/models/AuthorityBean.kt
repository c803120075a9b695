/*
 * Parcelable authority record holding ids, a name, a description and a list of operation strings.
 * Only type has no default, so every construction must supply it.
 */
package field.service.schedule.management.software.staff.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthorityBean(
    @JvmField var id: Int?=null,

    @JvmField var adminAuthorityId: Int? = null,

    @JvmField var name: String? = null,

    @JvmField var description: String? = null,

    @JvmField var operationList: ArrayList<String> = arrayListOf(),

    @JvmField var type: Int,

    @JvmField var destroy: Boolean?=null,

    ) : Parcelable
