/*
 * Shows the service terms page. onCreate binds the layout and view model, sets up a toolbar whose
 * question icon opens a help URL and watches network status. Only if the app-wide connection state
 * reads connected does it fetch the "service_terms" static content with the stored auth token,
 * handing the result to a ServiceTermsLoadObserver. Otherwise it shows a no-internet dialog.
 */
package field.service.schedule.management.software.settings.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.extensions.Analytics
import app.settings.listeners.ServiceTermsLoadObserver
import app.settings.viewmodel.TermsViewModel
import app.ui.binding.ServiceTermsBinding
import app.util2.AppUtils
import app.util2.LazyStamps
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp

class ServiceTermsActivity : BaseActivity() {
    override fun getSnackbarAnchorView(): View = binding.root

    val viewModel: TermsViewModel by viewModels()

    lateinit var binding: ServiceTermsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_terms)
        binding.lifecycleOwner = this
        binding.setActivity(this)
        binding.viewModel = viewModel
        // The toolbar setup is given emptyState.root, while network status is tied to
        // toolbarLayout below. The edit icon slot shows a question icon whose action opens the URL
        // built by Analytics.buildUrl.
        setupToolbar(binding.emptyState.root, getString(R.string.title_service_terms), editIconResource = R.drawable.icn_question, editIconAction = {
            AppUtils.openUrl(this, Analytics.buildUrl(LazyStamps.defaultTag, null) /* article not known: help home */)
        })
        observeNetworkStatus(binding = binding.toolbarLayout)

        // The connection value is read once here. A null value, meaning the state is not yet
        // known, counts as not connected and leads to the dialog.
        if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
            // A missing or null stored token falls back to an empty string, which is still passed
            // to the request.
            val authToken = viewModel.preferences.getString("user_authentication_token", "") ?: ""
            MyBaseApp.instance.contentsRepository.getStaticContent(authToken, "service_terms").observe(this, ServiceTermsLoadObserver(this))
        } else AppUtils.showOkDialog2(this, message = getString(R.string.default_internet_message))
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
