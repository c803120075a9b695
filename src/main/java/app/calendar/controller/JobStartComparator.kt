package app.calendar.controller

import field.service.schedule.management.software.job.models.JobWithCustomerModel

internal class JobStartComparator : Comparator<JobWithCustomerModel> {
    override fun compare(o1: JobWithCustomerModel, o2: JobWithCustomerModel): Int {
        // Ascending by job id (the sort order). compareValues puts a null id first.
        return compareValues(o1.jobEntity.id, o2.jobEntity.id)
    }
}
