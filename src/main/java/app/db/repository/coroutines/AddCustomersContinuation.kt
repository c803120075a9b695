package app.db.repository.coroutines

import com.velrevo.model.Customer
import field.service.schedule.management.software.database.entities.CustomerEntity

suspend fun AppRepository.addCustomers(
    customers: List<Customer>?,
    deletedCustomerIds: List<Int>?,
    isAddAllCustomer: Boolean,
) {
    // Collects the customer row of each toCustomerEntity pair and inserts them all in one call
    // after the loop.
    val customerList = mutableListOf<CustomerEntity>()
    customers?.forEach { value ->
        scheduleDao?.deleteContractById(value.id ?: 0)

        val pairedValues = value.toCustomerEntity()
        customerList.add(pairedValues.first)

        scheduleDao?.insertCustomerProperties(pairedValues.second)

        // Contracts, contract categories and jobs are stored only when isAddAllCustomer is false.
        if (!isAddAllCustomer) {
            value.contracts?.forEach {
                scheduleDao?.insertContract(it.toContractEntity())
                // A null category list inserts an empty list instead of skipping the call.
                scheduleDao?.insertContractCategories(it.contractCategoriesAttributes?.map { it.toContractCategoryEntity() }
                    ?: mutableListOf())
            }
            AddJobsCoroutine(value.jobs, this, null).run()
        }
    }
    scheduleDao?.insertCustomers(customerList)

    // The customers the server reports deleted are removed with their jobs.
    val idList = deletedCustomerIds?.toMutableList() ?: mutableListOf()
    idList.forEach {
        scheduleDao?.deleteContractById(it)
    }
    scheduleDao?.deleteJobsByCustomerIds(idList)
    scheduleDao?.deleteCustomersByIds(idList)
}
