package app.db.repository.coroutines

/**
 * Deletes through deleteCustomerPropertyById on the DAO with the given id.
 */
suspend fun AppRepository.deleteCustomerPropertyById(id: Int) {
    scheduleDao?.deleteCustomerPropertyById(id)
}
