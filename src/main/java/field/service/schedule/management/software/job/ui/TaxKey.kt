package field.service.schedule.management.software.job.ui

/**
 * Factory for tax key
 */
private object TaxKey : () -> String {
    /**
     * Constant key; the same text is returned on every call.
     */
    override fun invoke(): String = "create_job_tax"
}
