/*
 * Orders items, which must be JobWithCustomerModel, by jobEntity.prefferedDate through
 * compareValues, so a null date sorts first.
 */
package app.job.callbacks

import field.service.schedule.management.software.job.models.JobWithCustomerModel

class JobPrimaryComparator<T : Any> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        return compareValues(
            (lhs as JobWithCustomerModel).jobEntity.prefferedDate,
            (rhs as JobWithCustomerModel).jobEntity.prefferedDate
        )
    }
}
