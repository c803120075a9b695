/*
 * Checks the customer details screen as the customer list opens it: the customer's name, the
 * properties tab and deleting a property from it, the stored documents, and the transactions
 * screen's invoices and period tabs. Each test signs in a new account through CustomersDriver,
 * puts the customer and its records on the server and in the local store, starts the screen with
 * the customer's id as an extra, and then polls the screen through AppDriver.runUntil until the
 * expected text shows. Nothing shows at once, because the screens load from the store off the main
 * thread.
 */
package field.service.schedule.management.software.customers

import field.service.schedule.management.software.R
import field.service.schedule.management.software.customer.ui.ClientDetailsActivity
import field.service.schedule.management.software.customer.ui.CustomerTranctionActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import field.service.schedule.management.software.base.MyBaseApp
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The customer's details as the customer list opens them: the customer, their properties, their
 * jobs and their transactions.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerDetailsTest {
    @Before
    fun newProcess() = field.service.schedule.management.software.settings.SettingsDriver.newProcess()

    /**
     * Starts ClientDetailsActivity for one customer id; the cast holds because
     * CustomersDriver.start returns the activity that the intent names.
     */
    private fun open(customerId: Int): ClientDetailsActivity =
        CustomersDriver.start(ClientDetailsActivity::class.java) { putExtra("customer_id", customerId) } as ClientDetailsActivity

    @Test
    fun theDetailsShowTheCustomerAndTheirProperties() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Ada Lovelace", mapOf("first_name" to "Ada", "last_name" to "Lovelace"))
        CustomersDriver.syncedProperty(account, customer.id!!, "12 Analytical Row")
        val activity = open(customer.id!!)
        assertTrue(AppDriver.runUntil { "Ada Lovelace" in AppDriver.screenTexts(activity) })
        assertTrue(AppDriver.tap(activity.getString(R.string.title_properties)))
        // Tapping the tab label must also move the pager; the properties page sits at index 2.
        assertTrue(AppDriver.runUntil { activity.binding.tabPager.currentItem == 2 })
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(activity).any { it.contains("12 Analytical Row") } })
    }

    /** A property deleted from the details' list (its row's delete icon, then Delete) goes from the list. */
    @Test
    fun aDeletedPropertyGoesFromTheList() {
        val account = CustomersDriver.signIn()
        // Keeps connectionLiveData observed for the rest of the test, so the wait below can read
        // its value.
        MyBaseApp.instance.connectionLiveData.observeForever { }
        val customer = CustomersDriver.localCustomer(account, "Ada Lovelace", mapOf("first_name" to "Ada", "last_name" to "Lovelace"))
        CustomersDriver.syncedProperty(account, customer.id!!, "12 Analytical Row")
        val activity = open(customer.id!!)
        assertTrue(AppDriver.runUntil { "Ada Lovelace" in AppDriver.screenTexts(activity) })
        assertTrue(AppDriver.tap(activity.getString(R.string.title_properties)))
        // Searches the view tree depth first and returns the data binding of the row whose shown
        // TextView holds the address. It returns null when no such view is shown, so it serves
        // both to find the row and to check that the row has gone.
        fun row(v: android.view.View): app.ui.binding.BaseTwoIconBinding? =
            if (v is android.widget.TextView && v.isShown && v.text.contains("12 Analytical Row")) androidx.databinding.DataBindingUtil.findBinding(v)
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it)) } }
        // The delete icon is touched only once the row shows and the connection reports connected.
        assertTrue(AppDriver.runUntil { row(activity.window.decorView) != null && MyBaseApp.instance.connectionLiveData.value?.isConnected == true })
        AppDriver.touch(row(activity.window.decorView)!!.iconOne)
        // The icon opens a confirmation dialog first; nothing is deleted until its Delete button
        // is tapped.
        assertTrue(AppDriver.runUntil { activity.getString(R.string.msg_delete_property) in AppDriver.dialogTexts() })
        assertTrue(AppDriver.tap(activity.getString(R.string.btn_delete)))
        assertTrue(AppDriver.runUntil { row(activity.window.decorView) == null })
    }

    @Test
    fun theDetailsListTheCustomersDocuments() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Hedy Lamarr")
        // Stored as the sync stores a customer's documents: their names, comma-separated.
        customer.docs = "lease.pdf,,plan.png"
        // The changed entity is stored again, so the details read the new docs field.
        runBlocking { MyBaseApp.instance.lHelper.scheduleDao.insertCustomer(customer) }
        // The customer list opens the details with the branch, which names the documents' folder.
        val activity = CustomersDriver.start(ClientDetailsActivity::class.java) {
            putExtra("customer_id", customer.id!!)
            putExtra("branch_id", 7)
        }
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(activity).any { it.contains("lease.pdf") } })
    }

    @Test
    fun theTransactionsListTheCustomersInvoices() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Alan Turing")
        val job = CustomersDriver.localJob(account, customer.id!!, "75")
        val activity = CustomersDriver.start(CustomerTranctionActivity::class.java) { putExtra("customer_id", customer.id) }
        // The job has an invoice number because invoicedJob asked the server for the job's invoice
        // before it read the job back.
        val invoiceNumber = job.get("invoice_number").asString
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(activity).any { it.contains(invoiceNumber) } })
    }

    /** The transactions' period tabs, tapped as a finger does, each set the range it names. */
    @Test
    fun theTransactionPeriodTabsSetTheirRange() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Alan Turing")
        val activity = CustomersDriver.start(CustomerTranctionActivity::class.java) { putExtra("customer_id", customer.id) } as CustomerTranctionActivity
        val format = java.text.SimpleDateFormat(app.util2.DateUtils.DATE_FORMAT, java.util.Locale.US)
        // With field 0 this gives today's date. Otherwise it sets that calendar field to 1:
        // DAY_OF_MONTH gives the first day of this month and DAY_OF_YEAR the first day of this
        // year. For example, on the 15th of a month the month tab expects the 1st of that month.
        // The date is formatted with the app's DATE_FORMAT in Locale.US.
        fun day(field: Int) = format.format(java.util.Calendar.getInstance().apply { if (field != 0) set(field, 1) }.time)
        val binding = activity.binding as app.ui.binding.CustomerTransactionBindingImpl
        // Today is marked as the screen opens: its tap acts once another tab was chosen.
        for ((tab, start) in listOf(R.string.lbl_this_month to day(java.util.Calendar.DAY_OF_MONTH),
                R.string.lbl_this_year to day(java.util.Calendar.DAY_OF_YEAR), R.string.lbl_today to day(0))) {
            // The tabs are tapped in the order month, year, today, so that today's tap comes after
            // another tab has been chosen.
            assertTrue(AppDriver.tap(activity.getString(tab)))
            assertTrue(AppDriver.runUntil { binding.tvStartDate.text.toString() == start })
        }
        // After the last tap, the day tab is the one marked as selected.
        assertTrue(binding.tvTabDay.isSelected)
    }
}
