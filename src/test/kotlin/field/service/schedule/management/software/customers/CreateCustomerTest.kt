/*
 * Drives the customer form under Robolectric to create one customer and edit another, reading the
 * results back from the server through CustomersDriver. A new customer gets its names and contacts
 * typed in, and its property address handed back to the form as the address screen would return
 * it. addressAsked requires each address row to start AddAddressActivity for a result and returns
 * that intent so its is_from extra can be checked. The edit test waits for the stored first name
 * to fill the form before changing the last name.
 */
package field.service.schedule.management.software.customers

import android.app.Activity
import android.content.Intent
import app.ui.binding.CreateCustomerBinding
import field.service.schedule.management.software.R
import field.service.schedule.management.software.customer.ui.AddAddressActivity
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Create and edit a customer on the customer form: a new customer saved on the server and an edit of
 * an existing one (the form's checks: CreateCustomerChecksTest).
 */
@RunWith(RobolectricTestRunner::class)
class CreateCustomerTest {
    /**
     * Runs before each test of the class.
     */
    @org.junit.Before
    fun newProcess() = field.service.schedule.management.software.settings.SettingsDriver.newProcess()

    private fun open(customerId: Int? = null): CreateOrEditCustomerActivity =
        CustomersDriver.start(CreateOrEditCustomerActivity::class.java) {
            if (customerId != null) putExtra("customer_id", customerId)
        } as CreateOrEditCustomerActivity

    private fun form(activity: CreateOrEditCustomerActivity) = activity.binding as CreateCustomerBinding

    /**
     * The city, province, country and postal code are fixed; address joins the street and the
     * city, so "12 Analytical Row" gives "12 Analytical Row, London".
     */
    private fun street(street: String) = com.velrevo.model.AddProperty(street1 = street, city = "London", province = "Greater London",
        country = "United Kingdom", postalCode = "N1 9GU", address = "$street, London")

    /** Taps the row showing [words]; the address form it opens for a result. */
    private fun addressAsked(activity: CreateOrEditCustomerActivity, words: Int): Intent {
        assertTrue(AppDriver.tap(activity.getString(words)))
        // Takes the next intent started for a result, which the class-name check then requires to
        // target the address form.
        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(AddAddressActivity::class.java.name, asked.component?.className)
        return asked
    }

    @Test
    fun aNewCustomerIsSavedOnTheServer() {
        val account = CustomersDriver.signIn()
        val activity = open()
        // countryField and stateField carry the first and last name here; the server's name is
        // later expected to read "Ada Lovelace".
        form(activity).countryField.setText("Ada")
        form(activity).stateField.setText("Lovelace")
        form(activity).emailField.setText("ada@example.com")
        form(activity).phoneField.setText("5550123")
        // The property address row opens the address form, whose address comes back as it returns it.
        val propertyForm = addressAsked(activity, R.string.lbl_add_property_address)
        assertEquals("add_property_address", propertyForm.getStringExtra("is_from"))
        // The address comes back as the result of the very intent the form started.
        shadowOf(activity).receiveResult(propertyForm, Activity.RESULT_OK, Intent().putExtra("data", street("12 Analytical Row")))
        AppDriver.settle(300)
        // "Same as property address" unticked, the billing address row shows and opens the form.
        assertTrue(AppDriver.tap(activity.getString(R.string.lbl_same_as_property)))
        // The billing form is only checked for its is_from extra; no billing address is handed
        // back before the customer is created.
        assertEquals("add_billing_address", addressAsked(activity, R.string.lbl_add_billing_address).getStringExtra("is_from"))
        assertTrue(AppDriver.tap(activity.getString(R.string.btn_create_customer)))
        // The customer is found by name because its server id is known only once it is saved; that
        // id then leads to its properties.
        assertTrue(AppDriver.runUntil { CustomersDriver.serverCustomers(account).any { it.get("name")?.asString == "Ada Lovelace" } })
        val saved = CustomersDriver.serverCustomers(account).first { it.get("name").asString == "Ada Lovelace" }
        assertEquals("ada@example.com", saved.get("email").asString)
        assertTrue(AppDriver.runUntil { CustomersDriver.serverProperties(account, saved.get("id").asInt).any { it.get("street1")?.asString == "12 Analytical Row" } })
    }

    @Test
    fun anEditedCustomerIsUpdatedOnTheServer() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Grace Hopper", mapOf("first_name" to "Grace", "last_name" to "Hopper"))
        val activity = open(customer.id)
        // The last name is changed only after the stored first name has reached the form, so the
        // edit is made on the loaded customer and not on an empty form.
        assertTrue(AppDriver.runUntil { form(activity).countryField.text.toString() == "Grace" })
        form(activity).stateField.setText("Brewster")
        assertTrue(AppDriver.tap(activity.getString(R.string.btn_edit_customer)))
        assertTrue(AppDriver.runUntil {
            // Polls the server's copy by the customer's id until the new last name is there.
            CustomersDriver.serverCustomerById(account, customer.id!!).get("last_name")?.asString == "Brewster"
        })
    }
}
