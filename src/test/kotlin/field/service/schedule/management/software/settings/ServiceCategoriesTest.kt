package field.service.schedule.management.software.settings

import app.subservice.ui.ServiceCategoriesFragment
import app.ui.binding.ServiceCategoriesBinding3
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Home drawer > services: the company's categories are listed; one picked by a long press and
 * deleted is removed on the server; tapping one lists its services (as the start-up sync stored them).
 */
@RunWith(RobolectricTestRunner::class)
class ServiceCategoriesTest {
    @org.junit.Before
    fun newProcess() = SettingsDriver.newProcess()

    private fun selected(account: SettingsDriver.Account) =
        com.google.gson.JsonParser.parseString(AppDriver.call("POST", "categories/listing_of_user_categories", mapOf("requested_type" to "selected"), account.token))
            .asJsonObject.getAsJsonArray("responseData").map { it.asJsonObject.get("name").asString }

    @Test
    fun listsAndRemovesACategory() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        // seeded master categories 3 (Plumbing) and 4 (Electrical)
        AppDriver.call("POST", "categories/update_category_for_user", mapOf("category_ids" to "3,4"), account.token)
        val home = AppDriver.followNext(AppDriver.start(AppDriver.launcherIntent()))
            as field.service.schedule.management.software.dashboard.ui.HomeActivity
        val screen = SettingsDriver.drawer(home, 4) as ServiceCategoriesFragment
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(home).any { it.startsWith("Plumbing") } })
        val list = screen.binding.itemList
        val row = (0 until list.adapter!!.itemCount).first { (list.adapter as app.service.adapter.ServiceCategoryAdapter).getItem(it).name == "Plumbing" }
        AppDriver.runUntil { list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performLongClick()
        (screen.binding as ServiceCategoriesBinding3).btnSecondary.performClick()
        assertTrue(AppDriver.runUntil { "Plumbing" !in selected(account) })
        assertTrue("Electrical" in selected(account))
    }

    @Test
    fun listsACategorysServices() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        AppDriver.call("POST", "services", mapOf("name" to "Drain cleaning", "category_id" to "3", "price" to "45", "product_type" to "service"), account.token)
        SettingsDriver.sync()
        val home = AppDriver.followNext(AppDriver.start(AppDriver.launcherIntent()))
            as field.service.schedule.management.software.dashboard.ui.HomeActivity
        val screen = SettingsDriver.drawer(home, 4) as ServiceCategoriesFragment
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(home).any { it.startsWith("Plumbing") } })
        val list = screen.binding.itemList
        val row = (0 until list.adapter!!.itemCount).first { (list.adapter as app.service.adapter.ServiceCategoryAdapter).getItem(it).name == "Plumbing" }
        AppDriver.runUntil { list.findViewHolderForAdapterPosition(row) != null }
        val services = SettingsDriver.open(screen, list.findViewHolderForAdapterPosition(row)!!.itemView)
            as field.service.schedule.management.software.services.ui.SubServiceActivity
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(services).any { it.contains("Drain cleaning") } })
    }
}
