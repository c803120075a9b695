/*
 * Orders job-with-customer models by job creation time, with the newest first.
 */
package app.job.callbacks

import field.service.schedule.management.software.job.models.JobWithCustomerModel

class JobDescendingComparator<T> : Comparator<JobWithCustomerModel> {

  override fun compare(
    obj1: JobWithCustomerModel,
    obj2: JobWithCustomerModel
  ): Int {
    // The arguments are swapped so larger createdAt values sort first, and a null createdAt sorts
    // last.
    return compareValues(obj2.jobEntity.createdAt, obj1.jobEntity.createdAt)
  }
}
