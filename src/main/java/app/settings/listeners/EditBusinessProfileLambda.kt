/*
 * Handles the option picked for the business logo: positions 0 and 1 start image picking with
 * different flags and callbacks, 2 removes the logo, and any other position does nothing.
 */
package app.settings.listeners

import app.util2.AppUtils
import field.service.schedule.management.software.settings.ui.EditBusinessProfileActivity

class EditBusinessProfileLambda(private val activity: EditBusinessProfileActivity) : (Int) -> Unit {

    override fun invoke(it: Int) {
        when (it) {
            0 -> activity.pickImage(
                0,
                true,
                callback = ProfileImageAction(activity)
            )
            1 -> activity.pickImage(
                activity.defaultFlag,
                true,
                callback = BusinessProfileFileCallback(activity)
            )
            // imagePath and hasLogo are cleared before the reload, so loadProfileImageWithRole
            // receives an empty path together with the user's type.
            2 -> {
                activity.imagePath = ""
                activity.viewModel.hasLogo = false
                AppUtils.loadProfileImageWithRole(
                    activity.imagePath,
                    activity.binding.logoImage,
                    activity.viewModel.user?.userType
                )
            }
        }
    }
}
