package field.service.schedule.management.software.job.ui

/**
 * Factory for create job button tap key
 */
private object ButtonTapKey : () -> String {
    /**
     * Constant key string; callers compare or record it by exact text.
     */
    override fun invoke(): String = "create_job_button_tap"
}
