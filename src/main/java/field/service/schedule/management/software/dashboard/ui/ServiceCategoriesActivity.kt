/*
 * Shows a searchable list of service categories and lets the user pick among them. onCreate
 * inflates the binding, adds a toolbar help icon, wires the list adapter to the view model's
 * selected ids, and hooks up a search watcher and result observers, each of which is given this
 * activity. categoriesLiveData is always observed, but the network fetch starts only if the app
 * reports a connection at creation time.
 */
package field.service.schedule.management.software.dashboard.ui

import app.extensions.Analytics
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.dashboard.listeners.CategoriesResponseObserver
import app.dashboard.listeners.SearchTextWatcher
import app.dashboard.listeners.ServiceCategoriesObserver
import app.dashboard.listeners.ServiceCategoryClickHandler
import app.service.adapter.ServiceCategoryAdapter
import app.subservice.viewmodel.CategorySearchViewModel
import app.ui.binding.ServiceCategoriesBinding
import app.util2.AppUtils
import app.util2.LazyStamps
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp

class ServiceCategoriesActivity : BaseActivity() {

    companion object {
        private const val DEFAULT_CODE = 0
    }

    lateinit var binding: ServiceCategoriesBinding

    /**
     * Starts false and is exposed as a plain Java field with no accessors.
     */
    @JvmField var loaded = false

    val viewModel by viewModels<CategorySearchViewModel>()

    override fun getSnackbarAnchorView() = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(this) {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_service_categories)
            binding.lifecycleOwner = this
            binding.setActivity(this)

            setupToolbar(
                binding.imageToolbar.root,
                getString(R.string.title_service_categories),
                editIconResource = R.drawable.icn_question,
                editIconAction = {
                AppUtils.openUrl(this, Analytics.buildUrl(LazyStamps.defaultTag, null) /* article not known: help home */)
            })

            binding.setEmpty(false)
            // Example: for a business user whose loaded user has isActive false, loading is true.
            // A null user gives null == false, which is false, so the loading state stays hidden,
            // just as it does for non-business users.
            binding.setLoading(if (viewModel.isBusinessUser()) {
                viewModel.loadUser()?.isActive == false
            } else {
                false
            })
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            // The adapter shares the view model's selectedCategoryIds collection, and taps are
            // routed to a handler bound to this activity.
            binding.recyclerView.adapter =
                ServiceCategoryAdapter(
                    viewModel.selectedCategoryIds,
                    ServiceCategoryClickHandler(this)
                )

            // Fills the fixed "no category" row once, using string and drawable resources.
            with(binding.selectableItem) {
                titleText.text = getString(R.string.lbl_no_category)
                subtitleText.text = getString(R.string.msg_no_category)
                iconView.setImageResource(R.drawable.icn_no_active_jobs)
            }

            observeNetworkStatus(binding = binding.networkConnection)
            binding.searchField.addTextChangedListener(SearchTextWatcher(this))

            // Observed before any fetch, so category updates from search or from the fetch below
            // both reach ServiceCategoriesObserver.
            viewModel.categoriesLiveData.observe(this, ServiceCategoriesObserver(this))

            // Connectivity is checked once here. A null value counts as offline, and this block
            // does not run again when the connection returns.
            if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
                viewModel.fetchCategories("selected").observe(
                    this,
                    CategoriesResponseObserver(this)
                )
            }
        }
    }
}
