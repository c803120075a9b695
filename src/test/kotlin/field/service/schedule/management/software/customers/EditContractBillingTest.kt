/*
 * Checks EditContractBillingActivity against a contract that is created on the server and stored
 * locally, opened by its contract_id. The first test expects the stored start date, end date and
 * terms to come out in the view model's noteLiveData, nameLiveData and discountLiveData, with one
 * service in addServices. The second test expects a contract without an end date to be refused on
 * save, with msg_select_to_date put in quantityLiveData.
 */
package field.service.schedule.management.software.customers

import android.content.Intent
import app.util2.DateUtils
import com.google.gson.Gson
import com.velrevo.model.ContractCategoryResponse
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.contract.ui.EditContractBillingActivity
import field.service.schedule.management.software.jobs.JobsDriver
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Editing a contract's billing (the contract details' edit item opens it with contract_id): the
 * stored contract fills the form, and a contract without an end date is not saved.
 */
@RunWith(RobolectricTestRunner::class)
class EditContractBillingTest {
    private val start = 1_893_456_000_000L // 2030-01-01
    private val end = 1_924_992_000_000L // 2031-01-01

    /** A contract with one service on the server, stored locally as a sync would store it. */
    private fun contract(account: JobsDriver.Account, customerId: Int, withEnd: Boolean): Int {
        // A single category worth 100 makes the gross amount of 100. The end date is added only
        // when withEnd is set.
        val body = JobsDriver.json("""{"customer_id":$customerId,"start_date":$start,"gross_amount":100,
            "terms_and_condition":"Pay within 30 days",
            "contract_categories_attributes":[{"category_id":1,"quantity":1,"amount":100,"description":"Mowing"}]}""")
        if (withEnd) body.addProperty("end_date", end)
        // callJson sends the body as JSON, which can carry the nested categories array, and the
        // contract is read from the response's responseData.
        val json = JobsDriver.data(CustomersDriver.callJson("POST", "contracts", body, account.token)).getAsJsonObject("contract")
        // Stores the server's contract locally, where the activity looks it up by id.
        MyBaseApp.instance.lHelper.saveContract(Gson().fromJson(json, ContractCategoryResponse::class.java))
        return json.get("id").asInt
    }

    private fun open(contractId: Int): EditContractBillingActivity {
        val activity = AppDriver.start(
            Intent(AppDriver.context, EditContractBillingActivity::class.java).putExtra("contract_id", contractId)
        ) as EditContractBillingActivity
        // The form is checked only after the view model has set the selected contract.
        assertTrue("the contract loads", AppDriver.runUntil {
            activity.editContractBillingViewModel.selectedItemLiveData.value != null
        })
        return activity
    }

    @Test
    fun theStoredContractFillsTheForm() {
        val account = JobsDriver.signIn()
        val id = contract(account, JobsDriver.customer(account, "Contract Owner"), withEnd = true)
        val viewModel = open(id).editContractBillingViewModel
        // Both dates are expected in DATE_FORMAT, formatted from the same milliseconds that were
        // sent to the server.
        assertEquals(DateUtils.format(start, DateUtils.DATE_FORMAT), viewModel.noteLiveData.value)
        assertEquals(DateUtils.format(end, DateUtils.DATE_FORMAT), viewModel.nameLiveData.value)
        assertEquals("Pay within 30 days", viewModel.discountLiveData.value)
        assertEquals(1, viewModel.addServices.size)
    }

    @Test
    fun aContractWithoutAnEndDateIsNotSaved() {
        val account = JobsDriver.signIn()
        val id = contract(account, JobsDriver.customer(account, "No End"), withEnd = false)
        val activity = open(id)
        assertTrue(AppDriver.tap(activity.getString(R.string.btn_save)))
        // The save does not go ahead; the view model posts the resource id of the missing-end-date
        // message instead.
        assertEquals(R.string.msg_select_to_date, activity.editContractBillingViewModel.quantityLiveData.value)
    }
}
