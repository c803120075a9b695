package app.db.repository.coroutines

import app.data.customer.model.JobTeamEntity
import com.velrevo.model.JobData
import field.service.schedule.management.software.database.entities.ProductEntity

class AddJobsCoroutine(
    private val jobs: List<JobData>?,
    private val repository: AppRepository,
    private val jobIds: List<Int>?
) {

    suspend fun run() {
        try {
            val jobEntities = jobs?.map { jobData ->
                repository.toJobEntity(jobData)
            } ?: emptyList()
            // A null jobs list still reaches insertJobs as an empty list; a null scheduleDao skips
            // every write here.
            repository.scheduleDao?.insertJobs(jobEntities)
            // Each job's team members (user ids) go to the job-team table the job models read.
            repository.scheduleDao?.insertJobTeams(jobs.orEmpty().flatMap { j -> j.teamMemberIds.orEmpty().map { JobTeamEntity(j.id ?: 0, it) } })
            // Each job's line items replace those stored for it, in the product table the job
            // models read (jobProductList).
            val withProducts = jobs.orEmpty().filter { it.products != null }
            repository.scheduleDao?.deleteProductsByJobIds(withProducts.mapNotNull { it.id })
            repository.scheduleDao?.insertProducts(withProducts.flatMap { j ->
                j.products!!.map {
                    ProductEntity(it.id, it.name, it.quantity?.toDouble(), it.unitPrice?.toDouble(), it.totalPrice?.toDouble(),
                        it.description, it.addServiceToList, it.taxable, it.branchId, it.branchCode, it.itemType,
                        it.productType, it.currencyCode, it.addedByStaff, j.id)
                }
            })

            // The jobs the server reports deleted are removed in one batch.
            val removedIds = ArrayList<Int>()
            jobIds?.forEach {
                removedIds.add(it)
            }
            repository.scheduleDao?.deleteJobsByIds(removedIds)

        } catch (e: Exception) {
            // failures are ignored
        }
    }
}
