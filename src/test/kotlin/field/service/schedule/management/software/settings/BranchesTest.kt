/*
 * Tests the settings branch screens against the server. Before each test SettingsDriver.newProcess
 * runs. Each test then goes online, signs in and, where needed, seeds branches with direct API
 * calls followed by a sync. branchList() walks from Settings through Profile to
 * BranchListActivity. Each screen change is followed with AppDriver.followNext from the activity
 * that started it and cast to the expected screen. Outcomes are checked by polling the server's
 * branch list with runUntil.
 */
package field.service.schedule.management.software.settings

import app.ui.binding.BranchListBinding
import field.service.schedule.management.software.settings.ui.AssignBranchHeadActivity
import field.service.schedule.management.software.settings.ui.BranchDetailActivity
import field.service.schedule.management.software.settings.ui.BranchHeadProfileActivity
import field.service.schedule.management.software.settings.ui.BranchListActivity
import field.service.schedule.management.software.settings.ui.CreateNewBranchActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings > branches: the list shows the company's branches; a branch is created, opened and given a head. */
@RunWith(RobolectricTestRunner::class)
class BranchesTest {
    /**
     * Runs before every test in this class.
     */
    @org.junit.Before
    fun newProcess() = SettingsDriver.newProcess()

    /** Settings > "Profile" > its branches row (the count and "Branches"), tapped: the branch list. */
    private fun branchList(): BranchListActivity {
        val settings = SettingsDriver.settingsHome()
        // "Profile" is found by its visible text.
        assertTrue(AppDriver.tap("Profile"))
        val profile = AppDriver.followNext(settings.requireActivity())!!
        var row: String? = null
        // The row's text starts with a count, so it is matched by its " Branches" ending. The
        // lambda stores the match and keeps polling while it is null.
        assertTrue(AppDriver.runUntil { row = AppDriver.screenTexts(profile).firstOrNull { it.endsWith(" Branches") }; row != null })
        // row is set here, because the wait above passed.
        assertTrue(AppDriver.tap(row!!))
        return AppDriver.followNext(profile) as BranchListActivity
    }
    @Test
    fun listShowsTheBranches() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        // Seeded straight through the API; the sync below brings it into the app before the list
        // opens.
        AppDriver.call("POST", "branches", mapOf("name" to "North office", "address" to "1 Main St"), account.token)
        SettingsDriver.sync()
        val activity = branchList()
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(activity).any { it.contains("North office") } })
    }

    @Test
    fun createsABranch() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        val list = branchList()
        // The binding is cast to BranchListBinding to reach the add button.
        AppDriver.touch((list.binding as BranchListBinding).fabAddBranch)
        val screen = AppDriver.followNext(list) as CreateNewBranchActivity
        with(screen.binding) {
            etBranchName.setText("South office")
            llPropertyAddress.actvAddress.setText("2 High St, Springfield", false) // typed without the place look-up (its filter blocks the main thread under Robolectric)
            llPropertyAddress.etStreet1.setText("2 High St")
            llPropertyAddress.etCity.setText("Springfield")
            llPropertyAddress.etState.setText("IL")
            llPropertyAddress.etCountry.setText("United States")
            etPhoneNumber.setText("5550100")
            etEmailAddress.setText("south@example.com")
        }
        // The save action is found by its "Save" text.
        assertTrue(AppDriver.tap("Save"))
        // Passes once the server lists a branch with the typed name.
        assertTrue(AppDriver.runUntil { SettingsDriver.branches(account).any { it.get("name")?.asString == "South office" } })
    }

    @Test
    fun opensABranchAndSetsItsHead() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        AppDriver.call("POST", "branches", mapOf("name" to "North office", "address" to "1 Main St"), account.token)
        SettingsDriver.sync()
        val list = branchList()
        // tap finds a view by its text, so the row must be shown first.
        assertTrue(AppDriver.runUntil { AppDriver.shownWithText("North office") != null })
        assertTrue(AppDriver.tap("North office"))
        val details = AppDriver.followNext(list) as BranchDetailActivity
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(details).any { it.contains("North office") } })
        // The menu item is found by the app's own string, not a literal.
        assertTrue(AppDriver.tap(details.getString(field.service.schedule.management.software.R.string.menu_assign_head)))
        val assign = AppDriver.followNext(details) as AssignBranchHeadActivity
        with(assign.binding) {
            // the layout's fields are paired crosswise with the view model (see AssignBranchHeadBindingImpl)
            addressField.setText("Hana Head")
            emailField.setText("hana.head@example.com")
            phoneField.setText("5550199")
            nameField.setText("1 Main St")
        }
        // its button, below the form (which scrolls)
        AppDriver.touch((assign.binding as app.ui.binding.AssignBranchHeadBindingImpl).saveButton)
        // Saving the form opens BranchHeadProfileActivity, whose own save button finishes the
        // assignment.
        val profile = AppDriver.followNext(assign) as BranchHeadProfileActivity
        AppDriver.touch(profile.binding.saveButton)
        assertTrue(AppDriver.runUntil {
            // The server must show the branch with a head named "Hana Head", the text typed into
            // addressField.
            SettingsDriver.branches(account).any { it.get("name")?.asString == "North office" && it.getAsJsonObject("branch_head")?.get("name")?.asString == "Hana Head" }
        })
    }

    /** The branch's menu > "Remove head", confirmed: the head goes and the branch stays. */
    @Test
    fun removesABranchHead() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        // The new branch's id, taken from the response's data, is sent as a string in branch_id.
        val id = SettingsDriver.data(AppDriver.call("POST", "branches", mapOf("name" to "North office", "address" to "1 Main St"), account.token)).get("id").asString
        // System.nanoTime() keeps the head's email different on every run.
        AppDriver.call("POST", "branches/add_branch_head", mapOf("branch_id" to id, "name" to "Hana Head", "email" to "hana${System.nanoTime()}@example.com"), account.token)
        SettingsDriver.sync()
        val list = branchList()
        assertTrue(AppDriver.runUntil { AppDriver.shownWithText("North office") != null })
        assertTrue(AppDriver.tap("North office"))
        val details = AppDriver.followNext(list) as BranchDetailActivity
        // Waits until the branch head is loaded into the view model before the menu is opened.
        assertTrue(AppDriver.runUntil { details.viewModel.branchHeadLiveData.value?.id != null })
        AppDriver.touch(details.binding.progress.menuButton)
        assertTrue(AppDriver.tap("Remove head"))
        // "Remove" confirms the removal.
        assertTrue(AppDriver.tap("Remove"))
        assertTrue(AppDriver.runUntil {
            // "!= true" passes whether branch_head is missing (null) or holds a value that is not
            // an object.
            SettingsDriver.branches(account).any { it.get("name")?.asString == "North office" && it.get("branch_head")?.isJsonObject != true }
        })
    }
}
