/*
 * Checks that due days chosen on the invoice due-days picker reach the server. The test signs in,
 * opens invoice settings and taps the due-days row. It then starts the picker itself and picks the
 * 30-day row. The picker's result is handed back to the invoice screen by hand. After Save it
 * polls the server's customer setting until invoice_due_days reads 30.
 */
package field.service.schedule.management.software.settings

import app.adapter.DueDaysAdapter
import field.service.schedule.management.software.R
import field.service.schedule.management.software.jobs.JobsDriver
import field.service.schedule.management.software.settings.ui.InvoiceDueDaysSettingActivity
import field.service.schedule.management.software.settings.ui.InvoiceSettingActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings > invoices: the due days picked on the due-days screen are saved with the invoice settings. */
@RunWith(RobolectricTestRunner::class)
class InvoiceSettingTest {
    /**
     * Runs before each test, so every test starts from a fresh process state.
     */
    @org.junit.Before
    fun newProcess() = SettingsDriver.newProcess()

    @Test
    fun savesTheInvoiceDueDays() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        val settings = SettingsDriver.settingsHome()
        val invoices = SettingsDriver.openRow(settings, "Invoice settings") as InvoiceSettingActivity
        assertTrue(AppDriver.tap(invoices.getString(R.string.title_due_days_settings)))
        // The tap asks for the picker by result. Robolectric only records that request, so the
        // test starts the picker from the recorded intent.
        val intent = shadowOf(invoices).nextStartedActivityForResult
        val dueDays = AppDriver.start(intent.intent) as InvoiceDueDaysSettingActivity
        val list = dueDays.binding.daysList
        // Rows arrive asynchronously, so the test waits for at least four before searching them.
        assertTrue(AppDriver.runUntil { (list.adapter?.itemCount ?: 0) >= 4 })
        // Finds the row by its dueDays value, not its position, so a change in the order of
        // options doesn't break the test. This line throws if no row holds 30.
        val index = (0 until list.adapter!!.itemCount).first { (list.adapter as DueDaysAdapter).getItem(it).dueDays == 30 }
        // The row must be laid out before its shown text can be tapped.
        JobsDriver.dragUntilLaidOut(list, index)
        assertTrue(AppDriver.tap((list.adapter as DueDaysAdapter).getItem(index).invoiceDueDays!!))
        assertTrue(AppDriver.tap(dueDays.getString(R.string.btn_save)))
        // Robolectric doesn't pass results between activities. The picker's result code and intent
        // are delivered to the invoice screen before its own Save, so that Save carries the
        // choice.
        shadowOf(invoices).receiveResult(intent.intent, shadowOf(dueDays).resultCode, shadowOf(dueDays).resultIntent)
        assertTrue(AppDriver.tap(invoices.getString(R.string.btn_save)))
        assertTrue(AppDriver.runUntil {
            SettingsDriver.data(AppDriver.call("GET", "settings/get_customer_setting", token = account.token))
                .getAsJsonObject("job_setting").get("invoice_due_days")?.asInt == 30
        })
    }
}
