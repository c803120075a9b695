/*
 * Lists the products and sub services of one category in one branch and lets the user search and
 * pick one. Branch, category and an optional currency code come from the launching intent into
 * SubServiceViewModel. The DAO's LiveData feeds ServiceListObserver, while the adapter reads
 * viewModel.filteredServices and ProductSearchWatcher reacts to typing. A pick leads to
 * openJobServiceMaterial, and a successful result from that screen is passed back to this
 * activity's caller. A global layout listener on the bottom layout is attached only between
 * onStart and onStop.
 */
package field.service.schedule.management.software.job.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.extensions.enableFastScroll
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import app.base.BaseActivity
import app.job.callbacks.ProductSearchWatcher
import app.job.callbacks.ProductSelectionHandler
import app.job.callbacks.ServiceLayoutListener
import app.job.callbacks.ServiceListObserver
import app.job.viewmodel.SubServiceViewModel
import app.ui.adapter.ServiceListAdapter
import app.ui.binding.ProductAndServiceBinding

/**
 * Responsible for showing list of product and sub services
 */
class ProductAndServiceActivity : BaseActivity() {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    val viewModel: SubServiceViewModel by viewModels()
    /** Hold ViewTreeObserver GlobalLayoutListener instance*/
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /** Hold data binding instance*/
    lateinit var binding: ProductAndServiceBinding


    override fun getSnackbarAnchorView(): View = binding.root

    /**
     * Forwards the chosen product name with the same category and branch this screen received.
     * When the next screen returns RESULT_OK, its result code and data become this activity's
     * result and this activity finishes, so the caller gets the material screen's data directly.
     * Any other result leaves this screen open.
     */
    fun openJobServiceMaterial() {
        Intent(this, JobServiceMaterialActivity::class.java).let {
            it.putExtra("product_name", viewModel.productNameLiveData.value)
            it.putExtra("category_id", viewModel.categoryId)
            it.putExtra("branch_id", viewModel.branchId)
            // The currency extra is omitted when the code is null, empty or blank, so the next
            // screen sees no currency_code key at all in that case.
            if (!viewModel.currencyCode.isNullOrBlank())
                it.putExtra(
                    "currency_code",
                    viewModel.currencyCode
                )
            launchForResult(it) { result ->
                if (result.resultCode == RESULT_OK) {
                    setResult(result.resultCode, result.data)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_service)
        binding.lifecycleOwner = this
        binding.setActivity(this)
        binding.setViewModel(viewModel)
        setupToolbar(binding.headerInclude.root, getString(R.string.title_product_services))

        /** get intent data */
        viewModel.branchId =
            intent.getIntExtra("branch_id", DEFAULT_VALUE)
        viewModel.categoryId =
            intent.getIntExtra("category_id", DEFAULT_VALUE)
        // Only overwrites currencyCode when the extra exists; otherwise the view model keeps
        // whatever value it already had.
        if (intent.hasExtra("currency_code"))
            viewModel.currencyCode = intent.getStringExtra("currency_code")

        binding.setIsSearching(false)

        binding.listView.setIndexBarVisibility(false)

        binding.listView.layoutManager = LinearLayoutManager(this)
        // The adapter is handed viewModel.filteredServices, and selections go through
        // ProductSelectionHandler, which holds this activity.
        binding.listView.adapter = ServiceListAdapter(
            viewModel.filteredServices, ProductSelectionHandler(this)
        )
        binding.listView.enableFastScroll()
        binding.searchField.addTextChangedListener(ProductSearchWatcher(this))
        // Only created here; onStart adds it to the bottom layout and onStop removes it, so it is
        // not left on the view tree while the activity is stopped.
        layoutListener = ServiceLayoutListener(this)
        // products of the selected category and branch
        MyBaseApp.instance.lHelper.scheduleDao
            ?.observeSubServicesByCategory(viewModel.branchId, viewModel.categoryId)
            ?.observe(this, ServiceListObserver(this))
    }

    override fun onPause() {
        super.onPause()
        // Dropping focus from the search field on pause stops it from holding focus while another
        // screen is in front.
        binding.searchField.clearFocus()
    }

    override fun onStart() {
        super.onStart()
        binding.bottomLayout.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onStop() {
        // Removed before super.onStop, mirroring onStart, which adds it after super.onStart.
        binding.bottomLayout.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onStop()
    }
}
