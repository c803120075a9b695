package field.service.schedule.management.software.job.ui

/**
 * Factory for assign to tap key
 */
private object VisitAssignToTapKey : () -> String {
    /**
     * Shares its text with the job screen's assign key.
     */
    override fun invoke(): String = "create_job_assign_to_tap"
}
