package field.service.schedule.management.software.dashboard

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import androidx.core.view.GravityCompat
import app.calendar.controller.ScheduleFragment
import app.dashboard.listeners.DashboardFragment
import field.service.schedule.management.software.R
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.StaffBean
import field.service.schedule.management.software.start.AppDriver
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric

/**
 * Test-side set-up for the home/dashboard/staff part: a signed-in company account on the in-process
 * server (stubs/server, through the start part's AppDriver), staff made through the server's API,
 * and staff copied into the app's local store the way the sync stores them.
 */
object DashboardDriver {
    class Account(val token: String, val user: JsonObject)

    fun data(body: String): JsonObject = JsonParser.parseString(body).asJsonObject.getAsJsonObject("responseData")

    /** Signs up a new company account and stores it as the app's signed-in user. */
    fun signIn(): Account {
        // Calls a previous test's app left running hold the shared dispatcher's per-host slots.
        app.network2.HttpClientHolder.cancelAll()
        val email = "dash${System.nanoTime()}@example.com"
        AppDriver.call("POST", "users", mapOf("email" to email, "password" to "secret1", "name" to "Owner"))
        val user = data(AppDriver.call("POST", "users/sign_in", mapOf("email" to email, "password" to "secret1")))
            .getAsJsonObject("user")
        val token = user.get("authentication_token").asString
        (AppDriver.context as Application).getSharedPreferences("AppPref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_login", true)
            .putString("user_authentication_token", token)
            .putString("login_user_response", user.toString())
            .commit()
        return Account(token, user)
    }

    /** A staff member (role "staff" or "staff_admin") made on the server. */
    fun serverStaff(account: Account, name: String, role: String): JsonObject =
        data(AppDriver.call("POST", "staffs",
            mapOf("name" to name, "email" to "s${System.nanoTime()}@example.com", "role_type" to role), account.token))

    private var nextId = 1000

    /** A field staff member stored in the app's local database, as the sync stores it. */
    fun localFieldStaff(name: String): StaffBean {
        val bean = StaffBean().apply { id = nextId++; userId = id; this.name = name; roleType = "staff" }
        runBlocking { MyBaseApp.instance.lHelper.scheduleDao.insertStaff(bean) }
        return bean
    }

    /** Opens the home screen, then the drawer item of [type]; returns the fragment it shows. */
    inline fun <reified F : Fragment> openFromDrawer(type: Int): F {
        val home = AppDriver.start(Intent(AppDriver.context, HomeActivity::class.java)) as HomeActivity
        tapDrawerItem(home, type)
        check(AppDriver.runUntil { home.supportFragmentManager.findFragmentById(R.id.contentMain) is F })
        return home.supportFragmentManager.findFragmentById(R.id.contentMain) as F
    }

    /**
     * Home's drawer opened as a finger does: a touch on the shown screen's menu icon (the
     * dashboard's, the calendar's), or a swipe in from the left edge where the screen has none.
     */
    fun openDrawer(home: HomeActivity) {
        AppDriver.settle(300)
        when (val shown = home.supportFragmentManager.findFragmentById(R.id.contentMain)) {
            is DashboardFragment -> AppDriver.touch(shown.binding.imageSeven)
            is ScheduleFragment -> AppDriver.touch(shown.binding.staffIcon)
            else -> home.window.decorView.let { AppDriver.swipe(it, 2f, it.height / 2f, it.width * 0.9f, it.height / 2f) }
        }
        // the drawer slides open while the screen draws
        AppDriver.drawFrames(home.window.decorView)
        check(home.binding.drawer.isDrawerOpen(GravityCompat.START)) { "the drawer did not open" }
    }

    /** Opens home's drawer and taps the words of its row of [type] (scrolled to, as a finger scrolls the list). */
    fun tapDrawerItem(home: HomeActivity, type: Int) {
        val position = home.homeViewModel.navItems.indexOfFirst { it.type == type }
        check(position >= 0) { "no drawer item of type $type" }
        openDrawer(home)
        val words = home.getString(home.homeViewModel.navItems[position].name)
        // a row below the shown part: the list dragged up, half its height at a time, until it shows
        val list = home.binding.menuList
        repeat(10) {
            if (AppDriver.shownWithText(words) != null || !list.canScrollVertically(1)) return@repeat
            val at = IntArray(2).also { list.getLocationInWindow(it) }
            val x = at[0] + list.width / 2f
            AppDriver.drag(list.rootView, x, at[1] + list.height * 0.75f, x, at[1] + list.height * 0.25f)
        }
        check(AppDriver.tap(words)) { "no drawer row \"$words\"" }
        // the drawer slides shut while the screen draws
        AppDriver.drawFrames(home.window.decorView)
    }

    /** [child] added under a plain parent fragment, as the staff screen's pager adds its tabs. */
    fun <F : Fragment> hostChild(child: F): F {
        val parent = host(Fragment())
        parent.childFragmentManager.beginTransaction().add(child, "tab").commitNow()
        return child
    }

    fun <F : Fragment> host(fragment: F): F {
        AppDriver.server
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }
}
