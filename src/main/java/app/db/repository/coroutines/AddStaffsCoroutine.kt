/*
 * Stores staff and admin staff, mirrors each one as a UserEntity, rebuilds staff expertise links,
 * then removes the members listed in staffList. All inserts run before any removal, so a member
 * found in both uList and staffList ends up deleted.
 */
package app.db.repository.coroutines

import app.data.customer.model.StaffCategory
import com.velrevo.model.Staff
import field.service.schedule.management.software.database.entities.AdminStaffBean
import field.service.schedule.management.software.database.entities.StaffBean
import field.service.schedule.management.software.database.entities.UserEntity

suspend fun addStaffs(
    uList: List<Staff>?,
    uAdminList: List<Staff>?,
    appRepository: AppRepository,
    staffList: List<Staff>?
) {
    val staffBeans =  mutableListOf<StaffBean>()
    val users = mutableListOf<UserEntity>()
    val adminStaffBeans = mutableListOf<AdminStaffBean>()
    val staffCategory2s = mutableListOf<StaffCategory>()
    uList?.forEach { it ->
        val staffBean : StaffBean = appRepository.toStaffBean(it)
        staffBeans.add(staffBean)
        // Each staff row also becomes a user; a null userId becomes 0 and a null name an empty
        // string.
        users.add(appRepository.toUserEntity(staffBean.userId ?: 0, staffBean.roleType,
            staffBean.name ?: "", staffBean.profileUrl, staffBean.placeHolderColor, staffBean.email, staffBean.phoneNumber, staffBean.branchId, staffBean.branchCode, staffBean.inactive, staffBean.rating))

        // Old expertise links are deleted per staff before new StaffCategory pairs are queued, so
        // the later insert replaces them instead of adding to them; a null id uses 0.
        appRepository.scheduleDao?.deleteStaffCategoriesByStaffId(staffBean.id ?: 0)
        it.expertise?.forEach { it ->
            staffCategory2s.add(StaffCategory(staffBean.id ?: 0, it.id ?: 0));
        }
    }
    uAdminList?.forEach {
        val staffBean : AdminStaffBean  = appRepository.toAdminStaffBean(it);
        adminStaffBeans.add(staffBean)
        // Admin staff get user rows too, but no expertise links.
        users.add(appRepository.toUserEntity(staffBean.userId ?: 0, staffBean.roleType,
            staffBean.name ?: "", staffBean.profileUrl, staffBean.placeHolderColor, staffBean.email, staffBean.phoneNumber, staffBean.branchId, staffBean.branchCode, staffBean.inactive, staffBean.rating))
    }

    appRepository.scheduleDao?.insertStaffList(staffBeans)
    appRepository.scheduleDao?.insertStaffCategories(staffCategory2s);
    appRepository.scheduleDao?.insertAdminStaffList(adminStaffBeans)
    appRepository.scheduleDao?.insertUsers(users)

    // staffList holds members to remove: staff ids go in one batch delete, and each admin id gets
    // its own call.
    val staffIds = mutableListOf<Int>()
    val adminStaffIds = mutableListOf<Int>()
    staffList?.forEach {
        // Role match ignores case. Any other role, including null, goes to adminStaffIds.
        if (it.roleType.equals("staff",true)){
            // A removed staff member's category links are cleared along with the staff row.
            appRepository.scheduleDao?.deleteStaffCategoriesByStaffId(it.id ?: 0)
            staffIds.add(it.id ?: 0)
        }else{
            adminStaffIds.add(it.id ?: 0)
        }
    }
    // The deleted staff and staff admins are removed.
    appRepository.scheduleDao?.deleteStaffByIds(staffIds)
    adminStaffIds.forEach { appRepository.scheduleDao?.deleteAdminStaffById(it) }
}
