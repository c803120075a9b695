package field.service.schedule.management.software.jobs

import android.Manifest
import android.app.Application
import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import app.job.callbacks.JobListFragment
import app.job.callbacks.JobVisitsFragment
import app.ui.adapter.PaymentStatusJobListAdapter
import app.ui.adapter.VisitAdapter
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.job.ui.JobDetailsActivity
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity
import field.service.schedule.management.software.start.AppDriver
import org.robolectric.Shadows.shadowOf

/**
 * Test-side set-up for the jobs part: a signed-in company account on the in-process server
 * (stubs/server, through the start part's AppDriver), with the token and user stored where the
 * app reads them, and customers, properties and jobs made through the server's own API.
 */
object JobsDriver {
    class Account(val token: String, val user: JsonObject)

    private var counter = 0

    fun json(body: String): JsonObject = JsonParser.parseString(body).asJsonObject

    fun data(body: String): JsonObject = json(body).getAsJsonObject("responseData") ?: error(body)

    /** Signs up a new company account, stores it as the app's signed-in user and grants the permissions asked. */
    fun signIn(): Account {
        counter++
        // Calls a previous test's app left running hold the shared dispatcher's per-host slots.
        app.network2.HttpClientHolder.cancelAll()
        freshViewModelFactory()
        val email = "jobs${System.nanoTime()}_$counter@example.com"
        AppDriver.call("POST", "users", mapOf("email" to email, "password" to "secret1", "name" to "Owner $counter"))
        val body = AppDriver.call("POST", "users/sign_in", mapOf("email" to email, "password" to "secret1"))
        val user = data(body).getAsJsonObject("user")
        val token = user.get("authentication_token").asString
        AppDriver.context.getSharedPreferences("AppPref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_login", true)
            .putString("user_authentication_token", token)
            .putString("login_user_response", user.toString())
            .commit()
        // The screens ask for the location (and storage) before saving; the user allows it.
        shadowOf(AppDriver.context as Application).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return Account(token, user)
    }

    /**
     * The view-model factory keeps the first test's Application in a static (a device has only one),
     * so later tests' view models would read that test's preferences (its token): drop it.
     */
    fun freshViewModelFactory() {
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
    }

    /**
     * [signIn] on a clean local store, as the login screen leaves it (it clears every table): the
     * app's database is one per process, so a previous test's account would still be stored. Use
     * it where a class has more than one test.
     */
    fun signInFresh(): Account {
        // Lifecycle's AndroidViewModelFactory keeps the first Application it saw (one per process
        // on a device); each Robolectric test has a new one, so view models would read the old one's
        // preferences.
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        kotlinx.coroutines.runBlocking {
            field.service.schedule.management.software.base.MyBaseApp.instance.lHelper.clearAll().join()
        }
        return signIn()
    }

    fun customer(account: Account, name: String): Int {
        val body = AppDriver.call("POST", "customers", mapOf("name" to name, "email" to "c${System.nanoTime()}@example.com"), account.token)
        return data(body).getAsJsonObject("customer_details").get("id").asInt
    }

    fun property(account: Account, customerId: Int, address: String): Int {
        val body = AppDriver.call("POST", "properties", mapOf("customer_id" to "$customerId", "address" to address), account.token)
        return data(body).get("id").asInt
    }

    fun job(account: Account, customerId: Int, extra: Map<String, String> = emptyMap()): Int {
        val body = AppDriver.call("POST", "jobs", mapOf("customer_id" to "$customerId", "priority" to "Low") + extra, account.token)
        return data(body).getAsJsonArray("jobs").get(0).asJsonObject.get("id").asInt
    }

    /** A job made with a JSON body, as the app's job form sends one (line items, team ids as lists). */
    fun jobJson(account: Account, body: JsonObject): Int {
        AppDriver.server
        val conn = java.net.URL(field.service.schedule.management.software.BuildConfig.BASE_URL + "jobs").openConnection() as java.net.HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Authorization", account.token)
        conn.setRequestProperty("Content-Type", "application/json")
        conn.outputStream.use { it.write(body.toString().toByteArray()) }
        return data(conn.inputStream.bufferedReader().readText()).getAsJsonArray("jobs").get(0).asJsonObject.get("id").asInt
    }

    /** Runs the services the app asked to start (the home screen's data sync), as the system would. */
    fun runStartedServices() {
        while (true) {
            val intent = shadowOf(AppDriver.context as Application).nextStartedService ?: return
            val cls = Class.forName(intent.component!!.className).asSubclass(android.app.Service::class.java)
            org.robolectric.Robolectric.buildService(cls, intent).create().startCommand(0, 1)
        }
    }

    /** The home screen as the launcher opens it for the signed-in user, with the data sync it starts run. */
    fun home(): HomeActivity {
        val home = AppDriver.followNext(AppDriver.start(AppDriver.launcherIntent())) as HomeActivity
        runStartedServices()
        return home
    }

    /** Home's drawer (its menu icon touched), then its row "Jobs" (type 2) tapped by its words: the job list. */
    fun openJobList(home: HomeActivity): JobListFragment {
        field.service.schedule.management.software.dashboard.DashboardDriver.tapDrawerItem(home, 2)
        var fragment: JobListFragment? = null
        check(AppDriver.runUntil {
            fragment = home.supportFragmentManager.fragments.filterIsInstance<JobListFragment>().firstOrNull()
            fragment?.view != null
        })
        return fragment!!
    }

    /** Home > drawer > Jobs > the row of [jobId] (a scheduled, assigned job), tapped: the job's details. */
    fun openJobFromHome(jobId: Int): JobDetailsActivity {
        val home = home()
        val list = openJobList(home).binding.listCategory
        fun row() = (list.adapter as PaymentStatusJobListAdapter).currentList.indexOfFirst { it.job?.jobEntity?.id == jobId && it.job?.customerEntity != null }
        check(AppDriver.runUntil { row() != -1 }) { "job $jobId is not listed" }
        AppDriver.settle(500)
        // a finger on the row's customer name (the touch drags the list's scroll until it shows)
        AppDriver.touch((list.findViewHolderForAdapterPosition(row()) as PaymentStatusJobListAdapter.JobViewHolder).view.detailText)
        val details = AppDriver.followNext(home) as JobDetailsActivity
        check(AppDriver.runUntil { details.viewModel.jobLiveData.value?.jobEntity?.id == jobId })
        return details
    }

    /** A finger swipes the job details' pager leftwards until its tab [index] (0 info, 1 line items, 2 visits, 3 notes) shows. */
    fun swipeToTab(details: JobDetailsActivity, index: Int) {
        val pager = details.binding.viewPager
        repeat(index * 2) {
            if (pager.currentItem >= index) return
            val at = IntArray(2).also { pager.getLocationInWindow(it) }
            val y = at[1] + pager.height / 2f
            AppDriver.swipe(pager.rootView, at[0] + pager.width * 0.9f, y, at[0] + pager.width * 0.1f, y)
        }
        check(pager.currentItem == index) { "the pager shows tab ${pager.currentItem}, not $index" }
    }

    /** A finger drags [list] upwards until its row [position] is laid out (a list lays out only the rows it shows). */
    fun dragUntilLaidOut(list: androidx.recyclerview.widget.RecyclerView, position: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        repeat(20) {
            list.findViewHolderForAdapterPosition(position)?.let { return it }
            val at = IntArray(2).also { list.getLocationInWindow(it) }
            val x = at[0] + list.width / 2f
            AppDriver.swipe(list.rootView, x, at[1] + list.height * 0.8f, x, at[1] + list.height * 0.4f)
        }
        return list.findViewHolderForAdapterPosition(position) ?: error("row $position never showed")
    }

    /** The job details' visits tab (the user swipes to it) > the row of [visitId], tapped: the visit's details. */
    fun openVisit(details: JobDetailsActivity, visitId: Int): JobVisitDetailsActivity {
        swipeToTab(details, 2)
        val visits = details.supportFragmentManager.fragments.filterIsInstance<JobVisitsFragment>().single()
        fun row() = (visits.binding.recyclerView.adapter as? VisitAdapter)?.lineItemsList.orEmpty().indexOfFirst { it.job?.jobEntity?.id == visitId }
        check(AppDriver.runUntil { row() != -1 }) { "visit $visitId is not listed" }
        AppDriver.settle(300)
        val holder = dragUntilLaidOut(visits.binding.recyclerView, row()) as VisitAdapter.VisitViewHolder
        // a finger on the row's date
        AppDriver.touch(holder.view.detailText)
        return AppDriver.followNext(details) as JobVisitDetailsActivity
    }

    /** The job as the server has it now. */
    fun serverJob(account: Account, jobId: Int): JsonObject =
        data(AppDriver.call("GET", "jobs/$jobId", token = account.token)).getAsJsonObject("job")

    /** Every job (and visit) the server holds for the account. */
    fun serverJobs(account: Account): List<JsonObject> =
        data(AppDriver.call("GET", "jobs", token = account.token)).getAsJsonArray("jobs").map { it.asJsonObject }

    /** Fetches the account's jobs into the app's store, as the job lists do (with the home screen's data sync, which brings the customers), and waits for [jobId]. */
    fun storeJob(account: Account, jobId: Int): Boolean {
        org.robolectric.Robolectric.buildService(field.service.schedule.management.software.backgrounservice.DataBaseSyncService::class.java)
            .create().startCommand(0, 1)
        field.service.schedule.management.software.base.MyBaseApp.instance.jobRepository.getJobs(account.token, null)
        return AppDriver.runUntil {
            kotlinx.coroutines.runBlocking {
                try {
                    field.service.schedule.management.software.base.MyBaseApp.instance.lHelper.scheduleDao
                        .loadJobWithCustomer(jobId).let { it.jobEntity.id == jobId && it.customerEntity != null }
                } catch (e: Throwable) {
                    false
                }
            }
        }
    }
}
