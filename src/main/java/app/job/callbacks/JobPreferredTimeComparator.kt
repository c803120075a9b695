package app.job.callbacks

import field.service.schedule.management.software.job.models.JobWithCustomerModel

/**
 * Orders jobs by their job start time only.
 */
class JobPreferredTimeComparator<T> : Comparator<JobWithCustomerModel> {

    override fun compare(o1: JobWithCustomerModel, o2: JobWithCustomerModel): Int {
        return compareValues(o1.jobEntity.prefferedTime, o2.jobEntity.prefferedTime)
    }
}
