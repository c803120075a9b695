/*
 * Handles the result of the email-hint picker on the registration screen. A successful pick copies
 * email, first name and last name from the returned Credential into the view model and moves focus
 * to the password. Any other result logs the dismiss event and returns focus to the email input.
 * Either way, the soft keyboard is then shown for the focused field.
 */
package app.signup.callbacks

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.credentials.Credential
import field.service.schedule.management.software.signup.ui.RegistrationActivity

class HintResultListener(private val activity: RegistrationActivity) :
        ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Both branches assign these vals, which Kotlin requires before the shared showSoftInput
        // call below.
        val manager: InputMethodManager
        val editText: EditText
        if (result.resultCode == Activity.RESULT_OK) {
            val extras = result.data
            // If the intent or the credential is absent, the fields below are all set to null.
            val credential = extras?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
            activity.viewModel.emailData.value = credential?.id
            activity.viewModel.firstNameData.value = credential?.givenName ?: credential?.givenName

            activity.viewModel.lastNameData.value = credential?.familyName
            activity.binding.passwordInput.requestFocus()

            manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            editText = activity.binding.passwordInput
        } else {
            app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, RegistrationActivity.emailPopupDismissEvent.value)
            activity.binding.emailInput.requestFocus()
            manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            editText = activity.binding.emailInput
        }

        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
