/*
 * Collects a four-digit PIN and acts on it in one of three modes chosen by the is_login_pin and
 * is_confirm_pin intent extras. It can check the PIN against the stored "pin", check it against a
 * "temp_pin" saved by an earlier instance, or save the PIN as "temp_pin" and launch a second
 * instance of itself to confirm it. Input arrives through handlePinInput, where an empty string
 * deletes the last digit. In login mode, onCreate builds a BiometricPrompt and startBiometricAuth
 * shows it with a keystore-backed cipher. A confirmed PIN is saved through the view model, and a
 * shared loading dialog stays up while LoginPinObserver watches the result.
 */
package field.service.schedule.management.software.signup.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.ui.binding.LoginPinBinding
import app.network.callback.SettingsRepository
import app.signup.callbacks.ErrorHideRunnable
import app.signup.callbacks.LoginPinBiometricCallback
import app.signup.callbacks.LoginPinObserver
import app.signup.callbacks.LoginResultHandler
import app.signup.callbacks.PinClearAnimationListener
import app.category.callbacks.UserSessionViewModel
import app.ui2.ProgressDialog
import app.util2.AppUtils
import app.util2.EventNames
import app.util2.LoadingDialogManager
import app.util2.PreferenceUtils
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import java.security.InvalidKeyException
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class LoginPinActivity : BaseActivity() {


    /**
     * Supplies the preferences holding "pin" and "temp_pin", the current user, and the profile
     * update used when a new PIN is confirmed.
     */
    val pinViewModel: UserSessionViewModel by viewModels()

    lateinit var binding: LoginPinBinding
    /**
     * Holds the digits typed so far, from zero to four characters, and is exposed as a plain field
     * so other classes can read and reset it directly.
     */
    @JvmField var pinInput: String = ""

    /**
     * True only when is_login_pin is true and is_confirm_pin is false. It drives the toolbar
     * title, the back icon and the enabled flag on the binding.
     */
    private var isLogin = false

    /**
     * Assigned only in login mode when biometrics are available, so startBiometricAuth must not
     * run before onCreate has set it.
     */
    private lateinit var biometricPrompt: BiometricPrompt
    val keyAlias = "Northwind"
    /**
     * Every removeCallbacks call on this handler is skipped while it is null.
     */
    var handler: Handler? = null
    val timeoutRunnable = ErrorHideRunnable(this)

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Each call changes pinInput by one step and then refreshes the dot count. For example, "12"
     * with an empty number becomes "1", while "1234" with "7" stays "1234" because digits past the
     * fourth are dropped.
     */
    fun handlePinInput(number: String) {
        if (number.isEmpty()) {
            if (pinInput.isNotEmpty()) pinInput = pinInput.substring(0, pinInput.length - 1)
        } else if (pinInput.length < 4) pinInput += number
        binding.setCount(pinInput.length)

        // Checking starts only at exactly four digits, so shorter input just updates the dots.
        if (pinInput.length == 4) {
            if (intent.getBooleanExtra("is_login_pin", false) || intent.getBooleanExtra(
                    "is_confirm_pin", false
                )
            ) {    //Verify the login pin or confirm a new one
                // With the outer test passed, this branch runs whenever is_login_pin is true. The
                // confirm branch runs only for is_login_pin=false with is_confirm_pin=true.
                if (intent.getBooleanExtra(
                        "is_login_pin", false
                    ) || !intent.getBooleanExtra("is_confirm_pin", false)
                ) {

                    // The comparison ignores case, which does not matter for digits, and compares
                    // the input with the PIN stored under "pin".
                    if (pinInput.equals(
                            pinViewModel.preferences
                                .getString("pin", ""),
                            true
                        )
                    ) {
                        binding.tvError.visibility = View.VISIBLE
                        binding.tvError.text = getString(R.string.msg_correct_pin)
                        binding.tvError.setTextColor(
                            ContextCompat.getColor(
                                this, R.color.textColorBlueA2
                            )
                        )
                        // Cancels any pending error-hiding callback so it cannot run against this
                        // activity after it finishes.
                        handler?.removeCallbacks(timeoutRunnable)

                        val intent = Intent(this, HomeActivity::class.java)
                        startActivity(intent)
                        // Finishing removes the PIN screen, so pressing back on the home screen
                        // does not return here.
                        finish()
                    } else {
                        val animShake = AnimationUtils.loadAnimation(this, R.anim.shake)
                        binding.tvError.visibility = View.VISIBLE
                        binding.tvError.text = getString(R.string.msg_wrong_pin)
                        binding.tvError.setTextColor(
                            ContextCompat.getColor(
                                this, R.color.colorRed56
                            )
                        )
                        binding.tvError.startAnimation(animShake)
                        binding.llPins.startAnimation(animShake)
                        // The listener is attached after the animation has started, and
                        // PinClearAnimationListener receives this activity.
                        animShake.setAnimationListener(PinClearAnimationListener(this))
                    }

                } else {   //For Confirm Pin Check
                    if (pinInput.equals(
                            pinViewModel.preferences
                                .getString("temp_pin", ""),
                            true
                        )
                    ) {

                        // A null connection value counts as offline, which leads to the internet
                        // dialog instead of the save.
                        if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
                            // The dialog is kept in the shared LoadingDialogManager so code
                            // outside this method, such as the observer, can reach it. It cannot
                            // be cancelled and fills the whole window.
                            LoadingDialogManager.progressDialog = ProgressDialog(this@LoginPinActivity)
                            LoadingDialogManager.progressDialog?.apply {
                                setCanceledOnTouchOutside(false)
                                setCancelable(false)
                            }
                            LoadingDialogManager.progressDialog?.let {
                                if (!it.isShowing) {
                                    LoadingDialogManager.progressDialog?.show()
                                }
                            }
                            LoadingDialogManager.progressDialog?.window?.setLayout(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )

                            // A missing user counts as false, and the inverse is sent. For
                            // example, loginPinEnabled=true sends false.
                            val isAllowPin =
                                pinViewModel.user?.loginPinEnabled ?: false
                            // The string becomes an Int, so leading zeros are lost: "0123" is sent
                            // as 123.
                            pinViewModel.updateAllUsersProfile(pinInput.toInt(), !isAllowPin)
                                .observe(this@LoginPinActivity, LoginPinObserver(this@LoginPinActivity))

                        } else {
                            AppUtils.showOkDialog2(
                                context = this@LoginPinActivity,
                                message = getString(R.string.default_internet_message)
                            )
                        }

                    } else {
                        val animShake = AnimationUtils.loadAnimation(this, R.anim.shake)
                        binding.tvError.visibility = View.VISIBLE
                        binding.tvError.text = getString(R.string.msg_mismatch_pin)
                        binding.tvError.setTextColor(
                            ContextCompat.getColor(
                                this, R.color.colorRed56
                            )
                        )
                        binding.tvError.startAnimation(animShake)
                    }

                }
            } else { //New Pin Set
                // The PIN is saved so that the confirming instance launched next can compare
                // against "temp_pin".
                PreferenceUtils.save(pinViewModel.preferences, "temp_pin", pinInput)

                // Starts a second instance in confirm mode, and LoginResultHandler receives its
                // result.
                val intent = Intent(this, LoginPinActivity::class.java)
                intent.putExtra("is_login_pin", false)
                intent.putExtra("is_confirm_pin", true)
                launchForResult(intent, LoginResultHandler(this))
            }
        }
    }

    fun startBiometricAuth() {
        val title = getString(R.string.title_fingerprint)
        val description = getString(R.string.lbl_login_fingerprint)
        val negativeButtonText = getText(R.string.btn_cancel)

        // build() rejects an empty title or an empty negative button text
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(description)
            .setNegativeButtonText(negativeButtonText)
            .build()

        // Create an AES key in the Android keystore that needs user authentication before use.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The key uses AES in CBC mode with PKCS7 padding and needs user authentication, so a
            // cipher built from it works only after the prompt succeeds.
            val keyGenParams =
                KeyGenParameterSpec.Builder(
                    keyAlias,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setUserAuthenticationRequired(true)
                    .build()

            try {
                val keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore"
                )
                keyGenerator.init(keyGenParams)
                keyGenerator.generateKey()
            } catch (e: Exception) {
                // Key generation failures are ignored here.
            }
        }

        // Below API 23 the cipher stays null.
        var cipher: Cipher? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cipher = Cipher.getInstance(
                KeyProperties.KEY_ALGORITHM_AES + "/"
                        + KeyProperties.BLOCK_MODE_CBC + "/"
                        + KeyProperties.ENCRYPTION_PADDING_PKCS7
            )
        }

        // load(null) opens the Android keystore without parameters. getKey gives null when the
        // alias has no key, and the safe cast also turns a non-secret key into null.
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        val secretKey = keyStore.getKey(keyAlias, null) as? SecretKey

        try {
            // Initialising the cipher for encryption binds the prompt to the authentication-bound
            // key through the CryptoObject.
            cipher?.init(Cipher.ENCRYPT_MODE, secretKey)

            biometricPrompt.authenticate(
                promptInfo, BiometricPrompt.CryptoObject(cipher!!)
            )
        } catch (e: InvalidKeyException) {
            // On an InvalidKeyException no prompt is shown, and the user falls back to entering
            // the PIN.
            return
        } catch (e: Exception) {
            // Any other failure shows the prompt without a crypto object.
            biometricPrompt.authenticate(promptInfo)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_login_pin
        )
        binding.lifecycleOwner = this
        binding.setActivity(this)

        // The same condition is tested again below to decide whether to offer biometric login.
        isLogin = intent.getBooleanExtra("is_login_pin", false)
                && !intent.getBooleanExtra("is_confirm_pin", false)
        binding.setEnabled(isLogin)
        setupToolbar(
            view = binding.toolbarElevation.root,
            title = if (isLogin) getString(R.string.title_login_pin) else getString(R.string.title_setup_security),
            backIconVisible = if (isLogin) View.GONE else View.VISIBLE,
        )
        binding.setCount(0)

        if (intent.getBooleanExtra("is_login_pin", false) && !intent.getBooleanExtra(
                "is_confirm_pin", false
            )
        ) {
            var biometricManager = BiometricManager.from(this)
            // The prompt is set up and shown only when canAuthenticate reports BIOMETRIC_SUCCESS
            // for the given flags. In every other case only the keypad is offered.
            if (biometricManager.canAuthenticate(0b1111) == BiometricManager.BIOMETRIC_SUCCESS) {
                // Create the Executor
                val executor = ContextCompat.getMainExecutor(this)

                // This callback receives our authentication results
                biometricPrompt = BiometricPrompt(
                    this@LoginPinActivity, executor, LoginPinBiometricCallback(
                        this
                    )
                )

                startBiometricAuth()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes any pending timeoutRunnable so it cannot touch views after the activity is
        // destroyed.
        handler?.removeCallbacks(timeoutRunnable)
    }

    override fun onBackPressed() {
        // The enabled value is a nullable binding property set from isLogin, so the analytics
        // event is sent only when backing out of the login screen.
        if (binding.enabled == true) {
            val eventLifeCycle = AppUtils.buildAnalyticsEvent(
                this, EventNames.appKilled.value

            )
            SettingsRepository().submitFeEvent(
                eventLifeCycle
            )
        }
        super.onBackPressed()
    }


}
