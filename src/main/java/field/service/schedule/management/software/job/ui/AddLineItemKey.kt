package field.service.schedule.management.software.job.ui

/**
 * Factory for add line item key
 */
private object AddLineItemKey : () -> String {
    /**
     * The returned string is a fixed key and is the same on every call.
     */
    override fun invoke(): String = "create_job_add_line_item"
}
