/*
 * Checks under Robolectric that the customer form refuses to save without a first name or with a
 * malformed e-mail. open starts the form, putting a customer id only when one is given, and form
 * casts its binding. After the create button is tapped, shows polls the window's own view tree
 * through texts for the expected message string.
 */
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

/** The customer form's checks: a first name and a valid e-mail are required before saving. */
@RunWith(RobolectricTestRunner::class)
class CreateCustomerChecksTest {
    private fun open(customerId: Int? = null): CreateOrEditCustomerActivity =
        CustomersDriver.start(CreateOrEditCustomerActivity::class.java) {
            // With no id, no extra is put at all, so the form starts without a customer to load.
            if (customerId != null) putExtra("customer_id", customerId)
        } as CreateOrEditCustomerActivity

    private fun form(activity: CreateOrEditCustomerActivity) = activity.binding as CreateCustomerBinding

    /**
     * runUntil's result is returned, so the tests' assertTrue fails when the message never appears
     * among the window's texts.
     */
    private fun shows(activity: CreateOrEditCustomerActivity, res: Int) =
        AppDriver.runUntil { activity.getString(res) in texts(activity.window.decorView) }

    /** Every text in the window, the snackbar's too while it is still sliding in. */
    private fun texts(v: android.view.View): List<String> =
        (if (v is android.widget.TextView) listOf(v.text.toString()) else emptyList()) +
            ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun aCustomerWithoutAFirstNameIsRefused() {
        CustomersDriver.signIn()
        val activity = open()
        // Only a valid e-mail is entered, so the missing first name is the one check left to
        // refuse the save.
        form(activity).emailField.setText("ada@example.com")
        assertTrue(AppDriver.tap(activity.getString(R.string.btn_create_customer)))
        assertTrue(shows(activity, R.string.msg_first_name))
    }

    @Test
    fun anInvalidEmailIsRefused() {
        CustomersDriver.signIn()
        val activity = open()
        // countryField gets a first name here, so the first-name check passes and only the
        // malformed e-mail remains to be refused.
        form(activity).countryField.setText("Ada")
        form(activity).emailField.setText("not-an-email")
        assertTrue(AppDriver.tap(activity.getString(R.string.btn_create_customer)))
        assertTrue(shows(activity, R.string.msg_valid_email))
    }
}
