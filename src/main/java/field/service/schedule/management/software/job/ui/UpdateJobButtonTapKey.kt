package field.service.schedule.management.software.job.ui

/**
 * Factory for update job button tap key
 */
private object UpdateJobButtonTapKey : () -> String {
    /**
     * Fixed key; unlike most keys here it starts with "update" rather than "create_job".
     */
    override fun invoke(): String = "update_job_button_tap"
}
