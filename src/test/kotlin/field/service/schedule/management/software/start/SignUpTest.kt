package field.service.schedule.management.software.start

import android.content.Intent
import field.service.schedule.management.software.signup.ui.RegistrationActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-up: the registration form creates the account on the server and moves on to the next step. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    @Test
    fun registrationCreatesTheAccount() {
        val registration = AppDriver.start(Intent(AppDriver.context, RegistrationActivity::class.java)) as RegistrationActivity
        registration.binding.firstNameInput.setText("Ada")
        registration.binding.lastNameInput.setText("Field")
        registration.binding.emailInput.setText("newco@example.com")
        registration.binding.passwordInput.setText("secret1")
        registration.binding.phoneInput.setText("6175550100")
        registration.binding.nextButton.performClick()
        assertNotNull(AppDriver.nextStartedClass(registration))
        // The server now knows the account: signing in with it succeeds.
        val answer = AppDriver.call("POST", "users/sign_in", mapOf("email" to "newco@example.com", "password" to "secret1"))
        assertTrue(answer, answer.contains("\"responseCode\":200"))
    }
}
