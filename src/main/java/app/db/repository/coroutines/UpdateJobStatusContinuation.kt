/*
 * Maps each job with the repository's converter and inserts all the resulting entities in one DAO
 * call.
 */
package app.db.repository.coroutines

import com.velrevo.model.JobData
import field.service.schedule.management.software.database.entities.JobEntity

internal suspend fun updateJobStatus(repository: AppRepository, jobDataList: List<JobData>) {
    val jobEntityList = ArrayList<JobEntity>()
    // An empty list still reaches insertJobs.
    for (dt in jobDataList) {
        jobEntityList.add(repository.toJobEntity(dt))
    }
    repository.scheduleDao?.insertJobs(jobEntityList)

}
