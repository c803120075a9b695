package field.service.schedule.management.software.jobs

import android.content.Intent
import com.google.gson.Gson
import com.velrevo.model.Customer
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.job.ui.CreateJobActivity
import field.service.schedule.management.software.start.AppDriver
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
    private fun openWithCustomer(account: JobsDriver.Account): CreateJobActivity {
        val form = Robolectric.buildActivity(CreateJobActivity::class.java, Intent(AppDriver.context, CreateJobActivity::class.java)).setup()
        val customerJson = JobsDriver.data(AppDriver.call("GET", "customers/${JobsDriver.customer(account, "Month Owner")}", token = account.token))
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

    @Test
    fun pickingAnotherBranchDropsTheCustomerOfThePreviousOne() {
        val account = JobsDriver.signIn()
        val activity = open()
        val customerId = JobsDriver.customer(account, "Ada Lovelace")
        val customerJson = JobsDriver.data(AppDriver.call("GET", "customers/$customerId", token = account.token))
            .getAsJsonObject("customer_details")
        activity.viewModel.customerLive.value = Gson().fromJson(customerJson, CustomerEntity::class.java)
        // What the branch sheet of the form hands back (CreateJobActivity.selectBranch).
        activity.viewModel.branchLive.value = CompanyBranchesBean(id = 2, branchCode = "B2")
        AppDriver.runUntil(2_000) { activity.viewModel.customerLive.value == null }
        assertNull(activity.viewModel.customerLive.value)
        assertTrue(activity.viewModel.staffListLive.value.isNullOrEmpty())
    }

    @Test
    fun aBranchWithOneCustomerPreselectsIt() {
        val account = JobsDriver.signIn()
        val customerId = JobsDriver.customer(account, "Only Client")
        val customerJson = JobsDriver.data(AppDriver.call("GET", "customers/$customerId", token = account.token))
            .getAsJsonObject("customer_details")
        // The customers sync stores it on the device.
        MyBaseApp.instance.lHelper.saveCustomer(Gson().fromJson(customerJson, Customer::class.java))
        val activity = open()
        activity.viewModel.branchLive.value = CompanyBranchesBean(id = customerJson.get("branch_id").asInt,
            branchCode = customerJson.get("branch_code").asString)
        assertTrue(AppDriver.runUntil(5_000) { activity.viewModel.customerLive.value?.id == customerId })
    }
}
