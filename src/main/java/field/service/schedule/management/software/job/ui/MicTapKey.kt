package field.service.schedule.management.software.job.ui

/**
 * Factory for mic tap key
 */
private object MicTapKey : () -> String {
    /**
     * Constant key; must keep this exact text to stay consistent.
     */
    override fun invoke(): String = "create_job_mic_tap"
}
