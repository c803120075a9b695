package app.job.callbacks

import field.service.schedule.management.software.job.models.JobWithCustomerModel
import java.util.Comparator

/**
 * Orders by job date as plain text, so this is chronological only if the dates share a sortable
 * format.
 */
class JobComparator<T> : Comparator<T?> {

    override fun compare(jobObj1: T?, jobObj2: T?): Int {
        val firstJobDate: String = (jobObj1 as JobWithCustomerModel).job.date
        val secondJobDate: String = (jobObj2 as JobWithCustomerModel).job.date
        return compareValues(firstJobDate, secondJobDate)
    }
}
