package field.service.schedule.management.software.start

import android.content.Context
import android.hardware.biometrics.BiometricManager
import field.service.schedule.management.software.R
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.signup.ui.LoginPinActivity
import app.ui.binding.ProfileDetailsBinding
import field.service.schedule.management.software.settings.SettingsDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/** PIN login: the lock screen the splash opens for a signed-in user with a PIN. */
@RunWith(RobolectricTestRunner::class)
class PinLoginTest {
    @Before
    fun freshProcess() = AppDriver.freshProcess()

    private fun pinScreen(): LoginPinActivity {
        AppDriver.context.getSharedPreferences("AppPref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_login", true).putString("pin", "2468")
            .putString("login_user_response", """{"id":5,"account_type":"company","login_pin_enabled":true}""").commit()
        // A device without enrolled biometrics: the PIN pad is the only way in.
        Shadow.extract<ShadowBiometricManager>(AppDriver.context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        return AppDriver.followNext(AppDriver.start(AppDriver.launcherIntent())) as LoginPinActivity
    }

    /** Touches the digits on the screen's keypad (C: its Clear key). */
    private fun type(pin: LoginPinActivity, digits: String) {
        val b = pin.binding
        val keys = listOf(b.tvKey0, b.tvKey1, b.tvKey2, b.tvKey3, b.tvKey4, b.tvKey5, b.tvKey6, b.tvKey7, b.tvKey8, b.tvKey9)
        digits.forEach { AppDriver.touch(if (it == 'C') b.ivClear.getChildAt(0) else keys[it - '0']) }
    }

    @Test
    fun theRightPinOpensTheDashboard() {
        val pin = pinScreen()
        type(pin, "249C68")
        assertEquals(HomeActivity::class.java.name, AppDriver.nextStartedClass(pin))
    }

    @Test
    fun aWrongPinIsRefused() {
        val pin = pinScreen()
        type(pin, "1090")
        AppDriver.settle(1_000)
        assertEquals(pin.getString(R.string.msg_wrong_pin), pin.binding.tvError.text.toString())
    }

    /** Settings' security switch: a PIN set up (typed, confirmed) is on for the server and the switch; a second tap turns it off. */
    @Test
    fun settingsTurnsThePinOnAndOff() {
        SettingsDriver.newProcess()
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        fun pinOn() = SettingsDriver.data(AppDriver.call("GET", "users/user_profile_get", token = account.token))
            .getAsJsonObject("user").get("login_pin_enabled")?.asBoolean
        val settings = SettingsDriver.settingsHome()
        val home = settings.requireActivity()
        val switch = (settings.binding as ProfileDetailsBinding).firstSwitch
        AppDriver.touch(switch)
        val setUp = AppDriver.followNext(home) as LoginPinActivity
        // Robolectric answers the latest request with an equal intent (extras aside), here the confirm
        // screen's: the set-up screen's answer goes to the settings under its own request code.
        val setUpRequest = shadowOf(home).nextStartedActivityForResult
        type(setUp, "2468")
        val confirm = AppDriver.followNext(setUp) as LoginPinActivity
        type(confirm, "2468")
        assertTrue(AppDriver.runUntil { confirm.isFinishing })
        shadowOf(setUp).receiveResult(confirm.intent, shadowOf(confirm).resultCode, shadowOf(confirm).resultIntent)
        home.activityResultRegistry.dispatchResult(setUpRequest.requestCode, shadowOf(setUp).resultCode, shadowOf(setUp).resultIntent)
        assertTrue(AppDriver.runUntil { switch.isChecked } && pinOn() == true)

        AppDriver.touch(switch)
        assertTrue(AppDriver.runUntil { pinOn() == false && settings.viewModel.userLiveData.value?.loginPinEnabled == false })
        assertFalse(switch.isChecked)
    }
}
