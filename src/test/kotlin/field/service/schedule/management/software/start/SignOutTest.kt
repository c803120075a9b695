/*
 * Signs in a new account through AppDriver.call, seeds the AppPref session from the answer, then
 * launches to HomeActivity and signs out from the drawer. It checks three outcomes: LoginActivity
 * starts next, the local is_login flag is cleared, and the old token no longer gets a 200 answer.
 */
package field.service.schedule.management.software.start

import android.content.Context
import field.service.schedule.management.software.R
import field.service.schedule.management.software.dashboard.DashboardDriver
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.login.ui.LoginActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-out, from the drawer of the dashboard the launcher opens for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {
    @Test
    fun signingOutEndsTheSessionAndReturnsToSignIn() {
        AppDriver.call("POST", "users", mapOf("email" to "bye@example.com", "password" to "secret1"))
        val answer = JSONObject(AppDriver.call("POST", "users/sign_in", mapOf("email" to "bye@example.com", "password" to "secret1")))
        val user = answer.getJSONObject("responseData").getJSONObject("user")
        // The token is kept for the last request, which must fail once the user has signed out.
        val token = user.getString("authentication_token")
        // commit() writes synchronously, so the session is stored before the launcher starts.
        AppDriver.context.getSharedPreferences("AppPref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_login", true)
            .putString("user_authentication_token", token)
            .putString("login_user_response", user.toString())
            .commit()

        val home = AppDriver.followNext(AppDriver.start(AppDriver.launcherIntent())) as HomeActivity
        DashboardDriver.tapDrawerItem(home, 15)
        assertTrue(AppDriver.dialogTexts().containsAll(listOf(home.getString(R.string.lbl_sign_out), home.getString(R.string.btn_no))))
        assertTrue(AppDriver.tap(home.getString(R.string.btn_yes)))

        assertEquals(LoginActivity::class.java.name, AppDriver.nextStartedClass(home))
        // With false as the default, a removed key passes as well as one set to false.
        assertFalse(home.getSharedPreferences("AppPref", Context.MODE_PRIVATE).getBoolean("is_login", false))
        // The server no longer takes the old token.
        val after = AppDriver.call("GET", "users/user_profile_get", token = token)
        // Any answer without responseCode 200 passes, and the answer itself is the failure
        // message.
        assertFalse(after, after.contains("\"responseCode\":200"))
    }
}
