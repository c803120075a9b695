/*
 * Requires a non-blank phone number after each edit, using the view model's value rather than the
 * Editable. Besides the layout error, it toggles phoneErrorView: VISIBLE while the value is blank,
 * GONE once any non-space character is present.
 */
package app.signup.callbacks

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import field.service.schedule.management.software.R
import field.service.schedule.management.software.signup.ui.RegistrationActivity

class PhoneTextWatcher(private val activity: RegistrationActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        activity.binding.phoneLayout.isErrorEnabled = true
        val phone = activity.viewModel.phoneData.value as String?
        if (TextUtils.isEmpty(phone?.trim())) {
            activity.binding.phoneLayout.error = activity.getString(R.string.msg_phone_blank)
            activity.binding.phoneInput.requestFocus()
            activity.binding.phoneErrorView.visibility = View.VISIBLE
        } else {
            activity.binding.phoneLayout.isErrorEnabled = false
            activity.binding.phoneLayout.error = null
            activity.binding.phoneErrorView.visibility = View.GONE
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
