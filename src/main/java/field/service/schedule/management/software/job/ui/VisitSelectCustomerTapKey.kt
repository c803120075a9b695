package field.service.schedule.management.software.job.ui

/**
 * Factory for select customer tap key
 */
private object VisitSelectCustomerTapKey : () -> String {
    /**
     * Same text as the job select customer key.
     */
    override fun invoke(): String = "create_job_select_customer_tap"
}
