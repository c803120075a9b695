package app.db.repository.coroutines

import com.velrevo.model.Staff

import app.data.customer.model.StaffCategory2

class AddStaffCoroutine(
    private val staff: Staff,
    private val repository: DataBaseRepository
) {
    suspend fun run() {
        // staff roles also store their bean and expertise categories; others are stored as admin staff
        if (staff.roleType.contains("staff")) {
            // The user row is inserted before the staff bean, matching the order used for admin
            // staff.
            val staffBean = repository.toStaffBean(staff)
            val user = repository.createUserEntity(
                staffBean.userId ?: 0, staffBean.userRole, staffBean.name ?: "",
                staffBean.address, staffBean.roleId, staffBean.email, staffBean.phone,
                staffBean.branchId, staffBean.branchCode, staffBean.inActive, staffBean.rating
            )
            repository.scheduleDao?.insertUser(user)
            repository.scheduleDao?.insertStaff(staffBean)
            val staffCategoryIds: MutableList<StaffCategory2> = mutableListOf()
            // The same id is passed to deleteInvoiceFileById before the categories are rebuilt; a
            // missing staff id falls back to 0.
            repository.scheduleDao?.deleteInvoiceFileById(staffBean.id ?: 0)

            // With null expertise the list stays empty and insertItemsD still receives it; entries
            // missing an id get category 0.
            staff.expertise?.forEach { expertise ->
                staffCategoryIds.add(
                    StaffCategory2().apply {
                        staffId = staffBean.id ?: 0
                        categoryId = expertise.id ?: 0
                    }
                )
            }
            repository.scheduleDao?.insertItemsD(staffCategoryIds)
        } else {
            // Admin staff store only the user row and the admin bean, with no expertise
            // categories.
            val adminStaffBean = repository.toAdminStaffBean(staff)
            repository.scheduleDao?.insertUser(
                repository.createUserEntity(
                    adminStaffBean.userId ?: 0, adminStaffBean.userRole, adminStaffBean.name ?: "",
                    adminStaffBean.address, adminStaffBean.roleId, adminStaffBean.email, adminStaffBean.phone,
                    adminStaffBean.branchId, adminStaffBean.branchCode, adminStaffBean.inActive, adminStaffBean.rating
                )
            )
            repository.scheduleDao?.insertAdminStaff(adminStaffBean)
        }

    }
}
