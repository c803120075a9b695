package app.signup.callbacks

import field.service.schedule.management.software.signup.ui.VerificationActivity

class EnteredTextValidator(private val activity: VerificationActivity) : e.p.a.b.a {

    /**
     * Any entered text is accepted and submits verification at once.
     */
    override fun a(enteredText: String): Boolean {
        activity.submitVerification()
        return true
    }
}
