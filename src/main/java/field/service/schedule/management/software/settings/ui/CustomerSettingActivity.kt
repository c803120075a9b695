/*
 * Shows the customer settings screen and binds its layout to this activity and a
 * JobSettingsViewModel, so the layout can read the flag values and call updateCustomerSettings.
 * Saving first checks connectivity. It then sends the current flags through the view model and
 * passes the returned result stream to an observer that onCreate builds once.
 */
package field.service.schedule.management.software.settings.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.base.BaseActivity
import app.network.result.ApiResult
import app.settings.listeners.CustomerSettingResponseObserver
import app.settings.viewmodel.JobSettingsViewModel
import app.ui.binding.ActivityCustomerSettingBinding
import app.util2.AppUtils
import app.util2.LazyStamps
import app.util2.LoadingDialogManager
import com.velrevo.model.CustomerSettingResponse
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp

internal class CustomerSettingActivity : BaseActivity() {
    override fun getSnackbarAnchorView(): View
        = binding.root

    lateinit var binding: ActivityCustomerSettingBinding
    val viewModel: JobSettingsViewModel by viewModels()
    /**
     * Assigned at the end of onCreate, so updateCustomerSettings must not run before onCreate
     * finishes or reading this lateinit throws.
     */
    private lateinit var settingObserver: Observer<in ApiResult<CustomerSettingResponse>>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_customer_setting
        )
        // With a lifecycle owner set, bound LiveData values update the views only while this
        // activity is active.
        binding.setLifecycleOwner(this)
        binding.setActivity(this)
        binding.setSettings(viewModel)
        setupToolbar(binding.emptyState.root,
            getString(R.string.title_customer_setting),
            editIconResource = R.drawable.icn_question, editIconAction = {
                AppUtils.openUrl(
                    this@CustomerSettingActivity,
                    app.extensions.Analytics.buildUrl(
                        LazyStamps.defaultTag, null // article not known: help home
                    ))
            })

        observeNetworkStatus(binding = binding.toolbarLayout)
        settingObserver = CustomerSettingResponseObserver(this)
    }

    fun updateCustomerSettings() {
        // A null connection value, as before any status arrives, also fails the != true test, so
        // the user sees the OK dialog and nothing is sent.
        if (MyBaseApp.instance.connectionLiveData.value?.isConnected != true) {
            AppUtils.showOkDialog2(
                this,
                message = getString(R.string.default_internet_message)
            )
            return
        }
        // The progress dialog appears only after the connection check passes.
        LoadingDialogManager.showProgress(this)
        // The arguments are positional, so their order must match the view model's parameter list;
        // the three null slots are sent empty. The id is null when no customerSetting has been
        // loaded. Each call observes the newly returned LiveData with the same shared observer.
        viewModel.updateCustomerSettings(
            viewModel.getUserToken(),
            viewModel.customerSetting?.customerSetting?.id, viewModel.photoFlag.value,
            viewModel.signatureFlag.value, viewModel.noteFlag.value,
            viewModel.checkFlag.value, null,  viewModel.locationFlag.value,
            viewModel.contactFlag.value, viewModel.ratingFlag.value, null, null,
            viewModel.sealFlag.value
        ).observe(this, settingObserver)
    }
}
