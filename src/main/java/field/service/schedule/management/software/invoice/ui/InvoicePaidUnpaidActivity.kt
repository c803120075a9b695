/*
 * Hosts the paid and unpaid invoice lists as two tabs of one pager, wired to a shared
 * SyncViewModel. onCreate reads the branch id and the start and end timestamps from the intent
 * into the view model. It then starts the sync fetch and builds the tabs from those timestamps.
 * For users whose type is not individual, it also observes the selected branch and the full branch
 * list. As BranchProvider, the activity exposes the view model's branch live data and an app-wide
 * visibility flag, and observeSelectedBranch writes a sheet choice back into that same live data.
 */
package field.service.schedule.management.software.invoice.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseActivity
import app.branch.BranchProvider
import app.invoice.ui.PaidUnpaidBranchesObserver
import app.invoice.ui.PaidUnpaidListObserver
import app.invoice.ui.PaidUnpaidSyncObserver
import app.invoice.ui.InvoicePaidUnpaidFragment
import app.invoice.ui.InvoicePaidUnpaidSearchWatcher
import app.invoice.viewmodel.SyncViewModel
import app.network.result.ApiResult
import app.ui.adapters.TabPagerAdapter
import app.ui.binding.InvoicePaidUnpaidActivityBinding
import com.velrevo.model.SyncingResponse
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean

class InvoicePaidUnpaidActivity : BaseActivity(), BranchProvider {

    lateinit var binding: InvoicePaidUnpaidActivityBinding
    lateinit var invoicePagerAdapter: TabPagerAdapter
    @get:JvmName("viewModelDelegate") private val viewModel: SyncViewModel by viewModels()

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    fun getViewModel(): SyncViewModel = viewModel
    /**
     * Each call adds another observer, bound to this activity's lifecycle, on what fetchSyncData
     * returns; reading liveData.value forces the lazy holder, so the returned object is the one
     * handed to the observer.
     */
    fun getSyncingResponse(): LiveData<ApiResult<SyncingResponse>> {
        // The observer receives the lazy holder and fills the returned live data
        val liveData = lazy {
            MutableLiveData<ApiResult<SyncingResponse>>()
        }
        viewModel.fetchSyncData().observe(
            this, PaidUnpaidSyncObserver(this, liveData)
        )
        return liveData.value
    }

    override fun getSelectedBranch(): LiveData<CompanyBranchesBean> {
        return getViewModel().getBranchesLiveData()
    }

    override fun getBranchVisible(): LiveData<Boolean> {
        return MyBaseApp.instance.booleanLiveData
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invoice_paid_unpaid)
        binding.setActivity(this)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        binding.setShowPaid(false)

        // A missing branch_id extra falls back to DEFAULT_ID (0), and missing timestamps below
        // fall back to 0.
        viewModel.setBranch(intent.getIntExtra("branch_id", DEFAULT_ID))

        viewModel.syncTimestamp = intent.getLongExtra("start_time", 0)
        viewModel.lastSyncTimestamp = intent.getLongExtra("end_time", 0)

        setSupportActionBar(binding.toolbar)
        getSyncingResponse()

        invoicePagerAdapter = TabPagerAdapter(supportFragmentManager)
        // Both timestamps must be set before this point, because each fragment receives their
        // values when it is created; fragment 0 is the paid tab and fragment 1 the unpaid tab, in
        // that order.
        invoicePagerAdapter.addFragment(
            InvoicePaidUnpaidFragment.newInstance(
                0,
                viewModel.syncTimestamp,
                viewModel.lastSyncTimestamp
            ), getString(R.string.title_paid)
        )
        invoicePagerAdapter.addFragment(
            InvoicePaidUnpaidFragment.newInstance(
                1,
                viewModel.syncTimestamp,
                viewModel.lastSyncTimestamp
            ), getString(R.string.title_unpaid)
        )

        binding.viewPager.setAdapter(invoicePagerAdapter)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.etSearch.addTextChangedListener(InvoicePaidUnpaidSearchWatcher(this))

        // A null user also passes this check, so branch observers are registered unless the type
        // is exactly individual.
        if (viewModel.user?.userType != "individual") {
            viewModel.getBranchesLiveData()
                .observe(this, PaidUnpaidBranchesObserver(this))
            MyBaseApp.instance.lHelper.getAllBranchesLiveData()
                ?.observe(this, PaidUnpaidListObserver(this))
        }
    }

    override fun observeSelectedBranch() {
        showBranchSelectionSheet(viewModel.branches) {
            // Assigning the value notifies PaidUnpaidBranchesObserver, which is registered only
            // for non-individual users, and must happen on the main thread.
            viewModel.getBranchesLiveData().value = it
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
