/*
 * Shows the contact-us screen and seeds SearchViewModel.query with the topic label sent under the
 * "data" extra by ContactSupportActivity. onCreate sets up the layout and binds both the activity
 * and the view model to it before the query is set.
 */
package field.service.schedule.management.software.settings.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.settings.viewmodel.SearchViewModel
import app.ui.binding.ContactUsActivityBinding
import field.service.schedule.management.software.R

class ContactUsActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: ContactUsActivityBinding

    val viewModel: SearchViewModel by viewModels()

    /**
     * Valid only after onCreate has assigned the lateinit binding.
     */
    override fun getSnackbarAnchorView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us)
        binding.setActivity(this)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        setupToolbar(binding.toolbarElevationBinding.root, getString(R.string.title_contact_us))
        // If the extra is absent, the query becomes an empty string instead of null.
        viewModel.query = intent.getStringExtra("data") ?: ""
        observeNetworkStatus(binding = binding.networkConnectionBinding)
    }
}
