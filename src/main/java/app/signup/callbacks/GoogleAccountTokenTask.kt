package app.signup.callbacks

import android.os.AsyncTask
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import field.service.schedule.management.software.models.SocialBean
import field.service.schedule.management.software.signup.ui.RegistrationActivity

/**
 * Fetches a Google OAuth token off the main thread, then builds a SocialBean from the account on
 * the main thread.
 */
class GoogleAccountTokenTask(private val account: GoogleSignInAccount?, private val activity:
RegistrationActivity, private val type: String) :
        AsyncTask<Void, Void, String?>() {
    /**
     * The account must not be null; a null inner Android account returns null instead of
     * requesting a token.
     */
    override fun doInBackground(vararg params: Void): String? {
        val googleAccount = account!!.account
        return if (googleAccount == null) null else GoogleAuthUtil.getToken(
                activity, googleAccount,
                "oauth2:email email"
        )
    }

    override fun onPostExecute(result: String?) {
        super.onPostExecute(result)
        // A null token throws here, before any social sign-in is started.
        result!!
        // Missing profile fields become empty strings, so the bean never receives null for them.
        val id = account?.id ?: ""
        val name = account?.displayName ?: ""
        val email = account!!.email ?: ""
        val firstName = account?.givenName ?: ""
        val lastName = account?.familyName ?: ""
        val bean = SocialBean(id, type, email, firstName, lastName, name)
        activity.handleSocialSignIn(bean)
    }
}
