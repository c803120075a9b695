/*
 * Robolectric tests that a paid job and a paid contract each show their receipt screen. Each test
 * signs in, makes a local customer, pays the invoice in cash through the server's
 * master_transactions call, and only then starts the receipt activity with the record's id as an
 * extra. The contract test also reads the contract back after payment and stores it locally, as
 * the sync does, before the receipt opens. Screen checks go through AppDriver.runUntil, which
 * retries the check rather than reading the screen once.
 */
package field.service.schedule.management.software.customers

import com.google.gson.Gson
import com.velrevo.model.ContractCategoryResponse
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.invoice.ui.ContractReceiptActivity
import field.service.schedule.management.software.invoice.ui.JobReceiptActivity
import kotlinx.coroutines.runBlocking
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Invoices: a paid job's receipt and a paid contract's receipt.
 */
@RunWith(RobolectricTestRunner::class)
class InvoicesTest {
    @Test
    fun aPaidJobShowsItsReceipt() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Grace Hopper")
        // The job is worth "45", and its JSON supplies both the invoice_id paid below and the id
        // the receipt is opened with.
        val job = CustomersDriver.localJob(account, customer.id!!, "45")
        AppDriver.call("POST", "master_transactions", mapOf("invoice_id" to job.get("invoice_id").asString, "payment_type" to "cash", "amount" to "45"), account.token)
        val activity = CustomersDriver.start(JobReceiptActivity::class.java) { putExtra("job_id", job.get("id").asInt) }
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(activity).any { it.contains("45") } })
        // The toolbar's back icon, touched as a finger does, closes the receipt.
        AppDriver.touch(((activity as JobReceiptActivity).binding as app.ui.binding.ActivityJobReceiptBinding).backButton)
        // Checked straight after the touch, with no wait.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPaidContractShowsItsReceipt() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Alan Turing")
        // gross_amount and the single category's amount are both 130, so the contract total
        // matches its only category.
        val body = com.google.gson.JsonObject().apply {
            addProperty("customer_id", customer.id!!)
            addProperty("start_date", "01/02/2030")
            addProperty("gross_amount", "130")
            add("contract_categories_attributes", com.google.gson.JsonArray().apply {
                add(com.google.gson.JsonObject().apply { addProperty("name", "Lawn care"); addProperty("amount", "130") })
            })
        }
        // CustomersDriver.data unwraps the response, and the id is then read from its "contract"
        // object.
        val id = CustomersDriver.data(CustomersDriver.callJson("POST", "contracts", body, account.token)).getAsJsonObject("contract").get("id").asInt
        // This response is discarded. The contract is read for its invoice_id only after this
        // call.
        AppDriver.call("GET", "contracts/invoice?contract_id=$id", token = account.token)
        val invoiceId = CustomersDriver.data(AppDriver.call("GET", "contracts/$id", token = account.token)).getAsJsonObject("contract").get("invoice_id").asString
        AppDriver.call("POST", "master_transactions", mapOf("invoice_id" to invoiceId, "payment_type" to "cash", "amount" to "130"), account.token)
        // Stored as the sync stores the server's contracts.
        val contract = CustomersDriver.data(AppDriver.call("GET", "contracts/$id", token = account.token)).getAsJsonObject("contract")
        // join() is a suspend call, so runBlocking is needed. Waiting on it means the contract row
        // is saved before the receipt activity starts.
        runBlocking { MyBaseApp.instance.lHelper.saveContract(Gson().fromJson(contract, ContractCategoryResponse::class.java)).join() }
        val activity = CustomersDriver.start(ContractReceiptActivity::class.java) { putExtra("contract_id", id) }
        val invoice = contract.get("invoice_number").asString
        // Both texts must show at once: the invoice number read after payment, and the 130 written
        // with two decimals as "130.00".
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(activity).let { t -> t.any { it.contains(invoice) } && t.any { it.contains("130.00") } } })
    }
}
