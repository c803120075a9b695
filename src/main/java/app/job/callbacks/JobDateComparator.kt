/*
 * Orders jobs by preferred time, ascending. A missing entity or time counts as 0 and sorts before
 * any positive time.
 */
package app.job.callbacks

import field.service.schedule.management.software.job.models.JobWithCustomerModel

internal class JobDateComparator<T> : Comparator<JobWithCustomerModel> {
    override fun compare(first: JobWithCustomerModel, second: JobWithCustomerModel): Int {
        return compareValues(first.jobEntity?.prefferedTime ?: 0L, second.jobEntity?.prefferedTime ?: 0L)
    }
}
