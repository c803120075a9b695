/*
 * Submits verification as soon as the PIN field reports complete input. The entered text itself is
 * not used here, and true is always returned.
 */
package app.signup.callbacks

import com.poovam.pinedittextfield.PinField
import field.service.schedule.management.software.signup.ui.VerificationActivity

class EnteredTextValidator(private val activity: VerificationActivity) : PinField.OnTextCompleteListener {

    override fun onTextComplete(enteredText: String): Boolean {
        activity.submitVerification()
        return true
    }
}
