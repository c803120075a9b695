package field.service.schedule.management.software.jobs

import android.content.Intent
import com.google.gson.Gson
import field.service.schedule.management.software.R
import field.service.schedule.management.software.backgrounservice.DataBaseSyncService
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.job.ui.CreateJobActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.YearMonth

/**
 * The create-job screen's calendar of picked dates (month arrows) and the branch choice, which
 * drops what was picked for the previous branch and preselects a branch's only customer.
 */
@RunWith(RobolectricTestRunner::class)
class CreateJobCalendarTest {
    private fun open(): CreateJobActivity =
        AppDriver.start(Intent(AppDriver.context, CreateJobActivity::class.java)) as CreateJobActivity

    private fun shownMonth(activity: CreateJobActivity): YearMonth? =
        activity.binding.calendarBinding.calendarView.findFirstVisibleMonth()?.yearMonth

    @Test
    fun theCalendarOpensOnThisMonth() {
        JobsDriver.signIn()
        val activity = open()
        assertTrue(AppDriver.runUntil(5_000) { shownMonth(activity) == YearMonth.now() })
    }

    /**
     * The form once a customer is picked (handed back as the customer picker returns it): the form
     * re-reads the job settings on its return, and with none stored (time slots on, a one-off job)
     * its calendar section shows; a fresh form hides it.
     */
    private fun openWithCustomer(account: JobsDriver.Account, name: String = "Month Owner"): CreateJobActivity {
        val form = Robolectric.buildActivity(CreateJobActivity::class.java, Intent(AppDriver.context, CreateJobActivity::class.java)).setup()
        val customerJson = JobsDriver.data(AppDriver.call("GET", "customers/${JobsDriver.customer(account, name)}", token = account.token))
            .getAsJsonObject("customer_details")
        assertTrue(AppDriver.tap(form.get().getString(R.string.msg_select_customer)))
        val asked = shadowOf(form.get()).nextStartedActivityForResult
        form.pause().stop()
        shadowOf(form.get()).receiveResult(asked.intent, android.app.Activity.RESULT_OK,
            Intent().putExtra("customer_bean", Gson().fromJson(customerJson, CustomerEntity::class.java)))
        form.restart().resume()
        AppDriver.runUntil(2_000) { shownMonth(form.get()) == YearMonth.now() }
        return form.get()
    }

    @Test
    fun theNextArrowShowsTheNextMonth() {
        val activity = openWithCustomer(JobsDriver.signIn())
        AppDriver.touch(activity.binding.calendarBinding.nextMonthIcon)
        assertTrue(AppDriver.runUntil(5_000) { shownMonth(activity) == YearMonth.now().plusMonths(1) })
    }

    @Test
    fun thePreviousArrowShowsThePreviousMonth() {
        val activity = openWithCustomer(JobsDriver.signIn())
        AppDriver.touch(activity.binding.calendarBinding.previousMonthIcon)
        assertTrue(AppDriver.runUntil(5_000) { shownMonth(activity) == YearMonth.now().minusMonths(1) })
    }

    /** The account's records (branches, customers) brought to the device by the data sync, as home starts it. */
    private fun sync() {
        AppDriver.freshProcess()
        Robolectric.buildService(DataBaseSyncService::class.java).create().startCommand(0, 1)
        AppDriver.settle(1_500)
    }

    /** The form's branch row, then the branch [name] on its sheet. */
    private fun pickBranch(form: CreateJobActivity, name: String) {
        assertTrue(AppDriver.tap(form.getString(R.string.msg_select_branch)))
        assertTrue(AppDriver.runUntil(2_000) { AppDriver.shownWithText(name) != null })
        assertTrue(AppDriver.tap(name))
    }

    @Test
    fun pickingAnotherBranchDropsTheCustomerOfThePreviousOne() {
        val account = JobsDriver.signIn()
        AppDriver.call("POST", "branches", mapOf("name" to "Second Branch"), account.token)
        sync()
        val activity = openWithCustomer(account, "Ada Lovelace")
        assertNotNull(activity.viewModel.customerLive.value)
        pickBranch(activity, "Second Branch")
        AppDriver.runUntil(2_000) { activity.viewModel.customerLive.value == null }
        assertNull(activity.viewModel.customerLive.value)
        assertTrue(activity.viewModel.staffListLive.value.isNullOrEmpty())
    }

    /** The branch is picked once the form shows its row (a customer picked); the branch's one customer takes the place of the old. */
    @Test
    fun aBranchWithOneCustomerPreselectsIt() {
        val account = JobsDriver.signIn()
        val branch = JobsDriver.data(AppDriver.call("POST", "branches", mapOf("name" to "Second Branch"), account.token)).get("id").asInt
        val customerId = JobsDriver.data(AppDriver.call("POST", "customers", mapOf("name" to "Only Client",
            "email" to "only@example.com", "branch_id" to "$branch"), account.token)).getAsJsonObject("customer_details").get("id").asInt
        sync()
        val activity = openWithCustomer(account)
        pickBranch(activity, "Second Branch")
        assertTrue(AppDriver.runUntil(5_000) { activity.viewModel.customerLive.value?.id == customerId })
    }
}
