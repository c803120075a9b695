package field.service.schedule.management.software.job.ui

/**
 * Factory for select category tap key
 */
private object SelectCategoryTapKey: () -> String {
    /**
     * Returns the same fixed key on every call.
     */
    override fun invoke(): String = "create_job_select_category_tap"
}
