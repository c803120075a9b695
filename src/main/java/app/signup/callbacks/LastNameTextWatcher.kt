/*
 * Applies the same blank check as the first-name watcher to the last name. While the view model's
 * value is blank, an error shows on lastNameLayout and focus returns to its input; otherwise the
 * error is cleared.
 */
package app.signup.callbacks

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import field.service.schedule.management.software.R
import field.service.schedule.management.software.signup.ui.RegistrationActivity

class LastNameTextWatcher(private val activity: RegistrationActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        activity.binding.lastNameLayout.isErrorEnabled = true
        val lastName = activity.viewModel.lastNameData.value as String?
        if (TextUtils.isEmpty(lastName?.trim())) {
            activity.binding.lastNameLayout.error = activity.getString(R.string.msg_last_name)
            activity.binding.lastNameInput.requestFocus()
        } else {
            activity.binding.lastNameLayout.isErrorEnabled = false
            activity.binding.lastNameLayout.error = null
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
