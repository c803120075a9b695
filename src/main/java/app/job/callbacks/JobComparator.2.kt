package app.job.callbacks

import field.service.schedule.management.software.job.models.JobWithCustomerModel
import java.util.Comparator

/**
 * Comparator for sorting JobWithCustomerModel by start time.
 */
class JobComparator<T> : Comparator<T> {
    /**
     * A missing startTime is treated as 0L, so those jobs sort before any with a real time.
     */
    override fun compare(a: T, b: T): Int {
        val t1 = (a as JobWithCustomerModel).job.startTime ?: 0L
        val t2 = (b as JobWithCustomerModel).job.startTime ?: 0L
        return compareValues(t1, t2)
    }
}
