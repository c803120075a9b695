package field.service.schedule.management.software.forms

import android.content.Intent
import com.google.gson.Gson
import field.service.schedule.management.software.R
import field.service.schedule.management.software.customers.CustomersDriver
import field.service.schedule.management.software.database.entities.CustomerEntity
import com.velrevo.model.JobData
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.ui.CreateJobActivity
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import app.request.callbacks.RequestListFragment
import app.request.adapters.RequestListAdapter
import field.service.schedule.management.software.request.ui.CreateRequestActivity
import field.service.schedule.management.software.job.ui.ScheduleJobActivity
import field.service.schedule.management.software.job.ui.CustomerSelectionActivity
import app.calendar.controller.TimelineCalendarFragment
import field.service.schedule.management.software.request.ui.RequestDetailActivity
import field.service.schedule.management.software.settings.SettingsDriver
import field.service.schedule.management.software.start.AppDriver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.airbnb.lottie.LottieAnimationView

/**
 * Requests: created from the create-request screen on the server (stubs/server), shown in their
 * details screen, and turned into a job from the details' menu.
 */
@RunWith(RobolectricTestRunner::class)
class RequestsTest {

    private fun serverRequests(account: CustomersDriver.Account) =
        CustomersDriver.data(AppDriver.call("GET", "jobs?filter=requests", token = account.token))
            .getAsJsonArray("jobs").map { it.asJsonObject }

    @Test
    fun aRequestForACustomerIsCreatedOnTheServer() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Request Customer")
        val property = CustomersDriver.localProperty(account, customer.id!!, "1 Main Street")
        val stored = runBlocking { MyBaseApp.instance.lHelper.scheduleDao.loadPropertyWithTax(property.get("id").asInt) }
        val activity = AppDriver.start(Intent(AppDriver.context, CreateRequestActivity::class.java).apply {
            putExtra("customer_bean", customer)
            putExtra("property_bean", stored)
        }) as CreateRequestActivity
        SettingsDriver.online()
        activity.binding.notesEdit.setText("Fix the heater")
        AppDriver.touch(activity.binding.btnSubmit)
        assertTrue(AppDriver.runUntil { serverRequests(account).any { it.get("request_name")?.asString == "Fix the heater" } })
    }

    @Test
    fun aRequestWithoutACustomerIsRefused() {
        CustomersDriver.signIn()
        val activity = AppDriver.start(Intent(AppDriver.context, CreateRequestActivity::class.java)) as CreateRequestActivity
        AppDriver.touch(activity.binding.btnSubmit)
        assertEquals(R.string.msg_select_customer, activity.viewModel.validationMessage.value)
    }

    @Test
    fun theHomeDrawersRequestListShowsTheAccountsRequestsAndOpensOne() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Listed Customer")
        val body = AppDriver.call("POST", "jobs", mapOf("customer_id" to "${customer.id}", "req_type" to "request", "request_name" to "Broken gate"), account.token)
        val request = CustomersDriver.data(body).getAsJsonArray("jobs")[0].asJsonObject
        SettingsDriver.online()
        val home = AppDriver.start(Intent(AppDriver.context, HomeActivity::class.java)) as HomeActivity
        field.service.schedule.management.software.dashboard.DashboardDriver.tapDrawerItem(home, 12)
        var list: RequestListFragment? = null
        fun position() = (list?.binding?.resultList?.adapter as? RequestListAdapter)?.currentList?.indexOfFirst { it.requestEntity.id == request.get("id").asInt } ?: -1
        assertTrue(AppDriver.runUntil {
            list = home.supportFragmentManager.findFragmentById(R.id.contentMain) as? RequestListFragment
            position() >= 0
        })
        // The filter icon opens the filter sheet, its close icon closes it.
        AppDriver.touch(list!!.binding.iconOne)
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        AppDriver.touch(androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.AssignmentItemBinding>(
            sheet.findViewById<android.view.ViewGroup>(com.google.android.material.R.id.design_bottom_sheet).getChildAt(0))!!.ivAssignIcon)
        assertTrue(AppDriver.runUntil { !sheet.isShowing })
        // The row's customer name, tapped as a finger does.
        assertTrue(AppDriver.runUntil { "Listed Customer" in AppDriver.screenTexts(home) })
        assertTrue(AppDriver.tap("Listed Customer"))
        val details = AppDriver.followNext(home) as RequestDetailActivity
        assertTrue(AppDriver.runUntil { details.viewModel.detailLiveData.value != null })
        assertEquals(request.get("id").asInt, details.viewModel.detailLiveData.value!!.requestEntity.id)
    }

    @Test
    fun aRequestIsTurnedIntoAJobFromItsDetails() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Convert Customer")
        val body = AppDriver.call("POST", "jobs", mapOf("customer_id" to "${customer.id}", "req_type" to "request", "request_name" to "Leaky tap"), account.token)
        val request = CustomersDriver.data(body).getAsJsonArray("jobs")[0].asJsonObject
        // Stored as the app's sync stores the server's jobs.
        runBlocking { MyBaseApp.instance.lHelper.saveJobs(listOf(Gson().fromJson(request, JobData::class.java)), null).join() }
        val details = AppDriver.start(Intent(AppDriver.context, RequestDetailActivity::class.java).apply {
            putExtra("job_id", request.get("id").asInt)
        }) as RequestDetailActivity
        assertTrue(AppDriver.runUntil { details.viewModel.detailLiveData.value != null })
        // The toolbar's menu icon shows the request's options; the user taps "convert to job".
        AppDriver.touch(details.findViewById(R.id.ivEdit))
        assertTrue(AppDriver.tap(details.getString(R.string.menu_item_job)))
        val next = shadowOf(details).nextStartedActivity
        assertEquals(CreateJobActivity::class.java.name, next.component?.className)
        assertEquals("request", next.getStringExtra("converted_from_type"))
        assertEquals(request.get("id").asInt, next.extras?.get("converted_from_id"))
    }

    /** Starts the screen of [cls] that [from] opens (passing over the earlier screens Robolectric still lists as started). */
    private fun <T : android.app.Activity> followTo(from: android.app.Activity, cls: Class<T>): T {
        var next: Intent? = null
        assertTrue(AppDriver.runUntil { next = shadowOf(from).nextStartedActivity; next?.component?.className == cls.name })
        return cls.cast(AppDriver.start(next!!))
    }

    /** Home (as the launcher opens it, with its start-up sync), drawer > Request: the request list. */
    private fun requestList(): Pair<HomeActivity, RequestListFragment> {
        val home = followTo(AppDriver.start(AppDriver.launcherIntent()), HomeActivity::class.java)
        SettingsDriver.sync()
        return home to SettingsDriver.drawer(home, 12) as RequestListFragment
    }

    /**
     * The list's create button opens the day's timeline; a tap on the first column's 9 o'clock
     * slot opens the request form, the customer picker hands back [customer], [note] is typed and
     * submitted; the "request created" alert then opens the new request's details.
     */
    private fun createFromList(home: HomeActivity, list: RequestListFragment, customer: CustomerEntity, property: android.os.Parcelable, note: String): RequestDetailActivity {
        AppDriver.touch(list.binding.fab)
        val schedule = AppDriver.followNext(home) as ScheduleJobActivity
        var timeline: TimelineCalendarFragment? = null
        assertTrue(AppDriver.runUntil { timeline = schedule.supportFragmentManager.findFragmentById(R.id.flView) as? TimelineCalendarFragment; (timeline?.binding?.linearThree?.childCount ?: 0) > 0 })
        val nine = (timeline!!.binding.linearThree.getChildAt(0) as android.view.ViewGroup).getChildAt(9)
        // The first visit shows the timeline's tutorial over it: the user taps it away. The slot is
        // then dragged into view (the timeline opens scrolled to the current hour) and touched.
        val tutorial = schedule.getString(R.string.title_spotlight_schedule_job)
        if (tutorial in AppDriver.screenTexts(schedule)) assertTrue(AppDriver.tap(tutorial))
        AppDriver.touch(androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.BaseDividerBinding>(nine)!!.topDivider)
        val slot = shadowOf(schedule).nextStartedActivityForResult.intent
        val form = AppDriver.start(slot) as CreateRequestActivity
        assertTrue(form.viewModel.startDate.value.orEmpty().isNotEmpty())
        AppDriver.touch(form.binding.btnAddCustomer)
        val picker = shadowOf(form).nextStartedActivityForResult
        assertEquals(CustomerSelectionActivity::class.java.name, picker.intent.component?.className)
        shadowOf(form).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().putExtra("customer_bean", customer).putExtra("property_bean", property))
        form.binding.notesEdit.setText(note)
        AppDriver.touch(form.binding.btnSubmit)
        // The alert plays its animation once, then opens the details (Robolectric never marks a
        // dialog's animation drawable visible: the test does as the display would).
        assertTrue(AppDriver.runUntil { ShadowDialog.getLatestDialog()?.findViewById<LottieAnimationView>(R.id.ivLoader) != null })
        ShadowDialog.getLatestDialog().findViewById<LottieAnimationView>(R.id.ivLoader).drawable.setVisible(true, false)
        val details = followTo(form, RequestDetailActivity::class.java)
        // The form's answer closes the timeline.
        shadowOf(schedule).receiveResult(slot, shadowOf(form).resultCode, null)
        assertTrue(form.isFinishing && schedule.isFinishing)
        return details
    }

    @Test
    fun requestsCreatedFromTheListStayListedAndOpenWithTheirStaffMember() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Slot Customer")
        val property = CustomersDriver.localProperty(account, customer.id!!, "9 Slot Road")
        val stored = runBlocking { MyBaseApp.instance.lHelper.scheduleDao.loadPropertyWithTax(property.get("id").asInt) }
        // A field staff member on the company: the timeline's column is hers.
        AppDriver.call("POST", "staffs", mapOf("name" to "Fay Field", "email" to "fay${System.nanoTime()}@example.com", "role_type" to "staff"), account.token)
        SettingsDriver.online()
        val (home, list) = requestList()
        val details = createFromList(home, list, customer, stored, "112 Harbor Dental")
        // The new request's details list its team: the slot's staff member.
        assertTrue(AppDriver.runUntil { details.viewModel.detailLiveData.value?.teamMembers?.any { it.name == "Fay Field" } == true })
        assertTrue(AppDriver.runUntil { "Fay Field" in AppDriver.screenTexts(details) })
        details.finish()
        // The list shown again (it fetches the jobs changed since its last answer and moves
        // job_timestamp on), a second request.
        field.service.schedule.management.software.dashboard.DashboardDriver.tapDrawerItem(home, 12)
        var again: RequestListFragment? = null
        assertTrue(AppDriver.runUntil { again = home.supportFragmentManager.findFragmentById(R.id.contentMain) as? RequestListFragment; again !== list && again?.view != null })
        AppDriver.settle(500)
        createFromList(home, again!!, customer, stored, "114 Oak Street Gym").finish()
        assertEquals(setOf("112 Harbor Dental", "114 Oak Street Gym"), serverRequests(account).map { it.get("request_name").asString }.toSet())
        // The app opened again (its start-up sync, the list): both are listed.
        val (_, shown) = requestList()
        fun listed() = (shown.binding.resultList.adapter as RequestListAdapter).currentList.map { it.requestEntity.requestName }
        assertTrue(listed().toString(), AppDriver.runUntil { listed().containsAll(listOf("112 Harbor Dental", "114 Oak Street Gym")) })
    }
}
