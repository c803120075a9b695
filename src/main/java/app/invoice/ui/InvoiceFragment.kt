/*
 * Shows paid and unpaid invoices as two tabs of a pager, with a search box that filters both. For
 * non-individual users it also offers branch selection backed by SyncViewModel. onCreateView
 * inflates the binding. onViewCreated binds it to the fragment and view model, then registers the
 * observers, starts the sync observation, builds the pager and attaches the search watcher. As
 * BranchProvider, the fragment exposes the view model's selected-branch LiveData and the app-wide
 * visibility flag.
 */
package app.invoice.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseAppFragment
import app.branch.BranchProvider
import app.invoice.viewmodel.SyncViewModel
import app.network.result.ApiResult
import app.ui.adapters.TabPagerAdapter
import app.ui.binding.FragmentInvoiceBinding
import com.velrevo.model.SyncingResponse
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean

class InvoiceFragment :
    BaseAppFragment(),
    BranchProvider {

    /**
     * ViewModel associated with this fragment
     */
    val viewModel: SyncViewModel by viewModels()

    /**
     * Data binding for fragment layout
     */
    lateinit var binding: FragmentInvoiceBinding

    /**
     * Adapter used by ViewPager
     */
    lateinit var invoicePagerAdapter: TabPagerAdapter

    /**
     * Observes the view model's sync data and returns the live data handed to the observer
     */
    fun observeSyncing(): LiveData<ApiResult<SyncingResponse>> {

        // Lazy, so SyncResponseObserver and the return value share one MutableLiveData, created on
        // first access; reading value below forces it.
        val syncResult = lazy { MutableLiveData<ApiResult<SyncingResponse>>() }

        viewModel.fetchSyncData().observe(
            viewLifecycleOwner,
            SyncResponseObserver(
                this,
                syncResult
            )
        )

        // onViewCreated ignores this result; callers get the same instance that was passed to the
        // observer.
        return syncResult.value
    }

    // -------------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(

            inflater,

            R.layout.fragment_invoice,

            container,

            false
        )

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        super.onViewCreated(view, savedInstanceState)

        binding.setSortModel(this)

        binding.setPagerModel(viewModel)

        binding.lifecycleOwner = this

        binding.setRefreshing(false)

        // Runs after the binding is set up; the observers are tied to viewLifecycleOwner, so they
        // stop when the view is destroyed.
        setupObservers()

        observeSyncing()

        setupViewPager()

        // Attached after setupViewPager because the watcher reads the lateinit invoicePagerAdapter
        // on every text change.
        setupsearchInput()
    }

    // -------------------------------------------------------------------------
    // Setup
    // -------------------------------------------------------------------------

    private fun setupObservers() {

        val user = viewModel.user

        // A null user also passes this check, so the branch observers are registered unless the
        // type is exactly "individual".
        if (user?.userType != "individual") {

            viewModel.getBranchesLiveData().observe(
                viewLifecycleOwner,
                BranchesObserver(this)
            )

            MyBaseApp.instance.lHelper.getAllBranchesLiveData().observe(

                viewLifecycleOwner,

                BranchListObserver(this)
            )
        }
    }

    private fun setupViewPager() {

        invoicePagerAdapter = TabPagerAdapter(childFragmentManager)

        // Tab order matters: the search watchers treat item 0 as the paid list and item 1 as the
        // unpaid list.
        invoicePagerAdapter.addFragment(

            InvoicePaidUnpaidFragment.newInstance(0, null, null),

            getString(R.string.title_paid)
        )

        invoicePagerAdapter.addFragment(

            InvoicePaidUnpaidFragment.newInstance(1, null, null),

            getString(R.string.title_unpaid)
        )

        binding.pager.adapter = invoicePagerAdapter

        binding.tabs.setupWithViewPager(binding.pager)
    }

    private fun setupsearchInput() {

        binding.searchInput.addTextChangedListener(InvoiceSearchWatcher(this))
    }

    // -------------------------------------------------------------------------
    // BranchProvider
    // -------------------------------------------------------------------------

    override fun observeSelectedBranch() {

        // Writes the chosen branch into the same LiveData that getSelectedBranch returns and
        // BranchesObserver watches.
        showMultipleBranchesBottomSheet(viewModel.branches) {

            viewModel.getBranchesLiveData().value = it
        }
    }

    override fun getSelectedBranch(): LiveData<CompanyBranchesBean?> {

        return viewModel.getBranchesLiveData()
    }

    override fun getBranchVisible(): LiveData<Boolean> {

        return MyBaseApp.instance.booleanLiveData
    }
}
