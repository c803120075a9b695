/*
 * Registers an account on the server and stores a signed-in session stopped at set-up step 1. It
 * then launches the app so the splash resumes sign-up on the business type screen. Picking the
 * company label and continuing must open the profile screen and store type 1.
 */
package field.service.schedule.management.software.start

import android.content.Context
import field.service.schedule.management.software.signup.ui.BusinessProfileSetupActivity
import field.service.schedule.management.software.signup.ui.BusinessTypeActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-up, business type step: the splash resumes an unfinished sign-up there. */
@RunWith(RobolectricTestRunner::class)
class BusinessTypeTest {
    @Test
    fun aCompanyGoesOnToTheCompanyProfile() {
        // The server nests the new account under responseData.user; its token and its JSON become
        // the stored session below.
        val answer = JSONObject(AppDriver.call("POST", "users", mapOf("email" to "typeco@example.com", "password" to "secret1")))
        val user = answer.getJSONObject("responseData").getJSONObject("user")
        val prefs = AppDriver.context.getSharedPreferences("AppPref", Context.MODE_PRIVATE)
        // commit writes at once, so the splash started next already reads is_login and setup_step
        // 1.
        prefs.edit()
            .putBoolean("is_login", true)
            .putInt("setup_step", 1)
            .putString("user_authentication_token", user.getString("authentication_token"))
            .putString("login_user_response", user.toString())
            .commit()

        // followNext runs the splash until it starts its next screen; the cast fails the test if
        // that is any other activity.
        val type = AppDriver.followNext(AppDriver.start(AppDriver.launcherIntent())) as BusinessTypeActivity
        assertTrue(AppDriver.tap(type.getString(field.service.schedule.management.software.R.string.msg_company)))
        AppDriver.touch((type.binding as app.ui.binding.BusinessTypeBindingImpl).continueButton)

        assertEquals(BusinessProfileSetupActivity::class.java.name, AppDriver.nextStartedClass(type))
        assertEquals(1, prefs.getInt("profile_setup_type", -1))
    }
}
