package field.service.schedule.management.software.settings

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import field.service.schedule.management.software.base.MyBaseApp
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import field.service.schedule.management.software.start.AppDriver

/**
 * Test-side set-up for the settings part: a signed-in company account on the in-process server
 * (stubs/server, through the start part's AppDriver), stored where the app reads it.
 */
object SettingsDriver {
    class Account(val email: String, val password: String, val token: String, val user: JsonObject)

    private var counter = 0

    /** The device is on Wi-Fi, as the app's connection state reports it (screens only send when online). */
    fun online() {
        val cm = AppDriver.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        MyBaseApp.instance.connectionLiveData.observeForever { }
        check(AppDriver.runUntil { MyBaseApp.instance.connectionLiveData.value?.isConnected == true })
    }

    fun data(body: String): JsonObject = JsonParser.parseString(body).asJsonObject.getAsJsonObject("responseData")

    fun signIn(): Account {
        counter++
        val email = "settings${System.nanoTime()}_$counter@example.com"
        AppDriver.call("POST", "users", mapOf("email" to email, "password" to "secret1", "name" to "Owner $counter"))
        val user = data(AppDriver.call("POST", "users/sign_in", mapOf("email" to email, "password" to "secret1"))).getAsJsonObject("user")
        val token = user.get("authentication_token").asString
        AppDriver.context.getSharedPreferences("AppPref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_login", true)
            .putString("user_authentication_token", token)
            .putString("login_user_response", user.toString())
            .commit()
        return Account(email, "secret1", token, user)
    }

    fun taxes(account: Account): List<JsonObject> =
        data(AppDriver.call("GET", "taxes", token = account.token)).getAsJsonArray("taxes").map { it.asJsonObject }

    fun branches(account: Account): List<JsonObject> =
        JsonParser.parseString(AppDriver.call("GET", "branches", token = account.token)).asJsonObject
            .getAsJsonArray("responseData").map { it.asJsonObject }

    /** The start-up sync the home screen runs (DataBaseSyncService.enqueueSync in the foreground), until the service stops. */
    fun sync() {
        val controller = org.robolectric.Robolectric.buildService(
            field.service.schedule.management.software.backgrounservice.DataBaseSyncService::class.java
        ).create().startCommand(0, 1)
        check(AppDriver.runUntil { shadowOf(controller.get()).isStoppedBySelf })
    }

    /**
     * A device process has one Application; Robolectric makes a new one for each test, while
     * process-wide statics keep the first test's: AndroidViewModelFactory.sInstance (a later test's
     * view models would read the earlier test's preferences, its sign-in token) and the app's one
     * AppDatabase (the earlier test's rows). Call before each test.
     */
    fun newProcess() {
        val f = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        f.isAccessible = true
        f.set(null, null)
        val db = field.service.schedule.management.software.database.AppDatabase::class.java.getDeclaredField("instance")
        db.isAccessible = true
        db.set(null, null)
        val lHelper = MyBaseApp::class.java.getDeclaredField("lHelper")
        lHelper.isAccessible = true
        lHelper.set(MyBaseApp.instance, app.db.repository.coroutines.AppRepository(MyBaseApp.instance))
    }

    /**
     * The settings home as the app opens it: the launcher routes the signed-in user to the home
     * screen, whose drawer item "settings" (type 5) shows the settings fragment.
     */
    fun settingsHome(): app.settings.listeners.SettingsFragment {
        val home = AppDriver.followNext(AppDriver.start(AppDriver.launcherIntent()))
            as field.service.schedule.management.software.dashboard.ui.HomeActivity
        return drawer(home, 5) as app.settings.listeners.SettingsFragment
    }

    /** Opens the home drawer, taps its item of [type] by its words and returns the fragment it shows. */
    fun drawer(home: field.service.schedule.management.software.dashboard.ui.HomeActivity, type: Int): androidx.fragment.app.Fragment {
        field.service.schedule.management.software.dashboard.DashboardDriver.tapDrawerItem(home, type)
        var shown: androidx.fragment.app.Fragment? = null
        check(AppDriver.runUntil { shown = home.supportFragmentManager.findFragmentById(field.service.schedule.management.software.R.id.contentMain); shown?.view != null && shown!!.javaClass.simpleName != "DashboardFragment" })
        return shown!!
    }

    /** Taps the row of [fragment]'s screen that shows [words], as a finger does, and starts the activity it opens. */
    fun openRow(fragment: androidx.fragment.app.Fragment, words: String): android.app.Activity {
        check(AppDriver.tap(words)) { "no row shows $words" }
        return AppDriver.followNext(fragment.requireActivity())!!
    }

    /** Touches [view] inside [fragment]'s activity as a finger does and starts the activity it opens. */
    fun open(fragment: androidx.fragment.app.Fragment, view: android.view.View): android.app.Activity {
        AppDriver.touch(view)
        return AppDriver.followNext(fragment.requireActivity())!!
    }
}
