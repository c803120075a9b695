package field.service.schedule.management.software.presenter

/**
 * Buttons of the hour/minute/AM-PM picker row: the two step arrows of each column (unit 0 is the
 * hour, 1 the minute), the AM (0) / PM (1) choice and the done button.
 */
interface ItemPresenter {
    fun onStepUp(unit: Int)

    fun onStepDown(unit: Int)

    fun onAmPmClick(value: Int)

    fun onDoneClick()
}
