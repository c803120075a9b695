package app.job.viewmodel

import app.db.repository.coroutines.AppRepository
import app.job.dao.ScheduleDao
import app.job.model.JobDeatailForStaff
import field.service.schedule.management.software.request.models.JobHistoryIds
import field.service.schedule.management.software.job.models.JobWithCustomerModel

/** The local-store reads the job view models make, over the single DAO of [AppRepository]. */

/** The name of the category with this id, or null when it is not stored. */
suspend fun AppRepository.loadCategoryName(categoryId: Int): String? =
    getCategories(listOf(categoryId)).firstOrNull()?.name

/** The name of the currency with this code (or currency field), or null when it is not stored. */
suspend fun AppRepository.loadNameByCode(code: String): String? =
    (scheduleDao.loadCurrencyByCode(code) as field.service.schedule.management.software.database.entities.CurrencyEntity?)?.name

/** The history ids of a visit (type 0), a rescheduled visit (1) or a cancelled one (2); staffId 0 for the company. */
suspend fun AppRepository.getHistoryIds(type: Int, jobId: Int, staffId: Int): JobHistoryIds =
    if (staffId != 0) scheduleDao.loadJobHistoryIdsForStaff(jobId, staffId, type.toString(), "")
    else scheduleDao.loadJobHistoryIds(jobId, staffId, type.toString(), "")

/** The visits of a job (the jobs whose parentJobId is [jobId]), earliest first. */
suspend fun AppRepository.getVisitByJobId(jobId: Int): List<JobWithCustomerModel> {
    val ids = ArrayList<Int>()
    database.query(
        "SELECT id FROM JobEntity WHERE parentJobId = ? AND IFNULL(reqType, 'job') NOT IN ('request', 'quote') ORDER BY prefferedDate ASC",
        arrayOf<Any?>(jobId)
    ).use { c -> while (c.moveToNext()) ids.add(c.getInt(0)) }
    return ids.map { scheduleDao.loadJobWithCustomer(it) }
}

/** The job's customer name, category and property, as the assign-staff screen shows them. */
suspend fun ScheduleDao.loadItemEById(jobId: Int): JobDeatailForStaff? {
    val job = (loadJobWithCustomer(jobId) as JobWithCustomerModel?) ?: return null
    return JobDeatailForStaff(
        jobId = job.jobEntity.id,
        customerId = job.jobEntity.customerId,
        propertyId = job.jobEntity.propertyId,
        categoryName = job.jobEntity.categoryName,
        customerPropertyEntity = job.propertyEntity?.propertyBean,
        customerName = job.customerEntity?.name
    )
}

