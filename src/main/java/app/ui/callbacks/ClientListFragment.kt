package app.ui.callbacks

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter3.ClientListAdapter
import app.base.BaseAppFragment
import app.customer.viewmodel.CustomerSearchViewModel
import app.ui.binding.BaseSearchBinding
import com.takusemba.spotlight.Spotlight
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.customer.models.ClientListBean
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity

/**
 * The customer list: customers grouped under their initial letter, searched by name, address or
 * phone, filtered by branch and by active state. A row opens the customer's details.
 */
class ClientListFragment : BaseAppFragment() {

    lateinit var binding: BaseSearchBinding

    val viewModel: CustomerSearchViewModel by viewModels()

    /** The rows shown: a header row per initial letter followed by its customers. */
    @JvmField
    val clientList = ArrayList<ClientListBean>()

    var spotlight: Spotlight? = null
    var spotlightStep = 0
    var isSpotlightActive = false

    /** Hides the index bar while the keyboard is up; removed with the view (it held the fragment past its activity). */
    private val indexBarListener = IndexBarLayoutListener(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setItem(this)
        binding.setCategory(viewModel)
        binding.setShowProgress(true)

        binding.fastScrollList.layoutManager = LinearLayoutManager(requireContext())
        binding.fastScrollList.adapter = ClientListAdapter(clientList, ClientListItemClickHandler(this))

        viewModel.getFilteredCustomers().observe(viewLifecycleOwner, FilteredCustomersObserver(this))
        viewModel.getBranchLiveData().observe(viewLifecycleOwner, CompanyBranchObserver(this))
        MyBaseApp.instance.lHelper.scheduleDao.observeCompanyBranches().observe(viewLifecycleOwner, ClientListBranchesObserver(this))

        binding.searchEditText.addTextChangedListener(ClientSearchTextWatcher(this))
        binding.iconBack.setOnClickListener { binding.searchEditText.setText("") }
        binding.button.setOnClickListener {
            startActivity(Intent(requireContext(), CreateOrEditCustomerActivity::class.java))
        }
        binding.frameContainer.viewTreeObserver.addOnGlobalLayoutListener(indexBarListener)
    }

    override fun onDestroyView() {
        // The view has left the window by now (its own observer is a new one): the listener was
        // merged into the window's observer, so it is removed there.
        requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(indexBarListener)
        super.onDestroyView()
    }

    /** Fills the empty state shown while the list has no rows. */
    fun showEmptyState(title: String, message: String) {
        binding.listNoData.titleText.text = title
        binding.listNoData.subtitleText.text = message
        binding.listNoData.iconView.setImageResource(R.drawable.icn_no_active_jobs)
    }
}
