package app.ui.callbacks

import field.service.schedule.management.software.job.models.JobWithCustomerModel

class JobWithCustomerComparator : Comparator<JobWithCustomerModel> {

    /**
     * Arguments go to G as (p1, p0), reversing the order by job name.
     */
    override fun compare(p0: JobWithCustomerModel, p1: JobWithCustomerModel): Int {
        return compareValues(p1.jobEntity.name, p0.jobEntity.name)
    }
}
