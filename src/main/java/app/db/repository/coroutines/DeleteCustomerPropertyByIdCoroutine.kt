package app.db.repository.coroutines

/**
 * Deletes through deleteCustomerById on the DAO with the given id.
 */
suspend fun AppRepository.deleteCustomerPropertyById(id: Int) {
    scheduleDao?.deleteCustomerById(id)
}
