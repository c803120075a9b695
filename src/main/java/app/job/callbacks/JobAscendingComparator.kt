/*
 * Orders job-with-customer models by their job id, from lowest to highest.
 */
package app.job.callbacks

import field.service.schedule.management.software.job.models.JobWithCustomerModel

class JobAscendingComparator<T> : Comparator<JobWithCustomerModel> {

  override fun compare(
    obj1: JobWithCustomerModel,
    obj2: JobWithCustomerModel
  ): Int {
    // If a job id is null, compareValues sorts it before any non-null id.
    return compareValues(obj1.jobEntity.jobId, obj2.jobEntity.jobId)
  }
}
