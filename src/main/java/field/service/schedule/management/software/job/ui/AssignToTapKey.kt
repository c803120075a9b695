package field.service.schedule.management.software.job.ui

/**
 * Factory for assign to tap key
 */
private object AssignToTapKey : () -> String {
    /**
     * Returns the same constant key every time; renaming it splits any stored key.
     */
    override fun invoke(): String = "create_job_assign_to_tap"
}
