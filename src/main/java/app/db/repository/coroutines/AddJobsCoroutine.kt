package app.db.repository.coroutines

import com.velrevo.model.JobData

class AddJobsCoroutine(
    private val jobs: List<JobData>?,
    private val repository: DataBaseRepository,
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

            val removedIds = ArrayList<Int>()
            jobIds?.forEach {
                removedIds.add(it)
                repository.scheduleDao?.removeItemById(it)
                repository.scheduleDao?.deleteServiceById(it)
            }

            // Invoices are deleted in one batch after the loop, using the same ids removed one by
            // one above.
            repository.scheduleDao?.deleteInvoicesByIds(removedIds)

        } catch (e: Exception) {
            // failures are ignored
        }
    }
}
