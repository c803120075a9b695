/*
 * Passes a chosen image file to the edit activity's showProfileImage, for use as a File callback.
 */
package app.settings.listeners

import field.service.schedule.management.software.settings.ui.EditBusinessProfileActivity
import java.io.File

class ProfileImageAction(private val activity: EditBusinessProfileActivity) : Function1<File, Unit> {
    override fun invoke(it: File) {
        activity.showProfileImage(it)
    }
}
