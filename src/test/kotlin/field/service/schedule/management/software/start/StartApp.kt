package field.service.schedule.management.software.start

import field.service.schedule.management.software.login.ui.WelcomeScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app as a device does: the activity named by the manifest's MAIN/LAUNCHER intent,
 * against the backend stand-in, and prints which activity shows and the texts on its screen.
 * README: `mvn -B -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false test`
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun startsFromTheLauncherIntent() {
        val intent = AppDriver.launcherIntent()
        var shown = AppDriver.start(intent)
        println("[app] launched ${shown.javaClass.name} (server ${field.service.schedule.management.software.BuildConfig.BASE_URL})")
        // The launcher screen routes on by itself; follow it to the screen that stays.
        for (step in 1..10) {
            shown = AppDriver.followNext(shown, 8_000) ?: break
        }
        println("[app] shows ${shown.javaClass.name}")
        AppDriver.screenTexts(shown).forEach { println("[app]   $it") }
        // A fresh install has nobody signed in, so the app opens on the welcome screens.
        assertEquals(WelcomeScreenActivity::class.java, shown.javaClass)
        // Its pages (the Firestore stand-in's, less the tutorial's free-trial page) go by under a finger.
        fun onScreen(text: String) = AppDriver.shownWithText(text)?.getGlobalVisibleRect(android.graphics.Rect()) == true
        assertTrue(AppDriver.runUntil { onScreen("Schedule jobs") })
        val pager = (shown as WelcomeScreenActivity).binding.viewPager
        val at = IntArray(2).also { pager.getLocationInWindow(it) }
        val y = at[1] + pager.height / 2f
        AppDriver.swipe(pager.rootView, at[0] + pager.width * 0.9f, y, at[0] + pager.width * 0.1f, y)
        assertTrue(onScreen("Keep your customers") && !onScreen("Schedule jobs"))
        assertEquals(5, shown.binding.dotsIndicator.childCount)
    }
}
