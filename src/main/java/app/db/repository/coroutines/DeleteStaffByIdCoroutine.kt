package app.db.repository.coroutines

suspend fun AppRepository.deleteStaffById(userRole: String, id: Int) {
    // Role match ignores case; other roles delete the staff row and its category links.
    if (userRole.equals("staff_admin", true)) {
        scheduleDao?.deleteAdminStaffById(id)
    } else {
        scheduleDao?.deleteStaffById(id)
        scheduleDao?.deleteStaffCategoriesByStaffId(id)
    }
}
