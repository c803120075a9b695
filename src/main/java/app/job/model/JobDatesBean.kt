/*
 * Holds immutable start and end Long values, each zero when omitted.
 */
package app.job.model

data class JobDatesBean(
    val startDate: Long = 0L,
    val endDate: Long = 0L
)
