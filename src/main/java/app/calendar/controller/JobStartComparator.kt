package app.calendar.controller

import field.service.schedule.management.software.job.models.JobWithCustomerModel

internal class JobStartComparator : Comparator<JobWithCustomerModel> {
    override fun compare(o1: JobWithCustomerModel, o2: JobWithCustomerModel): Int {
        // Ascending by sortOrder. compareValues puts a null sortOrder first.
        return compareValues(o1.job.sortOrder, o2.job.sortOrder)
    }
}
