package field.service.schedule.management.software.customers

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import field.service.schedule.management.software.customer.ui.ClientDetailsActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The options sheet of the customer's details: marking the customer inactive after the yes/no
 * question reaches the server; answering no leaves the customer active.
 */
@RunWith(RobolectricTestRunner::class)
class ClientOptionsTest {
    /** Clicks the row of the sheet shown last that holds [text] (the row, not the label itself). */
    private fun clickSheetRow(text: String): Boolean {
        val dialog = ShadowDialog.getLatestDialog() ?: return false
        var hit: View? = null
        fun walk(v: View) {
            if (hit == null && v is TextView && v.text.toString().trim() == text) hit = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        dialog.window?.decorView?.let { walk(it) }
        var row: View? = hit
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row?.performClick()
        AppDriver.settle(500)
        return row != null
    }

    private fun openOptions(account: CustomersDriver.Account, name: String): Pair<ClientDetailsActivity, Int> {
        val customer = CustomersDriver.localCustomer(account, name)
        val activity = CustomersDriver.start(ClientDetailsActivity::class.java) {
            putExtra("customer_id", customer.id!!)
        } as ClientDetailsActivity
        assertTrue(AppDriver.runUntil { activity.viewModel.getCustomerLiveData().value != null })
        CustomersDriver.click(activity.binding.editIcon)
        return activity to customer.id!!
    }

    @Test
    fun markingTheCustomerInactiveReachesTheServer() {
        val account = CustomersDriver.signIn()
        val (activity, id) = openOptions(account, "Edsger Dijkstra")
        assertTrue(clickSheetRow(activity.getString(field.service.schedule.management.software.R.string.menu_mark_inactive)))
        assertTrue(AppDriver.clickDialogText(activity.getString(field.service.schedule.management.software.R.string.btn_yes)))
        assertTrue(AppDriver.runUntil {
            CustomersDriver.serverCustomerById(account, id).get("in_active")?.asBoolean == true
        })
    }

    @Test
    fun answeringNoLeavesTheCustomerActive() {
        val account = CustomersDriver.signIn()
        val (activity, id) = openOptions(account, "Barbara Liskov")
        assertTrue(clickSheetRow(activity.getString(field.service.schedule.management.software.R.string.menu_mark_inactive)))
        assertTrue(AppDriver.clickDialogText(activity.getString(field.service.schedule.management.software.R.string.btn_no)))
        AppDriver.settle(1_000)
        assertTrue(CustomersDriver.serverCustomerById(account, id).get("in_active")?.asBoolean != true)
    }
}
