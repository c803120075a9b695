/*
 * Checks the registration email after each edit and sets or clears the error on emailLayout. It
 * reads the value held in the view model, not the Editable passed in. When it shows an error, it
 * also moves focus back to emailInput.
 */
package app.signup.callbacks

import android.text.Editable
import android.text.TextWatcher
import app.util2.AppUtils
import field.service.schedule.management.software.R
import field.service.schedule.management.software.signup.ui.RegistrationActivity

class EmailTextWatcher(private val activity: RegistrationActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        activity.binding.emailLayout.isErrorEnabled = true
        val emailLabel = activity.viewModel.emailData.value as String?
        if (emailLabel == null || emailLabel.isEmpty()) {
            activity.binding.emailLayout.error =
                activity.getString(R.string.msg_email)
            activity.binding.emailInput.requestFocus()
        } else {
            if (AppUtils.isValidEmail(emailLabel)) {
                activity.binding.emailLayout.isErrorEnabled = false
                activity.binding.emailLayout.error = null
            } else {
                activity.binding.emailLayout.error =
                    activity.getString(R.string.msg_valid_email)
                activity.binding.emailInput.requestFocus()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
