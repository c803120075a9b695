package field.service.schedule.management.software.customers

import field.service.schedule.management.software.customer.ui.ClientDetailsActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The customer's details, jobs tab (pending: see the customers report; CustomerDetailsViewModel.loadJobsByTimestamp
 * passes its filters to ScheduleDao.observeJobsByFilterFull in another order than the DAO takes them).
 */
@RunWith(RobolectricTestRunner::class)
class CustomerDetailsJobsTest {
    private fun open(customerId: Int): ClientDetailsActivity =
        CustomersDriver.start(ClientDetailsActivity::class.java) { putExtra("customer_id", customerId) } as ClientDetailsActivity

    @Test
    fun theDetailsListTheCustomersJobs() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Grace Hopper")
        val job = CustomersDriver.localJob(account, customer.id!!)
        val activity = open(customer.id!!)
        val jobNumber = job.get("job_id").asString
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(activity).any { it.contains(jobNumber) } })
    }
}
