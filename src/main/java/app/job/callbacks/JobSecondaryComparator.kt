package app.job.callbacks

import app.util2.CollatorUtils
import field.service.schedule.management.software.job.models.JobWithCustomerModel

/**
 * Orders jobs by scheduled time alone; any element that is not a JobWithCustomerModel throws
 * ClassCastException despite the generic bound.
 */
class JobSecondaryComparator<T : Any> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        return CollatorUtils.compare(
            (lhs as JobWithCustomerModel).jobEntity.prefferedTime,
            (rhs as JobWithCustomerModel).jobEntity.prefferedTime
        )
    }
}
