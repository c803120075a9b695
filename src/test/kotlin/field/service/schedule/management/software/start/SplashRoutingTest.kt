/*
 * Two launches, each after seeding one shared-preferences flag, check where the launcher activity
 * routes: is_sign_up in TutorialPref leads to LoginActivity, and is_login in AppPref leads to
 * HomeActivity.
 */
package field.service.schedule.management.software.start

import android.content.Context
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.login.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    private fun prefs(name: String) = AppDriver.context.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test
    fun someoneWhoSignedUpBeforeIsSentToSignIn() {
        // commit() stores the flag synchronously, before the launch reads it.
        prefs("TutorialPref").edit().putBoolean("is_sign_up", true).commit()
        val splash = AppDriver.start(AppDriver.launcherIntent())
        // The comparison is by class-name string, so only the routing target is checked, not its
        // extras.
        assertEquals(LoginActivity::class.java.name, AppDriver.nextStartedClass(splash))
    }

    @Test
    fun aSignedInUserGoesOnToTheDashboard() {
        prefs("AppPref").edit().putBoolean("is_login", true).commit()
        val splash = AppDriver.start(AppDriver.launcherIntent())
        assertEquals(HomeActivity::class.java.name, AppDriver.nextStartedClass(splash))
    }
}
