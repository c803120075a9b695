package field.service.schedule.management.software.customers

import field.service.schedule.management.software.invoice.ui.JobReceiptActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Invoices: a paid job's receipt.
 */
@RunWith(RobolectricTestRunner::class)
class InvoicesTest {
    @Test
    fun aPaidJobShowsItsReceipt() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Grace Hopper")
        val job = CustomersDriver.localJob(account, customer.id!!, "45")
        AppDriver.call("POST", "master_transactions", mapOf("invoice_id" to job.get("invoice_id").asString, "payment_type" to "cash", "amount" to "45"), account.token)
        val activity = CustomersDriver.start(JobReceiptActivity::class.java) { putExtra("job_id", job.get("id").asInt) }
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(activity).any { it.contains("45") } })
    }
}
