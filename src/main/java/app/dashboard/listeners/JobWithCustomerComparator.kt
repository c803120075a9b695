/*
 * Orders jobs by their job entity's category name in natural order; compareValues places a null
 * name before any non-null name.
 */
package app.dashboard.listeners

import field.service.schedule.management.software.job.models.JobWithCustomerModel

class JobWithCustomerComparator<T> : Comparator<JobWithCustomerModel> {
    override fun compare(jobWithCustomerModel: JobWithCustomerModel, jobWithCustomerModel2: JobWithCustomerModel): Int {
        return compareValues(jobWithCustomerModel.jobEntity.categoryName, jobWithCustomerModel2.jobEntity.categoryName)
    }
}
