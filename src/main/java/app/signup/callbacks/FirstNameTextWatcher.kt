/*
 * Shows a required-field error on firstNameLayout while the view model's first name is blank and
 * clears it otherwise, returning focus to the input on error.
 */
package app.signup.callbacks

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import field.service.schedule.management.software.R
import field.service.schedule.management.software.signup.ui.RegistrationActivity

class FirstNameTextWatcher(private val activity: RegistrationActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        activity.binding.firstNameLayout.isErrorEnabled = true
        val firstName = activity.viewModel.firstNameData.value as String?
        if (TextUtils.isEmpty(firstName?.trim())) {
            activity.binding.firstNameLayout.error = activity.getString(R.string.msg_first_name)
            activity.binding.firstNameInput.requestFocus()
        } else {
            activity.binding.firstNameLayout.isErrorEnabled = false
            activity.binding.firstNameLayout.error = null
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
