package app.db.repository.coroutines

import com.velrevo.model.Customer

suspend fun DataBaseRepository.addCustomers(
    customers: List<Customer>?,
    staffIdList: List<Int>?,
    isAddAllCustomer: Boolean,
) {
    // Collects the first item of each toCustomerEntity pair and inserts them all in one call after
    // the loop.
    val customerList = mutableListOf<Int>()
    customers?.forEach { value ->
        dao?.deleteContractById(value.id ?: 0)

        val pairedValues = value.toCustomerEntity()
        customerList.add(pairedValues.first)

        dao?.insertCustomerProperties(pairedValues.second)

        // Contracts, contract categories and jobs are stored only when isAddAllCustomer is false.
        if (!isAddAllCustomer) {
            value.contracts?.forEach {
                dao?.insertContract(it.toContractEntity())
                // A null category list inserts an empty list instead of skipping the call.
                dao?.insertContractCategories(it.contractCategoriesAttributes?.map { it.toContractCategoryEntity() }
                    ?: mutableListOf())
            }
            addJobs(value.job, null)
        }
    }
    dao?.insertCustomers(customerList)

    // Delete the given staff together with their job history from DB
    val idList = staffIdList?.toMutableList() ?: mutableListOf()

    // Job history ids are gathered for every staff id before any item, service or invoice row is
    // removed.
    var jobHistoryIdList = mutableListOf<Int>()
    idList.forEach {
        dao?.deleteContractById(it)
        val ids = dao?.loadJobHistoryIds(it)
        ids?.let { jobHistoryIdList.addAll(it) }
    }
    jobHistoryIdList.forEach {
        dao?.removeItemById(it)
        dao?.deleteServiceById(it)
    }
    dao?.deleteInvoicesByIds(jobHistoryIdList)

    dao?.deleteStaffByIdList(idList)
    dao?.deleteStaffByIds(idList)
}
