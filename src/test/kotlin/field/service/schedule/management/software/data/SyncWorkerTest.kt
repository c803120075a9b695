package field.service.schedule.management.software.data

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import field.service.schedule.management.software.backgrounservice.DataBaseSyncWorker
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.dashboard.DashboardDriver
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.start.AppDriver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The home screen's data sync while the app is in the background: DataBaseSyncService.enqueueSync
 * hands it to WorkManager, whose worker brings the server's records into the local store.
 */
@RunWith(RobolectricTestRunner::class)
class SyncWorkerTest {
    @Test
    fun theSyncWorkerTheHomeScreenEnqueuesInTheBackgroundStoresTheServersRecords() {
        val account = DashboardDriver.signIn()
        val customer = DashboardDriver.data(AppDriver.call("POST", "customers", mapOf("name" to "Worker Synced", "email" to "w${System.nanoTime()}@example.com"), account.token))
            .getAsJsonObject("customer_details").get("id").asInt
        // The device is online (connected and validated, as the worker's network constraint asks).
        val cm = AppDriver.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // The app's process is in the background while the home screen is created. (Each new
        // ActivityManager of Robolectric's adds a foreground process: the screen's own is made first.)
        (AppDriver.context as Application).registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                shadowOf(am).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
                    processName = activity.packageName
                    pkgList = arrayOf(activity.packageName)
                    importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
                }))
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        AppDriver.start(Intent(AppDriver.context, HomeActivity::class.java))
        // Not the foreground service: the sync went to WorkManager, which runs its worker.
        assertNull(shadowOf(AppDriver.context as Application).peekNextStartedService())
        val work = WorkManager.getInstance(AppDriver.context)
        fun states() = work.getWorkInfosByTag(DataBaseSyncWorker::class.java.name).get().map { it.state }
        assertTrue(states().toString(), AppDriver.runUntil { states() == listOf(WorkInfo.State.SUCCEEDED) })
        assertTrue(AppDriver.runUntil {
            runBlocking { runCatching { MyBaseApp.instance.lHelper.scheduleDao.loadCustomerWithPropertiesById(customer) }.getOrNull() != null }
        })
    }
}
