/*
 * Receives the Apple sign-in result for registration. On success, the names and the authorization
 * code go into a SocialBean of type TYPE_APPLE_SIGN, which is passed to handleSocialSignIn. On
 * failure, a fixed API-error dialog is shown instead of the message received.
 */
package app.signup.callbacks

import app.apple.signin.AppleSignInDialog
import field.service.schedule.management.software.R
import field.service.schedule.management.software.models.SocialBean
import field.service.schedule.management.software.models.TYPE_APPLE_SIGN
import field.service.schedule.management.software.signup.ui.RegistrationActivity
import app.util2.AppUtils

class SocialSignInCallback(private val activity: RegistrationActivity) : AppleSignInDialog.AuthCallback {
    override fun onSuccess(
        userID: String, appleAuthCode: String,
        firstname: String?, lastname: String?
    ) {
        val lastName = lastname
        val firstName = firstname
        val userId = null
        val authorizationCode = appleAuthCode
        // The id, email and display-name slots are passed as null; only the names and the
        // authorization code are carried.
        val bean = SocialBean(
            userId, TYPE_APPLE_SIGN, null, firstName, lastName,
            null, authorizationCode
        )
        activity.handleSocialSignIn(bean)
    }

    override fun onFailure(message: String) {
        AppUtils.showOkDialog2(
            activity, message = activity.getString(R.string.msg_error_api_call)
        )
    }
}
