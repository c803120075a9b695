package app.db.repository.coroutines

import com.velrevo.model.Customer

suspend fun AppRepository.addCustomers(
    customers: List<Customer>?,
    staffIdList: List<Int>?,
    isAddAllCustomer: Boolean,
) {
    // Collects the first item of each toCustomerEntity pair and inserts them all in one call after
    // the loop.
    val customerList = mutableListOf<Int>()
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
            addJobs(value.job, null)
        }
    }
    scheduleDao?.insertCustomers(customerList)

    // Delete the given staff together with their job history from DB
    val idList = staffIdList?.toMutableList() ?: mutableListOf()

    // Job history ids are gathered for every staff id before any item, service or invoice row is
    // removed.
    var jobHistoryIdList = mutableListOf<Int>()
    idList.forEach {
        scheduleDao?.deleteContractById(it)
        val ids = scheduleDao?.loadJobHistoryIds(it)
        ids?.let { jobHistoryIdList.addAll(it) }
    }
    jobHistoryIdList.forEach {
        scheduleDao?.removeItemById(it)
        scheduleDao?.deleteServiceById(it)
    }
    scheduleDao?.deleteInvoicesByIds(jobHistoryIdList)

    scheduleDao?.deleteStaffByIdList(idList)
    scheduleDao?.deleteStaffByIds(idList)
}
