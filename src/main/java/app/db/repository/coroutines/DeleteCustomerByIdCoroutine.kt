/*
 * Deletes the customer, the contract with the same id, and the customer's jobs.
 */
package app.db.repository.coroutines

suspend fun AppRepository.deleteCustomerById(id: Int) {
    scheduleDao?.deleteCustomerById(id)
    scheduleDao?.deleteContractById(id)
    scheduleDao?.deleteJobsByCustomerIds(listOf(id))
}
