/*
 * Verifies the user's email or mobile number with a code entered in a pin field, through
 * OtpViewModel. onCreate picks the target and sets viewModel.status (0 for email, 1 for mobile),
 * then requests a code at once when online. It also starts with the resend control disabled and
 * launches a countdown. submitVerification sends the entered code and keeps a blocking progress
 * dialog in LoadingDialogManager while VerificationObserver handles the reply, and
 * showSuccessDialog reads status to choose its message. The countdown runs on a java.util.Timer
 * thread and posts each tick through handler to VerificationCountdownTask, which is built with
 * this activity and its formatter.
 */
package field.service.schedule.management.software.signup.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.ui2.ProgressDialog
import app.signup.callbacks.EnteredTextValidator
import app.signup.callbacks.VerificationCountdownTask
import app.signup.callbacks.VerificationDialogClickListener
import app.signup.callbacks.VerificationObserver
import app.signup.callbacks.VerificationResponseObserver
import app.category.callbacks.OtpViewModel
import app.ui.binding.ButtonBarBinding
import app.ui.binding.VerificationBinding
import app.util2.EventNames
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import app.extensions.hide
import app.extensions.show
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask

/**
 * Screen to verify the user's mobile number or email.
 * Also implements count down timer.
 */
class VerificationActivity : BaseActivity() {

    companion object {
        /**
         * Value of the "is_from" extra that marks arrival from signup; a missing extra reads as -1
         * and so never matches.
         */
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: VerificationBinding
    /**
     * Replaced by each startCountdown call; the task posts ticks rather than touching views from
     * the timer thread.
     */
    @JvmField var timer: Timer? = null
    var timerTask: TimerTask? = null
    var isFromSignup: Boolean = false
    /**
     * Countdown state handed over with the activity to VerificationCountdownTask; startCountdown
     * resets it to 4 and 60, so the initial 5 is replaced before the first tick.
     */
    @JvmField var secondsRemaining: Int = 5
    @JvmField var resendIntervalSeconds: Int = 60
    /**
     * Created with the activity on the main thread, so posts run on the main looper where views
     * may be changed.
     */
    val handler = Handler()
    val viewModel: OtpViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_verification)
        binding.setViewModel(viewModel)
        binding.setActivity(this)
        binding.lifecycleOwner = this
        setupToolbar(
            binding.toolbar.root,
            getString(R.string.title_verification)
        )

        // A null user counts as unverified email, giving status 0, and the address comes from the
        // "email_id" extra, else the user's email. If neither branch applies, status and message
        // keep their view-model values.
        if (viewModel.user?.isEmailVerified != true) {
            viewModel.status = 0
            binding.tvVerificationTitle.text = getString(R.string.lbl_verify_email)
            viewModel.message.value =
                intent.getStringExtra("email_id")
                    ?: viewModel.user?.email
        } else if (viewModel.user?.isMobileVerified == true && viewModel.user?.isPhoneVerified != true) {
            viewModel.status = 1
            binding.tvVerificationTitle.text = getString(R.string.lbl_verify_mobile)
            viewModel.message.value = viewModel.user?.profile?.phone.orEmpty()
        }
        binding.tvVerficationText.text = getString(R.string.lbl_verification)
        isFromSignup = intent.getIntExtra("is_from", -1) == DEFAULT_FLAG
        binding.titleText.hide()
        binding.viewChange.hide()
        if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
            // The code is requested as soon as the screen opens; offline, only a dialog is shown
            // and nothing here retries the request.
            viewModel.resendOtp().observe(this, VerificationResponseObserver(this))
        } else {
            AppUtils.showOkDialog2(
                context = this,
                message = getString(R.string.default_internet_message)
            )
        }

        // Completing the pin field hands the text to EnteredTextValidator.
        binding.pinField.setOnTextCompleteListener(EnteredTextValidator(this))
        // Resend starts disabled before the countdown begins.
        setResendEnabled(false)
        startCountdown()
        observeNetworkStatus(binding = binding.networkStatus)
    }

    override fun getSnackbarAnchorView(): View = binding.root

    /*
    * function used to submit the verification code entered by user
    */
    fun submitVerification() {
        // Fewer than six characters after trimming is rejected with a snackbar; six or more
        // passes.
        if (binding.pinField.text.toString().trim().length < 6) {
            AppUtils.showSnackbar(
                binding.root, getString(R.string.msg_verification)
            )
        } else {
            if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
                app.extensions.Analytics.logEvent(EventNames.accountVerification.value)
                // The dialog is stored in LoadingDialogManager so code outside this method can
                // reach it while the request runs; back and outside touches cannot cancel it.
                val loadingDialog = ProgressDialog(this)
                loadingDialog.setCancelable(false)
                LoadingDialogManager.progressDialog = loadingDialog
                loadingDialog.setCanceledOnTouchOutside(false)
                LoadingDialogManager.progressDialog?.setCancelable(false)
                if (LoadingDialogManager.progressDialog?.isShowing == false) {
                    LoadingDialogManager.progressDialog?.show()
                }
                // Layout is set after show so the shown window is stretched to full screen.
                LoadingDialogManager.progressDialog?.window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                // The code is sent as an Int, so leading zeros drop: "012345" is sent as 12345.
                viewModel.verifyUser(
                    binding.pinField.text.toString().trim().toInt()
                ).observe(this, VerificationObserver(this))
            } else {
                AppUtils.showOkDialog2(
                    context = this,
                    message = getString(R.string.default_internet_message)
                )
            }
        }
    }

    /**
     * function to display the verification success dialog.
     *
     * @param message message handed to the dialog's button listener.
     * @param isSuccess flag handed to the dialog's button listener.
     */
    fun showSuccessDialog(message: String, isSuccess: Boolean) {
        val dialog: AlertDialog =
            AlertDialog.Builder(this@VerificationActivity, R.style.Dialog).create()
        // This local binding shadows the activity's binding field inside this method.
        val binding: ButtonBarBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_customer_created, null, false
        )
        dialog.setView(binding.root)
        dialog.window?.setWindowAnimations(R.style.DialogAnimation)
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.setCancelable(false)
        // Any status other than 0 or 1 leaves the label text from the layout.
        if (viewModel.status == 0) binding.label.text =
            getString(R.string.msg_successfully_verify)
        else if (viewModel.status == 1) binding.label.text =
            getString(R.string.msg_mobile_successfully_verify)
        // The button listener receives the dialog, isSuccess, this activity and message, so what
        // happens after the tap is decided there.
        binding.primaryButton.setOnClickListener(
            VerificationDialogClickListener(
                dialog,
                isSuccess,
                this,
                message
            )
        )
        dialog.show()
    }

    /**
     * function to set EMail or Phone resend button enabled or disabled
     */
    fun setResendEnabled(enabled: Boolean) {
        // timerText doubles as the resend control: when enabled it is fully opaque and the note is
        // shown; when disabled it is half transparent and the note is hidden.
        if (enabled) {
            binding.timerText.isEnabled = true
            binding.tvNote.show()
            binding.timerText.alpha = 1f
        } else {
            binding.tvNote.hide()
            binding.timerText.isEnabled = false
            binding.timerText.alpha = 0.5f
        }
    }

    /**
     * Function to start count down timer
     */
    fun startCountdown() {
        binding.tvTime.visibility = View.VISIBLE
        // Two-digit pattern, so 5 formats as "05"; the same formatter is handed to every tick.
        val formatter = DecimalFormat("00")

        // reset the countdown values
        secondsRemaining = 4
        resendIntervalSeconds = 60

        timer = Timer()
        timerTask = object : TimerTask() {
            // run executes on the Timer's own thread, so each tick is posted through handler to
            // run VerificationCountdownTask on the main thread.
            override fun run() {
                handler.post(VerificationCountdownTask(this@VerificationActivity, formatter))
            }
        }
        // First tick after one second, then one every second; nothing in this method stops the
        // timer.
        timer?.schedule(
            timerTask,
            1000L,
            1000L
        )
    }
}
