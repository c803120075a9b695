package field.service.schedule.management.software.start

import android.view.View
import field.service.schedule.management.software.R
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.dashboard.ui.SetupAccountActivity
import field.service.schedule.management.software.dashboard.ui.TutorialActivity
import field.service.schedule.management.software.dashboard.ui.WelcomeUserActivity
import field.service.schedule.management.software.staff.ui.SelectServiceActivity
import field.service.schedule.management.software.login.ui.WelcomeScreenActivity
import field.service.schedule.management.software.settings.SettingsDriver
import field.service.schedule.management.software.signup.ui.BusinessProfileSetupActivity
import field.service.schedule.management.software.signup.ui.BusinessTypeActivity
import field.service.schedule.management.software.signup.ui.RegistrationActivity
import field.service.schedule.management.software.signup.ui.ServiceSelectionActivity
import field.service.schedule.management.software.signup.ui.VerificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Sign-up, from the launcher's welcome screens through every step the app joins and the tutorial's
 * free trial, then the app started again: the account set-up screen, up to home.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    @Test
    fun aNewUserSignsUpStartsTheTrialAndSetsUpTheAccount() {
        SettingsDriver.online()
        val welcome = AppDriver.followNext(AppDriver.start(AppDriver.launcherIntent())) as WelcomeScreenActivity
        assertTrue(AppDriver.tap(welcome.getString(R.string.btn_create_an_account)))

        val registration = AppDriver.followNext(welcome) as RegistrationActivity
        registration.binding.firstNameInput.setText("Ada")
        registration.binding.lastNameInput.setText("Field")
        registration.binding.emailInput.setText("newco@example.com")
        registration.binding.passwordInput.setText("secret1")
        registration.binding.phoneInput.setText("6175550100")
        assertTrue(AppDriver.tap(registration.getString(R.string.lbl_create_account)))

        val verification = AppDriver.followNext(registration) as VerificationActivity
        verification.binding.pinField.setText(AppDriver.OTP)
        AppDriver.runUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnOk)?.isShown == true }
        AppDriver.touch(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk))

        val type = AppDriver.followNext(verification) as BusinessTypeActivity
        assertTrue(AppDriver.tap(type.getString(R.string.msg_company)))
        AppDriver.touch((type.binding as app.ui.binding.BusinessTypeBindingImpl).continueButton)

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
        assertTrue(AppDriver.tap(profile.getString(R.string.btn_next)))

        val services = AppDriver.followNext(profile) as ServiceSelectionActivity
        AppDriver.runUntil { services.binding.serviceList.childCount > 0 }
        // The first visit shows its one-time tip over the list; a touch on it closes it.
        assertTrue(AppDriver.tap(services.getString(R.string.title_spotlight_service_selection)))
        // Next waits for a ticked category.
        assertTrue(AppDriver.tap(services.getString(R.string.btn_next)))
        AppDriver.settle(1_000)
        assertEquals(null, shadowOf(services).peekNextStartedActivity())
        assertTrue(AppDriver.tap("Cleaning"))
        assertTrue(AppDriver.tap(services.getString(R.string.btn_next)))

        // Signed up: the app opens its free-trial tutorial (remote config offers a trial) and no
        // longer resumes the set-up.
        val tutorial = AppDriver.followNext(services) as TutorialActivity
        assertEquals(-1, services.viewModel.preferences.getInt("setup_step", 0))
        // Starting the trial buys nothing: the account stays on the trial plan.
        assertTrue(AppDriver.runUntil { "Start your free trial" in AppDriver.screenTexts(tutorial) })   // its first page, the stand-in's
        assertTrue(AppDriver.tap(tutorial.getString(R.string.lbl_start_free_trial)))
        assertEquals(WelcomeUserActivity::class.java.name, AppDriver.nextStartedClass(tutorial))
        val token = services.viewModel.preferences.getString("user_authentication_token", "")
        val plan = SettingsDriver.data(AppDriver.call("GET", "users/user_profile_get", token = token)).getAsJsonObject("user").getAsJsonObject("subscription_detail")
        assertEquals(listOf("trial", "Trial", "true"), listOf("plan_code", "plan_name", "is_trial").map { plan.get(it).asString })

        // The app started again: the account's set-up is still pending.
        val setup = AppDriver.followNext(AppDriver.start(AppDriver.launcherIntent())) as SetupAccountActivity
        // Its business sizes come with the set-up document (the loading dialog closes on it).
        assertTrue(AppDriver.runUntil { app.util2.LoadingDialogManager.progressDialog == null })
        AppDriver.settle(500)
        assertEquals(4, setup.binding.firstList.adapter!!.itemCount)
        assertTrue(AppDriver.tap(setup.getString(R.string.msg_select_industries)))
        val industries = AppDriver.followNext(setup) as SelectServiceActivity
        val list = industries.binding.serviceList
        assertTrue(AppDriver.runUntil { list.adapter!!.itemCount > 0 })
        AppDriver.drawFrames(list.rootView)
        AppDriver.touch(list.findViewHolderForAdapterPosition(0)!!.itemView)
        AppDriver.touch((industries.binding as app.ui.binding.ProfileFragment).btnSave)
        shadowOf(setup).receiveResult(industries.intent, shadowOf(industries).resultCode, shadowOf(industries).resultIntent)
        assertTrue(AppDriver.runUntil { setup.viewModel.selectedIndustryIds.isNotEmpty() })

        // No business size picked: refused.
        assertTrue(AppDriver.tap(setup.getString(R.string.btn_start)))
        assertTrue(AppDriver.runUntil { setup.getString(R.string.msg_select_business_size) in AppDriver.dialogTexts() })
        assertTrue(AppDriver.tap(setup.getString(R.string.btn_ok)))
        assertTrue(AppDriver.tap("2-3 Staff"))
        assertTrue(AppDriver.tap(setup.getString(R.string.btn_start)))
        val home = AppDriver.followNext(setup) as HomeActivity
        // The first home after the set-up offers the app on a desktop computer, in words.
        val offer = listOf(home.getString(R.string.title_promote_desktop), home.getString(R.string.msg_promote_desktop))
        assertTrue(AppDriver.dialogTexts().toString(), AppDriver.runUntil { AppDriver.dialogTexts().containsAll(offer) })
        val user = SettingsDriver.data(AppDriver.call("GET", "users/user_profile_get", token = token)).getAsJsonObject("user")
        assertEquals("2-3 Staff" to false, user.get("business_size").asString to user.get("is_fc_setup_pending").asBoolean)
        // The billing page names the account's plan.
        val billing = SettingsDriver.drawer(home, 13)
        assertTrue(AppDriver.runUntil { "Trial" in AppDriver.screenTexts(billing.requireActivity()) })
    }
}
