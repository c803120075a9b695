/*
 * Orders items, which must be JobWithCustomerModel, by jobEntity.prefferedTime through
 * compareValues, so a null time sorts first.
 */
package app.job.callbacks

import field.service.schedule.management.software.job.models.JobWithCustomerModel

class JobSecondaryComparator<T : Any> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        return compareValues(
            (lhs as JobWithCustomerModel).jobEntity.prefferedTime,
            (rhs as JobWithCustomerModel).jobEntity.prefferedTime
        )
    }
}
