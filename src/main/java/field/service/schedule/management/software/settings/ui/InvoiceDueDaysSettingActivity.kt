/*
 * Shows the invoice due-days settings screen. Its list is fed by viewModel.durationDays, and each
 * selection goes to an InvoiceDueDaysSelectionHandler that holds this activity. The saved due days
 * are always observed from the app-wide lHelper. Only when a network is available does the
 * activity also request due days from the server, using the stored token, and hand the result to a
 * shared fetch observer.
 */
package field.service.schedule.management.software.settings.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.adapter.DueDaysAdapter
import app.base.BaseActivity
import app.settings.listeners.InvoiceDueDaysObserver
import app.settings.listeners.InvoiceDueDaysFetchObserver
import app.settings.listeners.InvoiceDueDaysSelectionHandler
import app.settings.viewmodel.JobSettingViewModel
import app.ui.binding.InvoiceDueDaysBinding
import app.util2.AppUtils
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp

class InvoiceDueDaysSettingActivity : BaseActivity() {
    companion object {
        /** Read by the due-days result observers as their start mode. */
        const val defaultMode = 0
    }

    override fun getSnackbarAnchorView(): View = binding.root

    lateinit var binding: InvoiceDueDaysBinding
    val viewModel: JobSettingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_invoice_settings
        )
        binding.setLifecycleOwner(this)
        binding.setActivity(this)
        binding.setViewModel(viewModel)
        setupToolbar(binding.toolbarInclude.root,
            getString(R.string.title_due_days_settings),
            editIconResource = R.drawable.icn_question, editIconAction = {})

        // The adapter gets the view model's durationDays list and a handler built with this
        // activity, so the handler can act on the activity when a row is picked.
        val dueDaysAdapter = DueDaysAdapter(
            viewModel.durationDays,InvoiceDueDaysSelectionHandler(this))
        binding.daysList.setAdapter(dueDaysAdapter)

        // This local source is observed with or without a network, so the screen can fill even
        // when no fetch is made.
        MyBaseApp.instance.lHelper
            .getInvoiceDueDays()
            .observe(this, InvoiceDueDaysObserver(this))

        // When offline, no request is made and only the lHelper value drives the screen.
        if (AppUtils.isNetworkAvailable(this)) {
            viewModel.response.fetchInvoiceDueDays(
                viewModel.preferences.getString("user_authentication_token", "") ?: ""
            )
                .observe(this, InvoiceDueDaysFetchObserver.INSTANCE)
        }

    }
}
