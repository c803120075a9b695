/*
 * Passes each File it receives straight to the business profile activity's showProfileImage,
 * acting as a function-typed callback.
 */
package app.settings.listeners

import field.service.schedule.management.software.settings.ui.EditBusinessProfileActivity
import java.io.File

class BusinessProfileFileCallback(
    private val activity: EditBusinessProfileActivity
) : (File) -> Unit {

    override fun invoke(file: File) {
        activity.showProfileImage(file)
    }
}
