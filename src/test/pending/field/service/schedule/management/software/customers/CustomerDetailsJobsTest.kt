package field.service.schedule.management.software.customers

import field.service.schedule.management.software.customer.ui.ClientDetailsActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The customer's details, jobs tab. Pending: CustomerDetailsViewModel.kt:277 passes (customerId, from, to,
 * statusCount, statuses, priorityCount, priorities, ignoreType, branchCode, "job") to
 * ScheduleDao.observeJobsByFilterFull, which takes (staffId, from, to, branchId, statusIds, statusCount,
 * categoryIds, categoryCount, keyword, code) (JobDaoImpl.kt:846): the customer id filters staff, the status
 * count filters the branch, the branch code is a keyword; the "all dates" choice loads 0..0
 * (PredefineDateChangeContinuation.kt:18), which JobDaoImpl.kt:343 reads as BETWEEN 0 AND 0; and the
 * default "all" status filter (CustomerDetailsViewModel.kt:221) holds 1..7 and 11, not the unassigned 0
 * the driver's job has.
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
