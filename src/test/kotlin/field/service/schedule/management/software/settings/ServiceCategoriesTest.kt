/*
 * Drives the service categories screen end to end against the in-process server: listing a
 * category, removing one by long press, opening a category's services and adding one through the
 * picker. Assertions about what the account owns read the server through selected(), while
 * assertions about the screen read its visible texts. Each test resets the process, goes online
 * and signs in a new account before starting the app from the launcher intent and opening drawer
 * item 4. The picker test also hands the picker's result back to home by hand through
 * returnResult, because Robolectric does not deliver it.
 */
package field.service.schedule.management.software.settings

import app.subservice.ui.ServiceCategoriesFragment
import app.ui.binding.FragmentServiceCategoriesBinding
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

    /**
     * Asks the server for the account's categories with requested_type "selected" and keeps only
     * their names, so checks see the server's state and not the list on screen. The body must hold
     * a responseData array of objects with a name field; any other shape throws instead of giving
     * an empty list.
     */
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
        // The cast holds only if drawer item 4 shows ServiceCategoriesFragment.
        val screen = SettingsDriver.drawer(home, 4) as ServiceCategoriesFragment
        // The check uses startsWith because a row's text goes beyond the bare name, as the
        // "Plumbing (1)" tapped in listsACategorysServices shows.
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(home).any { it.startsWith("Plumbing") } })
        val list = screen.binding.itemList
        // The position is found by the item's name, so the test holds whatever order the two
        // categories come in; first throws if no item is named Plumbing.
        val row = (0 until list.adapter!!.itemCount).first { (list.adapter as app.service.adapter.ServiceCategoryAdapter).getItem(it).name == "Plumbing" }
        // A view holder exists only once the row has been laid out, and the !! in the touch below
        // needs it.
        AppDriver.runUntil { list.findViewHolderForAdapterPosition(row) != null }
        // pressed and held: the row is marked for removal
        AppDriver.touch(list.findViewHolderForAdapterPosition(row)!!.itemView, holdMs = 700)
        // The server is polled below rather than the list, because the removal reaches the server
        // asynchronously.
        AppDriver.touch((screen.binding as FragmentServiceCategoriesBinding).btnSecondary)
        assertTrue(AppDriver.runUntil { "Plumbing" !in selected(account) })
        // Electrical still being there shows that only the marked row was removed.
        assertTrue("Electrical" in selected(account))
    }

    @Test
    fun listsACategorysServices() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        AppDriver.call("POST", "services", mapOf("name" to "Drain cleaning", "category_id" to "3", "price" to "45", "product_type" to "service"), account.token)
        // The sync runs to completion before home starts, so the service posted above is already
        // stored on the device when the category is tapped.
        SettingsDriver.sync()
        val home = AppDriver.followNext(AppDriver.start(AppDriver.launcherIntent()))
            as field.service.schedule.management.software.dashboard.ui.HomeActivity
        SettingsDriver.drawer(home, 4)
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(home).any { it.startsWith("Plumbing") } })
        // tap returns false when no view shows these exact words, so the assertion fails if the
        // count in brackets differs.
        assertTrue(AppDriver.tap("Plumbing (1)"))
        // followNext gives the activity that the tap started from home; the cast fails unless it
        // is SubServiceActivity.
        val services = AppDriver.followNext(home) as field.service.schedule.management.software.services.ui.SubServiceActivity
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(services).any { it.contains("Drain cleaning") } })
    }

    /** Hands [from]'s result back to [to], which started it for a result, as the system does. */
    private fun returnResult(from: android.app.Activity, to: android.app.Activity) {
        // The intent that home started for a result, which receiveResult needs in order to match
        // the answer to the request.
        val started = org.robolectric.Shadows.shadowOf(to).nextStartedActivityForResult
        // Passes the finished picker's result code and data to home for that request, the step a
        // real system performs when the picker finishes.
        org.robolectric.Shadows.shadowOf(to).receiveResult(started.intent, org.robolectric.Shadows.shadowOf(from).resultCode, org.robolectric.Shadows.shadowOf(from).resultIntent)
    }

    @Test
    fun aCategoryPickedWithThePlusButtonIsListed() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        // signed in through the login screen, which marks the set-up as done
        AppDriver.context.getSharedPreferences("AppPref", android.content.Context.MODE_PRIVATE).edit().putInt("setup_step", -1).commit()
        val home = AppDriver.followNext(AppDriver.start(AppDriver.launcherIntent()))
            as field.service.schedule.management.software.dashboard.ui.HomeActivity
        val screen = SettingsDriver.drawer(home, 4) as ServiceCategoriesFragment
        // An account with no categories shows lbl_no_category first, which fixes the starting
        // state before one is added.
        assertTrue(AppDriver.runUntil { home.getString(field.service.schedule.management.software.R.string.lbl_no_category) in AppDriver.screenTexts(home) })
        AppDriver.touch((screen.binding as FragmentServiceCategoriesBinding).fabAdd)
        val picker = AppDriver.followNext(home) as field.service.schedule.management.software.signup.ui.ServiceSelectionActivity
        // The picker's list must have rows before a tap by words can find "HVAC".
        assertTrue(AppDriver.runUntil { picker.binding.serviceList.childCount > 0 })
        // Its one-time tip closes on a touch; the picked category is saved with the button the screen names for this case.
        assertTrue(AppDriver.tap(picker.getString(field.service.schedule.management.software.R.string.title_spotlight_service_selection)))
        assertTrue(AppDriver.tap("HVAC"))
        assertTrue(AppDriver.tap(picker.getString(field.service.schedule.management.software.R.string.btn_create_service)))
        // Waiting for the picker to finish comes before the server is read, so the check at the
        // next line does not poll.
        assertTrue(AppDriver.runUntil { picker.isFinishing })
        assertTrue("HVAC" in selected(account))
        // The list checks that follow run only after home has received the picker's result.
        returnResult(picker, home)
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(home).any { it.startsWith("HVAC") } })
        assertTrue(home.getString(field.service.schedule.management.software.R.string.lbl_no_category) !in AppDriver.screenTexts(home))
        // No "Cleaning" row may show, so only the category tapped in the picker was added.
        assertTrue(AppDriver.screenTexts(home).none { it.startsWith("Cleaning") })
    }
}
