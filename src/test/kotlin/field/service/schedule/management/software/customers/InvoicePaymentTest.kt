/*
 * Drives invoice payment the way a user does: the home screen's drawer, the unpaid invoices tab,
 * the invoice, Accept payment, then the chosen payment method's screen. Each test pays by cheque
 * or by card and then checks two things: the server holds a transaction for the invoice, and the
 * invoice is listed under the paid tab. pay walks the screens in order, using AppDriver.followNext
 * to pick up each activity started by the previous one. It returns the invoice fragment along with
 * the confirm screen, so the paid list can be checked after the payment.
 */
package field.service.schedule.management.software.customers

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.invoice.ui.InvoiceFragment
import app.invoice.ui.InvoicePaidUnpaidFragment
import field.service.schedule.management.software.R
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCardActivity
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCheckActivity
import field.service.schedule.management.software.customer.ui.PaymentTypeSelectionActivity
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.job.ui.JobInvoiceActivity
import field.service.schedule.management.software.settings.SettingsDriver
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Drawer > Invoice > Unpaid > a job's invoice > Accept payment: paid by cheque, and by card (a bad
 * card number is refused first); the invoice then shows under Paid.
 */
@RunWith(RobolectricTestRunner::class)
class InvoicePaymentTest {
    @Before
    fun newProcess() = SettingsDriver.newProcess()

    /**
     * Collects the text of every TextView under v, shown or not, depth first.
     */
    private fun texts(v: View): List<String> {
        val out = ArrayList<String>()
        fun walk(x: View) {
            if (x is TextView) out.add(x.text.toString())
            if (x is ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
        }
        walk(v)
        return out
    }

    /** Taps, as a finger does, the words in a row of [list] that hold [text] (once the row shows). */
    private fun tapRow(list: RecyclerView, text: String) {
        // Returns the first shown TextView holding the text, depth first, or null when none is
        // shown.
        fun words(v: View): TextView? = if (v is TextView && v.isShown && v.text.contains(text)) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { words(g.getChildAt(it)) } }
        var shown: TextView? = null
        // Polls until the row appears; the lambda stores the found view in shown, so the touch
        // uses the same view the wait found.
        assertTrue("a row shows $text", AppDriver.runUntil { shown = words(list); shown != null })
        AppDriver.touch(shown!!)
    }

    /** Taps [text] as a finger does (AppDriver.tap). */
    private fun tapText(activity: android.app.Activity, text: String) =
        assertTrue("\"$text\" shown in ${AppDriver.screenTexts(activity)}", AppDriver.tap(text))

    /**
     * The view check comes first, because the binding is read only once the fragment's view
     * exists.
     */
    private fun listed(fragment: InvoicePaidUnpaidFragment, number: String) =
        fragment.view != null && texts(fragment.binding.recyclerView).any { it.contains(number) }

    /** Home > drawer > Invoice, the unpaid tab's invoice of [job] > Accept payment > the row of [method]. */
    private fun pay(job: com.google.gson.JsonObject, method: String): Pair<InvoiceFragment, android.app.Activity> {
        // Syncs first, so the locally stored data includes the job that was made on the server.
        SettingsDriver.sync()
        val home = AppDriver.followNext(AppDriver.start(AppDriver.launcherIntent())) as HomeActivity
        // Item 9 of the drawer is expected to be the invoice fragment.
        val invoices = SettingsDriver.drawer(home, 9) as InvoiceFragment
        assertTrue(AppDriver.tap(invoices.getString(R.string.title_unpaid)))
        val number = job.get("invoice_number").asString
        // Page 1 of the invoice pager holds the unpaid list; page 0, used below, holds the paid
        // one.
        tapRow((invoices.invoicePagerAdapter.getItem(1) as InvoicePaidUnpaidFragment).binding.recyclerView, number)
        val invoice = AppDriver.followNext(home) as JobInvoiceActivity
        // Accept payment is tapped only once the job's invoice id has loaded.
        assertTrue(AppDriver.runUntil { invoice.viewModel.invoiceState.value?.jobEntity?.invoiceId != null })
        tapText(invoice, invoice.getString(R.string.btn_accept_payment))
        val types = AppDriver.followNext(invoice) as PaymentTypeSelectionActivity
        // The method list is used only after the payment screen has loaded the customer.
        assertTrue(AppDriver.runUntil { types.viewModel.getCustomerLiveData().value != null })
        tapRow(types.binding.typeList, method)
        return invoices to AppDriver.followNext(types)!!
    }

    /**
     * A transaction counts when its invoice_id matches the job's and its JSON text holds the type
     * in any case, for example "check" or "card".
     */
    private fun paidOnServer(account: CustomersDriver.Account, job: com.google.gson.JsonObject, type: String) =
        CustomersDriver.serverTransactions(account).any {
            it.get("invoice_id")?.asInt == job.get("invoice_id").asInt && it.toString().contains(type, ignoreCase = true)
        }

    private fun showsUnderPaid(invoices: InvoiceFragment, job: com.google.gson.JsonObject) {
        assertTrue(AppDriver.tap(invoices.getString(R.string.title_paid)))
        val paid = invoices.invoicePagerAdapter.getItem(0) as InvoicePaidUnpaidFragment
        assertTrue(AppDriver.runUntil { listed(paid, job.get("invoice_number").asString) })
    }

    @Test
    fun aChequePaysTheInvoice() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.serverCustomer(account, "Grace Hopper")
        val job = CustomersDriver.invoicedJob(account, customer.get("id").asInt, "158.50")
        val (invoices, screen) = pay(job, "Cheque")
        val check = screen as ConfirmPaymentCheckActivity
        val binding = check.binding as app.ui.binding.ConfirmPaymentCheckBindingImpl
        // The amount is filled in beforehand from the invoiced job's 158.50.
        assertEquals("158.50", binding.etAmount.text.toString())
        binding.etChequeNumber.setText("004512")         // cheque number
        binding.etBankName.setText("First Bank") // bank name
        binding.etDescription.setText("Invoice 110")      // description
        tapText(check, check.getString(R.string.btn_accept_payment))
        // "Complete the job too?" No: the cheque is recorded.
        assertTrue(AppDriver.tap(check.getString(R.string.btn_no)))
        assertTrue(AppDriver.runUntil { paidOnServer(account, job, "check") })
        showsUnderPaid(invoices, job)
    }

    @Test
    fun aBadCardIsRefusedThenAGoodCardPays() {
        val account = CustomersDriver.signIn()
        // The branch takes cards (set on another device of the account).
        val branch = com.google.gson.JsonParser.parseString(AppDriver.call("GET", "branches", token = account.token))
            .asJsonObject.getAsJsonArray("responseData").first().asJsonObject
        // Adds stripe to the branch's payment methods, so a Stripe row is offered on the methods
        // screen.
        AppDriver.call("PUT", "branches/${branch.get("id").asInt}", mapOf("payment_methods" to "cash,check,stripe"), account.token)
        val customer = CustomersDriver.serverCustomer(account, "Alan Turing")
        val job = CustomersDriver.invoicedJob(account, customer.get("id").asInt, "120")
        val (invoices, screen) = pay(job, "Stripe")
        val card = screen as ConfirmPaymentCardActivity
        // the first card screen shows the card scanner's spotlight over it: the user taps it away
        tapText(card, card.getString(R.string.title_spotlight_card_scanner))
        val widget = card.binding.cardInputWidget
        widget.cardNumberEditText.setText("4242 4242 4242 4241")
        widget.expiryDateEditText.setText("11/33")
        widget.cvcEditText.setText("123")
        card.binding.nameInput.setText("Alan Turing")
        card.binding.descriptionInput.setText("Invoice payment")
        tapText(card, card.getString(R.string.btn_accept_payment))
        // The number ending 4241 fails the widget's check; its error is shown and no transaction
        // reaches the server.
        assertEquals("Your card's number is invalid.", widget.cardNumberEditText.error?.toString())
        assertTrue(CustomersDriver.serverTransactions(account).none { it.get("invoice_id")?.asInt == job.get("invoice_id").asInt })
        widget.cardNumberEditText.setText("4242 4242 4242 4242")
        tapText(card, card.getString(R.string.btn_accept_payment))
        assertTrue(AppDriver.tap(card.getString(R.string.btn_no)))
        var relay: android.content.Intent? = null
        // The provider's answer comes back as the relay screen's result (the screens opened for a result before it come first).
        assertTrue(AppDriver.runUntil {
            // Each call takes the next recorded start-for-result, so the loop passes over the
            // earlier ones until Stripe's PaymentRelayActivity comes up.
            relay = shadowOf(card).nextStartedActivityForResult?.intent
            relay?.component?.className == com.stripe.android.view.PaymentRelayActivity::class.java.name
        })
        // Hands the relay's own intent back as its RESULT_OK data, which completes the card
        // payment.
        shadowOf(card).receiveResult(relay!!, android.app.Activity.RESULT_OK, relay!!)
        assertTrue(AppDriver.runUntil { paidOnServer(account, job, "card") })
        showsUnderPaid(invoices, job)
    }
}
