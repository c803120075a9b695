package field.service.schedule.management.software.dashboard

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import app.dashboard.listeners.DashboardFragment
import com.google.gson.JsonObject
import field.service.schedule.management.software.R
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home screen's dashboard (the first thing the home screen shows): it asks the server for the
 * dashboard and keeps the time of that fetch; the trial banner and the status filter label follow
 * the signed-in user's plan and the saved filter.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private val prefs get() = (AppDriver.context as Application).getSharedPreferences("AppPref", Context.MODE_PRIVATE)

    private fun openHome(): DashboardFragment {
        val home = AppDriver.start(Intent(AppDriver.context, HomeActivity::class.java)) as HomeActivity
        assertTrue(AppDriver.runUntil { home.supportFragmentManager.findFragmentById(R.id.contentMain) is DashboardFragment })
        val dashboard = home.supportFragmentManager.findFragmentById(R.id.contentMain) as DashboardFragment
        assertTrue(AppDriver.runUntil { dashboard.view != null })
        return dashboard
    }

    /** The stored user with [edit] applied, as a later sign-in response would store it. */
    private fun storeUser(user: JsonObject, edit: JsonObject.() -> Unit) {
        val copy = user.deepCopy().apply(edit)
        prefs.edit().putString("login_user_response", copy.toString()).commit()
    }

    @Test
    fun theDashboardFetchesTheServerDashboardAndKeepsItsTime() {
        DashboardDriver.signIn()
        prefs.edit().remove("dashboard_timestamp").commit()
        openHome()
        assertTrue(AppDriver.runUntil { prefs.getLong("dashboard_timestamp", 0L) > 0L })
    }

    @Test
    fun aFreeTrialWithDaysLeftShowsTheBannerAndUpgrade() {
        val account = DashboardDriver.signIn()
        storeUser(account.user) {
            addProperty("user_type", "company")
            add("subscription_detail", JsonObject().apply {
                addProperty("plan_id", "com.freetrial")
                addProperty("remaining_days", 5)
            })
        }
        val dashboard = openHome()
        assertEquals(View.VISIBLE, dashboard.binding.layoutThree.visibility)
        assertEquals(AppDriver.context.getString(R.string.msg_free_trial_end, "5"), dashboard.binding.textSeven.text.toString())
        assertEquals(View.VISIBLE, dashboard.binding.textTwo.visibility)
    }

    @Test
    fun aTrialWithNoDaysLeftHidesTheBanner() {
        val account = DashboardDriver.signIn()
        storeUser(account.user) {
            add("subscription_detail", JsonObject().apply {
                addProperty("plan_id", "com.freetrial")
                addProperty("remaining_days", 0)
            })
        }
        val dashboard = openHome()
        assertEquals(View.GONE, dashboard.binding.layoutThree.visibility)
    }

    @Test
    fun aSavedStatusFilterIsCountedInTheStatusLabel() {
        DashboardDriver.signIn()
        prefs.edit().putString("dashboard_filter", "[1,3]").commit()
        val dashboard = openHome()
        val title = AppDriver.context.getString(R.string.title_status)
        assertEquals("$title (2)", dashboard.binding.textTwelve.text.toString())
    }
}
