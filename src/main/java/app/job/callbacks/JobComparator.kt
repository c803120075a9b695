/*
 * Comparators that order job models in ascending order, one by preferred date and one by preferred
 * time. Every element must be a JobWithCustomerModel, or the cast fails.
 */
package app.job.callbacks

import field.service.schedule.management.software.job.models.JobWithCustomerModel
import java.util.Comparator

class JobComparator<T> : Comparator<T?> {

    override fun compare(jobObj1: T?, jobObj2: T?): Int {
        val firstJobDate: Long? = (jobObj1 as JobWithCustomerModel).jobEntity.prefferedDate
        val secondJobDate: Long? = (jobObj2 as JobWithCustomerModel).jobEntity.prefferedDate
        // compareValues puts a null preferred date before any non-null date.
        return compareValues(firstJobDate, secondJobDate)
    }
}

/**
 * Comparator for sorting JobWithCustomerModel by start time.
 */
class JobStartTimeComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // A missing time counts as 0, so such jobs sort with the earliest.
        val t1 = (a as JobWithCustomerModel).jobEntity.prefferedTime ?: 0L
        val t2 = (b as JobWithCustomerModel).jobEntity.prefferedTime ?: 0L
        return compareValues(t1, t2)
    }
}
