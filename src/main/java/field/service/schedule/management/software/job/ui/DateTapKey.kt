package field.service.schedule.management.software.job.ui

/**
 * Factory for date tap key
 */
private object DateTapKey : () -> String {
    /**
     * Fixed key; the value must stay stable across calls to match earlier records.
     */
    override fun invoke(): String = "create_job_date_tap"
}
