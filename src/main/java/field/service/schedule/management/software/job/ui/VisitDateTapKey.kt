package field.service.schedule.management.software.job.ui

/**
 * Factory for date tap key
 */
private object VisitDateTapKey : () -> String {
    /**
     * Same text as the job date key.
     */
    override fun invoke(): String = "create_job_date_tap"
}
