package field.service.schedule.management.software.job.ui

/**
 * Factory for add line item key
 */
private object VisitAddLineItemKey : () -> String {
    /**
     * Same text as the job key, so job and visit screens share this key.
     */
    override fun invoke(): String = "create_job_add_line_item"
}
