package field.service.schedule.management.software.jobs

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.dashboard.listeners.DashboardFragment
import app.job.callbacks.JobListFragment
import app.ui.adapter.PaymentStatusJobListAdapter
import app.request.adapters.RequestListAdapter
import app.request.callbacks.RequestListFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.request.ui.RequestDetailActivity
import kotlinx.coroutines.runBlocking
import com.google.android.material.timepicker.MaterialTimePicker
import com.velrevo.model.Product
import field.service.schedule.management.software.R
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.job.ui.CreateJobActivity
import field.service.schedule.management.software.job.ui.CustomerSelectionActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal
import java.util.Calendar

/**
 * A job made the way a user makes it: home's "+" menu opens the job form, every row is tapped and
 * its picker's answer handed back as that picker returns it, the save button sends the job, and it
 * shows in the job list with the totals the form computed and is on the server.
 */
@RunWith(RobolectricTestRunner::class)
class CreateJobFromHomeTest {

    /** Taps [text] as a finger does; there must be such words on the screen. */
    private fun tap(activity: Activity, text: String) {
        assertTrue("no \"$text\" to tap in ${AppDriver.screenTexts(activity)}", AppDriver.tap(text))
    }

    /** Home, then its "+" and the menu's "Job" row, tapped: the menu closes (as the screen draws) and the job form opens. */
    private fun openFormFromHome(home: HomeActivity): ActivityController<CreateJobActivity> {
        assertTrue(AppDriver.runUntil { (home.supportFragmentManager.findFragmentById(R.id.contentMain) as? DashboardFragment)?.view != null })
        tap(home, home.getString(R.string.btn_create_new))
        tap(home, home.getString(R.string.menu_item_job))
        AppDriver.drawFrames(home.window.decorView)
        var next: Intent? = null
        assertTrue(AppDriver.runUntil { next = shadowOf(home).nextStartedActivity; next != null })
        assertEquals(CreateJobActivity::class.java.name, next!!.component?.className)
        return Robolectric.buildActivity(CreateJobActivity::class.java, next).setup()
    }

    /**
     * Taps a row of the form that opens a picker; the form steps back while the picker shows and
     * gets [answer] (what the picker returns) when it comes back.
     */
    private fun pick(form: ActivityController<CreateJobActivity>, row: String, answer: (Intent) -> Intent) {
        tap(form.get(), row)
        val asked = shadowOf(form.get()).nextStartedActivityForResult ?: error("\"$row\" opened nothing")
        form.pause().stop()
        shadowOf(form.get()).receiveResult(asked.intent, Activity.RESULT_OK, answer(asked.intent))
        form.restart().resume()
        AppDriver.settle(500)
    }

    private fun field(v: View): EditText? = v as? EditText
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }

    /** The time picker a row opened: the user types the time and taps OK. */
    private fun typeTime(form: CreateJobActivity, hour: Int, minute: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = form.supportFragmentManager.fragments.filterIsInstance<MaterialTimePicker>().last().requireDialog()
        field(dialog.findViewById(R.id.material_hour_text_input))!!.setText("$hour")
        field(dialog.findViewById(R.id.material_minute_text_input))!!.setText("$minute")
        AppDriver.touch(dialog.findViewById(R.id.material_timepicker_ok_button))
    }

    private fun product(name: String, quantity: Int, price: String) = Intent().putExtra("data", Product().apply {
        this.name = name; this.quantity = BigDecimal(quantity); unitPrice = BigDecimal(price)
        totalPrice = BigDecimal(price).multiply(BigDecimal(quantity)); taxable = true; itemType = "service"
    })

    /** The customer list the customer row opens: the user taps [name] there; what it returns. */
    private fun customerPickerAnswer(asked: Intent, name: String): Intent {
        val picker = Robolectric.buildActivity(CustomerSelectionActivity::class.java, asked).setup().get()
        fun position() = picker.customers.indexOfFirst { it.clientWithPropertyBean?.customerBean?.name == name }
        assertTrue(AppDriver.runUntil { position() >= 0 })
        AppDriver.touch(JobsDriver.dragUntilLaidOut(picker.binding.recyclerView, position()).itemView)
        assertTrue(picker.isFinishing)
        return shadowOf(picker).resultIntent
    }

    /** Picks Marta Quill at 14 Juniper Lane, the category, the two lines and County VAT, tapping their rows. */
    private fun pickMartasLinesAndTax(controller: ActivityController<CreateJobActivity>, setup: Setup) {
        val form = controller.get()
        pick(controller, form.getString(R.string.msg_select_customer)) { customerPickerAnswer(it, "Marta Quill") }
        val juniper = runBlocking { MyBaseApp.instance.lHelper.scheduleDao.loadPropertyWithTax(setup.juniper) }
        pick(controller, "14 Juniper Lane") { Intent().putExtra("property_bean", juniper) }
        pick(controller, form.getString(R.string.hint_select_category)) { Intent().putExtra("category_id", 5) }
        pick(controller, form.getString(R.string.lbl_add_service_product)) { product("Hedge trimming", 3, "25.00") }
        pick(controller, form.getString(R.string.lbl_add_service_product)) { product("Green waste haul", 1, "60.00") }
        tap(form, form.getString(R.string.lbl_tax_rates))
        tap(form, "County VAT (8.00%)")
        tap(form, form.getString(R.string.btn_done))
    }

    /** Two customers (Marta Quill at 14 Juniper Lane, Oskar Brandt), the County VAT tax (8 %, on top) and field staff Priya Nandakumar. */
    private class Setup(val account: JobsDriver.Account) {
        val marta = JobsDriver.customer(account, "Marta Quill")
        val juniper = JobsDriver.property(account, marta, "14 Juniper Lane")
        init { JobsDriver.customer(account, "Oskar Brandt") }
        val priya: Int = JobsDriver.data(AppDriver.call("POST", "staffs",
            mapOf("name" to "Priya Nandakumar", "email" to "priya${System.nanoTime()}@example.com", "role_type" to "staff"), account.token))
            .get("user_id").asInt

        init {
            AppDriver.call("POST", "taxes", mapOf("name" to "County VAT", "value" to "8", "tax_format" to "exclusive"), account.token)
        }
    }

    /** Home, after its data sync brought the account's records to the device; the user keeps a 24-hour clock. */
    private fun home(): HomeActivity {
        val home = AppDriver.start(Intent(AppDriver.context, HomeActivity::class.java)) as HomeActivity
        JobsDriver.runStartedServices()
        AppDriver.settle(1_000)
        val prefs = AppDriver.context.getSharedPreferences("AppPref", android.content.Context.MODE_PRIVATE)
        prefs.edit().putString("login_user_response", JsonParser.parseString(prefs.getString("login_user_response", "")).asJsonObject
            .apply { addProperty("time_format", "1") }.toString()).commit()
        return home
    }

    private fun millis(year: Int, month: Int, day: Int, hour: Int = 0, minute: Int = 0): Long =
        Calendar.getInstance().apply { clear(); set(year, month, day, hour, minute) }.timeInMillis

    @Test
    fun aJobMadeFromHomeIsListedWithItsTotalsAndOnTheServer() {
        val account = JobsDriver.signInFresh()
        val setup = Setup(account)
        val home = home()
        val controller = openFormFromHome(home)
        val form = controller.get()

        // Saving a form with no customer is refused.
        tap(form, form.getString(R.string.btn_save))
        assertTrue(AppDriver.runUntil(3_000) { form.getString(R.string.msg_select_customer) in AppDriver.screenTexts(form) })

        pickMartasLinesAndTax(controller, setup)
        tap(form, form.getString(R.string.msg_select_preffered_date))
        AppDriver.touch((ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2027, Calendar.MARCH, 18) }
            .getButton(DialogInterface.BUTTON_POSITIVE))
        tap(form, form.getString(R.string.msg_select_preffered_time))
        typeTime(form, 9, 15)
        tap(form, form.getString(R.string.msg_select_job_end_time))
        typeTime(form, 11, 45)
        pick(controller, form.getString(R.string.msg_select_field_staff)) { Intent().putExtra("data", "[${setup.priya}]") }
        // The form shows what was picked and its totals: 3 x 25.00 + 60.00, and 8 % on top.
        val shown = AppDriver.screenTexts(form)
        assertTrue(shown.toString(), shown.containsAll(listOf("Marta Quill", "14 Juniper Lane", "County VAT", "135.00", "145.80")))

        tap(form, form.getString(R.string.btn_save))
        var job: JsonObject? = null
        assertTrue(shown.toString(), AppDriver.runUntil { job = JobsDriver.serverJobs(account).firstOrNull(); job != null })
        assertEquals(setup.marta, job!!.get("customer_id").asInt)
        assertEquals(setup.juniper, job!!.get("property_id").asInt)
        assertEquals(listOf(setup.priya), job!!.getAsJsonArray("team_member_ids").map { it.asInt })
        assertEquals(listOf("Hedge trimming", "Green waste haul"), job!!.getAsJsonArray("products").map { it.asJsonObject.get("name").asString })
        assertEquals("135.00 10.80 145.80", listOf("gross_amount", "tax_amount", "amount").joinToString(" ") { "%.2f".format(job!!.get(it).asDouble) })
        assertEquals(millis(2027, Calendar.MARCH, 18, 9, 15), job!!.get("preffered_time").asLong)
        assertEquals(millis(2027, Calendar.MARCH, 18, 11, 45), job!!.get("job_end_time").asLong)
        // The server has it on its day.
        val day = JobsDriver.data(AppDriver.call("GET", "jobs/job_listing?start_date=${millis(2027, Calendar.MARCH, 18)}" +
            "&end_date=${millis(2027, Calendar.MARCH, 19) - 1}", token = account.token)).getAsJsonArray("jobs")
        assertEquals(listOf(job!!.get("id").asInt), day.map { it.asJsonObject.get("id").asInt })

        // Home's drawer > Jobs lists it, with the amount the form computed.
        val again = AppDriver.start(Intent(AppDriver.context, HomeActivity::class.java)) as HomeActivity
        JobsDriver.runStartedServices()
        field.service.schedule.management.software.dashboard.DashboardDriver.tapDrawerItem(again, 2)
        fun listed() = again.supportFragmentManager.fragments.filterIsInstance<JobListFragment>().firstOrNull()
            ?.let { it.binding.listCategory.adapter as? PaymentStatusJobListAdapter }?.currentList.orEmpty().mapNotNull { it.job }
            .firstOrNull { it.jobEntity.id == job!!.get("id").asInt }
        assertTrue(AppDriver.runUntil { listed() != null })
        assertEquals(145.80, listed()!!.jobEntity.amount!!, 0.001)
    }

    /** The form from home with Marta's lines and tax, today's date and Priya picked. */
    private fun formForMartaTodayWithPriya(setup: Setup): CreateJobActivity {
        val controller = openFormFromHome(home())
        val form = controller.get()
        pickMartasLinesAndTax(controller, setup)
        tap(form, form.getString(R.string.msg_select_preffered_date))
        AppDriver.touch((ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        pick(controller, form.getString(R.string.msg_select_field_staff)) { Intent().putExtra("data", "[${setup.priya}]") }
        return form
    }

    /** Saves the form and waits for the job on the server. */
    private fun saveAndFetch(form: CreateJobActivity, account: JobsDriver.Account): JsonObject {
        tap(form, form.getString(R.string.btn_save))
        var job: JsonObject? = null
        assertTrue(AppDriver.screenTexts(form).toString(), AppDriver.runUntil { job = JobsDriver.serverJobs(account).firstOrNull(); job != null })
        return job!!
    }

    @Test
    fun aFlatDiscountFromTheFormsDiscountSheetIsInTheTotalsAndOnTheServer() {
        val account = JobsDriver.signInFresh()
        val setup = Setup(account)
        val form = formForMartaTodayWithPriya(setup)

        // The discount row's sheet: its amount row, an amount typed, its button. More than the
        // lines' 135.00 is refused and the sheet stays; 10.50 is taken.
        tap(form, form.getString(R.string.lbl_discount))
        val sheet = form.bottomSheetDiscountBinding
        tap(form, form.getString(R.string.msg_amount))
        sheet.numericInput.setText("200")
        tap(form, form.getString(R.string.btn_done))
        assertTrue(AppDriver.dialogTexts().toString(), form.getString(R.string.msg_discount_invalid) in AppDriver.dialogTexts())
        sheet.numericInput.setText("10.50")
        tap(form, form.getString(R.string.btn_done))
        assertTrue(AppDriver.runUntil { form.discountDialog?.isShowing == false })
        // 135.00 less 10.50, and 8 % of the 124.50 left on top.
        val shown = AppDriver.screenTexts(form)
        assertTrue(shown.toString(), shown.containsAll(listOf("10.50", "135.00", "134.46")))

        val job = saveAndFetch(form, account)
        assertEquals("135.00 10.50 10.50 9.96 134.46", listOf("gross_amount", "discount_value", "discount_amount", "tax_amount", "amount")
            .joinToString(" ") { "%.2f".format(job.get(it).asDouble) })
        // A flat amount (type 1), taken before tax (0).
        assertEquals("1 0", "${job.get("discount_type").asInt} ${job.get("discount_on").asInt}")
    }

    @Test
    fun aPercentageFromTheFormsDiscountSheetIsKeptAsAPercentageWithItsAmount() {
        val account = JobsDriver.signInFresh()
        val setup = Setup(account)
        val form = formForMartaTodayWithPriya(setup)

        // The discount row's sheet: its percentage row, 10 typed, its button: 13.50 off 135.00, 8 % of the rest on top.
        tap(form, form.getString(R.string.lbl_discount))
        tap(form, form.getString(R.string.lbl_percentage))
        form.bottomSheetDiscountBinding.numericInput.setText("10")
        tap(form, form.getString(R.string.btn_done))
        assertTrue(AppDriver.runUntil { form.discountDialog?.isShowing == false })
        assertTrue(AppDriver.screenTexts(form).toString(), AppDriver.screenTexts(form).containsAll(listOf("13.50", "131.22")))

        val job = saveAndFetch(form, account)
        // The job keeps the percentage (type 0) and the server answers its amount.
        assertEquals("10.00 0 13.50 131.22", "%.2f %d %.2f %.2f".format(job.get("discount_value").asDouble, job.get("discount_type").asInt,
            job.get("discount_amount").asDouble, job.get("amount").asDouble))
    }

    @Test
    fun aPresetOfTheDiscountSheetIsTakenByItsWords() {
        val account = JobsDriver.signInFresh()
        val form = formForMartaTodayWithPriya(Setup(account))
        // The sheet opens on its percentages; the user taps "15%" and its button: 20.25 off 135.00, 8 % of the rest on top.
        tap(form, form.getString(R.string.lbl_discount))
        tap(form, "15%")
        tap(form, form.getString(R.string.btn_done))
        assertTrue(AppDriver.runUntil { form.discountDialog?.isShowing == false })
        assertTrue(AppDriver.screenTexts(form).toString(), AppDriver.screenTexts(form).containsAll(listOf("20.25", "123.93")))
    }

    @Test
    fun aRequestIsConvertedIntoAJobWithItsPropertyFromItsDetailsMenu() {
        val account = JobsDriver.signInFresh()
        val setup = Setup(account)
        val request = JobsDriver.data(AppDriver.call("POST", "jobs", mapOf("customer_id" to "${setup.marta}", "property_id" to "${setup.juniper}",
            "req_type" to "request", "request_name" to "Overgrown hedge"), account.token)).getAsJsonArray("jobs")[0].asJsonObject.get("id").asInt
        val home = home()
        // Drawer > requests, the request's row, its details' menu > "Job".
        field.service.schedule.management.software.dashboard.DashboardDriver.tapDrawerItem(home, 12)
        var list: RequestListFragment? = null
        fun position() = (list?.binding?.resultList?.adapter as? RequestListAdapter)?.currentList?.indexOfFirst { it.requestEntity.id == request } ?: -1
        assertTrue(AppDriver.runUntil { list = home.supportFragmentManager.findFragmentById(R.id.contentMain) as? RequestListFragment; position() >= 0 })
        AppDriver.touch(JobsDriver.dragUntilLaidOut(list!!.binding.resultList, position()).itemView)
        val details = AppDriver.followNext(home) as RequestDetailActivity
        assertTrue(AppDriver.runUntil { details.viewModel.detailLiveData.value?.propertyEntity != null })
        AppDriver.touch(details.findViewById(R.id.ivEdit))
        tap(details, details.getString(R.string.menu_item_job))
        val controller = Robolectric.buildActivity(CreateJobActivity::class.java, shadowOf(details).nextStartedActivity).setup()
        val form = controller.get()
        AppDriver.settle(500)
        val shown = AppDriver.screenTexts(form)
        assertTrue(shown.toString(), shown.containsAll(listOf("Marta Quill", "14 Juniper Lane")))

        pick(controller, form.getString(R.string.hint_select_category)) { Intent().putExtra("category_id", 5) }
        pick(controller, form.getString(R.string.lbl_add_service_product)) { product("Hedge trimming", 1, "25.00") }
        tap(form, form.getString(R.string.btn_save))
        var job: JsonObject? = null
        assertTrue(AppDriver.screenTexts(form).toString(), AppDriver.runUntil {
            job = JobsDriver.serverJobs(account).firstOrNull { it.get("id").asInt != request }; job != null })
        assertEquals(setup.juniper, job!!.get("property_id").asInt)
        assertEquals(request, job!!.get("converted_from_id").asInt)
        assertEquals("request", job!!.get("converted_from_type").asString)
    }
}
