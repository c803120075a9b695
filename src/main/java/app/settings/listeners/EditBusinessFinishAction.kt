/*
 * Sets RESULT_OK on the business-profile edit screen and closes it, so its caller receives an OK
 * result.
 */
package app.settings.listeners

import android.app.Activity
import field.service.schedule.management.software.settings.ui.EditBusinessProfileActivity

class EditBusinessFinishAction(
    private val activity: EditBusinessProfileActivity
) : Function0<Unit> {
    override fun invoke() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }
}
