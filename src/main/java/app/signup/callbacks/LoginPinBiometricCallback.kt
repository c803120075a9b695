package app.signup.callbacks

import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import field.service.schedule.management.software.R
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.signup.ui.LoginPinActivity
import java.nio.charset.Charset
import java.util.Arrays

/**
 * Biometric prompt callback for the PIN login screen; only lockout errors and success change the
 * screen, other errors and failed attempts leave it as it is.
 */
class LoginPinBiometricCallback(private val activity: LoginPinActivity) :
        BiometricPrompt.AuthenticationCallback() {
    /**
     * Called when an unrecoverable error has been encountered and the operation is complete.
     * On lockout the lockout message is shown and the timeout runnable is posted after 30 seconds.
     *
     * @param errorCode An integer identifying the error message
     * @param errString A human-readable error string that can be shown in UI
     */
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        val error = "$errString errorCode   $errorCode"
        when (errorCode) {
            // On lockout the error text is shown in red and shaken, and the activity's timeout
            // runnable is posted 30000 ms (30 seconds) later on a new Handler stored on the
            // activity.
            BiometricPrompt.ERROR_LOCKOUT -> {
                val shake: Animation = AnimationUtils.loadAnimation(activity, R.anim.shake)
                activity.binding.tvError.visibility = View.VISIBLE
                activity.binding.tvError.text = activity.getString(R.string.fingerprint_error_lockout)
                activity.binding.tvError.setTextColor(ContextCompat.getColor(activity, R.color.colorRed56))
                activity.binding.tvError.startAnimation(shake)
                // The handler is replaced on every lockout, so the activity can only reach the
                // runnable through the handler it currently holds.
                activity.handler = Handler()
                activity.handler?.postDelayed(activity.timeoutRunnable, 30000)
            }
        }
    }

    /**
     * Called when authentication failed due to reasons like bad fingerprint, etc.
     */
    override fun onAuthenticationFailed() {
    }

    /**
     * Opens the home screen once authentication has succeeded.
     */
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // The key needs the user's authentication, so its cipher works only once the prompt has
        // unlocked it here.
        val encrypted = result.cryptoObject?.cipher?.doFinal(
            activity.keyAlias.toByteArray(Charset.defaultCharset())
        )
        val encryptedInfo = Arrays.toString(encrypted)
        val decription = "Encrypted information: $encryptedInfo"
        val intent = Intent(activity, HomeActivity::class.java)
        activity.startActivity(intent)
        // Passing zero for both animation resources suppresses the transition animation.
        activity.overridePendingTransition(0, 0)
        // Finishing removes the PIN screen from the back stack, so back from home does not return
        // to it.
        activity.finish()
    }
}
