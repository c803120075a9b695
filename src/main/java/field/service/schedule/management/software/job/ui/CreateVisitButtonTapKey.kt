package field.service.schedule.management.software.job.ui

/**
 * Factory for create visit button tap key
 */
private object CreateVisitButtonTapKey : () -> String {
    /**
     * Constant key; starts with "create_visit" unlike the shared job keys.
     */
    override fun invoke(): String = "create_visit_button_tap"
}
