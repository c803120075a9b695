package field.service.schedule.management.software.customers

import android.app.Activity
import android.content.Intent
import com.stripe.android.view.PaymentRelayActivity
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCardActivity
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCashActivity
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCheckActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Record a payment for a job's invoice by cash, by check and by card (the card through the
 * payment provider's calls, served by the stand-in server).
 */
@RunWith(RobolectricTestRunner::class)
class PaymentsTest {
    @Before
    fun newProcess() = field.service.schedule.management.software.settings.SettingsDriver.newProcess()

    private fun extras(job: com.google.gson.JsonObject, customerId: Int): Intent.() -> Unit = {
        putExtra("invoice_id", job.get("invoice_id").asInt)
        putExtra("job_id", job.get("id").asInt)
        putExtra("customer_id", customerId)
        putExtra("payable_amount", job.get("amount").asDouble)
        putExtra("currency_code", "USD")
    }

    private fun paidBy(account: CustomersDriver.Account, invoiceId: Int, type: String) =
        CustomersDriver.serverTransactions(account).any {
            it.get("invoice_id")?.asInt == invoiceId && it.toString().contains(type, ignoreCase = true)
        }

    private fun type(field: android.widget.EditText, text: String) {
        AppDriver.touch(field)
        field.setText(text)
    }

    /** [name]'s job of 70 on the check screen, its number, bank and description typed (and [amount], when given). */
    private fun checkForm(account: CustomersDriver.Account, name: String, amount: String?): Pair<com.google.gson.JsonObject, ConfirmPaymentCheckActivity> {
        val customer = CustomersDriver.localCustomer(account, name)
        val job = CustomersDriver.localJob(account, customer.id!!, "70")
        val activity = CustomersDriver.start(ConfirmPaymentCheckActivity::class.java, extras(job, customer.id!!)) as ConfirmPaymentCheckActivity
        val form = activity.binding as app.ui.binding.ConfirmPaymentCheckBindingImpl
        amount?.let { type(form.etAmount, it) }
        type(form.etChequeNumber, "000123") // cheque number
        type(form.etBankName, "First Bank")
        type(form.etDescription, "Cheque 000123") // description
        return job to activity
    }

    @Test
    fun aCashPaymentIsRecorded() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Ada Lovelace")
        val job = CustomersDriver.localJob(account, customer.id!!, "50")
        val activity = CustomersDriver.start(ConfirmPaymentCashActivity::class.java, extras(job, customer.id!!)) as ConfirmPaymentCashActivity
        // the amount comes from the invoice; the user types the payer's e-mail
        type((activity.binding as app.ui.binding.ConfirmPaymentCashBindingImpl).nameEditText, "payer@example.com")
        AppDriver.touch((activity.binding as app.ui.binding.ConfirmPaymentCashBindingImpl).submitButton)
        // "Complete the job too?" Yes: the payment is recorded and the job completed.
        assertTrue(AppDriver.tap(activity.getString(field.service.schedule.management.software.R.string.btn_yes)))
        assertTrue(AppDriver.runUntil { paidBy(account, job.get("invoice_id").asInt, "cash") })
        val id = job.get("id").asInt
        assertTrue(AppDriver.runUntil { CustomersDriver.data(AppDriver.call("GET", "jobs/$id", token = account.token)).getAsJsonObject("job").get("status").asInt == 6 })
        activity.finish()
    }

    @Test
    fun aCheckPaymentIsRecorded() {
        val account = CustomersDriver.signIn()
        val (job, activity) = checkForm(account, "Grace Hopper", amount = null)
        // Accept payment, then "Complete the job too?" No: the payment alone is recorded.
        assertTrue(AppDriver.tap(activity.getString(field.service.schedule.management.software.R.string.btn_accept_payment)))
        assertTrue(AppDriver.tap(activity.getString(field.service.schedule.management.software.R.string.btn_no)))
        assertTrue(AppDriver.runUntil { paidBy(account, job.get("invoice_id").asInt, "check") })
        activity.finish()
    }

    @Test
    fun aCheckAmountWithACommaIsRefusedWithTheAmountMessage() {
        val account = CustomersDriver.signIn()
        val (job, activity) = checkForm(account, "Edsger Dijkstra", amount = "70,50") // a decimal comma
        assertTrue(AppDriver.tap(activity.getString(field.service.schedule.management.software.R.string.btn_accept_payment)))
        assertTrue(AppDriver.runUntil { activity.getString(field.service.schedule.management.software.R.string.msg_amount_empty) in AppDriver.screenTexts(activity) })
        assertTrue(!paidBy(account, job.get("invoice_id").asInt, "check"))
        activity.finish()
    }

    @Test
    fun aCardPaymentIsChargedAndRecorded() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Alan Turing")
        val job = CustomersDriver.localJob(account, customer.id!!, "90")
        val activity = CustomersDriver.start(ConfirmPaymentCardActivity::class.java, extras(job, customer.id!!)) as ConfirmPaymentCardActivity
        activity.binding.cardInputWidget.setCardNumber("4242424242424242")
        activity.binding.cardInputWidget.setExpiryDate(12, 2034)
        activity.binding.cardInputWidget.setCvcCode("123")
        // the first card screen shows the card scanner's spotlight over it: the user taps it away
        assertTrue(AppDriver.tap(activity.getString(field.service.schedule.management.software.R.string.title_spotlight_card_scanner)))
        type(activity.binding.nameInput, "Alan Turing") // cardholder
        type(activity.binding.descriptionInput, "Invoice")
        // Accept payment, then "Complete the job too?" No: the card is charged.
        assertTrue(AppDriver.tap(activity.getString(field.service.schedule.management.software.R.string.btn_accept_payment)))
        assertTrue(AppDriver.tap(activity.getString(field.service.schedule.management.software.R.string.btn_no)))
        // The card is confirmed with the payment provider, whose answer comes back as an activity result.
        var relay: Intent? = null
        assertTrue(AppDriver.runUntil { relay = shadowOf(activity).nextStartedActivityForResult?.intent; relay != null })
        assertEquals(PaymentRelayActivity::class.java.name, relay!!.component?.className)
        shadowOf(activity).receiveResult(relay!!, Activity.RESULT_OK, relay!!)
        assertTrue(AppDriver.runUntil { paidBy(account, job.get("invoice_id").asInt, "card") })
    }
}
