package field.service.schedule.management.software.customers

import field.service.schedule.management.software.customer.ui.ClientDetailsActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The customer's details, jobs tab: the customer's scheduled job, over "all dates" and the default status filter. */
@RunWith(RobolectricTestRunner::class)
class CustomerDetailsJobsTest {
    private fun open(customerId: Int): ClientDetailsActivity =
        CustomersDriver.start(ClientDetailsActivity::class.java) { putExtra("customer_id", customerId) } as ClientDetailsActivity

    /** Grace Hopper's details, jobs tab, with her job of 77.00 at [status] listed. */
    private fun jobsTabWith(status: String): ClientDetailsActivity {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Grace Hopper")
        CustomersDriver.localJob(account, customer.id!!, "77", status = status)
        val activity = open(customer.id!!)
        assertTrue(AppDriver.tap(activity.getString(field.service.schedule.management.software.R.string.lbl_jobs)))
        // The row shows the job's amount (the details' other tabs show none).
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(activity).any { it.contains("77.00") } })
        return activity
    }

    @Test
    fun theDetailsListTheCustomersJobs() {
        jobsTabWith(status = "1")
    }

    /** Clear on the status sheet means every status again: a job under way (status 3) stays listed. */
    @Test
    fun clearingTheStatusFilterKeepsAJobUnderWay() {
        val activity = jobsTabWith(status = "3")
        // The filter icon opens the row of filters (date, status, priority).
        AppDriver.touch(activity.binding.callIcon)
        assertTrue(AppDriver.tap(activity.getString(field.service.schedule.management.software.R.string.title_status)))
        assertTrue(AppDriver.tap(activity.getString(field.service.schedule.management.software.R.string.lbl_clear)))
        AppDriver.settle(2_000)
        assertTrue(AppDriver.screenTexts(activity).any { it.contains("77.00") })
    }
}
