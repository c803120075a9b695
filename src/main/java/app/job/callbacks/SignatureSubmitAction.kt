/*
 * No-argument action for the signature screen that calls requestStoragePermissionAndSave.
 */
package app.job.callbacks

import field.service.schedule.management.software.job.ui.SignatureActivity

class SignatureSubmitAction(private val activity: SignatureActivity) : () -> Unit {
    override fun invoke() {
        activity.requestStoragePermissionAndSave()
    }
}
