/*
 * Handles the result of an activity launched from the PIN login screen. On RESULT_OK it returns OK
 * to its own caller and finishes. Any other result code leaves the screen open.
 */
package app.signup.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.signup.ui.LoginPinActivity

class LoginResultHandler(
    private val activity: LoginPinActivity
) : (ActivityResult) -> Unit {
    override fun invoke(it: ActivityResult) {
        if (it.resultCode == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
