package field.service.schedule.management.software.start

import android.view.View
import field.service.schedule.management.software.R
import field.service.schedule.management.software.dashboard.ui.TutorialActivity
import field.service.schedule.management.software.login.ui.WelcomeScreenActivity
import field.service.schedule.management.software.settings.SettingsDriver
import field.service.schedule.management.software.signup.ui.BusinessProfileSetupActivity
import field.service.schedule.management.software.signup.ui.BusinessTypeActivity
import field.service.schedule.management.software.signup.ui.RegistrationActivity
import field.service.schedule.management.software.signup.ui.ServiceSelectionActivity
import field.service.schedule.management.software.signup.ui.VerificationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Sign-up, from the launcher's welcome screens through every step the app joins, to the screen it opens for the new account. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    @Test
    fun aNewUserSignsUpFromTheWelcomeScreens() {
        SettingsDriver.online()
        val welcome = AppDriver.followNext(AppDriver.start(AppDriver.launcherIntent())) as WelcomeScreenActivity
        val create = ArrayList<View>().also { welcome.window.decorView.findViewsWithText(it, welcome.getString(R.string.btn_create_an_account), View.FIND_VIEWS_WITH_TEXT) }
        create.single().performClick()

        val registration = AppDriver.followNext(welcome) as RegistrationActivity
        registration.binding.firstNameInput.setText("Ada")
        registration.binding.lastNameInput.setText("Field")
        registration.binding.emailInput.setText("newco@example.com")
        registration.binding.passwordInput.setText("secret1")
        registration.binding.phoneInput.setText("6175550100")
        registration.binding.nextButton.performClick()

        val verification = AppDriver.followNext(registration) as VerificationActivity
        verification.binding.pinField.setText(AppDriver.OTP)
        AppDriver.runUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnOk) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()

        val type = AppDriver.followNext(verification) as BusinessTypeActivity
        type.binding.cardFirst.performClick()
        (type.binding as app.ui.binding.BusinessTypeBinding2).continueButton.performClick()

        val profile = AppDriver.followNext(type) as BusinessProfileSetupActivity
        shadowOf(profile).nextStartedActivity   // its location permission request, left unanswered
        profile.binding.etName.setText("Field Co")
        profile.binding.etPhone.setText("6175550100")
        profile.binding.llPropertyAddress.run {
            actvAddress.setText("1 Main St, Boston", false)   // as a picked suggestion sets it
            etStreet1.setText("1 Main St")
            etCity.setText("Boston")
            etState.setText("MA")
            etCountry.setText("United States")
        }
        profile.binding.saveButton.performClick()

        val services = AppDriver.followNext(profile) as ServiceSelectionActivity
        AppDriver.runUntil { services.binding.serviceList.childCount > 0 }
        services.binding.serviceList.getChildAt(0).performClick()
        services.binding.nextButton.performClick()

        // Signed up: the app opens its free-trial tutorial (remote config offers a trial) and no
        // longer resumes the set-up.
        assertEquals(TutorialActivity::class.java.name, AppDriver.nextStartedClass(services))
        assertEquals(-1, services.viewModel.preferences.getInt("setup_step", 0))
    }
}
