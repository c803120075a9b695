package app.db.repository.coroutines

import com.velrevo.model.JobData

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
            // Each job's team (the staff it is assigned to) goes to the job-team table.
            repository.scheduleDao?.insertJobTeams(jobs.orEmpty().flatMap { j -> j.teamMemberIds.orEmpty().map { app.data.customer.model.JobTeamEntity(j.id ?: 0, it) } })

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
