/*
 * Guides a new account through four setup steps: adding a customer, scheduling a job, sending an
 * invoice and choosing a payment method. onCreate binds the layout with count 0, marks the user as
 * signed up and starts fetches for customer settings and job setup. It also enqueues a database
 * sync and attaches observers to the view model's LiveData. handleSetupStep opens the screen for a
 * step only when the step matches the bound count and is not yet done. When a launched screen
 * returns, and on every onResume, setupDetailData is reloaded from the view model. A lifecycle
 * callback registered on the application in onCreate is unregistered in onDestroy.
 */
package field.service.schedule.management.software.dashboard.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import field.service.schedule.management.software.R
import field.service.schedule.management.software.backgrounservice.DataBaseSyncService
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity
import field.service.schedule.management.software.job.ui.JobInvoiceActivity
import field.service.schedule.management.software.job.ui.ScheduleJobActivity
import field.service.schedule.management.software.settings.ui.PaymentMethodsActivity
import analytics.core.Analytics
import app.extensions.logEvent
import app.base.BaseActivity
import app.dashboard.listeners.ActivityCountObserver
import app.dashboard.listeners.BranchCountObserver
import app.dashboard.listeners.CrispUserInfoCallbacks
import app.dashboard.listeners.WelcomeCustomerSettingObserver
import app.dashboard.listeners.SetupCompleteObserver
import app.dashboard.listeners.WelcomeSetupProgressObserver
import app.dashboard.listeners.WelcomeSetupStatusObserver
import app.dashboard.listeners.WelcomeCountObserver
import app.dashboard.listeners.WelcomeSetupObserver
import dashboard.viewmodel.SetupViewModel
import app.network.callback.SettingsRepository
import app.ui.binding.WelcomeUserActivityBinding
import app.util2.AppUtils
import app.util2.EventNames
import app.util2.PreferenceUtils

class WelcomeUserActivity : BaseActivity() {
    lateinit var binding: WelcomeUserActivityBinding
    var isSetupComplete = false
    private var crispUserInfoCallbacks: CrispUserInfoCallbacks? = null

    val viewModel by viewModels<SetupViewModel>()
    /**
     * Prefix for every analytics name logged here, for example "welcome_user_screen".
     */
    val screenPrefix = "welcome_user_"

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    // Reloads the setup state when a launched setup screen returns
    private val setupResultLauncher: (ActivityResult) -> Unit = {
        viewModel.setupDetailData.value = viewModel.getSetupDetail()
    }

    /**
     * Does nothing unless count equals the step currently bound to the layout; a null bound count
     * also does nothing. Each branch yields a screen name and opens its screen only when that
     * step's done flag is not true.
     */
    fun handleSetupStep(count: Int) {
        if (binding.count != null && binding.count == count) {
            val screenName = when (count) {
                0 -> {
                    if (viewModel.setupDetailData.value?.firstStepDone != true) {
                        launchForResult(
                            Intent(this, CreateOrEditCustomerActivity::class.java),
                            setupResultLauncher
                        )
                    }
                    "customer"
                }
                1 -> {
                    if (viewModel.setupDetailData.value?.secondStepDone != true) {
                        // The job screen receives the company branch id and a flag marking the job
                        // as created from setup.
                        val jobIntent = Intent(
                            this, ScheduleJobActivity::class.java
                        ).putExtra("branch_id", viewModel.companyBranchId)
                            .putExtra("is_create_job_setup", true)
                        launchForResult(jobIntent, setupResultLauncher)
                    }
                    "job"
                }
                2 -> {
                    // This step needs a selected job: when selectedJobId is -1, no invoice screen
                    // opens, but the name is still returned and logged.
                    if (viewModel.setupDetailData.value?.thirdStepDone != true && viewModel.selectedJobId.value != -1) launchForResult(
                        Intent(
                            this, JobInvoiceActivity::class.java
                        ).putExtra("job_id", viewModel.selectedJobId.value),
                        setupResultLauncher
                    )
                    "invoice_send"
                }
                3 -> {
                    if (viewModel.setupDetailData.value?.fourthStepDone != true) launchForResult(
                        Intent(this, PaymentMethodsActivity::class.java)
                            .putExtra("is_from", true), setupResultLauncher
                    )
                    "payment_method"
                }
                else -> {
                    "" // Empty string for unhandled cases
                }
            }
            // Runs after the when for every matching count, even when nothing was launched. For
            // example, count 1 logs "welcome_user_job", and an unhandled count logs only
            // "welcome_user_".
            Analytics.instance.logEvent(screenPrefix + screenName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this@WelcomeUserActivity, R.layout.activity_welcome_user
        )
        binding.setActivity(this)
        binding.lifecycleOwner = this
        binding.setDashboard(viewModel)
        // Setup starts at step 0, the customer step, which handleSetupStep compares against.
        binding.setCount(0)
        // Stores is_sign_up as true in the view model's preferences each time this screen is
        // created.
        PreferenceUtils.save(
            viewModel.preferences, "is_sign_up", true
        )
        logScreenEvent(screenPrefix + "screen")
        val repository = SettingsRepository()
        // Both fetches send the stored token, or an empty string when none is stored, and report
        // through observers bound to this activity.
        repository.fetchCustomerSetting(
            viewModel.preferences.getString("user_authentication_token", "") ?: ""
        ).observe(this@WelcomeUserActivity, WelcomeCustomerSettingObserver(this@WelcomeUserActivity))
        repository.fetchJobSetup(
            viewModel.preferences.getString("user_authentication_token", "") ?: ""
        ).observe(this, WelcomeSetupObserver(this))
        // Queues a database sync each time the screen is created.
        DataBaseSyncService.enqueueSync(this)
        // The nullable LiveData sources are observed only when present. setupDetailData is always
        // observed and feeds the progress observer.
        viewModel.run {
            setupComplete?.observe(
                this@WelcomeUserActivity, SetupCompleteObserver(this@WelcomeUserActivity)
            )
            getCount()?.observe(
                this@WelcomeUserActivity, WelcomeCountObserver(this@WelcomeUserActivity)
            )
            status?.observe(
                this@WelcomeUserActivity, WelcomeSetupStatusObserver(this@WelcomeUserActivity)
            )
            companyBranch?.observe(
                this@WelcomeUserActivity, BranchCountObserver(this@WelcomeUserActivity)
            )
            statusCount?.observe(
                this@WelcomeUserActivity, ActivityCountObserver(this@WelcomeUserActivity)
            )
            setupDetailData.observe(
                this@WelcomeUserActivity, WelcomeSetupProgressObserver(this@WelcomeUserActivity)
            )
        }

        // Registered on the application while this screen exists, and removed again when it is
        // destroyed.
        crispUserInfoCallbacks = CrispUserInfoCallbacks(this)
        this@WelcomeUserActivity.application.registerActivityLifecycleCallbacks(
            crispUserInfoCallbacks
        )
    }


    override fun onBackPressed() {
        // Sends the same appKilled report as the tutorial screen before the default back handling
        // runs.
        SettingsRepository().submitFeEvent(
            AppUtils.buildAnalyticsEvent(
                this, EventNames.appKilled.value
            )
        )
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes setup progress each time the screen comes back to the foreground, in addition
        // to the launcher callback.
        viewModel.setupDetailData.value = viewModel.getSetupDetail()
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy and clears the reference, so the application stops
        // calling these callbacks for this screen.
        crispUserInfoCallbacks?.let { application.unregisterActivityLifecycleCallbacks(it) }
        crispUserInfoCallbacks = null
        super.onDestroy()
    }
}
