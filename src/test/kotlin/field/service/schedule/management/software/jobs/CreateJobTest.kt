package field.service.schedule.management.software.jobs

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.job.model.UtilityModel
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.gson.Gson
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.database.models.PropertyWithTaxBean
import field.service.schedule.management.software.job.ui.CreateJobActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/**
 * Create a job on the create-job screen: the form's checks on missing fields, then a complete job
 * (customer, property, category, a line item) that lands on the server.
 */
@RunWith(RobolectricTestRunner::class)
class CreateJobTest {
    private fun open(): CreateJobActivity =
        AppDriver.start(Intent(AppDriver.context, CreateJobActivity::class.java)) as CreateJobActivity

    private fun shows(activity: CreateJobActivity, res: Int) =
        AppDriver.runUntil(5_000) { activity.getString(res) in AppDriver.screenTexts(activity) }

    /** The customer and property the pickers hand back, read from the server's own answer. */
    private fun pick(activity: CreateJobActivity, account: JobsDriver.Account, name: String): Int {
        val customerId = JobsDriver.customer(account, name)
        val propertyId = JobsDriver.property(account, customerId, "1 Main Street")
        val customerJson = JobsDriver.data(AppDriver.call("GET", "customers/$customerId", token = account.token))
            .getAsJsonObject("customer_details")
        val propertyJson = JobsDriver.data(AppDriver.call("GET", "properties/$propertyId", token = account.token))
        activity.viewModel.customerLive.value = Gson().fromJson(customerJson, CustomerEntity::class.java)
        activity.viewModel.propertyLive.value = Gson().fromJson(
            "{\"propertyBean\":$propertyJson}", PropertyWithTaxBean::class.java)
        return customerId
    }

    @Test
    fun aJobWithoutACustomerIsRefused() {
        JobsDriver.signIn()
        val activity = open()
        activity.submitJob()
        assertTrue(shows(activity, R.string.msg_select_customer))
    }

    @Test
    fun aJobWithoutACategoryIsRefused() {
        val account = JobsDriver.signIn()
        val activity = open()
        pick(activity, account, "No Category")
        activity.submitJob()
        assertTrue(shows(activity, R.string.msg_select_category))
    }

    @Test
    fun aJobWithAnInvalidQuantityIsRefused() {
        val account = JobsDriver.signIn()
        val activity = open()
        pick(activity, account, "Bad Quantity")
        activity.viewModel.selectedCategoryId = 1
        activity.viewModel.lineItems.add(UtilityModel("Mowing", null, "0", "20", "0", false, "service"))
        activity.submitJob()
        assertTrue(shows(activity, R.string.msg_qty_invalid))
    }

    @Test
    fun aCompleteJobIsSavedOnTheServer() {
        val account = JobsDriver.signIn()
        val before = JobsDriver.serverJobs(account).size
        val activity = open()
        val customerId = pick(activity, account, "Grace Hopper")
        activity.viewModel.selectedCategoryId = 1
        activity.viewModel.lineItems.add(UtilityModel("Mowing", "front lawn", "2", "20", "40", false, "service"))
        activity.updateSummary()
        activity.submitJob()
        val saved = AppDriver.runUntil { JobsDriver.serverJobs(account).size > before }
        assertTrue(AppDriver.screenTexts(activity).toString(), saved)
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
        val activity = open()
        pick(activity, account, "Alan Turing")
        activity.viewModel.selectedCategoryId = 1
        activity.viewModel.lineItems.add(UtilityModel("Mowing", null, "1", "20", "20", false, "service"))
        activity.updateSummary()
        // The start-time row of the form opens the time picker; the user types 10:35 and taps OK.
        activity.binding.calendarBinding.previousView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<MaterialTimePicker>().single().requireDialog()
        field(dialog.findViewById(R.id.material_hour_text_input))!!.setText("10")
        field(dialog.findViewById(R.id.material_minute_text_input))!!.setText("35")
        dialog.findViewById<View>(R.id.material_timepicker_ok_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.submitJob()
        assertTrue(AppDriver.runUntil { JobsDriver.serverJobs(account).size > before })
        val time = Calendar.getInstance().apply { timeInMillis = JobsDriver.serverJobs(account).last().get("preffered_time").asLong }
        assertEquals(10 to 35, time.get(Calendar.HOUR_OF_DAY) to time.get(Calendar.MINUTE))
    }
}
