package app.ui.callbacks

import field.service.schedule.management.software.job.models.JobWithCustomerModel

class JobWithCustomerComparator : Comparator<JobWithCustomerModel> {

    /**
     * Arguments go in as (p1, p0), reversing the order by date: latest first.
     */
    override fun compare(p0: JobWithCustomerModel, p1: JobWithCustomerModel): Int {
        return compareValues(p1.jobEntity.prefferedDate, p0.jobEntity.prefferedDate)
    }
}
