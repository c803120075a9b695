/*
 * Robolectric tests of the home screen's dashboard. Each test signs in through DashboardDriver and
 * writes to the "AppPref" store first: a stored user, a filter, or a cleared timestamp. It then
 * opens HomeActivity through openHome and checks the DashboardFragment's binding, the preferences,
 * or the screen's texts. The writes must come before openHome, so that the screen finds them when
 * it opens. The last test also seeds jobs through JobsDriver and follows the unscheduled card into
 * JobListFragment.
 */
package field.service.schedule.management.software.dashboard

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import app.dashboard.listeners.DashboardFragment
import app.job.callbacks.JobListFragment
import app.ui.adapter.UnscheduledJobAdapter
import com.google.gson.JsonObject
import field.service.schedule.management.software.jobs.JobsDriver
import field.service.schedule.management.software.R
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    /**
     * This is a getter, so it fetches the store on each use. The keys the tests write and read all
     * live in this one "AppPref" file.
     */
    private val prefs get() = (AppDriver.context as Application).getSharedPreferences("AppPref", Context.MODE_PRIVATE)

    private fun openHome(): DashboardFragment {
        val home = AppDriver.start(Intent(AppDriver.context, HomeActivity::class.java)) as HomeActivity
        // runUntil returns whether the condition came true in time, so the assert turns a timeout
        // into a failure. The cast on the next line depends on this wait.
        assertTrue(AppDriver.runUntil { home.supportFragmentManager.findFragmentById(R.id.contentMain) is DashboardFragment })
        val dashboard = home.supportFragmentManager.findFragmentById(R.id.contentMain) as DashboardFragment
        // The binding that the tests read only exists once the fragment's view is inflated, so the
        // helper waits for the view as well.
        assertTrue(AppDriver.runUntil { dashboard.view != null })
        return dashboard
    }

    /** The stored user with [edit] applied, as a later sign-in response would store it. */
    private fun storeUser(user: JsonObject, edit: JsonObject.() -> Unit) {
        // deepCopy leaves the account's own JsonObject untouched, so the edit only reaches the
        // stored string.
        val copy = user.deepCopy().apply(edit)
        // commit writes synchronously, so the edited user is stored before the home screen reads
        // it.
        prefs.edit().putString("login_user_response", copy.toString()).commit()
    }

    @Test
    fun theDashboardFetchesTheServerDashboardAndKeepsItsTime() {
        DashboardDriver.signIn()
        // With the timestamp removed, a positive value afterwards can only come from this
        // opening's fetch.
        prefs.edit().remove("dashboard_timestamp").commit()
        openHome()
        // The default of 0 stands for "absent", so any value above 0 means the fetch stored its
        // time.
        assertTrue(AppDriver.runUntil { prefs.getLong("dashboard_timestamp", 0L) > 0L })
    }

    @Test
    fun aFreeTrialWithDaysLeftShowsTheBannerAndUpgrade() {
        val account = DashboardDriver.signIn()
        // These are a company user on the "com.freetrial" plan with 5 days left.
        storeUser(account.user) {
            addProperty("user_type", "company")
            add("subscription_detail", JsonObject().apply {
                addProperty("plan_id", "com.freetrial")
                addProperty("remaining_days", 5)
            })
        }
        val dashboard = openHome()
        assertEquals(View.VISIBLE, dashboard.binding.layoutThree.visibility)
        // The days are passed to the string as the text "5", not as a number.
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
        // The plan is the same as in the trial test above, but with 0 days left the banner is
        // GONE.
        assertEquals(View.GONE, dashboard.binding.layoutThree.visibility)
    }

    @Test
    fun aSavedStatusFilterIsCountedInTheStatusLabel() {
        DashboardDriver.signIn()
        // The saved list holds two ids, so the label must read "<title> (2)". The count is the
        // number of entries, not their values.
        prefs.edit().putString("dashboard_filter", "[1,3]").commit()
        val dashboard = openHome()
        val title = AppDriver.context.getString(R.string.title_status)
        assertEquals("$title (2)", dashboard.binding.textTwelve.text.toString())
    }

    /** The week strip names its days from the week start its dates use, each over its date: today's is over today. */
    @Test
    fun theWeekStripNamesTheDayOverEachDate() {
        DashboardDriver.signIn()
        val dashboard = openHome()
        val root = dashboard.requireView()
        AppDriver.drawFrames(root.rootView)
        val texts = AppDriver.screenTexts(dashboard.requireActivity())
        val names = listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
        // Only day-name texts survive the filter, in screen order. Equality therefore means each
        // name is shown exactly once, in the order Sun to Sat.
        assertEquals(names, texts.filter { it in names })
        // Index 0 of the window location is the view's left x.
        fun left(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[0]
        val today = java.time.LocalDate.now()
        // Of the views whose text matches today's day of month, single keeps the one that is shown
        // with its left edge inside the fragment's width. It fails if none or several remain.
        val date = ArrayList<View>().also { dashboard.binding.calendarView.findViewsWithText(it, "${today.dayOfMonth}", View.FIND_VIEWS_WITH_TEXT) }
            .single { it.isShown && left(it) in 0 until root.width }
        // This is the horizontal centre of today's date; for example, left 120 and width 40 give x
        // = 140.
        val x = left(date) + date.width / 2
        // This finds the one day name whose span from left to left + width contains x. The !!
        // fails if any name is not shown.
        val label = names.map { AppDriver.shownWithText(it)!! }.single { x in left(it) until left(it) + it.width }
        // The label must be the English short name of today, for example "Mon".
        assertEquals(today.dayOfWeek.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH), (label as android.widget.TextView).text.toString())
    }

    @Test
    fun theUnscheduledCardOpensTheUnscheduledJobs() {
        val account = JobsDriver.signInFresh()
        val customer = JobsDriver.customer(account, "Card Owner")
        // Two jobs with no date yet, and one pending today (the card opens the list while the day has pending visits).
        val undated = listOf(JobsDriver.job(account, customer), JobsDriver.job(account, customer))
        // The same millisecond value serves as both the date and the time of the pending job.
        val now = "${System.currentTimeMillis()}"
        JobsDriver.job(account, customer, mapOf("preffered_date" to now, "preffered_time" to now, "assign_to_self" to "true"))
        // Stored by the app's sync, as an earlier visit to the home screen leaves them.
        assertTrue(undated.all { JobsDriver.storeJob(account, it) })
        val dashboard = openHome()
        // A null count is read as 0, so the wait only ends once the view model reports a pending
        // job.
        assertTrue(AppDriver.runUntil { (dashboard.viewModel.getFilterState.value?.pendingJobs?.toInt() ?: 0) > 0 })
        // The cast to the concrete binding reaches tvUnscheduledLabel, which the base binding type
        // does not expose.
        val binding = dashboard.binding as app.ui.binding.DashboardBinding
        assertTrue(binding.tvUnscheduledLabel.text.isNotBlank())
        val home = dashboard.requireActivity() as HomeActivity
        assertTrue(AppDriver.tap(AppDriver.context.getString(R.string.lbl_unscheduled_visits)))
        var jobs: JobListFragment? = null
        // jobs is re-read on every round. The wait ends only when the list fragment has a view and
        // its adapter holds exactly the two undated jobs.
        assertTrue(AppDriver.runUntil {
            jobs = home.supportFragmentManager.findFragmentById(R.id.contentMain) as? JobListFragment
            jobs?.view != null && (jobs!!.binding.listSubCategory.adapter as UnscheduledJobAdapter).currentList.size == 2
        })
        AppDriver.settle(500)
        val list = jobs!!.binding.listSubCategory
        // The ids are compared as sets, so the order of the list does not matter.
        assertEquals(undated.toSet(), (list.adapter as UnscheduledJobAdapter).currentList.map { it.jobEntity.id }.toSet())
        assertTrue(list.isShown)
        // The sub-category list is the one on show; the category list stays hidden.
        assertFalse(jobs!!.binding.listCategory.isShown)
    }
}
