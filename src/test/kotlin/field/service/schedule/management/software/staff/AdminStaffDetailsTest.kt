package field.service.schedule.management.software.staff

import app.adapter.AdminStaffAdapter
import app.staff.listeners.AdminStaffFragment
import app.staff.listeners.StaffFragment
import app.ui.adapters.TabPagerAdapter
import field.service.schedule.management.software.dashboard.DashboardDriver
import field.service.schedule.management.software.settings.SettingsDriver
import field.service.schedule.management.software.staff.ui.AdminStaffDetailsActivity
import field.service.schedule.management.software.start.AppDriver
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ui.binding.ClientDetailBinding
import field.service.schedule.management.software.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An admin's profile: a row of the team's admin tab opens the admin's details. */
@RunWith(RobolectricTestRunner::class)
class AdminStaffDetailsTest {
    @Test
    fun anAdminRowOpensTheAdminsDetails() {
        openAdmin("Alma Admin")
    }

    private fun openAdmin(name: String, account: DashboardDriver.Account = DashboardDriver.signIn()): AdminStaffDetailsActivity {
        SettingsDriver.online()
        DashboardDriver.serverStaff(account, name, "staff_admin")
        val team = DashboardDriver.openFromDrawer<StaffFragment>(8)
        val admins = (team.binding.viewPager.adapter as TabPagerAdapter).getItem(0) as AdminStaffFragment
        val list = admins.binding.recyclerView
        val adapter = list.adapter as AdminStaffAdapter
        assertTrue(AppDriver.runUntil { adapter.currentList.any { it.name == name } })
        val position = adapter.currentList.indexOfFirst { it.name == name }
        list.scrollToPosition(position)
        assertTrue(AppDriver.runUntil { list.measure(0, 0); list.layout(0, 0, 1000, 4000); list.findViewHolderForAdapterPosition(position) != null })
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val details = AppDriver.followNext(team.requireActivity()) as AdminStaffDetailsActivity
        assertTrue(AppDriver.runUntil { details.viewModel.adminStaffLiveData.value?.name == name })
        assertTrue(AppDriver.runUntil { name in AppDriver.screenTexts(details) })
        return details
    }

    /** The details' menu, its "Mark active/inactive" row, Yes. */
    private fun toggleStatus(details: AdminStaffDetailsActivity, title: String) {
        details.findViewById<View>(R.id.ivEdit).performClick()
        AppDriver.settle(300)
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(title, sheet.findViewById<TextView>(R.id.tvActiveInActive).text.toString())
        DataBindingUtil.getBinding<ClientDetailBinding>(sheet.findViewById<View>(R.id.llEdit).parent as View)!!.llStatusOption.performClick()
        AppDriver.settle(300)
        assertTrue(AppDriver.clickDialogText(details.getString(R.string.btn_yes)))
    }

    @Test
    fun anAdminMarkedInactiveAndActiveAgainReachesTheServer() {
        val account = DashboardDriver.signIn()
        val details = openAdmin("Ivo Admin", account)
        val id = details.viewModel.adminStaffLiveData.value!!.id
        fun serverInactive() = "\"in_active\":true" in AppDriver.call("GET", "staffs/$id", token = account.token)

        toggleStatus(details, "Mark inactive")
        assertTrue(AppDriver.runUntil { serverInactive() && details.viewModel.adminStaffLiveData.value?.inactive == true })
        toggleStatus(details, "Mark active")
        assertTrue(AppDriver.runUntil { !serverInactive() && details.viewModel.adminStaffLiveData.value?.inactive == false })
    }
}
