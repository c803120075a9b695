package field.service.schedule.management.software.job.ui

/**
 * Factory for update visit button tap key
 */
private object UpdateVisitButtonTapKey : () -> String {
    /**
     * Constant key specific to visit updates.
     */
    override fun invoke(): String = "update_visit_button_tap"
}
