/*
 * Shows the invoice settings screen and binds its layout to this activity and a
 * JobSettingViewModel. It observes two view model streams with shared singleton observers:
 * enableNotify goes to ViewInvoicePermissionObserver and insured goes to InvoiceSettingObserver.
 * The companion exposes a preference key for the due-days setting.
 */
package field.service.schedule.management.software.settings.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.settings.listeners.InvoiceSettingObserver
import app.settings.listeners.ViewInvoicePermissionObserver
import app.settings.viewmodel.JobSettingViewModel
import app.ui.binding.ActivityInvoiceSettingBinding
import field.service.schedule.management.software.R

class InvoiceSettingActivity : BaseActivity() {
    override fun getSnackbarAnchorView(): View = binding.root

    lateinit var binding: ActivityInvoiceSettingBinding
    val viewModel: JobSettingViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_invoice_setting
        )
        binding.setLifecycleOwner(this)
        binding.setActivity(this)
        binding.setSettings(viewModel)
        // The question icon's action is an empty lambda, so tapping it does nothing.
        setupToolbar(binding.emptyState.root,
            getString(R.string.title_invoice_settings), editIconResource = R.drawable.icn_question,
            editIconAction = {}
        )
        // Both observers are single shared INSTANCE objects, and they are tied to this activity's
        // lifecycle, so updates stop reaching them once it is destroyed.
        viewModel.enableNotify.observe(this, ViewInvoicePermissionObserver.INSTANCE)
        viewModel.insured.observe(this, InvoiceSettingObserver.INSTANCE)

    }

    companion object {
        /**
         * The lazy delegate builds the string on first read and returns the same value after that.
         */
        val dueDaysSettingKey: String by lazy { "setting_invoice_due_days" }
    }
}
