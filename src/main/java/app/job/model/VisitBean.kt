/*
 * Immutable holder: a nullable job, header title and color, and a no-data flag with message.
 */
package app.job.model

import field.service.schedule.management.software.job.models.JobWithCustomerModel

data class VisitBean(
    val job: JobWithCustomerModel?,
    val headerTitle: String = "",
    val headerColor: Int = 0,
    val isNoData: Boolean = false,
    val noDateMessage: String = ""
)
