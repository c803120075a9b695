package field.service.schedule.management.software.jobs

import android.content.Intent
import android.view.View
import app.ui.adapter.LineItemAdapter
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.CreateJobActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Edit a job: the job details' options icon, then "Edit", opens the job form filled in; an added line item is saved on the server. */
@RunWith(RobolectricTestRunner::class)
class JobEditTest {
    /** Taps [text] as a finger does (AppDriver.tap). */
    private fun tap(activity: android.app.Activity, text: String) =
        check(AppDriver.tap(text)) { "no \"$text\" in ${AppDriver.screenTexts(activity)}" }

    /** The job details of [job] (home > Jobs > its row), then its options icon and "Edit": the job's form. */
    private fun openEditForm(job: Int): CreateJobActivity {
        val details = JobsDriver.openJobFromHome(job)
        // The toolbar's options icon opens the job's options; "Edit" opens the form.
        AppDriver.touch(details.findViewById<View>(R.id.ivEdit))
        assertTrue(AppDriver.tap(details.getString(R.string.menu_item_edit)))
        val form = AppDriver.followNext(details) as CreateJobActivity
        assertTrue(form.isEdit)
        return form
    }

    /** A line item added with the form's service picker (handed back as the picker returns it). */
    private fun addLineItem(form: CreateJobActivity, item: String, quantity: Int, price: String) {
        tap(form, form.getString(R.string.lbl_add_service_product))
        val asked = org.robolectric.Shadows.shadowOf(form).nextStartedActivityForResult ?: error("the picker did not open")
        org.robolectric.Shadows.shadowOf(form).receiveResult(asked.intent, android.app.Activity.RESULT_OK, Intent().putExtra("data", com.velrevo.model.Product().apply {
            name = item; this.quantity = java.math.BigDecimal(quantity); unitPrice = java.math.BigDecimal(price)
            totalPrice = java.math.BigDecimal(price).multiply(java.math.BigDecimal(quantity)); itemType = "service"
        }))
        AppDriver.settle(300)
    }

    @Test
    fun anAddedLineItemIsSavedOnTheServer() {
        val account = JobsDriver.signInFresh()
        val customer = JobsDriver.customer(account, "Edit Owner")
        val property = JobsDriver.property(account, customer, "2 Side Street")
        // Dated and assigned: the job list shows it.
        val job = JobsDriver.job(account, customer, mapOf("property_id" to "$property", "category_id" to "1",
            "preffered_date" to "${System.currentTimeMillis()}", "assign_to_self" to "true"))
        val form = openEditForm(job)
        addLineItem(form, "Gutter clean", 2, "40.00")
        tap(form, form.getString(R.string.btn_save))
        val saved = AppDriver.runUntil {
            JobsDriver.serverJob(account, job).getAsJsonArray("products")?.any { it.asJsonObject.get("name")?.asString == "Gutter clean" } == true
        }
        assertTrue(AppDriver.screenTexts(form).toString() + JobsDriver.serverJob(account, job), saved)
    }

    @Test
    fun theJobsLineItemsAndStaffAreListedAndKeptWhenItIsEdited() {
        val account = JobsDriver.signInFresh()
        val customer = JobsDriver.customer(account, "Kept Owner")
        val property = JobsDriver.property(account, customer, "4 Mill Lane")
        val staff = JobsDriver.data(AppDriver.call("POST", "staffs", mapOf("name" to "Kim Kept", "email" to "kim${System.nanoTime()}@example.com"), account.token))
        val staffUser = staff.get("user_id").asInt
        val job = JobsDriver.jobJson(account, JobsDriver.json("""{"customer_id": $customer, "property_id": $property, "category_id": 1,
            "priority": "Low", "team_member_ids": [$staffUser], "amount": 145, "preffered_date": ${System.currentTimeMillis()},
            "products_attributes": [{"name": "Boiler service", "quantity": 1, "unit_price": 120, "total_price": 120, "item_type": "service"},
                {"name": "Flue check", "quantity": 1, "unit_price": 25, "total_price": 25, "item_type": "service"}]}"""))
        val form = openEditForm(job)
        // The form lists the job's two line items, shows its total and its staff.
        assertTrue(AppDriver.runUntil {
            form.viewModel.staffListLive.value.orEmpty().any { it.userId == staffUser } && form.binding.textTen.text.toString() == "145.00"
        })
        assertEquals(listOf("Boiler service", "Flue check"), (form.binding.lineItemsList.adapter as LineItemAdapter).currentList.map { it.name })
        addLineItem(form, "Call-out fee", 1, "30.00")
        tap(form, form.getString(R.string.btn_save))
        val kept = AppDriver.runUntil {
            val server = JobsDriver.serverJob(account, job)
            server.getAsJsonArray("products")?.map { it.asJsonObject.get("name").asString } == listOf("Boiler service", "Flue check", "Call-out fee") &&
                server.get("amount")?.asDouble == 175.0 && server.getAsJsonArray("team_member_ids")?.map { it.asInt } == listOf(staffUser)
        }
        assertTrue(JobsDriver.serverJob(account, job).toString(), kept)
    }
}
