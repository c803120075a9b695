package field.service.schedule.management.software.jobs

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.gson.Gson
import com.velrevo.model.Product
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.database.models.PropertyWithTaxBean
import field.service.schedule.management.software.job.ui.CreateJobActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import field.service.schedule.management.software.backgrounservice.DataBaseSyncService
import java.math.BigDecimal
import java.util.Calendar

/**
 * Create a job on the create-job screen: the form's checks on missing fields, then a complete job
 * (customer, property, category, a line item) that lands on the server. Each row is tapped and its
 * picker's answer handed back as the picker returns it.
 */
@RunWith(RobolectricTestRunner::class)
class CreateJobTest {
    private var staff = 0

    /** A field staff member, the account's records brought to the device by the data sync (as home starts it), then the form. */
    private fun open(account: JobsDriver.Account): ActivityController<CreateJobActivity> {
        staff = JobsDriver.data(AppDriver.call("POST", "staffs", mapOf("name" to "Sam Staff",
            "email" to "sam${System.nanoTime()}@example.com", "role_type" to "staff"), account.token)).get("user_id").asInt
        AppDriver.freshProcess()
        Robolectric.buildService(DataBaseSyncService::class.java).create().startCommand(0, 1)
        AppDriver.settle(1_500)
        return Robolectric.buildActivity(CreateJobActivity::class.java, Intent(AppDriver.context, CreateJobActivity::class.java)).setup()
    }

    private fun tap(text: String) = assertTrue("no \"$text\" shown", AppDriver.tap(text))

    private fun save(form: CreateJobActivity) = tap(form.getString(R.string.btn_save))

    private fun shows(activity: CreateJobActivity, res: Int) =
        AppDriver.runUntil(5_000) { activity.getString(res) in AppDriver.screenTexts(activity) }

    /** Taps the row [row]; the form steps back while its picker shows and gets [answer] when it returns. */
    private fun pick(form: ActivityController<CreateJobActivity>, row: String, answer: Intent) {
        tap(row)
        val asked = shadowOf(form.get()).nextStartedActivityForResult ?: error("\"$row\" opened nothing")
        form.pause().stop()
        shadowOf(form.get()).receiveResult(asked.intent, Activity.RESULT_OK, answer)
        form.restart().resume()
        AppDriver.settle(500)
    }

    /** The customer [name] with its one property, as the customer picker returns them (read from the server's own answer). */
    private fun pickCustomer(form: ActivityController<CreateJobActivity>, account: JobsDriver.Account, name: String): Int {
        val customerId = JobsDriver.customer(account, name)
        val propertyId = JobsDriver.property(account, customerId, "1 Main Street")
        val customerJson = JobsDriver.data(AppDriver.call("GET", "customers/$customerId", token = account.token))
            .getAsJsonObject("customer_details")
        val propertyJson = JobsDriver.data(AppDriver.call("GET", "properties/$propertyId", token = account.token))
        pick(form, form.get().getString(R.string.msg_select_customer), Intent()
            .putExtra("customer_bean", Gson().fromJson(customerJson, CustomerEntity::class.java))
            .putExtra("property_bean", Gson().fromJson("{\"propertyBean\":$propertyJson}", PropertyWithTaxBean::class.java)))
        return customerId
    }

    /** The date row: its picker's OK takes today. */
    private fun pickToday(form: CreateJobActivity) {
        tap(form.getString(R.string.msg_select_preffered_date))
        AppDriver.touch((ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE))
    }

    /** The category, line-item, date and field-staff rows, each answered by its picker: [quantity] x 20.00 of mowing, today, by the staff member. */
    private fun pickTheRest(form: ActivityController<CreateJobActivity>, quantity: Int) {
        pick(form, form.get().getString(R.string.hint_select_category), Intent().putExtra("category_id", 1))
        pick(form, form.get().getString(R.string.lbl_add_service_product), Intent().putExtra("data", Product().apply {
            name = "Mowing"; this.quantity = BigDecimal(quantity); unitPrice = BigDecimal("20")
            totalPrice = BigDecimal(20 * quantity); itemType = "service"
        }))
        pickToday(form.get())
        pick(form, form.get().getString(R.string.msg_select_field_staff), Intent().putExtra("data", "[$staff]"))
    }

    @Test
    fun aJobWithoutACustomerIsRefused() {
        val form = open(JobsDriver.signIn()).get()
        save(form)
        assertTrue(shows(form, R.string.msg_select_customer))
    }

    @Test
    fun aJobWithoutACategoryIsRefused() {
        val account = JobsDriver.signIn()
        val form = open(account)
        pickCustomer(form, account, "No Category")
        pickToday(form.get())
        save(form.get())
        assertTrue(shows(form.get(), R.string.msg_select_category))
    }

    @Test
    fun aJobWithAnInvalidQuantityIsRefused() {
        val account = JobsDriver.signIn()
        val form = open(account)
        pickCustomer(form, account, "Bad Quantity")
        pickTheRest(form, 0)
        save(form.get())
        assertTrue(shows(form.get(), R.string.msg_qty_invalid))
    }

    @Test
    fun aCompleteJobIsSavedOnTheServer() {
        val account = JobsDriver.signIn()
        val before = JobsDriver.serverJobs(account).size
        val form = open(account)
        val customerId = pickCustomer(form, account, "Grace Hopper")
        pickTheRest(form, 2)
        save(form.get())
        val saved = AppDriver.runUntil { JobsDriver.serverJobs(account).size > before }
        assertTrue(AppDriver.screenTexts(form.get()).toString(), saved)
        val job = JobsDriver.serverJobs(account).last()
        assertEquals(customerId, job.get("customer_id").asInt)
    }

    /** The first text field inside [v] (the time picker's hour or minute input). */
    private fun field(v: View): EditText? = v as? EditText
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }

    @Test
    fun aStartTimePickedOnTheFormIsSavedWithTheJob() {
        val account = JobsDriver.signIn()
        // a user of the 24-hour clock (time format "1")
        val prefs = AppDriver.context.getSharedPreferences("AppPref", android.content.Context.MODE_PRIVATE)
        prefs.edit().putString("login_user_response", account.user.apply { addProperty("time_format", "1") }.toString()).commit()
        val before = JobsDriver.serverJobs(account).size
        val form = open(account)
        pickCustomer(form, account, "Alan Turing")
        pickTheRest(form, 1)
        // The start-time row of the form's calendar section opens the time picker; the user types 10:35 and taps OK.
        tap(form.get().getString(R.string.msg_select_preffered_time))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = form.get().supportFragmentManager.fragments.filterIsInstance<MaterialTimePicker>().single().requireDialog()
        field(dialog.findViewById(R.id.material_hour_text_input))!!.setText("10")
        field(dialog.findViewById(R.id.material_minute_text_input))!!.setText("35")
        AppDriver.touch(dialog.findViewById(R.id.material_timepicker_ok_button))
        save(form.get())
        assertTrue(AppDriver.runUntil { JobsDriver.serverJobs(account).size > before })
        val time = Calendar.getInstance().apply { timeInMillis = JobsDriver.serverJobs(account).last().get("preffered_time").asLong }
        assertEquals(10 to 35, time.get(Calendar.HOUR_OF_DAY) to time.get(Calendar.MINUTE))
    }
}
