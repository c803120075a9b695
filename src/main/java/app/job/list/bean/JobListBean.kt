/*
 * Immutable value holding two nullable job-with-customer models and a header date string.
 */
package app.job.list.bean

import field.service.schedule.management.software.job.models.JobWithCustomerModel

data class JobListBean(
    val job: JobWithCustomerModel?,
    val jobWithCustomer: JobWithCustomerModel?,
    val headerDate: String
)
