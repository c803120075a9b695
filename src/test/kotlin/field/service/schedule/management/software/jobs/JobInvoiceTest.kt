package field.service.schedule.management.software.jobs

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.ViewGroup
import app.util2.DateUtils
import android.widget.EditText
import com.google.gson.Gson
import com.google.android.material.textfield.TextInputLayout
import com.velrevo.model.JobData
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.ui.JobInvoiceActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The job's invoice screen (opened from a job with job_id): generating the invoice, sending it by
 * e-mail, the e-mail sheet's check of the address, and the "upon receipt" due date.
 */
@RunWith(RobolectricTestRunner::class)
class JobInvoiceTest {

    /** The device is on Wi-Fi, as the app's connection state reports it. */
    private fun online() {
        val cm = AppDriver.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        MyBaseApp.instance.connectionLiveData.observeForever { }
        assertTrue(AppDriver.runUntil { MyBaseApp.instance.connectionLiveData.value?.isConnected == true })
    }

    /** The job as the app stores it after a sync, then its invoice screen. */
    private fun open(account: JobsDriver.Account, jobId: Int): JobInvoiceActivity {
        val job = Gson().fromJson(JobsDriver.serverJob(account, jobId), JobData::class.java)
        MyBaseApp.instance.lHelper.saveJob(job)
        val activity = AppDriver.start(
            Intent(AppDriver.context, JobInvoiceActivity::class.java).putExtra("job_id", jobId)
        ) as JobInvoiceActivity
        assertTrue("the job's invoice details load", AppDriver.runUntil { activity.viewModel.invoiceState.value != null })
        return activity
    }

    @Test
    fun generatingTheInvoiceStoresItOnTheServer() {
        val account = JobsDriver.signIn()
        val job = JobsDriver.job(account, JobsDriver.customer(account, "Invoice Me"))
        val activity = open(account, job)
        // Without an invoice the payment button generates one.
        AppDriver.touch(activity.binding.paymentButton)
        val generated = AppDriver.runUntil { JobsDriver.serverJob(account, job).has("invoice_id") }
        assertTrue(JobsDriver.serverJob(account, job).toString() + AppDriver.screenTexts(activity), generated)
    }

    @Test
    fun aLineItemsNewQuantityIsShownWhenTheJobIsStoredAgain() {
        val account = JobsDriver.signIn()
        val customer = JobsDriver.customer(account, "Requote Me")
        val job = JobsDriver.jobJson(account, JobsDriver.json("""{"customer_id": $customer, "priority": "Low", "amount": 120,
            "products_attributes": [{"name": "Hedge trim", "quantity": 2, "unit_price": 60, "total_price": 120, "item_type": "service"}]}"""))
        val activity = open(account, job)
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(activity).any { it.startsWith("2 x ") } })
        // The line item edited to 3 of the same service, as the next sync stores the job.
        val edited = JobsDriver.serverJob(account, job)
        edited.getAsJsonArray("products")[0].asJsonObject.run { addProperty("quantity", 3); addProperty("total_price", 180) }
        MyBaseApp.instance.lHelper.saveJob(Gson().fromJson(edited, JobData::class.java))
        assertTrue(AppDriver.screenTexts(activity).toString(), AppDriver.runUntil { AppDriver.screenTexts(activity).any { it.startsWith("3 x ") } })
    }

    /** The toolbar's edit icon (once 0 px: no picture, under the toolbar), touched, opens the job's line items. */
    @Test
    fun theToolbarsEditIconOpensTheJobsLineItems() {
        val account = JobsDriver.signIn()
        val activity = open(account, JobsDriver.job(account, JobsDriver.customer(account, "Edit Me")))
        AppDriver.touch(activity.binding.optionOneImage)
        assertEquals(field.service.schedule.management.software.job.ui.StaffJobDetailActivity::class.java.name, AppDriver.nextStartedClass(activity))
    }

    @Test
    fun aCashPaymentOnTheInvoiceCompletesTheJobWhenItsYesIsTapped() {
        val account = JobsDriver.signIn()
        val job = JobsDriver.job(account, JobsDriver.customer(account, "Pay Cash"), mapOf("amount" to "50"))
        online()
        // The home screen's data sync brought the job's customer to the device.
        assertTrue(JobsDriver.storeJob(account, job))
        val activity = open(account, job)
        AppDriver.touch(activity.binding.paymentButton)
        assertTrue(AppDriver.runUntil { JobsDriver.serverJob(account, job).has("invoice_id") })
        // The invoice made, the same button takes the payment: Cash, the amount typed, Accept payment.
        assertTrue(AppDriver.runUntil { activity.binding.paymentButton.text.toString() == activity.getString(R.string.btn_accept_payment) })
        AppDriver.touch(activity.binding.paymentButton)
        val types = AppDriver.followNext(activity)!!
        assertTrue(AppDriver.runUntil { AppDriver.tap("Cash") })
        val cash = AppDriver.followNext(types) as field.service.schedule.management.software.customer.ui.ConfirmPaymentCashActivity
        (cash.binding as app.ui.binding.ConfirmPaymentCashBinding).amountEditText.setText("50")
        assertTrue(AppDriver.tap(cash.getString(R.string.btn_accept_payment)))
        // "Complete job": Yes, by touch.
        assertTrue(AppDriver.runUntil { cash.getString(R.string.msg_complete_job) in AppDriver.dialogTexts() })
        assertTrue(AppDriver.tap(cash.getString(R.string.btn_yes)))
        assertTrue(JobsDriver.serverJob(account, job).toString(), AppDriver.runUntil { JobsDriver.serverJob(account, job).get("status")?.asInt == 6 })
    }

    @Test
    fun sendingTheInvoiceByEmailReachesTheServer() {
        val account = JobsDriver.signIn()
        val job = JobsDriver.job(account, JobsDriver.customer(account, "Mail Me"))
        online()
        val activity = open(account, job)
        // "Send invoice", the address typed in its sheet, the sheet's send.
        assertTrue(AppDriver.tap(activity.getString(R.string.btn_send_invoice)))
        sendFromSheet("billing@example.com")
        val mailed = AppDriver.runUntil { ShadowToast.getTextOfLatestToast()?.contains("billing@example.com") == true }
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast() + " dialog: " + AppDriver.dialogTexts(), mailed)
    }

    @Test
    fun anInvalidAddressIsRefusedInTheEmailSheet() {
        val account = JobsDriver.signIn()
        val job = JobsDriver.job(account, JobsDriver.customer(account, "Bad Mail"))
        val activity = open(account, job)
        assertTrue(AppDriver.tap(activity.getString(R.string.btn_send_invoice)))
        val sheet = sendFromSheet("not-an-address")
        AppDriver.settle(1_000)
        assertEquals(
            activity.getString(R.string.msg_valid_email),
            sheet.findViewById<TextInputLayout>(R.id.tilEmail).error?.toString()
        )
        assertTrue(sheet.isShowing)
    }

    /** In the e-mail sheet shown last, the user types [address] and taps its send button (its first view); the sheet. */
    private fun sendFromSheet(address: String): android.app.Dialog {
        // The sheet's bindings (its click listeners) are applied on the next frame.
        AppDriver.settle(300)
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.etEmail).setText(address)
        AppDriver.touch((sheet.findViewById<ViewGroup>(R.id.tilEmail).parent as ViewGroup).getChildAt(0))
        return sheet
    }

    /** Taps [text] in the sheet shown last as a finger does (AppDriver.tap). */
    private fun clickSheetRow(text: String): Boolean = AppDriver.tap(text)

    @Test
    fun uponReceiptMakesTheInvoiceDueOnItsDate() {
        val account = JobsDriver.signIn()
        val job = JobsDriver.job(account, JobsDriver.customer(account, "Due Now"))
        val activity = open(account, job)
        val invoiceDate = activity.viewModel.invoiceDate.value!!
        assertTrue(AppDriver.tap(activity.getString(R.string.lbl_select_due_days)))
        assertTrue(AppDriver.dialogTexts().toString(), clickSheetRow(activity.getString(R.string.lbl_upon_receipt)))
        assertEquals(invoiceDate, activity.viewModel.dueDate)
        assertEquals(DateUtils.format(invoiceDate, DateUtils.DATE_FORMAT), activity.viewModel.netTerm.value)
    }
}
