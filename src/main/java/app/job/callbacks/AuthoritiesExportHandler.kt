/*
 * When option 1 is chosen, turns the staff admin's authorities into AuthorityBean objects and
 * opens AdminAuthoritiesActivity with them as JSON. The authorities arrive as a JSON string. Gson
 * parses that string with a parameterized List type. Each Authority's nested authority record
 * supplies the name, type, admin authority id and description. Its comma-separated operations
 * become the bean's operation list. The bean list is serialized back to JSON for the "data" extra,
 * next to is_from 1 and the staff id. Any other option does nothing.
 */
package app.job.callbacks

import android.content.Intent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrevo.model.Authority
import field.service.schedule.management.software.job.models.StaffBeanByCategoryFilter
import field.service.schedule.management.software.job.ui.AssignStaffActivity
import field.service.schedule.management.software.staff.models.AuthorityBean
import field.service.schedule.management.software.staff.ui.AdminAuthoritiesActivity

class AuthoritiesExportHandler(private val filter: StaffBeanByCategoryFilter, private val activity: AssignStaffActivity) :
    (Int) -> Unit {
    override fun invoke(option: Int) {
        if (option == 1) {
            val staffAdmin = filter.staffAdmin
            val arrayList = staffAdmin?.staffAdminAuthorities
            var jsonResult: String? = null
            // If the admin or its authorities string is null, jsonResult stays null and the screen
            // still opens with a null "data" extra.
            if (staffAdmin != null && arrayList != null) {
                val array = arrayList
                    .let { loads ->
                        if (loads.isBlank()) {
                            null
                        } else {
                        Gson().fromJson<List<com.velrevo.model.Authority>>(
                            arrayList,
                            TypeToken.getParameterized(List::class.java, com.velrevo.model.Authority::class.java).type
                        )
                        }
                    }
                val list: ArrayList<AuthorityBean> = ArrayList()
                if (array != null) {
                    val iterator = array.iterator()
                    while (iterator.hasNext()) {
                        val authority = iterator.next()
                        val authorities = authority.authority
                        val bean = AuthorityBean(
                            type = authorities?.type ?: 1
                        )
                        bean.name = authorities?.name
                        bean.id = authority.id
                        bean.adminAuthorityId = authorities?.adminAuthorityId
                        bean.description = authorities?.description
                        // Example: operations "view, edit" adds "view" and "edit" after trimming;
                        // a null operations string adds nothing.
                        authority.operations?.split(",")?.map { it.trim() }?.let { bean.operationList.addAll(it) }
                        list.add(bean)
                    }
                }
                jsonResult = Gson().toJson(list)
            }
            val intent = Intent(activity, AdminAuthoritiesActivity::class.java)
            val staffAdminModel = filter.staffAdmin
            intent.putExtra("data", jsonResult)
            intent.putExtra("is_from", 1)
            intent.putExtra("staff_id", staffAdminModel?.id)
            activity.startActivity(intent)
        }
    }
}
