package field.service.schedule.management.software.job.ui

/**
 * Factory for time tap key
 */
private object VisitTimeTapKey : () -> String {
    /**
     * Same text as the job time key.
     */
    override fun invoke(): String = "create_job_time_tap"
}
