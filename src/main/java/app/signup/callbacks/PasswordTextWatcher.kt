/*
 * Treats the password as required after each edit. A null, empty or space-only value in the view
 * model sets the password error and refocuses the input; anything else clears the error.
 */
package app.signup.callbacks

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import field.service.schedule.management.software.R
import field.service.schedule.management.software.signup.ui.RegistrationActivity

class PasswordTextWatcher(private val activity: RegistrationActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        activity.binding.passwordLayout.isErrorEnabled = true
        val password = activity.viewModel.passwordData.value as String?
        if (TextUtils.isEmpty(password?.trim())) {
            activity.binding.passwordLayout.error = activity.getString(R.string.msg_password)
            activity.binding.passwordInput.requestFocus()
        } else {
            activity.binding.passwordLayout.isErrorEnabled = false
            activity.binding.passwordLayout.error = null
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
