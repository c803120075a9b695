/*
 * Bridges the Apple sign-in dialog callbacks to the login screen: success starts a social login,
 * failure shows a generic error dialog.
 */
package app.apple.signin

import app.util2.AppUtils
import field.service.schedule.management.software.R
import field.service.schedule.management.software.login.ui.LoginActivity
import field.service.schedule.management.software.models.SocialBean
import field.service.schedule.management.software.models.TYPE_APPLE_SIGN

class AppleSignInHandler(private val activity: LoginActivity) : AppleSignInDialog.AuthCallback {
    override fun onSuccess(userId: String, jwt: String, fullName: String?, email: String?) {
        // userId is not used; the jwt goes in the bean's last slot, where the Google flow puts its
        // token.
        val feBean = SocialBean(null, TYPE_APPLE_SIGN, null, fullName, email, null, jwt)
        activity.startSocialLogin(feBean)
    }

    override fun onFailure(error: String) {
        AppUtils.showOkDialog2(activity, message = activity.getString(R.string.msg_error_api_call))
    }
}
