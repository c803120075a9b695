/*
 * Tests the add-property screen, which saves to the server, and the add-address screen, which
 * returns its address as an activity result. Both build on one AddProperty from address(). For the
 * property screen, its fields are typed into the form. For the address screen, it is passed whole
 * as the "data" extra. The type() helper touches each field before setting its text, so the field
 * is focused the way a finger would focus it. Outcomes are read from the screen texts, a dialog,
 * the server's property list, or the finished activity's result.
 */
package field.service.schedule.management.software.customers

import android.app.Activity
import app.ui.binding.AddAddressBindingImpl
import app.ui.binding.AddPropertyBindingImpl
import com.velrevo.model.AddProperty
import field.service.schedule.management.software.R
import field.service.schedule.management.software.customer.ui.AddAddressActivity
import field.service.schedule.management.software.customer.ui.AddPropertyActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * Add a property to a customer (the property screen saves it on the server) and enter an address
 * (the address screen hands it back to the customer form), with the address checks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BackgroundFilterShadow::class])
class PropertyAndAddressTest {
    /**
     * A null street makes both street1 and address null. Otherwise address is the street plus ",
     * London", for example "1 Bletchley Park, London".
     */
    private fun address(street: String?) = AddProperty(street1 = street, city = "London", province = "Greater London",
        country = "United Kingdom", postalCode = "N1 9GU", address = street?.let { "$it, London" })

    private fun type(field: android.widget.EditText, text: String) {
        AppDriver.touch(field)
        field.setText(text)
    }

    /** The add-property form's fields, typed as [address] holds them (the street left empty when null). */
    private fun typeAddress(binding: AddPropertyBindingImpl, street: String?) = with(binding.formBinding) {
        // Only city, province, country and postal code are read from this. address() always sets
        // them, so the !! calls hold.
        val a = address(street)
        // With a null street, etStreet1 is left as it was, so the form has no street.
        street?.let { type(etStreet1, it) }
        type(etCity, a.city!!); type(etState, a.province!!); type(etCountry, a.country!!); type(etZipcode, a.postalCode!!)
    }

    /** A save refused for a missing street leaves Save enabled: the street typed, Save saves. */
    @Test
    fun aPropertyRefusedForItsStreetIsSavedOnceItHasOne() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Ada Lovelace")
        val activity = CustomersDriver.start(AddPropertyActivity::class.java) { putExtra("customer_id", customer.id) } as AddPropertyActivity
        val binding = activity.binding as AddPropertyBindingImpl
        // The form is typed without a street, so the first save has to be refused.
        typeAddress(binding, null)
        AppDriver.touch(binding.saveButton)
        assertTrue(AppDriver.runUntil { activity.getString(R.string.msg_street_address) in AppDriver.screenTexts(activity) })
        // The same activity and the same Save button are used again. A second save succeeding
        // shows the refusal left Save enabled.
        type(binding.formBinding.etStreet1, "12 Analytical Row")
        AppDriver.touch(binding.saveButton)
        assertTrue(AppDriver.runUntil {
            // Success is checked on the server, not on screen, by matching street1 across the
            // customer's server properties.
            CustomersDriver.serverProperties(account, customer.id!!).any { it.get("street1")?.asString == "12 Analytical Row" }
        })
    }

    /** A save the server refuses (the customer was removed on another device) leaves Save usable again. */
    @Test
    fun aPropertyRefusedByTheServerLeavesSaveUsable() {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.localCustomer(account, "Grace Hopper")
        val activity = CustomersDriver.start(AddPropertyActivity::class.java) { putExtra("customer_id", customer.id) } as AddPropertyActivity
        val binding = activity.binding as AddPropertyBindingImpl
        typeAddress(binding, "1 Harvard Yard")
        // The customer is deleted on the server after the form is filled but before Save. This
        // makes the server refuse the property.
        AppDriver.call("DELETE", "customers/${customer.id}", token = account.token)
        AppDriver.touch(binding.saveButton)
        // The refusal is expected as the server's message in a dialog, not in the screen's own
        // texts.
        assertTrue(AppDriver.runUntil { "Customer not found" in AppDriver.dialogTexts() })
        assertTrue(AppDriver.tap(activity.getString(R.string.btn_ok)))
        // This is read right after OK is tapped, without waiting.
        assertTrue(binding.saveButton.isEnabled)
    }

    @Test
    fun anAddressWithoutAStreetIsRefused() {
        CustomersDriver.signIn()
        val activity = CustomersDriver.start(AddAddressActivity::class.java) {
            putExtra("is_from", AddAddressActivity.AddressFlow.ADD_BILLING_ADDRESS.from)
            // A billing address with no street, so submitting it must show the street message.
            putExtra("data", address(null))
        } as AddAddressActivity
        AppDriver.touch((activity.binding as AddAddressBindingImpl).submitButton)
        assertTrue(AppDriver.runUntil { activity.getString(R.string.msg_street_address) in AppDriver.screenTexts(activity) })
    }

    @Test
    fun aBillingAddressIsHandedBackToTheCustomerForm() {
        CustomersDriver.signIn()
        val activity = CustomersDriver.start(AddAddressActivity::class.java) {
            putExtra("is_from", AddAddressActivity.AddressFlow.ADD_BILLING_ADDRESS.from)
            putExtra("data", address("1 Bletchley Park"))
        } as AddAddressActivity
        AppDriver.touch((activity.binding as AddAddressBindingImpl).submitButton)
        assertTrue(AppDriver.runUntil { activity.isFinishing })
        // The result code is RESULT_OK, and the result intent carries the AddProperty back under
        // the same "data" key it came in with.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getParcelableExtra<AddProperty>("data")
        assertEquals("1 Bletchley Park", result?.street1)
    }
}
