/*
 * Orders job-with-customer models ascending by job entity id; compareValues sorts a null id before
 * any non-null one.
 */
package app.job.callbacks

import field.service.schedule.management.software.job.models.JobWithCustomerModel

class JobIdComparator : Comparator<JobWithCustomerModel> {
    override fun compare(
        first: JobWithCustomerModel,
        second: JobWithCustomerModel
    ): Int {
        return compareValues(first.jobEntity.id, second.jobEntity.id)
    }
}
