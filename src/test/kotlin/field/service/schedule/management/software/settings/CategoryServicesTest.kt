package field.service.schedule.management.software.settings

import android.app.Activity
import android.content.Context
import app.service.adapter.ServiceCategoryAdapter
import app.subservice.ui.ServiceCategoriesFragment
import app.ui.binding.CreateSubServiceBindingImpl
import com.velrevo.model.Product
import field.service.schedule.management.software.R
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.job.ui.ProductAndServiceActivity
import field.service.schedule.management.software.job.ui.StaffJobDetailActivity
import field.service.schedule.management.software.jobs.JobsDriver
import field.service.schedule.management.software.services.ui.CreateSubServiceActivity
import field.service.schedule.management.software.services.ui.SubServiceActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Home drawer > service categories > a category > "+": services with prices are added to the
 * category (a nameless one is refused), and one of them is picked as a line item of a job of that
 * category (the job's line-item screen's service picker).
 */
@RunWith(RobolectricTestRunner::class)
class CategoryServicesTest {

    /** Hands [from]'s result back to [to], which started it for a result, as the system does. */
    private fun returnResult(from: Activity, to: Activity) {
        val started = shadowOf(to).nextStartedActivityForResult
        shadowOf(to).receiveResult(started.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
    }

    private fun serverServices(account: JobsDriver.Account) =
        JobsDriver.data(AppDriver.call("GET", "services/list_services", token = account.token))
            .getAsJsonArray("services").map { it.asJsonObject }.filter { it.getAsJsonObject("category")?.get("id")?.asInt == HVAC }

    /** Opens the create screen with the list's "+" and fills it in; a blank [name] is left empty. */
    private fun add(list: SubServiceActivity, name: String, price: String): CreateSubServiceActivity {
        AppDriver.touch(list.binding.actionButton)
        val form = AppDriver.followNext(list) as CreateSubServiceActivity
        val views = form.binding as CreateSubServiceBindingImpl
        views.nameInput.setText(name)
        views.amountInput.setText(price)
        AppDriver.touch(views.createButton)
        return form
    }

    @Test
    fun servicesAddedToACategoryArePickedForAJob() {
        SettingsDriver.online()
        val account = JobsDriver.signInFresh()
        AppDriver.context.getSharedPreferences("AppPref", Context.MODE_PRIVATE).edit().putInt("setup_step", -1).commit()
        AppDriver.call("POST", "categories/update_category_for_user", mapOf("category_ids" to "$HVAC"), account.token)
        val home = AppDriver.followNext(AppDriver.start(AppDriver.launcherIntent())) as HomeActivity
        val screen = SettingsDriver.drawer(home, 4) as ServiceCategoriesFragment
        val rows = screen.binding.itemList
        assertTrue(AppDriver.runUntil { (rows.adapter as ServiceCategoryAdapter).itemCount == 1 && rows.findViewHolderForAdapterPosition(0) != null })
        assertTrue(AppDriver.tap("HVAC"))
        val list = AppDriver.followNext(home) as SubServiceActivity
        // its one-time tip over the "+" closes on a touch
        assertTrue(AppDriver.tap(list.getString(R.string.title_spotlight_service)))

        val nameless = add(list, "", "40")
        assertTrue(AppDriver.runUntil { nameless.getString(R.string.msg_sub_service_name) in AppDriver.screenTexts(nameless) })
        add(list, "Duct cleaning", "45")
        add(list, "Filter change", "20.50")
        assertTrue(serverServices(account).toString(), AppDriver.runUntil { serverServices(account).size == 2 })
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(list).let { t -> t.any { "Duct cleaning" in it } && t.any { "Filter change" in it } } })

        // a job of the category: its line-item screen's "+" lists the category's services
        val job = JobsDriver.job(account, JobsDriver.customer(account, "Duct Owner"), mapOf("category_id" to "$HVAC"))
        assertTrue(JobsDriver.storeJob(account, job))
        val items = AppDriver.start(android.content.Intent(AppDriver.context, StaffJobDetailActivity::class.java).putExtra("job_id", job)) as StaffJobDetailActivity
        assertTrue(AppDriver.runUntil { items.viewModel.jobData.value?.jobEntity?.id == job })
        AppDriver.touch(items.binding.addProductButton)
        val picker = AppDriver.start(shadowOf(items).peekNextStartedActivityForResult().intent) as ProductAndServiceActivity
        assertTrue(AppDriver.runUntil { picker.viewModel.displayedServices.size == 2 })
        assertTrue(AppDriver.tap("Filter change"))
        assertTrue(AppDriver.runUntil { picker.isFinishing })
        assertEquals(20.5, shadowOf(picker).resultIntent.getParcelableExtra<Product>("data")!!.unitPrice!!.toDouble(), 0.001)
        returnResult(picker, items)
        assertTrue(AppDriver.runUntil { items.viewModel.products.any { it?.name == "Filter change" } })
    }

    companion object {
        /** Seeded master category "HVAC" (stubs/server/seed/categories.json). */
        const val HVAC = 2
    }
}
