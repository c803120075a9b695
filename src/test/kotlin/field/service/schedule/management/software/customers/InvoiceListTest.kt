/*
 * Checks that the unpaid invoices screen lists a job's invoice by its number. The job is created
 * and invoiced on the server and stored locally by CustomersDriver.localJob; the number comes from
 * the server's job.
 */
package field.service.schedule.management.software.customers

import field.service.schedule.management.software.invoice.ui.InvoicePaidUnpaidActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Invoices: the unpaid list.
 */
@RunWith(RobolectricTestRunner::class)
class InvoiceListTest {
    @Test
    fun anUnpaidInvoiceIsListedWithItsNumber() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Ada Lovelace")
        val job = CustomersDriver.localJob(account, customer.id!!, "60")
        // The screen starts with no extras, so it lists invoices without reference to any one
        // customer.
        val activity = CustomersDriver.start(InvoicePaidUnpaidActivity::class.java)
        val number = job.get("invoice_number").asString
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(activity).any { it.contains(number) } })
    }
}
