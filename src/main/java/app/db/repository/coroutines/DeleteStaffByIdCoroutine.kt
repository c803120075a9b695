package app.db.repository.coroutines

suspend fun AppRepository.deleteStaffById(userRole: String, id: Int) {
    // Role match ignores case; other roles delete a tax and invoice file.
    if (userRole.equals("staff_admin", true)) {
        scheduleDao?.deleteRequestById(id)
    } else {
        scheduleDao?.deleteTaxById(id)
        scheduleDao?.deleteInvoiceFileById(id)
    }
}
