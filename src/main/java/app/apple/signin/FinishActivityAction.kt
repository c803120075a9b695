/*
 * Closes the given ForgotPasswordActivity each time this function object is invoked as a () ->
 * Unit callback.
 */
package app.apple.signin

import field.service.schedule.management.software.login.ui.ForgotPasswordActivity

class FinishActivityAction(private val activity: ForgotPasswordActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
