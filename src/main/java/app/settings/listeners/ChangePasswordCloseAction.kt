/*
 * Closes the given ChangePasswordActivity when invoked, and throws if it was built with null.
 */
package app.settings.listeners

import field.service.schedule.management.software.settings.ui.ChangePasswordActivity

internal class ChangePasswordCloseAction(private val activity: ChangePasswordActivity?) : () -> Unit {
    override fun invoke() {
        activity!!.finish()
    }
}
