package field.service.schedule.management.software.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.JobServiceMaterialActivity
import field.service.schedule.management.software.job.ui.ProductAndServiceActivity
import field.service.schedule.management.software.job.ui.StaffJobDetailActivity
import field.service.schedule.management.software.settings.SettingsDriver
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A job's service materials: on the job's line-item screen (the invoice's edit opens it; its priority
 * badges name and colour the job's priority) the user adds a material through the service picker and
 * the line-item form, then saves the job; the material adds to the job's line items and amount.
 */
@RunWith(RobolectricTestRunner::class)
class JobMaterialsTest {
    /** Hands [from]'s result back to [to], which started it for a result, as the system does. */
    private fun returnResult(from: Activity, to: Activity) {
        val started = shadowOf(to).nextStartedActivityForResult
        shadowOf(to).receiveResult(started.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
    }

    @Test
    fun anAddedMaterialIsSavedOnTheJob() {
        SettingsDriver.online()
        val account = JobsDriver.signInFresh()
        // A job of medium priority with a line item already (120.00).
        val job = JobsDriver.jobJson(account, JobsDriver.json("""{"customer_id": ${JobsDriver.customer(account, "Materials Owner")}, "category_id": 1,
            "priority": "Medium", "products_attributes": [{"name": "Boiler service", "quantity": 1, "unit_price": 120, "total_price": 120, "item_type": "service"}]}"""))
        assertTrue(JobsDriver.storeJob(account, job))
        val items = AppDriver.start(Intent(AppDriver.context, StaffJobDetailActivity::class.java).putExtra("job_id", job)) as StaffJobDetailActivity
        assertTrue(AppDriver.runUntil { items.viewModel.jobData.value?.jobEntity?.id == job })
        // The priority badges show their words; the job's priority is coloured, the other two grey.
        val badges = listOf(items.binding.tvLow, items.binding.tvMedium, items.binding.tvHigh)
        assertEquals(listOf("Low", "Medium", "High"), badges.map { it.text.toString() })
        assertTrue(AppDriver.screenTexts(items).containsAll(listOf("Low", "Medium", "High")))
        val grey = items.getColor(R.color.colorGrayA120)
        assertEquals(listOf(grey, items.getColor(R.color.colorMediumPriorityLight), grey),
            badges.map { (it.background as GradientDrawable).color!!.defaultColor })
        items.binding.addProductButton.performClick()
        val picker = AppDriver.start(shadowOf(items).peekNextStartedActivityForResult().intent) as ProductAndServiceActivity
        picker.openJobServiceMaterial()
        val form = AppDriver.start(shadowOf(picker).peekNextStartedActivityForResult().intent) as JobServiceMaterialActivity
        form.binding.nameInput.setText("Copper pipe")
        form.binding.quantityInput.setText("2")
        form.binding.priceInput.setText("15")
        assertTrue(AppDriver.runUntil { form.viewModel.totalData.value?.replace(",", "")?.toDoubleOrNull() == 30.0 })
        form.binding.nextButton.performClick()
        assertTrue(AppDriver.runUntil { form.isFinishing })
        returnResult(form, picker)
        assertTrue(AppDriver.runUntil { picker.isFinishing })
        returnResult(picker, items)
        assertTrue(AppDriver.runUntil { items.viewModel.products.map { it?.name } == listOf("Boiler service", "Copper pipe") })
        items.binding.saveButton.performClick()
        val saved = AppDriver.runUntil {
            JobsDriver.serverJob(account, job).getAsJsonArray("products")?.any { it.asJsonObject.get("name")?.asString == "Copper pipe" } == true
        }
        assertTrue(JobsDriver.serverJob(account, job).toString(), saved)
        // The material adds to the job's amount: 120.00 + 2 x 15.00.
        assertEquals(150.0, JobsDriver.serverJob(account, job).get("amount").asDouble, 0.001)
    }
}
