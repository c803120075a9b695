package app.subservice.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.services.ui.CreateSubServiceActivity

class SettingsResultHandler(private val activity: CreateSubServiceActivity) : (ActivityResult) -> Unit {
    override fun invoke(it: ActivityResult) {
        // Any other result code, including a cancelled return from settings, leaves the user and
        // currency untouched.
        if (it.resultCode == Activity.RESULT_OK) {
            // The user is re-read first because loadCurrency takes its code from user.
            activity.viewModel.user = activity.viewModel.loadUser()
            activity.viewModel.loadCurrency()
        }
    }
}
