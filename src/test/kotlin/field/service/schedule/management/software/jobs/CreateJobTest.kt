package field.service.schedule.management.software.jobs

import android.content.Intent
import app.job.model.UtilityModel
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
}
