/*
 * Fetches a Google OAuth token off the main thread, then packs the account profile and token into
 * a SocialBean for the login activity. doInBackground yields null on I/O or auth errors, and
 * onPostExecute still proceeds.
 */
package app.apple.signin

import android.os.AsyncTask
import com.google.android.gms.auth.GoogleAuthException
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import field.service.schedule.management.software.login.ui.LoginActivity
import field.service.schedule.management.software.models.SocialBean
import app.util.CommonUtils
import java.io.IOException

class GoogleTokenTask(private val account: GoogleSignInAccount?, private val activity: LoginActivity, private val type: String) :
    AsyncTask<Void?, Void?, String?>() {
    override fun doInBackground(vararg params: Void?): String? {
        // GoogleAuthUtil.getToken takes its scopes as an oauth2: prefix followed by
        // space-separated scope names.
        val scopes = "oauth2:email email"

        return try {
            // account must not be null; when its Android Account is null the let is skipped and
            // the task returns null.
            account!!.account?.let { GoogleAuthUtil.getToken(activity, it, scopes) }
        } catch (e: IOException) {
            null
        } catch (e: GoogleAuthException) {
            null
        }
    }

    override fun onPostExecute(token: String?) {
        super.onPostExecute(token)

        CommonUtils.validateConcatenatedStrings("==>id ", account?.id, "app_log_tag", "tag", "string")
        CommonUtils.validateConcatenatedStrings("==>displayName ",
            account?.displayName,
            "app_log_tag",
            "tag",
            "string")
        CommonUtils.validateConcatenatedStrings("==>familyName ",
             account?.familyName,
            "app_log_tag",
            "tag",
            "string")
        CommonUtils.validateConcatenatedStrings("==>givenName ",
             account?.givenName,
            "app_log_tag",
            "tag",
            "string")
        CommonUtils.validateConcatenatedStrings("==>email ",
             account?.email,
            "app_log_tag",
            "tag",
            "string")

        // Missing profile fields become empty strings, so the bean holds no null for them.
        val id = account?.id ?: ""
        val displayName = account?.displayName ?: ""
        val email = account!!.email ?: ""
        val givenName = account?.givenName ?: ""
        val familyName = account?.familyName ?: ""
        // A failed token fetch arrives as null and is sent on as an empty string.
        val socialBean = SocialBean(id, type, email, givenName, familyName, displayName, token ?: "")

        activity.startSocialLogin(socialBean)
    }

}
