/*
 * Exercises the contract billing form, the category picker and the contract terms screen under
 * Robolectric. open stores one service category locally before starting the form. fillService then
 * feeds the form its pickers' results through Robolectric's activity shadow: the category first,
 * then a service whose price is the given amount, then one unit in the first row. pickDate sets
 * and confirms the latest date picker dialog. The tests either expect a validation message, read
 * the saved contract from the server and follow to its details screen, check the view model's
 * sums, or inspect the picker and terms screens.
 */
package field.service.schedule.management.software.customers

import app.ui.binding.ContractBillingBinding
import com.google.gson.Gson
import field.service.schedule.management.software.R
import field.service.schedule.management.software.contract.ui.ContractBillingActivity
import field.service.schedule.management.software.contract.ui.ContractTermsDetailsActivity
import field.service.schedule.management.software.customer.models.ContractTermsBean
import field.service.schedule.management.software.database.entities.CategoryBean
import field.service.schedule.management.software.database.entities.ServiceBean
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Contracts: the billing form's checks, a contract with one service saved on the server, the
 * billing totals with a tax, and the contract terms screen.
 */
@RunWith(RobolectricTestRunner::class)
class ContractsTest {
    /** The company's service category, as the app's sync stores it. */
    private fun category(): CategoryBean = Gson().fromJson("{\"categoryId\":1,\"name\":\"Lawn care\"}", CategoryBean::class.java)

    private fun open(customerId: Int): ContractBillingActivity {
        // runBlocking makes the insert finish before the form starts, so the category list that
        // fillService waits on can contain it.
        kotlinx.coroutines.runBlocking { field.service.schedule.management.software.base.MyBaseApp.instance.lHelper.scheduleDao.insertCategory(category()) }
        return CustomersDriver.start(ContractBillingActivity::class.java) { putExtra("customer_id", customerId) } as ContractBillingActivity
    }

    /** The form's service row: its category and its service picked (each handed back as the picker returns it), one unit typed. */
    private fun fillService(activity: ContractBillingActivity, amount: String) {
        // The category row is tapped only once the categories have loaded; an empty list fails the
        // assert.
        assertTrue(AppDriver.runUntil { activity.viewModel.allCategories.isNotEmpty() })
        assertTrue(AppDriver.tap(activity.getString(R.string.hint_select_category)))
        // nextStartedActivityForResult takes the oldest intent started for a result off the
        // shadow's queue. The category picker must therefore be taken here, before the service
        // picker the form starts after receiving the category.
        val categoryPick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(categoryPick.intent, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("data", category()))
        AppDriver.settle(300)
        val servicePick = shadowOf(activity).nextStartedActivityForResult
        // amount is written into the JSON unquoted, so it must be numeric text; with "100", the
        // service's price becomes 100.
        val service = Gson().fromJson("{\"id\":1,\"name\":\"Mowing\",\"price\":$amount}", ServiceBean::class.java)
        shadowOf(activity).receiveResult(servicePick.intent, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("data", service))
        // The settle lets the form show the service row, whose holder at position 0 then gets one
        // unit typed into it, so each test's total is that single price.
        AppDriver.settle(300)
        ((activity.binding as ContractBillingBinding).itemsList.findViewHolderForAdapterPosition(0) as app.adapter2.AddServiceAdapter.ServiceViewHolder).binding.etNoUnits.setText("1")
    }

    /** The date picker shown last, set to [day]/[month]/[year] and its OK pressed. */
    private fun pickDate(year: Int, month: Int, day: Int) {
        val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        // updateDate takes a zero-based month, as Calendar does; clicking the positive button, not
        // just updating the dialog, hands the date to the form.
        picker.updateDate(year, month, day)
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.settle(300)
    }

    @Test
    fun aContractWithoutAStartDateIsRefused() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Ada Lovelace")
        val activity = open(customer.id!!)
        fillService(activity, "100")
        assertTrue(AppDriver.tap(activity.getString(R.string.btn_save)))
        // No date is picked, so saving must stop at the form's check; the message is searched for
        // among the screen's texts until it appears.
        assertTrue(AppDriver.runUntil { activity.getString(R.string.msg_select_from_date) in AppDriver.screenTexts(activity) })
    }

    @Test
    fun aContractIsSavedOnTheServer() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Grace Hopper")
        val activity = open(customer.id!!)
        // The service is filled in only once the form's view model holds the customer.
        assertTrue(AppDriver.runUntil { activity.viewModel.customer.value != null })
        fillService(activity, "120")
        // The dialog opened from tvSelectStartDate gets the earlier date, and the one opened from
        // tvStartDate gets the date a year later; both are confirmed before saving.
        AppDriver.touch((activity.binding as ContractBillingBinding).tvSelectStartDate)
        pickDate(2030, 0, 2)
        AppDriver.touch((activity.binding as ContractBillingBinding).tvStartDate)
        pickDate(2031, 0, 2)
        assertTrue(AppDriver.tap(activity.getString(R.string.btn_save)))
        assertTrue(AppDriver.runUntil { CustomersDriver.serverContracts(account, customer.id!!).isNotEmpty() })
        val contract = CustomersDriver.serverContracts(account, customer.id!!).first()
        // One service priced 120 with one unit gives the gross of 120.0, compared within 0.001.
        assertEquals(120.0, contract.get("gross_amount").asDouble, 0.001)
        // The "contract created" alert plays its animation once, then opens the contract's details
        // (Robolectric never marks a dialog's animation drawable visible: the test does as the display would).
        org.robolectric.shadows.ShadowDialog.getLatestDialog()
            .findViewById<com.airbnb.lottie.LottieAnimationView>(field.service.schedule.management.software.R.id.ivLoader).drawable.setVisible(true, false)
        // followNext returns the screen the alert starts, which must be the contract's details
        // showing the amount as "120.00".
        val details = AppDriver.followNext(activity)
        assertTrue(details is field.service.schedule.management.software.contract.ui.ContractDetailsActivity)
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(details!!).any { it.contains("120.00") } })
    }

    @Test
    fun theTotalFollowsTheServiceAmounts() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Alan Turing")
        val activity = open(customer.id!!)
        fillService(activity, "80")
        // One service at 80 with one unit, and no tax or discount entered by the test, gives 80
        // both for the line sum and for taxTotal.
        assertEquals(80.0, activity.viewModel.sumLineItems(), 0.001)
        assertEquals(80.0, activity.viewModel.taxTotal.value!!.toDouble(), 0.001)
    }

    @Test
    fun theCategoryPickerListsEachCategoryOnceAfterTheServicesAreEdited() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Ada Byron")
        val activity = open(customer.id!!)
        assertTrue(AppDriver.runUntil { activity.viewModel.allCategories.isNotEmpty() })
        assertTrue(AppDriver.tap(activity.getString(R.string.hint_select_category)))
        // Here the picker is followed as a real screen instead of being answered with a result, so
        // its own list and add button run.
        val picker = AppDriver.followNext(activity) as field.service.schedule.management.software.contract.ui.CategorySelectionActivity
        // The add button opens the services screen, which hands back the chosen category ids.
        AppDriver.touch(picker.binding.fab)
        val services = shadowOf(picker).nextStartedActivityForResult
        // The services screen's result carries "data" as false and the chosen ids as the text
        // "[1]", the id of the category that open stored.
        shadowOf(picker).receiveResult(services.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().putExtra("data", false).putExtra("service_id", "[1]"))
        AppDriver.settle(300)
        // drawFrames lays out and draws the picker's window, so the list's rows exist as views
        // before their texts are read.
        AppDriver.drawFrames(picker.window.decorView)
        // Exactly one "Lawn care" text must show; a count of 2 means the category was listed again
        // after the services result.
        assertEquals(1, AppDriver.screenTexts(picker).count { it == "Lawn care" })
    }

    @Test
    fun theTermsScreenShowsEachServicesTerms() {
        CustomersDriver.signIn()
        val terms = listOf(ContractTermsBean("General terms", "Pay within 30 days"), ContractTermsBean("Mowing", "Weekly visits"))
        // The terms travel as a Gson JSON array in the "data" extra; the wait needs the first
        // entry's title and the second entry's text on screen together.
        val activity = CustomersDriver.start(ContractTermsDetailsActivity::class.java) { putExtra("data", Gson().toJson(terms)) }
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(activity).containsAll(listOf("General terms", "Weekly visits")) })
    }
}
