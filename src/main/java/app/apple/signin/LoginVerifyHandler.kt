/*
 * Casts the result to a number and opens registration only when it equals 1; other counts do
 * nothing.
 */
package app.apple.signin

import field.service.schedule.management.software.login.ui.LoginActivity

class LoginVerifyHandler(private val activity: LoginActivity) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val count = (result as Number).toInt()
        if (count == 1) {
            activity.openRegistration(count)
        }
    }
}
