package field.service.schedule.management.software.customers

import app.ui.binding.CreateCustomerBinding
import field.service.schedule.management.software.R
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Create and edit a customer on the customer form: a new customer saved on the server and an edit of
 * an existing one (the form's checks: CreateCustomerChecksTest).
 */
@RunWith(RobolectricTestRunner::class)
class CreateCustomerTest {
    @org.junit.Before
    fun newProcess() = field.service.schedule.management.software.settings.SettingsDriver.newProcess()

    private fun open(customerId: Int? = null): CreateOrEditCustomerActivity =
        CustomersDriver.start(CreateOrEditCustomerActivity::class.java) {
            if (customerId != null) putExtra("customer_id", customerId)
        } as CreateOrEditCustomerActivity

    private fun form(activity: CreateOrEditCustomerActivity) = activity.binding as CreateCustomerBinding

    @Test
    fun aNewCustomerIsSavedOnTheServer() {
        val account = CustomersDriver.signIn()
        val activity = open()
        form(activity).countryField.setText("Ada")
        form(activity).stateField.setText("Lovelace")
        form(activity).emailField.setText("ada@example.com")
        form(activity).phoneField.setText("5550123")
        assertTrue(AppDriver.tap(activity.getString(R.string.btn_create_customer)))
        assertTrue(AppDriver.runUntil { CustomersDriver.serverCustomers(account).any { it.get("name")?.asString == "Ada Lovelace" } })
        val saved = CustomersDriver.serverCustomers(account).first { it.get("name").asString == "Ada Lovelace" }
        assertEquals("ada@example.com", saved.get("email").asString)
    }

    @Test
    fun anEditedCustomerIsUpdatedOnTheServer() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Grace Hopper", mapOf("first_name" to "Grace", "last_name" to "Hopper"))
        val activity = open(customer.id)
        assertTrue(AppDriver.runUntil { form(activity).countryField.text.toString() == "Grace" })
        form(activity).stateField.setText("Brewster")
        assertTrue(AppDriver.tap(activity.getString(R.string.btn_edit_customer)))
        assertTrue(AppDriver.runUntil {
            CustomersDriver.serverCustomerById(account, customer.id!!).get("last_name")?.asString == "Brewster"
        })
    }
}
