/*
 * Shows a searchable, date-filtered list of requests. The view model holds the date range, branch
 * selection and filtered results, and this fragment wires them to the bound layout through
 * separate observer and listener classes. On view creation it sets the models, selects predefined
 * date filter 2, attaches the list adapter and starts a job fetch from the repository. It then
 * observes search text, date range and filtered results, and branch data only for certain user
 * types. Date tabs open a picker whose bounds keep the start no later than the end.
 */
package app.request.callbacks

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseAppFragment
import app.branch.BranchProvider
import app.request.adapters.RequestListAdapter
import app.request.viewmodel.RequestListViewModel
import app.ui.binding.SearchFilterBinding
import app.util2.DateUtils
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.request.models.RequestDetailModel
import java.util.Calendar

class RequestListFragment : BaseAppFragment(), BranchProvider {
    lateinit var binding: SearchFilterBinding

    val viewModel: RequestListViewModel by viewModels()

    // Observer variables
    lateinit var requestList: LiveData<List<RequestDetailModel>>

    /**
     * Assigned only in onViewCreated; reading it before then throws because it is lateinit.
     */
    lateinit var requestObserver: Observer<List<RequestDetailModel>>

    /**
     * Seeds the picker from dateString, or from today when it is empty; RequestListDateSetListener
     * receives the pick, and isStartDate tells it which end of the range to set.
     */
    private fun showDatePicker(dateString: String, isStartDate: Boolean) {
        val dateToUse = if (dateString.isNotEmpty()) {
            DateUtils.parseDate(dateString)
        } else {
            Calendar.getInstance().time
        }

        val calendar = Calendar.getInstance()
        calendar.time = dateToUse

        val datePicker = DatePickerDialog(
            requireContext(),
            RequestListDateSetListener(this@RequestListFragment, isStartDate),
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        if (isStartDate) {
            // The start date may not pass the current end date; a missing end date is passed to
            // toMillis as an empty string.
            datePicker.datePicker.maxDate = DateUtils.toMillis(viewModel.endDateLiveData.value ?: "", DateUtils.DATE_FORMAT)
        } else {
            // The end date is capped at one second before the moment the picker opens.
            datePicker.datePicker.maxDate = System.currentTimeMillis() - 1000
        }

        // Only the end picker gets a lower bound, the current start date, so the chosen range
        // cannot invert.
        if (!isStartDate) {
            datePicker.datePicker.minDate = DateUtils.toMillis(viewModel.startDateLiveData.value ?: "", DateUtils.DATE_FORMAT)
        }

        datePicker.show()
    }

    /**
     * Tab 0 edits the start date and tab 1 the end date; any other position does nothing.
     */
    fun onFilterTabChanged(position: Int) {
        when (position) {
            0 -> showDatePicker(viewModel.startDateLiveData.value ?: "", true)
            1 -> showDatePicker(viewModel.endDateLiveData.value ?: "", false)
        }
    }

    /**
     * Compares against mResultCount so that reselecting the filter already shown does not rerun
     * applyPredefinedDateFilter.
     */
    fun applyDateFilter(filterIndex: Int) {
        val currentFilter = binding.mResultCount
        if (currentFilter != filterIndex) {
            binding.setResultCount(filterIndex)
            viewModel.applyPredefinedDateFilter(filterIndex)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding must exist before onViewCreated, since the observers and listeners all read it.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_request_list,
            null,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            setFilterModel(this@RequestListFragment)
            setSearchModel(viewModel)
            lifecycleOwner = this@RequestListFragment
            setSelectable(false)
            setSearching(false)

            toggleBinding.titleText.text = getString(R.string.lbl_no_request_list)
            toggleBinding.subtitleText.text = getString(R.string.msg_no_request_list)
            toggleBinding.iconView.setImageResource(R.drawable.icn_no_job_history)
            // The filter toggle is enabled only when the view model already holds active filters.
            setFilterEnabled(!viewModel.activeFilters.isEmpty())
        }

        // Runs after the models are bound; it takes effect only if mResultCount is not already 2.
        applyDateFilter(2)

        binding.resultList.layoutManager = LinearLayoutManager(context)

        binding.resultList.adapter = RequestListAdapter(RequestListItemClickHandler(this@RequestListFragment))

        // Prefers job_timestamp, then general_timestamp, then 0.
        val startTimestamp = viewModel.preferences.getLong(
            "job_timestamp",
            viewModel.preferences.getLong("general_timestamp", 0L)
        )
        val userToke = viewModel.preferences.getString("user_authentication_token", "") ?: ""
        // A zero timestamp fetches with a null start; any other value fetches from that timestamp.
        if (startTimestamp.toInt() == 0) {
            MyBaseApp.instance.jobRepository.getJobs(userToke, null).observe(
                viewLifecycleOwner, MainJobResponseObserver(this)
            )
        } else {
            MyBaseApp.instance.jobRepository.getJobs(userToke, startTimestamp).observe(
                viewLifecycleOwner,
                MainJobResponseObserver(this)
            )
        }

        binding.searchInput.addTextChangedListener(SearchTextWatcher(this))
        // Branch selection and the company branch list are observed only for company, branch_head
        // and staff_admin users; a null user skips both.
        if(viewModel.currentUser?.userType == "company" || viewModel.currentUser?.userType == "branch_head" || viewModel.currentUser?.userType == "staff_admin") {
            viewModel.selectedBranchLiveData.observe(viewLifecycleOwner,CompanyBranchesObserver(this))

            MyBaseApp.instance.lHelper.scheduleDao.observeCompanyBranches().observe(viewLifecycleOwner, ItemListObserver(this))
        }
        viewModel.dateRangeLiveData.observe(viewLifecycleOwner, JobListByTimeObserver(this))

        requestObserver = SearchListObserver(this)

        viewModel.filteredRequestsLiveData.observe(viewLifecycleOwner, RequestListObserver(this))
    }

    override fun getSelectedBranch(): LiveData<CompanyBranchesBean> {
        return viewModel.selectedBranchLiveData
    }

    override fun getBranchVisible(): LiveData<Boolean> {
        return MyBaseApp.instance.booleanLiveData
    }

    /**
     * Writes the branch picked from viewModel.branches into selectedBranchLiveData, which is what
     * getSelectedBranch exposes.
     */
    override fun observeSelectedBranch() {
        showMultipleBranchesBottomSheet(viewModel.branches) { selectedBranch ->
            viewModel.selectedBranchLiveData.value = selectedBranch
        }
    }

}
