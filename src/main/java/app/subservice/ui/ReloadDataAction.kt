/*
 * When invoked, hides the soft keyboard of the given create-sub-service activity and does nothing
 * else.
 */
package app.subservice.ui

import field.service.schedule.management.software.services.ui.CreateSubServiceActivity

class ReloadDataAction(private val activity: CreateSubServiceActivity) : () -> Unit {
    override fun invoke() {
        activity.hideKeyboard()
    }
}
