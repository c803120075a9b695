package field.service.schedule.management.software.job.ui

/**
 * Factory for time tap key
 */
private object TimeTapKey : () -> String {
    /**
     * Fixed key text; every call yields the same string.
     */
    override fun invoke(): String = "create_job_time_tap"
}
