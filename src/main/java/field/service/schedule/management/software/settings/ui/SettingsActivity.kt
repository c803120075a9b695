/*
 * Runs the settings screen. onCreate binds the layout to a SettingsViewModel, wires the header's
 * back and help buttons with help hidden, and shows the user's language label. verifyPinAndProceed
 * handles the login PIN switch. With PIN already enabled and a connection, it shows a blocking
 * progress dialog and asks the view model to update the profile. Otherwise it opens
 * LoginPinActivity and reloads the user when that returns OK. showJobStepSettingDialog builds a
 * non-cancelable two-button dialog whose text depends on account type and the stored job step
 * preference.
 */
package field.service.schedule.management.software.settings.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.signup.ui.LoginPinActivity
import app.base.BaseActivity
import app.settings.listeners.DismissOnClickListener
import app.settings.listeners.InternetCheckClickListener
import app.settings.listeners.SettingsBackClickListener
import app.settings.listeners.SettingsClickListener
import app.settings.listeners.SettingsUserObserver
import app.settings.viewmodel.SettingsViewModel
import app.ui.binding.SettingsBinding
import app.ui.binding.TwoButtonDialogBinding
import app.ui2.ProgressDialog
import app.util.CommonUtils
import app.util2.AppUtils
import app.util2.LoadingDialogManager

class SettingsActivity : BaseActivity() {
    val viewModel: SettingsViewModel by viewModels()

    /**
     * Reads the lateinit binding, so it must only be called after onCreate has assigned it.
     */
    override fun getSnackbarAnchorView(): View = binding.root

    lateinit var binding: SettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        binding.lifecycleOwner = this
        binding.setActivity(this)
        binding.setViewModel(viewModel)
        binding.emptyState.titleText.text = getString(R.string.title_setting)
        binding.emptyState.backButton.setOnClickListener(SettingsBackClickListener(this))
        binding.emptyState.menuButton.setImageResource(R.drawable.icn_question)
        binding.emptyState.menuButton.setOnClickListener(SettingsClickListener(this))
        binding.emptyState.menuButton.visibility = View.GONE
        // The label is taken from the user's languageCode once, at creation. A null user or any
        // code other than "cs", "es" or "fr" falls back to the English UK label.
        binding.tvLabel.text = when (viewModel.userLiveData.value?.languageCode) {
            "cs" -> getString(R.string.lbl_language_chinese_simplified)
            "es" -> getString(R.string.lbl_language_spanish)
            "fr" -> getString(R.string.lbl_language_french)
            else -> getString(R.string.lbl_language_english_uk)
        }
    }

    fun verifyPinAndProceed() {
        // The switch is reset to off before any branch runs. Every path below then leads to a
        // dialog, a profile update or the PIN screen.
        binding.switchOne.isChecked = false
        // A null user and a user with loginPinEnabled false take the same route, opening
        // LoginPinActivity with identical extras.
        if (viewModel.userLiveData.value != null) {
            if (viewModel.userLiveData.value?.loginPinEnabled == true) {
                if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
                    // Blocking full-screen loading dialog while the profile is updated
                    val progressDialog = ProgressDialog(this)
                    progressDialog.setCancelable(false)
                    // The new dialog replaces whatever LoadingDialogManager held before. The
                    // isShowing check keeps the stored dialog from being shown twice.
                    LoadingDialogManager.progressDialog = progressDialog
                    progressDialog.setCanceledOnTouchOutside(false)
                    LoadingDialogManager.progressDialog?.setCancelable(false)
                    if (LoadingDialogManager.progressDialog?.isShowing == false) LoadingDialogManager.progressDialog?.show()
                    // The layout is set after show so the dialog window fills the whole screen.
                    LoadingDialogManager.progressDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    // Handling of the update result, including anything after the blocking dialog,
                    // is left to SettingsUserObserver.
                    viewModel.updateProfile(2).observe(this, SettingsUserObserver(this))
                } else AppUtils.showOkDialog2(this, message = getString(R.string.default_internet_message))
            } else launchForResult(Intent(this, LoginPinActivity::class.java).putExtra("is_login_pin", false).putExtra("is_confirm_pin", false)) {
                // RESULT_OK is set on this activity whatever the PIN screen returned. The user is
                // reloaded, and profileCompleteLiveData is set from loginPinEnabled, only when
                // that screen returns RESULT_OK. A null reloaded user gives false.
                setResult(AppCompatActivity.RESULT_OK)
                if (it.resultCode == AppCompatActivity.RESULT_OK) {
                    viewModel.userLiveData.value = viewModel.loadUser()
                    viewModel.profileCompleteLiveData.value = viewModel.userLiveData.value?.loginPinEnabled ?: false
                }
            }
        } else launchForResult(Intent(this, LoginPinActivity::class.java).putExtra("is_login_pin", false).putExtra("is_confirm_pin", false)) {
            // This is the same callback as the branch above, used when no user is loaded yet.
            setResult(AppCompatActivity.RESULT_OK)
            if (it.resultCode == AppCompatActivity.RESULT_OK) {
                viewModel.userLiveData.value = viewModel.loadUser()
                viewModel.profileCompleteLiveData.value = viewModel.userLiveData.value?.loginPinEnabled ?: false
            }
        }
    }

    fun showJobStepSettingDialog() {
        // The job step switch is turned off only while the stored job_step_setting preference is
        // false. When that preference is true, the switch is left as it is.
        if (!viewModel.preferences.getBoolean("job_step_setting", false))
            binding.switchTwo.isChecked = false
        // The dialog is made non-cancelable below, so back presses and outside touches do not
        // close it; only the button listeners act on it.
        val jdAdd = AlertDialog.Builder(this, R.style.Dialog).create()
        val jobStepBinding: TwoButtonDialogBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_field_staff_job_setting, null, false)
        jdAdd.setView(jobStepBinding.root)
        jdAdd.window?.setWindowAnimations(R.style.DialogAnimation)
        jdAdd.window?.let { CommonUtils.setWindowBackgroundColor(Color.TRANSPARENT, it) }
        jdAdd.window?.setGravity(Gravity.CENTER)
        jdAdd.setCancelable(false)
        // An account type equal to "individual", ignoring case, selects the job step message. Any
        // other type, or a null one, selects the field staff message.
        jobStepBinding.titleText.text = getString(
                if (viewModel.userLiveData.value?.accountType?.equals("individual", true) == true) R.string.dialog_msg_job_step_setting
                else R.string.dialog_msg_field_staff_setting)
        // When job_step_setting is stored true, lbl_turn_off is inserted into
        // lbl_field_staff_setting; when it is false or unset, lbl_turn_on is inserted.
        jobStepBinding.messageText.text = getString(R.string.lbl_field_staff_setting, getString(
                if (viewModel.preferences.getBoolean("job_step_setting", false)) R.string.lbl_turn_off
                else R.string.lbl_turn_on))
        // The negative button gets an InternetCheckClickListener holding both the dialog and this
        // activity. The positive button gets a DismissOnClickListener holding only the dialog.
        jobStepBinding.negativeButton.setOnClickListener(InternetCheckClickListener(jdAdd, this))
        jobStepBinding.positiveButton.setOnClickListener(DismissOnClickListener(jdAdd))
        jdAdd.show()
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
