package app.settings.listeners

import field.service.schedule.management.software.settings.ui.CreateNewBranchActivity

/**
 * Runs once the branch being edited has been loaded: the two phone pickers show the countries
 * stored with the branch (their change listeners then set the dialling codes).
 */
class SetDataCallback(private val activity: CreateNewBranchActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.cppPhone.setCountryForNameCode(activity.viewModel.stateCode)
        activity.binding.cppAlternatePhone.setCountryForNameCode(activity.viewModel.countryCode)
    }
}
