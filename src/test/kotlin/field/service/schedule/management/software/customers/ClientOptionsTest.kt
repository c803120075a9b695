/*
 * Drives the customer details screen under Robolectric to check the options sheet's "mark
 * inactive" row against the server. openOptions creates a customer through CustomersDriver, opens
 * its details, waits for the view model to load it, and touches the options icon. Each test then
 * taps the sheet row, answers the yes/no question and reads the customer back from the server. The
 * "yes" test polls until in_active is true, while the "no" test waits a fixed second and then
 * checks that the flag is not true.
 */
package field.service.schedule.management.software.customers

import field.service.schedule.management.software.customer.ui.ClientDetailsActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The options sheet of the customer's details: marking the customer inactive after the yes/no
 * question reaches the server; answering no leaves the customer active.
 */
@RunWith(RobolectricTestRunner::class)
class ClientOptionsTest {
    /** Taps [text] in the sheet shown last as a finger does (AppDriver.tap). */
    private fun clickSheetRow(text: String): Boolean = AppDriver.tap(text)

    private fun openOptions(account: CustomersDriver.Account, name: String): Pair<ClientDetailsActivity, Int> {
        val customer = CustomersDriver.localCustomer(account, name)
        val activity = CustomersDriver.start(ClientDetailsActivity::class.java) {
            putExtra("customer_id", customer.id!!)
        } as ClientDetailsActivity
        // The options icon is touched only once the view model holds the customer; the wait's
        // result is asserted, so a customer that never loads fails here rather than at a later
        // tap.
        assertTrue(AppDriver.runUntil { activity.viewModel.getCustomerLiveData().value != null })
        AppDriver.touch(activity.binding.editIcon)
        return activity to customer.id!!
    }

    @Test
    fun markingTheCustomerInactiveReachesTheServer() {
        val account = CustomersDriver.signIn()
        val (activity, id) = openOptions(account, "Edsger Dijkstra")
        assertTrue(clickSheetRow(activity.getString(field.service.schedule.management.software.R.string.menu_mark_inactive)))
        // After "yes", the server is polled until its copy of the customer reports in_active as
        // true.
        assertTrue(AppDriver.tap(activity.getString(field.service.schedule.management.software.R.string.btn_yes)))
        assertTrue(AppDriver.runUntil {
            CustomersDriver.serverCustomerById(account, id).get("in_active")?.asBoolean == true
        })
    }

    @Test
    fun answeringNoLeavesTheCustomerActive() {
        val account = CustomersDriver.signIn()
        val (activity, id) = openOptions(account, "Barbara Liskov")
        assertTrue(clickSheetRow(activity.getString(field.service.schedule.management.software.R.string.menu_mark_inactive)))
        assertTrue(AppDriver.tap(activity.getString(field.service.schedule.management.software.R.string.btn_no)))
        // With no change to poll for, a fixed settle gives any request time to run; the check uses
        // != true, so a missing or null in_active passes as well as false.
        AppDriver.settle(1_000)
        assertTrue(CustomersDriver.serverCustomerById(account, id).get("in_active")?.asBoolean != true)
    }
}
