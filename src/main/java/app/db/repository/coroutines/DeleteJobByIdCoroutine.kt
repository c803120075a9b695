/*
 * Sets the job's status code to "visit", then deletes that job.
 */
package app.db.repository.coroutines

suspend fun AppRepository.deleteJobById(id: Int) {
    scheduleDao?.updateJobStatusCode(id, "visit")
    scheduleDao?.deleteJobById(id)
}
