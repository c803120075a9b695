/*
 * Checks the customer list fragment: how it groups customers under initial-letter headers, how the
 * search filters them and shows the empty state, and that the add button starts the customer form.
 * Customers are stored locally through CustomersDriver before the fragment is shown. Each check
 * then reads the fragment's clientList, where header entries have a null client, or the texts on
 * screen.
 */
package field.service.schedule.management.software.customers

import app.ui.callbacks.ClientListFragment
import field.service.schedule.management.software.R
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The customer list: customers grouped under their initial letter, the search over name, address
 * and phone, and the empty state.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerListTest {
    /**
     * Header entries have no client, so mapNotNull keeps only the customer names.
     */
    private fun names(fragment: ClientListFragment) = fragment.clientList.mapNotNull { it.client?.name }

    /** Home > Customers: the customers under their initial letters, each row's placeholder showing the initials of its first two words. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    fun customersAreListedUnderTheirInitials() {
        val account = CustomersDriver.signIn()
        CustomersDriver.localCustomer(account, "Ada Lovelace")
        CustomersDriver.localCustomer(account, "Alan Turing")
        CustomersDriver.localCustomer(account, "Grace Hopper")
        CustomersDriver.localCustomer(account, "Priya Nandakumar")
        // Opens the customer list the way a user does, as item 1 of the home screen's drawer.
        val fragment = field.service.schedule.management.software.dashboard.DashboardDriver.openFromDrawer<ClientListFragment>(1)
        assertTrue(AppDriver.runUntil { names(fragment).size == 4 })
        // Two of the four names start with A, so they share one header and three headers result,
        // in alphabetical order.
        val headers = fragment.clientList.filter { it.client == null }.map { it.headerNameInitial }
        assertEquals(listOf("A", "G", "P"), headers)
        assertTrue(AppDriver.runUntil {
            // The placeholders hold the first letters of each name's first two words: two words
            // starting G and H give "GH".
            AppDriver.screenTexts(fragment.requireActivity()).containsAll(listOf("Grace Hopper", "Priya Nandakumar", "AL", "AT", "GH", "PN"))
        })
    }

    @Test
    fun theSearchKeepsOnlyMatchingCustomers() {
        val account = CustomersDriver.signIn()
        CustomersDriver.localCustomer(account, "Ada Lovelace")
        CustomersDriver.localCustomer(account, "Grace Hopper")
        // Shows the fragment in a bare FragmentActivity instead of the home screen.
        val fragment = CustomersDriver.host(ClientListFragment())
        assertTrue(AppDriver.runUntil { names(fragment).size == 2 })
        // The lower-case "hop" still keeps the name holding "Hopper", so the search matches
        // regardless of case.
        fragment.binding.searchEditText.setText("hop")
        assertTrue(AppDriver.runUntil { names(fragment) == listOf("Grace Hopper") })
        // An empty query brings back every customer.
        fragment.binding.searchEditText.setText("")
        assertTrue(AppDriver.runUntil { names(fragment).size == 2 })
    }

    @Test
    fun aSearchWithoutMatchesShowsTheEmptyState() {
        val account = CustomersDriver.signIn()
        CustomersDriver.localCustomer(account, "Ada Lovelace")
        val fragment = CustomersDriver.host(ClientListFragment())
        assertTrue(AppDriver.runUntil { names(fragment).size == 1 })
        fragment.binding.searchEditText.setText("zzz")
        val expected = fragment.getString(R.string.msg_no_customer_search)
        assertTrue(AppDriver.runUntil { expected in AppDriver.screenTexts(fragment.requireActivity()) })
        // When there are no matches the message shows and the list itself is hidden.
        assertFalse(fragment.binding.fastScrollList.isShown)
    }

    @Test
    fun theAddButtonOpensTheCustomerForm() {
        CustomersDriver.signIn()
        val fragment = CustomersDriver.host(ClientListFragment())
        assertTrue(AppDriver.tap(fragment.getString(R.string.btn_create_customer)))
        // Robolectric records the started intent instead of running the activity, so the test
        // checks only which class the intent names.
        val next = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(CreateOrEditCustomerActivity::class.java.name, next.component?.className)
    }
}
