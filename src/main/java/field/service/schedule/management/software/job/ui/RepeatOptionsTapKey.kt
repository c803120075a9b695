package field.service.schedule.management.software.job.ui

/**
 * Factory for repeat options tap key
 */
private object RepeatOptionsTapKey : () -> String {
    /**
     * Constant key string, identical on every invocation of this factory.
     */
    override fun invoke(): String = "create_job_repeat_options_tap"
}
