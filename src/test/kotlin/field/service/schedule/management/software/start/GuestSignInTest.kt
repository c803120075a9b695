/*
 * Launches the app as a new user and follows the splash to the welcome screen, then touches the
 * guest button. The guest sign-in must start a next screen and leave a non-empty token in AppPref.
 */
package field.service.schedule.management.software.start

import android.content.Context
import field.service.schedule.management.software.login.ui.WelcomeScreenActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Guest sign-in from the welcome screens the launcher opens for a new user. */
@RunWith(RobolectricTestRunner::class)
class GuestSignInTest {
    @Test
    fun theGuestButtonSignsInWithAGuestAccount() {
        val splash = AppDriver.start(AppDriver.launcherIntent())
        val welcome = AppDriver.followNext(splash) as WelcomeScreenActivity
        AppDriver.touch(welcome.binding.btnGuest)
        // Any started activity passes; only that one was started is checked.
        assertNotNull(AppDriver.nextStartedClass(welcome))
        val prefs = welcome.getSharedPreferences("AppPref", Context.MODE_PRIVATE)
        assertTrue(prefs.getString("user_authentication_token", "")!!.isNotEmpty())
    }
}
