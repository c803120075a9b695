package app.staff.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity

/**
 * Result of the sign-up a guest is sent to when the guest's staff limit is reached: once signed
 * up, the guest counts are dropped and the user is read again (a still-guest user reloads them).
 */
class ProfileSaveDialogListener(private val activity: StaffProfileCreateActivity) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.staffViewModel.guestUser = null
            activity.staffViewModel.loadUser()
        }
    }
}
