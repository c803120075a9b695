/*
 * Shows one contract, chosen by the "contract_id" extra, with a vertical history list and a
 * horizontal category list. onCreate builds the binding and stores the id in the view model's
 * selectedIndex. It then attaches both adapters and observes the DAO's contract-detail query
 * through ContractDetailDataObserver, which receives this activity.
 */
package field.service.schedule.management.software.contract.ui



import app.contract.ui.HistoryItemClickRef
import app.contract.ui.ContractDetailDataObserver
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import field.service.schedule.management.software.R
import app.base.BaseActivity
import field.service.schedule.management.software.base.MyBaseApp
import app.adapter2.ContractHistoryAdapter
import app.adapter2.ContractCategoryAdapter
import app.category.view.InvoiceSelectionViewModel
import app.ui.binding.ContractDetailsBinding

class ContractDetailsActivity : BaseActivity() {

    lateinit var binding: ContractDetailsBinding
    private val viewModel4: InvoiceSelectionViewModel by viewModels()

    fun getViewModel(): InvoiceSelectionViewModel = viewModel4

    override fun getSnackbarAnchorView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_contract_detail
        )
        binding.setActivity(this)
        // A lifecycle owner is needed for the layout's bindings to follow LiveData values from the
        // view model set next.
        binding.lifecycleOwner = this
        binding.setViewModel(getViewModel())

        // With no contract_id the id is -1, and the detail query still runs with it.
        getViewModel().selectedIndex = intent.getIntExtra("contract_id", -1)

        observeNetworkStatus(binding = binding.toolbarInclude)

        // Initialize both lists
        binding.setIsEmptyState(false)
        binding.detailsList.layoutManager = LinearLayoutManager(this)
        binding.detailsList.adapter = ContractHistoryAdapter(HistoryItemClickRef(this))
        // Initialize items adapter for horizontal list
        binding.itemsList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.itemsList.adapter = ContractCategoryAdapter()

        // A null scheduleDao skips the query, so nothing is observed and both adapters stay
        // without items.
        val contractDetails = MyBaseApp.instance.lHelper.scheduleDao
            ?.observeContractDetail(getViewModel().selectedIndex)
        contractDetails?.observe(this, ContractDetailDataObserver(this))


    }

    companion object {
        const val DEFAULT_MODE = 0;
    }
}
