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
 * Create and edit a customer on the customer form: the form's checks (first name, e-mail), a new
 * customer saved on the server, and an edit of an existing one.
 */
@RunWith(RobolectricTestRunner::class)
class CreateCustomerTest {
    private fun open(customerId: Int? = null): CreateOrEditCustomerActivity =
        CustomersDriver.start(CreateOrEditCustomerActivity::class.java) {
            if (customerId != null) putExtra("customer_id", customerId)
        } as CreateOrEditCustomerActivity

    private fun form(activity: CreateOrEditCustomerActivity) = activity.binding as CreateCustomerBinding

    private fun shows(activity: CreateOrEditCustomerActivity, res: Int) =
        AppDriver.runUntil { activity.getString(res) in AppDriver.screenTexts(activity) }

    @Test
    fun aCustomerWithoutAFirstNameIsRefused() {
        CustomersDriver.signIn()
        val activity = open()
        form(activity).emailField.setText("ada@example.com")
        CustomersDriver.click(form(activity).saveButton)
        assertTrue(shows(activity, R.string.msg_first_name))
    }

    @Test
    fun anInvalidEmailIsRefused() {
        CustomersDriver.signIn()
        val activity = open()
        form(activity).countryField.setText("Ada")
        form(activity).emailField.setText("not-an-email")
        CustomersDriver.click(form(activity).saveButton)
        assertTrue(shows(activity, R.string.msg_valid_email))
    }

    @Test
    fun aNewCustomerIsSavedOnTheServer() {
        val account = CustomersDriver.signIn()
        val activity = open()
        form(activity).countryField.setText("Ada")
        form(activity).stateField.setText("Lovelace")
        form(activity).emailField.setText("ada@example.com")
        form(activity).phoneField.setText("5550123")
        CustomersDriver.click(form(activity).saveButton)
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
        CustomersDriver.click(form(activity).saveButton)
        assertTrue(AppDriver.runUntil {
            CustomersDriver.serverCustomerById(account, customer.id!!).get("last_name")?.asString == "Brewster"
        })
    }
}
