package field.service.schedule.management.software.jobs

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.view.View
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.JobInvoiceActivity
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
 * A job's service materials: on the job's line-item screen (home > Jobs > the job > its invoice >
 * "Edit job"; its priority badges name and colour the job's priority) the user adds a material through the service picker and the line-item form, then
 * saves the job; the material adds to the job's line items and amount.
 */
@RunWith(RobolectricTestRunner::class)
class JobMaterialsTest {
    /** A finger's tap on the shown words [text]. */
    private fun tap(text: String) = assertTrue("no \"$text\" shown", AppDriver.tap(text))

    /** Hands [from]'s result back to [to], which started it for a result, as the system does. */
    private fun returnResult(from: Activity, to: Activity) {
        val started = shadowOf(to).nextStartedActivityForResult
        shadowOf(to).receiveResult(started.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
    }

    /** Home > Jobs > the job > options > Invoice > Edit job: the job's line items. */
    private fun openLineItems(job: Int): StaffJobDetailActivity {
        val details = JobsDriver.openJobFromHome(job)
        AppDriver.touch(details.findViewById<View>(R.id.ivEdit))
        tap(details.getString(R.string.lbl_invoice))
        val invoice = AppDriver.followNext(details) as JobInvoiceActivity
        assertTrue(AppDriver.runUntil { invoice.viewModel.invoiceState.value != null })
        tap(invoice.getString(R.string.title_edit_job))
        val items = AppDriver.followNext(invoice) as StaffJobDetailActivity
        assertTrue(AppDriver.runUntil { items.viewModel.jobData.value?.jobEntity?.id == job })
        return items
    }

    /** Add service product > Create new: the line-item form; 3 x 4.75, saved and handed back. */
    /** Online, a fresh account's job for [owner] at [address], assigned to itself, with the one line [line] (JSON). */
    private fun jobWithOneLine(owner: String, address: String, line: String): Pair<JobsDriver.Account, Int> {
        SettingsDriver.online()
        val account = JobsDriver.signInFresh()
        val customer = JobsDriver.customer(account, owner)
        return account to JobsDriver.jobJson(account, JobsDriver.json("""{"customer_id": $customer, "property_id": ${JobsDriver.property(account, customer, address)},
            "category_id": 1, "priority": "Medium", "assign_to_self": true, "preffered_date": ${System.currentTimeMillis()},
            "products_attributes": [$line]}"""))
    }

    private fun addCopperPipe(items: StaffJobDetailActivity) {
        tap(items.getString(R.string.lbl_add_service_product))
        val picker = AppDriver.start(shadowOf(items).peekNextStartedActivityForResult().intent) as ProductAndServiceActivity
        tap(picker.getString(R.string.btn_create_new))
        val form = AppDriver.start(shadowOf(picker).peekNextStartedActivityForResult().intent) as JobServiceMaterialActivity
        form.binding.nameInput.setText("Copper pipe")
        form.binding.quantityInput.setText("3")
        form.binding.priceInput.setText("4.75")
        assertTrue(AppDriver.runUntil { form.viewModel.totalData.value?.replace(",", "")?.toDoubleOrNull() == 14.25 })
        tap(form.getString(R.string.btn_save))
        assertTrue(AppDriver.runUntil { form.isFinishing })
        returnResult(form, picker)
        assertTrue(AppDriver.runUntil { picker.isFinishing })
        returnResult(picker, items)
    }

    @Test
    fun anAddedMaterialAddsItselfAndItsTaxToADiscountedJob() {
        SettingsDriver.online()
        val account = JobsDriver.signInFresh()
        val customer = JobsDriver.customer(account, "Materials Owner")
        val tax = JobsDriver.data(AppDriver.call("POST", "taxes", mapOf("name" to "County VAT", "value" to "8", "tax_format" to "exclusive"), account.token)).getAsJsonObject("tax")
        // A dated, assigned job (the job list shows it): 120.00 less a flat 8.00 before 8 % tax (8.96): 120.96.
        val job = JobsDriver.jobJson(account, JobsDriver.json("""{"customer_id": $customer, "property_id": ${JobsDriver.property(account, customer, "3 Pipe Row")},
            "category_id": 1, "priority": "Medium", "assign_to_self": true, "preffered_date": ${System.currentTimeMillis()},
            "discount_value": 8, "discount_type": 1, "discount_on": 0, "job_taxes_attributes": [{"tax_id": ${tax.get("id").asInt}, "amount": 8.96}],
            "products_attributes": [{"name": "Boiler service", "quantity": 1, "unit_price": 120, "total_price": 120, "item_type": "service", "taxable": true}]}"""))
        assertEquals(120.96, JobsDriver.serverJob(account, job).get("amount").asDouble, 0.001)
        val items = openLineItems(job)
        assertTrue(AppDriver.screenTexts(items).toString(), "Materials Owner" in AppDriver.screenTexts(items))
        // The priority badges show their words; the job's priority is coloured, the other two grey.
        val badges = listOf(items.binding.tvLow, items.binding.tvMedium, items.binding.tvHigh)
        assertTrue(AppDriver.screenTexts(items).containsAll(listOf("Low", "Medium", "High")))
        val grey = items.getColor(R.color.colorGrayA120)
        assertEquals(listOf(grey, items.getColor(R.color.colorMediumPriorityLight), grey),
            badges.map { (it.background as GradientDrawable).color!!.defaultColor })
        addCopperPipe(items)
        assertTrue(AppDriver.runUntil { items.viewModel.products.map { it?.name } == listOf("Boiler service", "Copper pipe") })
        tap(items.getString(R.string.btn_save))
        val saved = AppDriver.runUntil {
            JobsDriver.serverJob(account, job).getAsJsonArray("products")?.any { it.asJsonObject.get("name")?.asString == "Copper pipe" } == true
        }
        val server = JobsDriver.serverJob(account, job)
        assertTrue(server.toString(), saved)
        // The amount grows by the material and its tax only: 14.25 + 1.14; the discount stays 8.00.
        assertEquals("136.35 8.00", listOf("amount", "discount_amount").joinToString(" ") { "%.2f".format(server.get(it).asDouble) })
    }

    /** On the job's line-item screen a line of a thousand and an added material both count in the subtotal. */
    @Test
    fun aLineOfAThousandCountsInTheSubtotal() {
        val (_, job) = jobWithOneLine("Bulk Owner", "9 Bolt Row",
            """{"name": "Wall plug", "quantity": 1000, "unit_price": 2, "total_price": 2000, "item_type": "product", "taxable": false}""")
        val items = openLineItems(job)
        // 3 x 4.75 joins the thousand in the subtotal.
        addCopperPipe(items)
        assertTrue(AppDriver.runUntil { items.viewModel.subtotal.value == "2014.25" })
    }

    /** Asked for the location at "Save", the user allows the approximate one only: the job is still saved. */
    @Test
    fun aJobSavedWithOnlyTheApproximateLocationAllowedReachesTheServer() {
        val (account, job) = jobWithOneLine("Approx Owner", "5 Near Lane",
            """{"name": "Boiler service", "quantity": 1, "unit_price": 120, "total_price": 120, "item_type": "service", "taxable": false}""")
        val items = openLineItems(job)
        addCopperPipe(items)
        assertTrue(AppDriver.runUntil { items.viewModel.products.map { it?.name } == listOf("Boiler service", "Copper pipe") })
        // The location is not allowed yet, so "Save" asks for it.
        val app = AppDriver.context as Application
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        tap(items.getString(R.string.btn_save))
        val asked = shadowOf(items).lastRequestedPermission ?: error("no location asked")
        // The system's answer: the approximate location allowed, the precise one not.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        items.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            asked.requestedPermissions.map {
                if (it == Manifest.permission.ACCESS_COARSE_LOCATION) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            }.toIntArray())
        val saved = AppDriver.runUntil {
            JobsDriver.serverJob(account, job).getAsJsonArray("products")?.any { it.asJsonObject.get("name")?.asString == "Copper pipe" } == true
        }
        assertTrue(JobsDriver.serverJob(account, job).toString(), saved)
    }
}
