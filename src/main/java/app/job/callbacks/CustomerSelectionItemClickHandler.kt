/*
 * Handles a click on a customer row in CustomerSelectionActivity: id indexes the activity's
 * customers list and position picks the action. Position 0 returns the customer, plus one property
 * when one can be chosen, as the activity result and closes the screen. Position 1 dials the
 * customer and 2 emails them, but a blank phone or email opens the add-customer sheet instead. Any
 * exception in these steps is caught and printed, so a bad index or cast leaves the screen as it
 * was.
 */
package app.job.callbacks

import android.app.Activity
import android.content.Intent
import app.util2.AppUtils
import field.service.schedule.management.software.database.models.PropertyWithTaxBean
import field.service.schedule.management.software.job.ui.CustomerSelectionActivity

class CustomerSelectionItemClickHandler(private val context: CustomerSelectionActivity) :
    (Int, Int) -> Unit {

    override fun invoke(id: Int, position: Int) {

        try {
            val client = context.customers[id as Int]
            when (position as Int) {
                0 -> {
                    val intent = Intent()
                    intent.putExtra(
                        "customer_bean",
                        client.clientWithPropertyBean?.customerBean
                    )
                    // Entries whose property is flagged destroy are dropped; entries with a null
                    // property or a null flag are kept.
                    val properties = client.clientWithPropertyBean?.properties?.filter { prop ->
                        prop?.propertyBean?.destroy != true
                    }
                    val defaultProperty =
                        properties?.firstOrNull { prop -> prop?.propertyBean?.isDefaultAddress == true }
                    // A lone remaining property is sent even if it is not marked default;
                    // otherwise the first default one is sent, and with none no property_bean
                    // extra is added. Example: three properties, one destroyed and one default,
                    // leave two, so the default one is sent.
                    if (properties?.size == 1) {
                        intent.putExtra(
                            "property_bean",
                            (properties.single()) as PropertyWithTaxBean
                        )
                    } else if (defaultProperty != null) {
                        intent.putExtra(
                            "property_bean",
                            defaultProperty
                        )
                    }
                    context.setResult(Activity.RESULT_OK, intent)
                    context.finish()
                }
                1 -> {
                    val phone = client.clientWithPropertyBean?.customerBean?.phoneNumber
                    if (phone == null || phone.isBlank()) {
                        val authToken =
                            context.viewModel.preferences.getString(
                                "user_authentication_token",
                                ""
                            ) ?: ""
                        // The second argument is 1 for a missing phone, while the email branch
                        // passes 0; a missing customer id is sent as 0.
                        context.checkAndShowAddCustomerSheet(
                            authToken,
                            1,
                            client.clientWithPropertyBean?.customerBean?.id ?: 0
                        )
                        return
                    }

                    AppUtils.dialPhone(context, client.clientWithPropertyBean?.customerBean?.phoneNumber)
                }
                2 -> {
                    val email = client.clientWithPropertyBean?.customerBean?.email
                    if (email == null || email.isBlank()) {
                        val authToken =
                            context.viewModel.preferences.getString(
                                "user_authentication_token",
                                ""
                            ) ?: ""
                        context.checkAndShowAddCustomerSheet(
                            authToken, 0,
                            client.clientWithPropertyBean?.customerBean?.id ?: 0
                        )
                        return
                    }
                    AppUtils.sendEmail(context, email)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
