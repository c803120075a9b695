/*
 * Follows a customer's details screen into the customer form, the transactions screen and the
 * contract billing form, and the home drawer into the invoice lists, a receipt and the cash
 * payment flow, all under Robolectric. storedCategory and storedContract seed the local database
 * as the comments say the sync does; a contract is created on the server first and, when asked
 * for, paid there before it is stored. option touches the details' options icon, taps a sheet row
 * and follows to the screen that starts, and invoices opens the drawer's invoice fragment. Every
 * test finishes by checking the server's records through CustomersDriver and AppDriver calls, or
 * the texts on screen.
 */
package field.service.schedule.management.software.customers

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.invoice.ui.InvoiceFragment
import app.ui.binding.ContractBillingBinding
import app.ui.binding.CreateCustomerBinding
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.velrevo.model.ContractCategoryResponse
import com.velrevo.model.JobData
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.contract.ui.ContractBillingActivity
import field.service.schedule.management.software.contract.ui.ContractDetailsActivity
import field.service.schedule.management.software.contract.ui.EditContractBillingActivity
import field.service.schedule.management.software.customer.ui.ClientDetailsActivity
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity
import field.service.schedule.management.software.customer.ui.CustomerTranctionActivity
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.database.entities.CategoryBean
import field.service.schedule.management.software.database.entities.ServiceBean
import field.service.schedule.management.software.invoice.ui.ContractReceiptActivity
import field.service.schedule.management.software.settings.SettingsDriver
import field.service.schedule.management.software.start.AppDriver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/**
 * A customer's details lead to the customer form, the customer's transactions and a new contract;
 * a contract is shown and edited from its details, listed in the invoices (drawer) and its receipt
 * opened there.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerContractsTest {
    /**
     * Runs before each test of the class.
     */
    @Before
    fun newProcess() = SettingsDriver.newProcess()

    /**
     * clear() zeroes every Calendar field before set, so the result is local midnight of that day
     * with the month counted from 0. Without it the current time of day would remain, and the
     * equality checks on start_date and end_date would not match.
     */
    private fun millis(year: Int, month: Int, day: Int): Long =
        Calendar.getInstance().apply { clear(); set(year, month, day) }.timeInMillis

    /** The customer's details, as the customer list opens them. */
    private fun details(customerId: Int): ClientDetailsActivity {
        // The id goes in the "customer_id" extra; the wait makes sure the view model has loaded
        // the customer before any option is touched.
        val activity = CustomersDriver.start(ClientDetailsActivity::class.java) { putExtra("customer_id", customerId) } as ClientDetailsActivity
        assertTrue(AppDriver.runUntil { activity.viewModel.getCustomerLiveData().value != null })
        return activity
    }

    /** Taps [text] as a finger does (AppDriver.tap; the newest window that shows it). */
    private fun clickText(text: String): Boolean = AppDriver.tap(text)

    /** The details' options icon, then the sheet's row [label]; returns the screen it opens. */
    private fun option(details: ClientDetailsActivity, label: Int): Activity? {
        AppDriver.touch(details.binding.editIcon)
        assertTrue(clickText(details.getString(label)))
        // Callers cast the screen followNext returns, so a row that starts some other screen fails
        // with a cast error.
        return AppDriver.followNext(details)
    }

    private fun pickDate(year: Int, month: Int, day: Int) {
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The month is zero-based as in Calendar; the positive button's click hands the date to
        // the screen that opened the dialog, and the settle lets it update.
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.settle(300)
    }

    /** A service category, as the app's sync stores it. */
    private fun storedCategory(id: Int = 1, name: String = "Lawn care"): CategoryBean {
        // The JSON is built from id and name by string templates, so the name is inserted
        // unescaped.
        val category = Gson().fromJson("""{"categoryId":$id,"name":"$name"}""", CategoryBean::class.java)
        // runBlocking waits for the insert, so the category is in the database before any screen
        // that reads categories starts.
        runBlocking { MyBaseApp.instance.lHelper.scheduleDao.insertCategory(category) }
        return category
    }

    /** A contract made on the server (another device of the account) and stored as the sync stores it. */
    private fun storedContract(account: CustomersDriver.Account, customerId: Int, amount: Int, paid: Boolean): JsonObject {
        // The dates come from millis, so tests can rebuild the texts they expect with the same
        // call; amount is written both as the gross and as the single category line's amount.
        val body = CustomersDriver.json("""{"customer_id":$customerId,"start_date":${millis(2030, 0, 1)},"end_date":${millis(2031, 0, 1)},
            "gross_amount":$amount,"discount_amount":0,"discount_type":0,"tax_amount":0,"contract_categories_attributes":[{"category_id":1,"quantity":1,"amount":$amount,"description":"Mowing"}]}""")
        // Only the new id is taken from the create response; the full contract, with the
        // invoice_id and invoice_number the tests read, is then fetched by that id.
        val id = CustomersDriver.data(CustomersDriver.callJson("POST", "contracts", body, account.token)).getAsJsonObject("contract").get("id").asInt
        var contract = CustomersDriver.data(AppDriver.call("GET", "contracts/$id", token = account.token)).getAsJsonObject("contract")
        if (paid) {
            // Paying posts a cash transaction for the whole amount against the contract's invoice;
            // the contract is read again afterwards, so the stored copy and the returned JSON
            // carry the paid state.
            AppDriver.call("POST", "master_transactions", mapOf("invoice_id" to contract.get("invoice_id").asString, "payment_type" to "cash", "amount" to "$amount"), account.token)
            contract = CustomersDriver.data(AppDriver.call("GET", "contracts/$id", token = account.token)).getAsJsonObject("contract")
        }
        // join inside runBlocking waits until the save has run, so the contract is stored before
        // the test opens any screen; Gson maps the server's JSON onto ContractCategoryResponse.
        runBlocking { MyBaseApp.instance.lHelper.saveContract(Gson().fromJson(contract, ContractCategoryResponse::class.java)).join() }
        return contract
    }

    @Test
    fun aCustomerEditedWithoutABillingAddressAddsNoProperty() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Grace Hopper", mapOf("first_name" to "Grace", "last_name" to "Hopper"))
        val form = option(details(customer.id!!), R.string.btn_edit_customer) as CreateOrEditCustomerActivity
        val fields = form.binding as CreateCustomerBinding
        assertTrue(AppDriver.runUntil { fields.countryField.text.toString() == "Grace" })
        fields.stateField.setText("Brewster")
        assertTrue(AppDriver.tap(form.getString(R.string.btn_edit_customer)))
        assertTrue(AppDriver.runUntil { CustomersDriver.serverCustomerById(account, customer.id!!).get("last_name")?.asString == "Brewster" })
        // The list must be empty: any property the edit creates on the server fails the test.
        assertEquals(emptyList<JsonObject>(), CustomersDriver.serverProperties(account, customer.id!!))
    }

    @Test
    fun theTransactionsListTheCustomersPayment() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Alan Turing")
        val job = CustomersDriver.localJob(account, customer.id!!, "75")
        // The job's whole invoice, 75, is paid in cash on the server only; the next lines bring
        // the paid job into the local database.
        AppDriver.call("POST", "master_transactions", mapOf("invoice_id" to job.get("invoice_id").asString, "payment_type" to "cash", "amount" to "75"), account.token)
        // The paid job, stored as the sync stores the server's jobs.
        val paid = CustomersDriver.data(AppDriver.call("GET", "jobs/${job.get("id").asInt}", token = account.token)).getAsJsonObject("job")
        // join inside runBlocking makes sure the job is saved before the transactions screen
        // opens.
        runBlocking { MyBaseApp.instance.lHelper.saveJob(Gson().fromJson(paid, JobData::class.java)).join() }
        val transactions = option(details(customer.id!!), R.string.lbl_transactions) as CustomerTranctionActivity
        // The invoice number comes from the job as first created; paying does not change it for
        // the check below.
        val invoice = job.get("invoice_number").asString
        assertTrue(AppDriver.runUntil {
            // The job's invoice number and the paid label must both be on screen at the same time.
            AppDriver.screenTexts(transactions).let { it.contains(invoice) && it.contains(transactions.getString(R.string.lbl_paid)) }
        })
    }

    @Test
    fun aContractIsCreatedWithThePickedDatesShownAndEdited() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Ada Lovelace")
        // Two categories are stored, so the form can fill two rows with different categories.
        val categories = listOf(storedCategory(), storedCategory(2, "Snow removal"))
        val form = option(details(customer.id!!), R.string.lbl_contract_service) as ContractBillingActivity
        // allCategories.size == 2 makes the loop start only after both stored categories have
        // loaded, as well as the customer.
        assertTrue(AppDriver.runUntil { form.viewModel.customer.value != null && form.viewModel.allCategories.size == 2 })
        // Each service row (the second after "Add service product"): its category, then its service,
        // each handed back as the picker returns it.
        val binding = form.binding as ContractBillingBinding
        categories.forEachIndexed { i, category ->
            if (i > 0) assertTrue(AppDriver.tap(form.getString(R.string.lbl_add_service_product)))
            assertTrue(AppDriver.tap(form.getString(R.string.hint_select_category)))
            val categoryPick = shadowOf(form).nextStartedActivityForResult
            shadowOf(form).receiveResult(categoryPick.intent, Activity.RESULT_OK, Intent().putExtra("data", category))
            AppDriver.settle(300)
            val servicePick = shadowOf(form).nextStartedActivityForResult
            // Each service gets its own id, 7 and then 8, and a price of 60; with one unit each,
            // the two rows make the 120 asserted as the gross.
            val service = Gson().fromJson("""{"id":${7 + i},"name":"Service $i","price":60}""", ServiceBean::class.java)
            shadowOf(form).receiveResult(servicePick.intent, Activity.RESULT_OK, Intent().putExtra("data", service))
            AppDriver.settle(300)
            (binding.itemsList.findViewHolderForAdapterPosition(i) as app.adapter2.AddServiceAdapter.ServiceViewHolder).binding.etNoUnits.setText("1")
        }
        // tvSelectStartDate gets the start and tvStartDate the end, as the server's start_date and
        // end_date checks below require.
        AppDriver.touch(binding.tvSelectStartDate)
        pickDate(2031, 2, 1)
        AppDriver.touch(binding.tvStartDate)
        pickDate(2032, 1, 28)
        assertTrue(AppDriver.tap(form.getString(R.string.btn_save)))
        assertTrue(AppDriver.runUntil { CustomersDriver.serverContracts(account, customer.id!!).isNotEmpty() })
        val saved = CustomersDriver.serverContracts(account, customer.id!!).first()
        // Two rows at 60 with one unit each give the gross of 120.0.
        assertEquals(120.0, saved.get("gross_amount").asDouble, 0.001)
        // Both dates must equal local midnight as millis builds it, month counted from 0.
        assertEquals(millis(2031, 2, 1), saved.get("start_date").asLong)
        assertEquals(millis(2032, 1, 28), saved.get("end_date").asLong)
        // The "contract created" alert plays its animation once, then opens the contract's details
        // (Robolectric never marks a dialog's animation drawable visible: the test does as the display would).
        ShadowDialog.getLatestDialog().findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.ivLoader).drawable.setVisible(true, false)
        val shown = AppDriver.followNext(form) as ContractDetailsActivity
        // The expected texts are built with the app's own DateUtils and DATE_FORMAT, so they
        // follow whatever format that format string sets.
        val dates = listOf(app.util2.DateUtils.format(millis(2031, 2, 1), app.util2.DateUtils.DATE_FORMAT),
            app.util2.DateUtils.format(millis(2032, 1, 28), app.util2.DateUtils.DATE_FORMAT))
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(shown).containsAll(dates) })
        // The details' edit icon shows the contract's menu; "edit" opens the form, where a new end date is saved.
        AppDriver.touch((shown.binding as app.ui.binding.ActivityContractDetailBindingImpl).editButton)
        assertTrue(AppDriver.tap(shown.getString(R.string.menu_item_edit)))
        val edit = AppDriver.followNext(shown) as EditContractBillingActivity
        // The edit form's selected item must be loaded before its date field is touched, so the
        // new end date is applied to the loaded contract.
        assertTrue(AppDriver.runUntil { edit.editContractBillingViewModel.selectedItemLiveData.value != null })
        AppDriver.touch((edit.binding as app.ui.binding.ActivityEditContractBillingBinding).toDateText)
        pickDate(2033, 5, 30)
        assertTrue(AppDriver.tap(edit.getString(R.string.btn_save)))
        // Only the end date changes; the first server contract must come to carry the new value.
        assertTrue(AppDriver.runUntil { CustomersDriver.serverContracts(account, customer.id!!).first().get("end_date").asLong == millis(2033, 5, 30) })
    }

    /** Home > drawer > Invoice. */
    private fun invoices(home: HomeActivity): InvoiceFragment {
        field.service.schedule.management.software.dashboard.DashboardDriver.tapDrawerItem(home, 9)
        // invoices is a var set inside the wait's lambda; the !! below holds because the assert
        // passed only once the lambda had set it.
        var invoices: InvoiceFragment? = null
        // The fragment is looked up in the contentMain container, and as? leaves null while any
        // other fragment is shown there.
        assertTrue(AppDriver.runUntil { invoices = home.supportFragmentManager.findFragmentById(R.id.contentMain) as? InvoiceFragment; invoices != null })
        return invoices!!
    }

    @Test
    fun contractsAreListedInTheInvoicesAndAPaidOnesReceiptOpens() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Barbara Liskov")
        // Two contracts for the same customer: one left unpaid at 80, and one paid in full at 130
        // on the server before it is stored.
        val unpaid = storedContract(account, customer.id!!, 80, paid = false)
        val paid = storedContract(account, customer.id!!, 130, paid = true)
        // Home starts only after both contracts are stored locally.
        val home = AppDriver.start(Intent(AppDriver.context, HomeActivity::class.java)) as HomeActivity
        val invoices = invoices(home)
        // The unpaid tab lists the contract with its start date.
        assertTrue(AppDriver.tap(invoices.getString(R.string.title_unpaid)))
        // The same start date storedContract used, formatted as the list shows it; a row text only
        // has to begin with it.
        val start = app.util2.DateUtils.format(millis(2030, 0, 1), app.util2.DateUtils.DATE_FORMAT)
        assertTrue(AppDriver.runUntil {
            AppDriver.screenTexts(home).let { t -> t.any { it.contains(unpaid.get("invoice_number").asString) } && t.any { it.startsWith(start) } }
        })
        // The paid tab lists the paid one; its row opens the receipt.
        assertTrue(AppDriver.tap(invoices.getString(R.string.title_paid)))
        val paidNumber = paid.get("invoice_number").asString
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(home).any { it.contains(paidNumber) } })
        // The row's whole text is taken, so that the tap lands on the view showing the paid
        // contract's number.
        val row = AppDriver.screenTexts(home).first { it.contains(paidNumber) }
        assertTrue(clickText(row))
        val receipt = AppDriver.followNext(home) as ContractReceiptActivity
        // The receipt must show the paid invoice number and the amount 130 with two decimals.
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(receipt).let { t -> t.any { it.contains(paidNumber) } && t.any { it.contains("130.00") } } })
    }

    /** Offline, a paid contract's receipt asked for: the no-internet message, and once it is closed no loading dialog is left over the receipt. */
    @Test
    fun aReceiptAskedForOfflineLeavesNoLoadingDialogOnceTheMessageCloses() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Edsger Dijkstra")
        val paid = storedContract(account, customer.id!!, 60, paid = true)
        val home = AppDriver.start(Intent(AppDriver.context, HomeActivity::class.java)) as HomeActivity
        val invoices = invoices(home)
        assertTrue(AppDriver.tap(invoices.getString(R.string.title_paid)))
        val number = paid.get("invoice_number").asString
        // The paid row must be listed before its text is tapped.
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(home).any { it.contains(number) } })
        assertTrue(clickText(AppDriver.screenTexts(home).first { it.contains(number) }))
        val receipt = AppDriver.followNext(home) as ContractReceiptActivity
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(receipt).any { it.contains(number) } })
        // The device loses its network, as the system reports it.
        val cm = AppDriver.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork!!
        // The network's capabilities are cleared and every registered callback is told the network
        // was lost, so code that queries the ConnectivityManager and code that listens to it both
        // see no connection.
        shadowOf(cm).setNetworkCapabilities(network, null)
        shadowOf(cm).networkCallbacks.forEach { it.onLost(network) }
        // The receipt button is tapped only after the loss, so the request meets the offline
        // state.
        assertTrue(clickText(receipt.getString(R.string.btn_view_receipt)))
        // dialogTexts is searched rather than the screen, since the message appears in a dialog.
        assertTrue(AppDriver.runUntil { AppDriver.dialogTexts().contains(receipt.getString(R.string.default_internet_message)) })
        assertTrue(clickText(receipt.getString(R.string.btn_ok)))
        // The short settle lets the message close and pending work run before checking that no
        // ProgressDialog is still showing.
        AppDriver.settle(100)
        assertTrue(ShadowDialog.getShownDialogs().none { it is app.ui2.ProgressDialog && it.isShowing })
    }

    /** A new contract's invoice, from the unpaid tab: its pay button, then cash; the server has it paid and the paid tab lists it. */
    @Test
    fun aNewContractIsPaidInCashFromTheUnpaidInvoices() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Frances Allen")
        // The contract stays unpaid at 95, so the unpaid tab lists it.
        val contract = storedContract(account, customer.id!!, 95, paid = false)
        val number = contract.get("invoice_number").asString
        val home = AppDriver.start(Intent(AppDriver.context, HomeActivity::class.java)) as HomeActivity
        val invoices = invoices(home)
        assertTrue(AppDriver.tap(invoices.getString(R.string.title_unpaid)))
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(home).any { it.contains(number) } })
        assertTrue(clickText(AppDriver.screenTexts(home).first { it.contains(number) }))
        val invoice = AppDriver.followNext(home) as field.service.schedule.management.software.invoice.ui.InvoiceActivity
        // Accept payment is tapped only once the invoice screen holds both the contract's invoice
        // id and the customer.
        assertTrue(AppDriver.runUntil { invoice.viewModel.getContractDetail().value?.contractEntity?.invoiceId != null && invoice.viewModel.getCustomer().value != null })
        assertTrue(AppDriver.tap(invoice.getString(R.string.btn_accept_payment)))
        val types = AppDriver.followNext(invoice) as field.service.schedule.management.software.customer.ui.PaymentTypeSelectionActivity
        assertTrue(AppDriver.runUntil { types.viewModel.getCustomerLiveData().value != null })
        // The payment type is picked by its shown text, "Cash".
        assertTrue(clickText("Cash"))
        val cash = AppDriver.followNext(types) as field.service.schedule.management.software.customer.ui.ConfirmPaymentCashActivity
        val form = cash.binding as app.ui.binding.ConfirmPaymentCashBindingImpl
        // The wait ends when nameEditText shows the customer's e-mail, the sign that the cash form
        // has loaded the customer.
        assertTrue(AppDriver.runUntil { form.nameEditText.text.toString() == customer.email })
        AppDriver.touch(form.submitButton)
        // "Complete the job too?" (asked whatever is paid) No: the payment is recorded.
        assertTrue(AppDriver.tap(cash.getString(R.string.btn_no)))
        assertTrue(AppDriver.runUntil {
            // A matching transaction needs the contract's invoice_id and a payment type of "cash"
            // in any letter case; equals on the nullable text is false when the field is missing.
            CustomersDriver.serverTransactions(account).any { it.get("invoice_id")?.asInt == contract.get("invoice_id").asInt && it.get("payment_type")?.asString.equals("cash", ignoreCase = true) }
        })
        // The contract itself is fetched again to check that the server marks it paid.
        assertTrue(CustomersDriver.data(AppDriver.call("GET", "contracts/${contract.get("id").asInt}", token = account.token)).getAsJsonObject("contract").get("is_paid").asBoolean)
        // The fragment opened earlier is still used; its paid tab must now list the same invoice
        // number.
        assertTrue(AppDriver.tap(invoices.getString(R.string.title_paid)))
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(home).any { it.contains(number) } })
    }
}
