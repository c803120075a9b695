/*
 * Passes a chosen file to the customer activity, which sets it as the profile image.
 */
package app.ui.callbacks

import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity
import java.io.File

internal class FileResultHandler(private val activity: CreateOrEditCustomerActivity) :
    (File) -> Unit {
    override fun invoke(it: File) {
        activity.setProfileImage(it)
    }
}
