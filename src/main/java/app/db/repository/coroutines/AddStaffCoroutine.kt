/*
 * Saves one Staff record to the local schedule database, choosing the tables by role type. Both
 * branches convert the Staff to a bean, write a user row built from that bean, then write the
 * role's own row. Every DAO call is skipped when scheduleDao is null, and nothing here catches
 * exceptions, so DAO failures reach the caller of run().
 */
package app.db.repository.coroutines

import com.velrevo.model.Staff

import app.data.customer.model.StaffCategory

class AddStaffCoroutine(
    private val staff: Staff,
    private val repository: AppRepository
) {
    suspend fun run() {
        // staff roles also store their bean and expertise categories; others are stored as admin staff
        if (staff.roleType.equals("staff", true)) {
            val staffBean = repository.toStaffBean(staff)
            // A missing user id is stored as 0 and a missing name as an empty string.
            val user = repository.toUserEntity(
                staffBean.userId ?: 0, staffBean.roleType, staffBean.name ?: "",
                staffBean.profileUrl, staffBean.placeHolderColor, staffBean.email, staffBean.phoneNumber,
                staffBean.branchId, staffBean.branchCode, staffBean.inactive, staffBean.rating
            )
            repository.scheduleDao?.insertUser(user)
            repository.scheduleDao?.insertStaff(staffBean)
            val staffCategoryIds: MutableList<StaffCategory> = mutableListOf()
            // The staff's old category links are removed before they are rebuilt; a missing staff
            // id falls back to 0.
            repository.scheduleDao?.deleteStaffCategoriesByStaffId(staffBean.id ?: 0)

            // With null expertise the list stays empty, so after the delete the staff has no
            // category links; an expertise without an id links to category 0.
            staff.expertise?.forEach { expertise ->
                staffCategoryIds.add(
                    StaffCategory().apply {
                        staffId = staffBean.id ?: 0
                        categoryId = expertise.id ?: 0
                    }
                )
            }
            repository.scheduleDao?.insertStaffCategories(staffCategoryIds)
        } else {
            val adminStaffBean = repository.toAdminStaffBean(staff)
            repository.scheduleDao?.insertUser(
                repository.toUserEntity(
                    adminStaffBean.userId ?: 0, adminStaffBean.roleType, adminStaffBean.name ?: "",
                    adminStaffBean.profileUrl, adminStaffBean.placeHolderColor, adminStaffBean.email, adminStaffBean.phoneNumber,
                    adminStaffBean.branchId, adminStaffBean.branchCode, adminStaffBean.inactive, adminStaffBean.rating
                )
            )
            repository.scheduleDao?.insertAdminStaff(adminStaffBean)
        }

    }
}
