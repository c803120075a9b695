/*
 * Compares two jobs solely by their jobEntity.prefferedDate values.
 */
package app.ui.callbacks

import field.service.schedule.management.software.job.models.JobWithCustomerModel

/**
 * Orders jobs by date, earliest first.
 */
class JobCustomerComparator : Comparator<JobWithCustomerModel> {

    override fun compare(
        lVar: JobWithCustomerModel,
        rVar: JobWithCustomerModel
    ): Int {
        // compareValues puts null before any non-null value, so jobs without a date sort first.
        return compareValues(
            lVar.jobEntity.prefferedDate,
            rVar.jobEntity.prefferedDate
        )
    }
}
