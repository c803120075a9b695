/*
 * Function object that passes a chosen photo file to the customer screen's setProfileImage, for
 * use wherever a (File) -> Unit callback is expected.
 */
package app.ui.callbacks

import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity
import java.io.File

class ProfilePhotoCallback(val activity: CreateOrEditCustomerActivity): (File) -> Unit {
    override fun invoke(file: File) {
        activity.setProfileImage(file)
    }
}
