/*
 * Shows one client's details in a three-tab pager (info, jobs, addresses) bound to
 * CustomerDetailsViewModel, and shows the view model's status, date and priority filters as three
 * chips plus a filter-or-close icon. onCreate inflates the binding and reads the customer_id and
 * branch_id extras. It then observes the customer and a branch from the schedule DAO, builds the
 * pager and paints the filter views. refreshFilterViews recomputes chip styles and the editable
 * flag from filter state, using updateDateFilterLabel to turn a date position into text. Other
 * callers use selectTab and setSelectedFilter to move the pager and push a job count into the view
 * model. The lateinit binding must be set in onCreate before any other method here runs.
 */
package field.service.schedule.management.software.customer.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import field.service.schedule.management.software.R
import app.ui.adapters.TabPagerAdapter
import field.service.schedule.management.software.base.MyBaseApp
import app.ui.binding.ClientDetailsBinding
import app.base.BaseActivity
import app.ui.callbacks.ClientBranchObserver
import app.ui.callbacks.ClientDetailsObserver
import app.ui.callbacks.ClientDetailsPageChangeListener
import app.ui.callbacks.ClientInfoFragment
import app.ui.callbacks.JobListFragment
import app.ui.callbacks.PropertyAddressFragment
import app.customer.viewmodel.CustomerDetailsViewModel

class ClientDetailsActivity : BaseActivity() {

    companion object {

        const val REQUEST_NONE = 0
    }

    /**
     * Lazily created on first access, scoped to this activity and kept across configuration
     * changes.
     */
    val viewModel by viewModels<CustomerDetailsViewModel>()
    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ClientDetailsBinding

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    fun refreshFilterViews() {
        // A status filter counts as active only with 1 to 4 entries and no 0; an empty set, one
        // containing 0, or 5 or more all show the plain chip. Example: statusFilter {1, 3} gives a
        // green chip reading the status title followed by " (2)".
        if (viewModel.statusFilter.size > 0 && !viewModel.statusFilter.contains(0) && viewModel.statusFilter.size < 5) {
            binding.statusText.background =
                ContextCompat.getDrawable(this, R.drawable.bg_corner_border_radius_green)
            binding.statusText.text = String.format(
                "%s %s%s%s",
                getString(R.string.title_status),
                "(",
                viewModel.statusFilter.size,
                ")"
            )
        } else {
            binding.statusText.background =
                ContextCompat.getDrawable(this, R.drawable.bg_border_radius_gray)
            binding.statusText.text = getString(R.string.title_status)
        }

        // 4 means no date filter is selected
        if (viewModel.jobFilterCache.selectedPosition != 4) {
            // Positions 0 to 3 and 5 get their own label; position 4 is passed on as -1 so it
            // falls to the default label.
            binding.phoneText.background =
                ContextCompat.getDrawable(this, R.drawable.bg_corner_border_radius_green)
            updateDateFilterLabel(viewModel.jobFilterCache.selectedPosition)
        } else {
            binding.phoneText.background =
                ContextCompat.getDrawable(this, R.drawable.bg_border_radius_gray)
            updateDateFilterLabel(-1)
        }

        val priorityIds = viewModel.getPriorityFilterLiveData().value
        // As with status, an entry of 0 makes the priority chip plain whatever else is selected.
        if (priorityIds?.isNotEmpty() == true && !priorityIds.contains(0)) {
            binding.addressText.background =
                ContextCompat.getDrawable(this, R.drawable.bg_corner_border_radius_green)
            binding.addressText.text = String.format(
                "%s %s%s%s",
                getString(R.string.lbl_priority),
                "(",
                viewModel.getPriorityFilterLiveData().value?.size ?: 0,
                ")"
            )
        } else {
            binding.addressText.background =
                ContextCompat.getDrawable(this, R.drawable.bg_border_radius_gray)
            binding.addressText.text = getString(R.string.lbl_priority)
        }

        // True when any of the status, date or priority filters narrows the list
        var isEdit = true
        if ((viewModel.statusFilter.isEmpty() || viewModel.statusFilter.contains(0) || viewModel.statusFilter.size >= 5) && viewModel.jobFilterCache.selectedPosition == 4) {
            // Reached only when neither status nor date narrows the list. Priority then counts
            // only with 1 or 2 entries, so [1, 2, 3] shows a green chip yet leaves isEdit false.
            // The !! cannot fail, because the && chain stops before it when the value is null or
            // empty.
            isEdit = viewModel.getPriorityFilterLiveData().value?.isNotEmpty() == true && viewModel.getPriorityFilterLiveData().value?.contains(
                0
            ) != true && viewModel.getPriorityFilterLiveData().value?.size!! < 3
        }

        binding.setIsEditable(isEdit)

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_client_details) as ClientDetailsBinding
        binding.lifecycleOwner = this
        binding.setActivity(this)
        binding.setPresenter(viewModel)
        // 0 means no branch was passed; only a nonzero id replaces pendingCount.
        val branchId: Int = intent.getIntExtra("branch_id", 0)
        if (branchId != 0) {
            // Must run before observeBranch below, which reads pendingCount as the branch to
            // observe.
            viewModel.pendingCount = branchId
        }
        if (intent.hasExtra("customer_id")) {
            // The -1 default is never used, because hasExtra was checked first.
            val customerId: Int = intent.getIntExtra("customer_id", -1);
            // If loadCustomer returns null, no observer is attached and the customer views are not
            // filled from it.
            viewModel.loadCustomer(customerId)
                ?.observe(this, ClientDetailsObserver(this, branchId))
        }
        setupToolbar(
            binding.root,
            getString(R.string.lbl_client),
            editIconResource = R.drawable.icn_more,
            editIconAction = {

            }
        )
        // Observes whatever pendingCount holds now: the intent's branch id if one was given,
        // otherwise the view model's existing value.
        MyBaseApp.instance.lHelper
            .scheduleDao.observeBranch(viewModel.pendingCount)
            ?.observe(this, ClientBranchObserver(this))


        val tabPagerAdapter = TabPagerAdapter(supportFragmentManager).apply {
            addFragment(ClientInfoFragment(), "ClientInfo");
            addFragment(JobListFragment(), "ClientJobs");
            addFragment(PropertyAddressFragment(), "ClientAddresses");
        }
        // Setting the limit to the fragment count keeps all three tabs alive, so switching tabs
        // never recreates a fragment.
        binding.tabPager.offscreenPageLimit = tabPagerAdapter.count;
        binding.tabPager.adapter = tabPagerAdapter

        observeNetworkStatus(
            binding = binding.toolbarInclude
        )



        refreshFilterViews()


        var isEditable = true
        if ((viewModel.statusFilter.isEmpty() || viewModel.statusFilter.contains(0) || viewModel.statusFilter.size >= 5) && viewModel.jobFilterCache.selectedPosition == 4) {
            isEditable = viewModel.getPriorityFilterLiveData().value?.isNotEmpty() == true && viewModel.getPriorityFilterLiveData().value?.contains(
                0
            ) != true && viewModel.getPriorityFilterLiveData().value?.size!! < 3
        }

        binding.setIsEditable(isEditable)

        // Unlike the editable check, this ignores the fewer-than-3 limit, so any non-empty
        // priority list without 0 counts as a filter.
        val priorityFilter =
            viewModel.getPriorityFilterLiveData().value?.isNotEmpty() == true && viewModel.getPriorityFilterLiveData().value?.contains(
                0
            ) != true

        binding.callIcon.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                if (viewModel.statusFilter.isEmpty() || viewModel.statusFilter.contains(0) || viewModel.statusFilter.size >= 5) {
                    // The filter icon appears only when status, priority and date (position 4) all
                    // leave the list unfiltered; any active filter shows the close icon instead.
                    if (!priorityFilter) {
                        if (viewModel.jobFilterCache.selectedPosition == 4) {
                            R.drawable.icn_filter_white
                        } else {
                            R.drawable.ic_close_white
                        }
                    } else {
                        R.drawable.ic_close_white
                    }
                } else {
                    R.drawable.ic_close_white
                }

            )
        )

        if (viewModel.statusFilter.size > 0 && !viewModel.statusFilter.contains(0) && viewModel.statusFilter.size < 5) {
            binding.statusText.background =
                ContextCompat.getDrawable(this, R.drawable.bg_corner_border_radius_green)
            binding.statusText.text = String.format(
                "%s %s%s%s",
                getString(R.string.title_status),
                "(",
                viewModel.statusFilter.size,
                ")"
            )
        } else {
            binding.statusText.background =
                ContextCompat.getDrawable(this, R.drawable.bg_border_radius_gray)
            binding.statusText.text = getString(R.string.title_status)
        }

        if (viewModel.jobFilterCache.selectedPosition != 4) {
            binding.phoneText.background =
                ContextCompat.getDrawable(this, R.drawable.bg_corner_border_radius_green)
        } else {
            binding.phoneText.background =
                ContextCompat.getDrawable(this, R.drawable.bg_border_radius_gray)
        }


        // Added after the adapter is set, so initial pager setup does not go through this
        // listener.
        binding.tabPager.addOnPageChangeListener(ClientDetailsPageChangeListener(this))
    }

    fun updateDateFilterLabel(item: Int) {

        // Position 4, -1 and any unlisted value fall to the default "filter by date" label.
        binding.phoneText.text = getString(
            when (item) {
                0 -> {
                    R.string.lbl_today
                }
                1 -> {
                    R.string.lbl_yesterday
                }
                2 -> {
                    R.string.lbl_last_week
                }
                3 -> {
                    R.string.lbl_last_month
                }
                5 -> {
                    R.string.lbl_custom_date_range
                }
                else -> {
                    R.string.lbl_filter_by_date
                }
            }
        )
    }

    fun setSelectedFilter(currentOpenTabCount: Int) {
        // Writing value uses LiveData.setValue, which must run on the main thread and notifies
        // active observers at once.
        viewModel.getJobCountLiveData().value = currentOpenTabCount
    }

    fun selectTab(index: Int) {

        binding.setPosition(index)
        // The bound position is updated first, then the pager smooth-scrolls to the same index.
        binding.tabPager.setCurrentItem(index, true)

    }
}
