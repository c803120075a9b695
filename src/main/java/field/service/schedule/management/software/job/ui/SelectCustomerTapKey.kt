package field.service.schedule.management.software.job.ui

/**
 * Factory for select customer tap key
 */
private object SelectCustomerTapKey : () -> String {
    /**
     * Constant key string, unchanged between calls.
     */
    override fun invoke(): String = "create_job_select_customer_tap"
}
