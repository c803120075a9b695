/*
 * Reads the Google sign-in result intent and, on success, hands the account to a background task
 * that fetches a token and starts login.
 */
package app.apple.signin

import androidx.activity.result.ActivityResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import field.service.schedule.management.software.login.ui.LoginActivity
import field.service.schedule.management.software.models.TYPE_GOOGLE

class GoogleSignInResultHandler(private val activity: LoginActivity) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        val data = result.data
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)

        try {
            val account = task.getResult(ApiException::class.java)
            GoogleTokenTask(account, activity, TYPE_GOOGLE).execute()
        } catch (e: ApiException) {
            e.printStackTrace()
            // On an ApiException the trace is printed and the activity's Google client, if any, is
            // signed out; no login starts.
            activity.googleSignInClient?.signOut()
        }
    }
}
