package app.ui.callbacks

import field.service.schedule.management.software.job.models.JobWithCustomerModel

/**
 * Orders jobs by customer name. T is unused.
 */
class JobCustomerComparator<T> : Comparator<JobWithCustomerModel> {

    override fun compare(
        lVar: JobWithCustomerModel,
        rVar: JobWithCustomerModel
    ): Int {
        return compareValues(
            lVar.jobEntity.customerName,
            rVar.jobEntity.customerName
        )
    }
}
