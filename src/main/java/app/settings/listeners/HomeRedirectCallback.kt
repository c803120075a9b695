/*
 * Handles the result of a screen launched from SettingsFragment: only RESULT_OK reapplies the
 * stored language and restarts at HomeActivity, and other result codes leave everything unchanged.
 */
package app.settings.listeners

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import app.util2.LocaleHelper
import field.service.schedule.management.software.dashboard.ui.HomeActivity

class HomeRedirectCallback(private val fragment: SettingsFragment) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val locateCode = fragment.viewModel.preferences.getString("current_language_code", "")
            // The let skips only a null value, so setLocale runs before HomeActivity starts and
            // the new screen is built in that locale.
            locateCode?.let { LocaleHelper.setLocale(fragment.requireActivity(), locateCode) }
            val intent = Intent(fragment.requireContext(), HomeActivity::class.java)
            intent.putExtra("is_from", 0)
            fragment.startActivity(intent)
            // Finishing the host activity removes the settings screen from the back stack behind
            // the new HomeActivity.
            fragment.activity?.finish()
        }
    }
}
