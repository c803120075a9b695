/*
 * Hosts the settings screen: it inflates a data-bound layout tied to SettingsViewModel and to
 * itself, then fills the header and language label. toggleTwoStepService sends a user without a
 * login PIN to LoginPinActivity; otherwise, when online, it shows a blocking progress dialog and
 * calls updateProfile(2), whose result UserFetchObserver receives. showJobStepSettingDialog opens
 * a confirmation dialog whose wording depends on account type and the stored "job_step_setting"
 * flag. Both methods log analytics events named by the companion's keys.
 */
package app.settings.listeners

import app.extensions.logEvent
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.base.BaseAppFragment
import app.network.connectivity.ConnectionModel
import app.settings.viewmodel.SettingsViewModel
import app.ui.binding.SwitchSettingsBinding
import app.ui.binding.TwoButtonDialogBinding
import app.util.CommonUtils
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import app.ui2.ProgressDialog
import field.service.schedule.management.software.R
import field.service.schedule.management.software.signup.ui.LoginPinActivity

class SettingsFragment : BaseAppFragment() {
    lateinit var binding: SwitchSettingsBinding
    val viewModel: SettingsViewModel by viewModels()

    /**
     * Event name strings; the two private ones are logged by this fragment's own methods, and the
     * public ones are reachable from other classes.
     */
    companion object {
        val editProfileKey by lazy { "setting_edit_profile" }
        val changePasswordKey by lazy { "setting_change_password" }
        val dateFormatKey by lazy { "setting_date_format" }
        val timeFormatKey by lazy { "setting_time_format" }
        val currencyKey by lazy { "setting_currency" }
        val languageKey by lazy { "setting_language" }
        val customersKey by lazy { "setting_customers" }
        val jobsKey by lazy { "setting_jobs" }
        val invoiceKey by lazy { "setting_invoice" }
        val taxRatesKey by lazy { "setting_tax_rates" }
        val paymentGatewaysKey by lazy { "setting_payment_gatways" }
        val serviceTermsKey by lazy { "setting_service_terms" }
        private val securityKey by lazy { "setting_security" }
        private val twoStepServiceKey by lazy { "setting_two_step_service" }
    }

    /**
     * Binding is assigned inside apply before root is returned, so the lateinit field is set
     * before onViewCreated reads it; setSettings receives the view model and setViewModel receives
     * the fragment itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<SwitchSettingsBinding>(inflater, R.layout.fragment_settings, container, false).apply {
        binding = this
        lifecycleOwner = this@SettingsFragment
        setSettings(this@SettingsFragment.viewModel)
        setViewModel(this@SettingsFragment)
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.headerBinding.titleText.text = getString(R.string.title_setting)
        binding.headerBinding.backButton.setOnClickListener(BackClickListener(this))
        binding.headerBinding.backButton.setImageResource(R.drawable.icn_arrow_next_gray)
        binding.headerBinding.menuButton.setImageResource(R.drawable.icn_question)
        binding.headerBinding.menuButton.setOnClickListener(ShareClickListener(this))
        // The menu button gets an icon and a listener but is left GONE, so it takes no space in
        // the header.
        binding.headerBinding.menuButton.visibility = View.GONE

        // The language label is read once from the user's current value at view creation; a null
        // user or an unmatched code falls back to the English UK label.
        binding.titleText.text = getString(
            when (viewModel.userLiveData.value?.languageCode) {
                "cs" -> R.string.lbl_language_chinese_simplified
                "es" -> R.string.lbl_language_spanish
                "fr" -> R.string.lbl_language_french
                else -> R.string.lbl_language_english_uk
            }
        )
    }

    /**
     * The first switch is unchecked up front, so it only ends up checked if later code, such as
     * the observer or a rebinding, turns it back on.
     */
    fun toggleTwoStepService() {
        binding.firstSwitch.isChecked = false

        // A missing user counts the same as one without a login PIN, so both take the PIN setup
        // path.
        if (viewModel.userLiveData.value == null || viewModel.userLiveData.value?.loginPinEnabled != true) {
            analytics.core.Analytics.instance.logEvent(securityKey)
            val intent = Intent(context, LoginPinActivity::class.java).apply {
                putExtra("is_login_pin", false)
                putExtra("is_confirm_pin", false)
            }
            // The launchForResult callback reloads the user and mirrors its loginPinEnabled flag
            // into profileCompleteLiveData, using false when the user is null.
            launchForResult(intent) {
                viewModel.userLiveData.value = viewModel.loadUser()
                viewModel.profileCompleteLiveData.value = viewModel.userLiveData.value?.loginPinEnabled ?: false
            }
            return
        }

        // A null connection model gives null, which counts as offline, and the dialog is shown
        // with no server call.
        val isNetworkAvailable = (CommonUtils.getBaseAppValue() as ConnectionModel?)?.isConnected
        if (isNetworkAvailable != true) {
            AppUtils.showOkDialog2(requireContext(), message = getString(R.string.default_internet_message))
            return
        }

        // The progress dialog is kept in the shared LoadingDialogManager, so other code can reach
        // and dismiss it; it cannot be cancelled by touch or back and is stretched to fill the
        // window.
        LoadingDialogManager.progressDialog = ProgressDialog(requireContext())
        LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
        LoadingDialogManager.progressDialog?.setCancelable(false)
        LoadingDialogManager.progressDialog?.takeIf { !it.isShowing }?.show()
        LoadingDialogManager.progressDialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Observed with the view lifecycle owner, so UserFetchObserver stops receiving updates
        // once this fragment's view is destroyed.
        viewModel.updateProfile(2).observe(viewLifecycleOwner, UserFetchObserver(this))
    }

    fun showJobStepSettingDialog() {
        analytics.core.Analytics.instance.logEvent(twoStepServiceKey)
        // While the stored flag is off, the second switch is unchecked, so opening the dialog
        // alone never leaves it on.
        if (!viewModel.preferences.getBoolean("job_step_setting", false)) binding.secondSwitch.isChecked = false

        val dialog = AlertDialog.Builder(requireContext(), R.style.Dialog).create()
        val dialogBinding = DataBindingUtil.inflate<TwoButtonDialogBinding>(
            layoutInflater, R.layout.dialog_field_staff_job_setting, null, false
        )
        dialog.setView(dialogBinding.root)
        dialog.window?.setWindowAnimations(R.style.DialogAnimation)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.setCancelable(false)

        // Kotlin's nullable equals returns false for a null accountType, so a missing user gets
        // the field staff title.
        val isInDividual = viewModel.userLiveData.value?.accountType.equals("individual", true)
        val title = getString(if (isInDividual) R.string.dialog_msg_job_step_setting else R.string.dialog_msg_field_staff_setting)
        dialogBinding.titleText.text = title

        // The label offers the opposite of the stored state: true inserts the turn-off text, false
        // or a missing value inserts turn-on.
        val isTurnOff = viewModel.preferences.getBoolean("job_step_setting", false)
        val lblFieldStaffSetting = getString(R.string.lbl_field_staff_setting, getString(if (isTurnOff) R.string.lbl_turn_off else R.string.lbl_turn_on))
        dialogBinding.messageText.text = lblFieldStaffSetting

        // Only the negative button hands the fragment to SyncDialogClickListener, while the
        // positive button gets just the dialog to dismiss.
        dialogBinding.negativeButton.setOnClickListener(SyncDialogClickListener(dialog, this))
        dialogBinding.positiveButton.setOnClickListener(DialogDismissClickListener(dialog))
        dialog.show()
    }
}
