package app.db.repository.coroutines

/**
 * One id is used for the property, contract and product deletes.
 */
suspend fun AppRepository.deleteCustomerById(id: Int) {
    scheduleDao?.deleteProperty(id)
    scheduleDao?.deleteContractById(id)
    scheduleDao?.deleteProductById(id)
}
