/*
 * Orders JobWithCustomerModel items by prefferedTime, earliest first. Nulls sort first under
 * compareValues, and any other type throws ClassCastException.
 */
package app.calendar.controller

import field.service.schedule.management.software.job.models.JobWithCustomerModel

class JobStartTimeComparator<T> : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return compareValues(
            (a as JobWithCustomerModel).jobEntity.prefferedTime,
            (b as JobWithCustomerModel).jobEntity.prefferedTime
        )
    }
}
