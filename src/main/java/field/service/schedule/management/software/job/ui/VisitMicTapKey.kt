package field.service.schedule.management.software.job.ui

/**
 * Factory for mic tap key
 */
private object VisitMicTapKey : () -> String {
    /**
     * Same text as the job mic key.
     */
    override fun invoke(): String = "create_job_mic_tap"
}
