/*
 * Runs after Google sign-in. doInBackground asks for an OAuth token for the signed-in account off
 * the main thread. onPostExecute, on the main thread, copies the account's profile fields into a
 * SocialBean and hands it to the registration activity.
 */
package app.signup.callbacks

import android.os.AsyncTask
import com.google.android.gms.auth.GoogleAuthException
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import field.service.schedule.management.software.models.SocialBean
import field.service.schedule.management.software.signup.ui.RegistrationActivity
import java.io.IOException

class GoogleAccountTokenTask(private val account: GoogleSignInAccount?, private val activity:
RegistrationActivity, private val type: String) :
        AsyncTask<Void, Void, String?>() {
    /**
     * account must be non-null, since it is dereferenced with !!; a missing Account or an
     * IOException or GoogleAuthException gives null instead of a token.
     */
    override fun doInBackground(vararg params: Void): String? {
        val googleAccount = account!!.account
        return if (googleAccount == null) null else try {
            GoogleAuthUtil.getToken(
                    activity, googleAccount,
                    "oauth2:email email"
            )
        } catch (e: IOException) {
            null
        } catch (e: GoogleAuthException) {
            null
        }
    }

    override fun onPostExecute(result: String?) {
        super.onPostExecute(result)
        // Missing profile fields become empty strings, so the bean never gets null for them.
        val id = account?.id ?: ""
        val name = account?.displayName ?: ""
        val email = account!!.email ?: ""
        val firstName = account?.givenName ?: ""
        val lastName = account?.familyName ?: ""
        val bean = SocialBean(id, type, email, firstName, lastName, name)
        activity.handleSocialSignIn(bean)
    }
}
