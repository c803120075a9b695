/*
 * Orders JobWithCustomerModel items by prefferedTime, latest first. Nulls sort last, and any other
 * type throws ClassCastException.
 */
package app.calendar.controller

import field.service.schedule.management.software.job.models.JobWithCustomerModel

class ReverseJobTimeComparator<T> : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return compareValues(
            (b as JobWithCustomerModel).jobEntity.prefferedTime,
            (a as JobWithCustomerModel).jobEntity.prefferedTime
        )
    }
}
