package field.service.schedule.management.software.job.ui

/**
 * Factory for discount key
 */
private object DiscountKey : () -> String {
    /**
     * Returns a constant key; changing the text changes every use of it.
     */
    override fun invoke(): String = "create_job_discount"
}
