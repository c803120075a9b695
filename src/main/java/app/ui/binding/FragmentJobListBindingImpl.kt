package app.ui.binding

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.job.callbacks.CheckBoxListener
import app.job.callbacks.DateFilterController
import app.job.callbacks.DialogOptionListener
import app.job.callbacks.FragmentStateUpdater
import app.job.callbacks.JobFilterController
import app.job.callbacks.JobListFragment
import app.job.viewmodel.JobListViewModel
import app.job.callbacks.PriorityFilterController
import app.job.callbacks.SelectAllClickListener
import app.list.click.ItemClickListener
import app.util2.AppUtils
import app.util2.DateUtils
import app.util2.EventNames
import app.util2.TextBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.velrevo.model.User
import field.service.schedule.management.software.R
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.job.ui.CreateJobActivity
import java.util.Calendar
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.appcompat.content.res.AppCompatResources

/**
 * View slots come from mapBindings: each index into categories is fixed by sIncludes and
 * sViewsWithIds, so changing the layout's view order or count requires updating every index used
 * here together.
 */
class FragmentJobListBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    categories: Array<Any?>
) : BaseCategoryBinding(
    bindingComponent,
    root,
    10,
    categories[31] as MaterialButton?,
    categories[37] as AppCompatEditText?,
    categories[7] as FrameLayout?,
    categories[4] as FrameLayout?,
    categories[16] as AppCompatImageView?,
    categories[9] as AppCompatImageView?,
    categories[8] as AppCompatImageView?,
    categories[2] as AppCompatImageView?,
    categories[3] as AppCompatImageView?,
    categories[6] as AppCompatImageView?,
    categories[5] as AppCompatImageView?,
    categories[11] as LinearLayout?,
    categories[33] as LayoutListNoDataBinding?,
    categories[34] as LayoutListNoDataBinding?,
    categories[0] as LinearLayout?,
    categories[29] as RecyclerView?,
    categories[30] as RecyclerView?,
    categories[35] as Toolbar?,
    categories[12] as AppCompatTextView?,
    categories[14] as AppCompatTextView?,
    categories[13] as AppCompatTextView?,
    categories[36] as AppCompatTextView?,
    categories[38] as View?
), ItemClickListener.Callback2 {

    /**
     * The 39 passed to mapBindings must equal the slot count given to IncludedLayouts(39); any
     * index used in categories must stay below it.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds)
    )

    /**
     * Both words start at -1, so every bit is set until invalidateAll runs at the end of init;
     * bits 0 to 9 match the local field ids in onFieldChange, and bits 10 to 19 match the setters
     * and invalidateAll.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Second word of dirty bits, used only inside executeBindings to carry intermediate branch
     * choices; invalidateAll clears it to zero.
     */
    var mDirtyFlags1: Long = -1L

    /** The tab shown (0 or 1); the base binding keeps no field for it. */
    var mTabIndex: Int? = null

    val layoutBranchContainer: LinearLayout
    val viewDivider: View
    val includeMultipleBranch: ContainerBinding?
    val layoutSortContainer: LinearLayout
    val tvSortLabel: AppCompatTextView
    val tvStatusLabel: AppCompatTextView
    val tvPriorityLabel: AppCompatTextView
    val tvDateLabel: AppCompatTextView
    val tvBranchLabel: AppCompatTextView
    val tvSelectedStatus: AppCompatTextView
    val tvSelectedDate: AppCompatTextView
    val layoutFilterRow: LinearLayout
    val cardStatusFilter: CardView
    val viewStatusIndicator: View
    val cardPriorityFilter: CardView
    val flContainer: FrameLayout

    val backClickListener: View.OnClickListener
    val clearSearchClickListener: View.OnClickListener
    val priorityFilterClickListener: View.OnClickListener
    val statusFilterClickListener: View.OnClickListener
    val toggleFilterClickListener: View.OnClickListener
    val homeClickListener: View.OnClickListener
    val dateFilterClickListener: View.OnClickListener
    val sortClickListener: View.OnClickListener
    val priorityCardClickListener: View.OnClickListener
    val dateClickListener: View.OnClickListener
    val sortOptionsClickListener: View.OnClickListener
    val createJobClickListener: View.OnClickListener
    val branchClickListener: View.OnClickListener
    val searchClearClickListener: View.OnClickListener
    val statusCardClickListener: View.OnClickListener
    val branchFilterClickListener: View.OnClickListener

    /**
     * Tags are cleared on bound views so the binding framework does not treat them as unprocessed
     * layout tags; contained bindings are registered so they follow this binding's lifecycle and
     * rebinds.
     */
    init {
        button.setTag(null)
        frameTop.setTag(null)
        frameBottom.setTag(null)
        iconBack.setTag(null)
        iconClear.setTag(null)
        iconOne.setTag(null)
        iconTwo.setTag(null)
        iconThree.setTag(null)
        iconFour.setTag(null)
        iconFive.setTag(null)
        emptyContainer.setTag(null)
        setContainedBinding(listNoData)
        setContainedBinding(listNoDataSecond)
        layoutBranchContainer = categories[1] as LinearLayout
        layoutBranchContainer.setTag(null)
        viewDivider = categories[10] as View
        viewDivider.setTag(null)
        // May be null when the include slot is empty; later calls use !! on it, so that layout
        // must always be present.
        includeMultipleBranch = categories[32] as ContainerBinding?
        setContainedBinding(includeMultipleBranch)
        layoutSortContainer = categories[15] as LinearLayout
        layoutSortContainer.setTag(null)
        tvSortLabel = categories[17] as AppCompatTextView
        tvSortLabel.setTag(null)
        tvStatusLabel = categories[18] as AppCompatTextView
        tvStatusLabel.setTag(null)
        tvPriorityLabel = categories[19] as AppCompatTextView
        tvPriorityLabel.setTag(null)
        tvDateLabel = categories[20] as AppCompatTextView
        tvDateLabel.setTag(null)
        tvBranchLabel = categories[21] as AppCompatTextView
        tvBranchLabel.setTag(null)
        tvSelectedStatus = categories[22] as AppCompatTextView
        tvSelectedStatus.setTag(null)
        tvSelectedDate = categories[23] as AppCompatTextView
        tvSelectedDate.setTag(null)
        layoutFilterRow = categories[24] as LinearLayout
        layoutFilterRow.setTag(null)
        cardStatusFilter = categories[25] as CardView
        cardStatusFilter.setTag(null)
        viewStatusIndicator = categories[26] as View
        viewStatusIndicator.setTag(null)
        cardPriorityFilter = categories[27] as CardView
        cardPriorityFilter.setTag(null)
        flContainer = categories[28] as FrameLayout
        flContainer.setTag(null)
        linearContainer.setTag(null)
        listCategory.setTag(null)
        listSubCategory.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        countText.setTag(null)
        setRootTag(root)
        // Each listener shares this callback and carries a distinct source id; onCallbackClick
        // dispatches on that id, so ids 1 to 16 must stay unique and match the when branches.
        backClickListener = ItemClickListener(this, 2)
        clearSearchClickListener = ItemClickListener(this, 6)
        priorityFilterClickListener = ItemClickListener(this, 7)
        statusFilterClickListener = ItemClickListener(this, 12)
        toggleFilterClickListener = ItemClickListener(this, 4)
        homeClickListener = ItemClickListener(this, 1)
        dateFilterClickListener = ItemClickListener(this, 5)
        sortClickListener = ItemClickListener(this, 10)
        priorityCardClickListener = ItemClickListener(this, 15)
        dateClickListener = ItemClickListener(this, 11)
        sortOptionsClickListener = ItemClickListener(this, 3)
        createJobClickListener = ItemClickListener(this, 16)
        branchClickListener = ItemClickListener(this, 13)
        searchClearClickListener = ItemClickListener(this, 8)
        statusCardClickListener = ItemClickListener(this, 14)
        branchFilterClickListener = ItemClickListener(this, 9)
        // Sets mDirtyFlags to 0x100000 only, which is the bit that makes the first executeBindings
        // attach all click listeners and run every guarded block.
        invalidateAll()
    }

    /**
     * Every branch reads mTeam first and does nothing when no fragment is set; ids outside 1 to 16
     * fall through to an empty branch.
     */
    override fun onItemClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                // Casts the host activity to HomeActivity; a fragment hosted elsewhere would throw
                // ClassCastException here.
                val fragment = mTeam
                if (fragment != null) {
                    (fragment.activity as HomeActivity).openNavigationDrawer()
                }
            }
            2 -> {
                val fragment = mTeam
                if (fragment != null) {
                    // The keyboard is toggled against the current refreshing value before it is
                    // flipped, so hiding happens when refreshing was true and showing when it was
                    // false.
                    if (fragment.binding.mRefreshing == true) {
                        AppUtils.hideKeyboard(fragment.requireActivity())
                    } else {
                        fragment.binding.searchEditText.requestFocus()
                        app.extensions.Analytics.showKeyboard(fragment.binding.searchEditText)
                    }
                    val binding = fragment.binding
                    val refreshing = binding.mRefreshing
                    // Throws if refreshing is null, because the value is force-unwrapped before
                    // negation.
                    binding.setRefreshing(!refreshing!!)
                }
            }
            3 -> {
                val fragment = mTeam
                if (fragment != null) {
                    val sortBinding = DataBindingUtil.inflate<BottomsheetJobSortOptionsBinding>(
                        fragment.layoutInflater,
                        R.layout.bottomsheet_job_sort_options,
                        null,
                        false
                    )
                    val dialog = BottomSheetDialog(fragment.requireActivity())
                    dialog.setContentView(sortBinding.root)
                    // The sort sheet is told 1 for descending and 0 otherwise; a null sort value
                    // counts as ascending.
                    sortBinding.setIconCount(if (fragment.viewModel.sortDescLiveData.value == true) 1 else 0)
                    sortBinding.setIconViewModel(DialogOptionListener(dialog, fragment, sortBinding))
                    dialog.show()
                }
            }
            4 -> {
                val fragment = mTeam
                if (fragment != null) {
                    // Same event call used by ids 4 to 7, each logged with the filter event before
                    // acting.
                    app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, JobListFragment.filterTapEvent)
                    val hideFilterLiveData = fragment.viewModel.booleanFlagLiveData
                    // The filter icon is shown while the filter row is hidden
                    val constantState = fragment.binding.iconClear.drawable.constantState
                    var showsFilterIcon = false
                    if (constantState != null) {
                        val filterIcon = ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.icn_filter_white)
                        if (constantState == filterIcon?.constantState) {
                            showsFilterIcon = true
                        }
                    }
                    // When the filter icon is showing, the row is hidden, so the value becomes
                    // false to show it; any other icon, or no constant state, makes it true.
                    hideFilterLiveData.value = !showsFilterIcon
                }
            }
            5 -> {
                val fragment = mTeam
                if (fragment != null) {
                    app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, JobListFragment.filterTapEvent)
                    val dateBinding = DataBindingUtil.inflate<StatsGridBinding>(
                        fragment.layoutInflater,
                        R.layout.bottomsheet_job_date_filter,
                        null,
                        false
                    )
                    val dialog = BottomSheetDialog(fragment.requireContext())
                    dialog.setContentView(dateBinding.root)
                    // Forcing STATE_EXPANDED shows the whole sheet at once instead of the default
                    // peek height; the id lookup returns null when the container is absent, and
                    // then the default state stays.
                    val bottomSheet = dialog.findViewById<FrameLayout>(im.crisp.client.R.id.design_bottom_sheet)
                    if (bottomSheet != null) {
                        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    dateBinding.setCount(fragment.viewModel.filterModelLiveData.value?.selectedPosition)
                    // When no start or end date is stored, today's date formatted with
                    // DateUtils.DATE_FORMAT is shown instead.
                    dateBinding.titleText.text = fragment.viewModel.startDateLiveData.value
                        ?: DateUtils.format(Calendar.getInstance().time, DateUtils.DATE_FORMAT)
                    dateBinding.valueThree.text = fragment.viewModel.endDateLiveData.value
                        ?: DateUtils.format(Calendar.getInstance().time, DateUtils.DATE_FORMAT)
                    dateBinding.setViewModel(DateFilterController(fragment, dialog, dateBinding))
                    // The staff comparison result is discarded, so user type has no effect on this
                    // sheet.
                    val isIndividual = fragment.viewModel.user?.userType == "individual"
                    if (!isIndividual) {
                        fragment.viewModel.user?.userType?.equals("staff")
                    }
                    dialog.show()
                }
            }
            6 -> {
                val fragment = mTeam
                if (fragment != null) {
                    app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, JobListFragment.filterTapEvent)
                    val statusBinding = DataBindingUtil.inflate<FilterOptionsBinding>(
                        fragment.layoutInflater,
                        R.layout.bottomsheet_job_status_filter,
                        null,
                        false
                    )
                    val dialog = BottomSheetDialog(fragment.requireContext())
                    dialog.setContentView(statusBinding.root)
                    val bottomSheet = dialog.findViewById<FrameLayout>(im.crisp.client.R.id.design_bottom_sheet)
                    if (bottomSheet != null) {
                        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    statusBinding.setSelectedItems(fragment.viewModel.statusFilterLiveData.value)
                    statusBinding.setSelectedCount(fragment.viewModel.statusLimit)
                    // Staff users do not see the admin-only section or its divider.
                    if (fragment.viewModel.user?.userType == "staff") {
                        statusBinding.frameFive.visibility = View.GONE
                        statusBinding.frameSix.visibility = View.GONE
                    }
                    statusBinding.selectAllBox.setOnClickListener(SelectAllClickListener(statusBinding, fragment))
                    statusBinding.setFilterItem(JobFilterController(fragment, dialog, statusBinding))
                    val isIndividual = fragment.viewModel.user?.userType == "individual"
                    if (!isIndividual) {
                        fragment.viewModel.user?.userType?.equals("staff")
                    }
                    dialog.show()
                }
            }
            7 -> {
                val fragment = mTeam
                if (fragment != null) {
                    app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, JobListFragment.filterTapEvent)
                    val priorityBinding = DataBindingUtil.inflate<CheckBoxListBinding>(
                        fragment.layoutInflater,
                        R.layout.bottomsheet_job_priority_filter,
                        null,
                        false
                    )
                    val dialog = BottomSheetDialog(fragment.requireContext())
                    dialog.setContentView(priorityBinding.root)
                    val bottomSheet = dialog.findViewById<FrameLayout>(im.crisp.client.R.id.design_bottom_sheet)
                    if (bottomSheet != null) {
                        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    priorityBinding.setItems(fragment.viewModel.priorityFilterLiveData.value)
                    priorityBinding.checkBox.setOnClickListener(CheckBoxListener(priorityBinding, fragment))
                    priorityBinding.setAccount(PriorityFilterController(fragment, dialog, priorityBinding))
                    val isIndividual = fragment.viewModel.user?.userType == "individual"
                    if (!isIndividual) {
                        fragment.viewModel.user?.userType?.equals("staff")
                    }
                    dialog.show()
                }
            }
            8 -> {
                val fragment = mTeam
                if (fragment != null) {
                    AppUtils.hideKeyboard(fragment.requireActivity())
                    // Clearing the text and setting refreshing to false leaves search mode; the
                    // keyboard is hidden first while the activity is still known.
                    fragment.binding.searchEditText.setText("")
                    fragment.binding.setRefreshing(false)
                }
            }
            // Ids 9 to 13 select positions 0 to 4, and ids 14 and 15 select tabs 0 and 1; these
            // must match the labels and cards wired at the end of executeBindings.
            9 -> mTeam?.applyDateFilter(0)
            10 -> mTeam?.applyDateFilter(1)
            11 -> mTeam?.applyDateFilter(2)
            12 -> mTeam?.applyDateFilter(3)
            13 -> mTeam?.applyDateFilter(4)
            14 -> mTeam?.updateTabState(0)
            15 -> mTeam?.updateTabState(1)
            16 -> {
                val fragment = mTeam
                if (fragment != null) {
                    app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, JobListFragment.addButtonTapEvent)
                    fragment.logScreenView(EventNames.jobCreate.value)
                    // Returns early when the fragment reports the action blocked; the event is
                    // logged before the check, so blocked attempts are still counted.
                    if (fragment.checkSubscriptionAndUpgrade(fragment.viewModel.user, FragmentStateUpdater(fragment))) {
                        return
                    }
                    // The individual check ignores case here, while other checks in this file
                    // compare user type with exact case.
                    val isIndividual =
                        fragment.viewModel.user?.userType?.equals("individual", ignoreCase = true) == true
                    val intent: Intent
                    var branchId: Int? = null
                    if (isIndividual) {
                        intent = Intent(fragment.context, CreateJobActivity::class.java)
                        branchId = fragment.viewModel.branchLiveData.value?.id
                    } else {
                        val isStaffAdmin = fragment.viewModel.user?.userType == "staff_admin"
                        // Only an exact "staff_admin" value is gated; a staff admin without
                        // authority 1 in the job list opens nothing.
                        if (isStaffAdmin) {
                            // Staff admins need the job permission to create a job
                            val canCreateJob =
                                fragment.viewModel.user?.userProfile?.authorities?.jobsAuthorities?.contains(1) == true
                            if (!canCreateJob) {
                                return
                            }
                        }
                        intent = Intent(fragment.context, CreateJobActivity::class.java)
                        branchId = fragment.viewModel.branchLiveData.value?.id
                    }
                    // branch_id is put as a nullable Int extra, so it is null when no branch is
                    // selected.
                    intent.putExtra("branch_id", branchId)
                    fragment.startActivity(intent)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Dirty words are copied and cleared under the lock so setters on other threads can mark new
     * changes during the rebind without losing them.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        var dirtyFlags1 = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
            dirtyFlags1 = mDirtyFlags1
            mDirtyFlags1 = 0L
        }
        val showButton = mShowButton
        val viewModel = mStaff
        val loading = mLoading
        val fragment = mTeam
        val tabIndex = mTabIndex
        val visible = mVisible
        val position = mPosition
        val refreshing = mRefreshing
        val empty = mEmpty

        var showButtonValue = false
        // Mask 0x100c01 combines the view model, showButton, hide-filter and full-rebind bits;
        // every later block uses the same pattern of input bits plus 0x100000.
        if ((dirtyFlags and 0x100c01L) != 0L) {
            showButtonValue = ViewDataBinding.safeUnbox(showButton)
            dirtyFlags1 = dirtyFlags1 or if (showButtonValue) 0x4000000L else 0x2000000L
        }

        var hideFilterData: LiveData<Boolean>? = null
        var hideFilterValue: Boolean? = null
        var filterHidden = false
        var filterIcon: Drawable? = null
        var startDate: String? = null
        var priorityFilter: ArrayList<Int>? = null
        var priorityCount = 0
        var hasPriorityFilter = false
        var dateFilterBackground: Drawable? = null
        var endDate: String? = null
        var sortBadgeVisibility = 0
        var statusFilter: ArrayList<Int>? = null
        var statusCount = 0
        var hasStatusFilter = false
        var priorityFilterVisibility = 0
        var user: User? = null
        var userType: String? = null
        var isStaffAdmin = false
        // The view-model blocks re-register each LiveData by its local field id, so each id here
        // must match onFieldChange and its bit.
        if ((dirtyFlags and 0x108bf5L) != 0L) {
            if ((dirtyFlags and 0x108801L) != 0L) {
                hideFilterData = viewModel?.booleanFlagLiveData
                // Registration uses field id 0, matching onChangeHideFilterLiveData and dirty bit
                // 0x1.
                updateLiveDataRegistration(0, hideFilterData)
                hideFilterValue = hideFilterData?.value
                filterHidden = ViewDataBinding.safeUnbox(hideFilterValue)
                dirtyFlags = dirtyFlags or if (filterHidden) 0x10000000000000L else 0x8000000000000L
                if ((dirtyFlags and 0x100801L) != 0L) {
                    dirtyFlags1 = dirtyFlags1 or if (filterHidden) 0x400000L else 0x200000L
                    filterIcon = AppCompatResources.getDrawable(
                        iconClear.context,
                        if (filterHidden) R.drawable.icn_filter_white else R.drawable.ic_close_white
                    )
                }
            }
            if ((dirtyFlags and 0x100804L) != 0L) {
                val startDateData = viewModel?.startDateLiveData
                updateLiveDataRegistration(2, startDateData)
                startDate = startDateData?.value
            }
            if ((dirtyFlags and 0x100810L) != 0L) {
                val priorityData = viewModel?.priorityFilterLiveData
                updateLiveDataRegistration(4, priorityData)
                priorityFilter = priorityData?.value
                priorityCount = priorityFilter?.size ?: 0
                hasPriorityFilter = priorityCount > 0
                dirtyFlags1 = dirtyFlags1 or if (hasPriorityFilter) 16L else 8L
            }
            if ((dirtyFlags and 0x100820L) != 0L) {
                val dateFilterData = viewModel?.filterModelLiveData
                updateLiveDataRegistration(5, dateFilterData)
                val dateFilter = dateFilterData?.value
                // A null date filter counts as type 0 and gets the green border; only type 4 gets
                // the gray border.
                val hasDateFilter = (dateFilter?.selectedPosition ?: 0) != 4
                dirtyFlags = dirtyFlags or if (hasDateFilter) 17179869184L else 8589934592L
                dateFilterBackground = AppCompatResources.getDrawable(
                    titleText.context,
                    if (hasDateFilter) R.drawable.bg_corner_border_radius_green else R.drawable.bg_border_radius_gray
                )
            }
            if ((dirtyFlags and 0x100840L) != 0L) {
                val endDateData = viewModel?.endDateLiveData
                updateLiveDataRegistration(6, endDateData)
                endDate = endDateData?.value
            }
            if ((dirtyFlags and 0x100880L) != 0L) {
                val sortDescData = viewModel?.sortDescLiveData
                updateLiveDataRegistration(7, sortDescData)
                // safeUnbox turns a null value into false, so a missing sort value counts as
                // ascending and the sort badge is shown.
                val ascending = !ViewDataBinding.safeUnbox(sortDescData?.value)
                dirtyFlags1 = dirtyFlags1 or if (ascending) 262144L else 131072L
                sortBadgeVisibility = if (!ascending) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x100900L) != 0L) {
                val statusData = viewModel?.statusFilterLiveData
                updateLiveDataRegistration(8, statusData)
                statusFilter = statusData?.value
                statusCount = statusFilter?.size ?: 0
                hasStatusFilter = statusCount > 0
                dirtyFlags = dirtyFlags or if (hasStatusFilter) 268435456L else 134217728L
            }
            if ((dirtyFlags and 0x100a00L) != 0L) {
                val priorityVisibleData = viewModel?.settingLiveData
                updateLiveDataRegistration(9, priorityVisibleData)
                val priorityVisible = ViewDataBinding.safeUnbox(priorityVisibleData?.value)
                dirtyFlags = dirtyFlags or if (priorityVisible) 4398046511104L else 2199023255552L
                priorityFilterVisibility = if (!priorityVisible) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x100800L) != 0L) {
                user = viewModel?.user
                userType = user?.userType
                isStaffAdmin = userType?.equals("staff_admin", ignoreCase = true) ?: false
                dirtyFlags = dirtyFlags or if (isStaffAdmin) 1099511627776L else 549755813888L
            }
        }

        var firstTabCardElevation = 0.0f
        var firstTabCardColor = 0
        var firstTabCardRadius = 0.0f
        var sortVisibility = 0
        var isFirstTab = false
        var isSecondTab = false
        var secondTabCardColor = 0
        var secondTabCardElevation = 0.0f
        var secondTabCardRadius = 0.0f
        // The tab-index blocks style the two filter cards: the selected card gets a 3dp elevation,
        // a 6dp radius and white, and the other gets 0dp and colorGray2.
        if ((dirtyFlags and 0x18a000L) != 0L) {
            val tabIndexValue = ViewDataBinding.safeUnbox(tabIndex)
            if ((dirtyFlags and 0x10a000L) != 0L) {
                isFirstTab = tabIndexValue == 0
                if ((dirtyFlags and 0x108000L) != 0L) {
                    if (isFirstTab) {
                        dirtyFlags = dirtyFlags or 0x4000000L or 0x40000000L or 0x400000000000L
                        dirtyFlags1 = dirtyFlags1 or 0x40L or 16384L
                    } else {
                        dirtyFlags = dirtyFlags or 0x2000000L or 0x20000000L or 0x200000000000L
                        dirtyFlags1 = dirtyFlags1 or 0x20L or 8192L
                    }
                }
                dirtyFlags1 = dirtyFlags1 or if (isFirstTab) 4096L else 2048L
                if ((dirtyFlags and 0x108000L) != 0L) {
                    firstTabCardElevation = cardStatusFilter.resources.getDimension(
                        if (isFirstTab) R.dimen.dimen_3dp else R.dimen.dimen_0dp
                    )
                    firstTabCardColor = ViewDataBinding.getColorFromResource(
                        cardStatusFilter,
                        if (isFirstTab) R.color.colorWhite else R.color.colorGray2
                    )
                    firstTabCardRadius = if (isFirstTab) {
                        cardStatusFilter.resources.getDimension(R.dimen.dimen_6dp)
                    } else {
                        cardStatusFilter.resources.getDimension(R.dimen.dimen_0dp)
                    }
                    // Filter and sort buttons show only on tab 0.
                    sortVisibility = if (isFirstTab) View.VISIBLE else View.GONE
                }
            }
            if ((dirtyFlags and 0x188000L) != 0L) {
                isSecondTab = tabIndexValue == 1
                dirtyFlags = dirtyFlags or if (isSecondTab) 0x1000000000L else 0x800000000L
                if ((dirtyFlags and 0x108000L) != 0L) {
                    if (isSecondTab) {
                        dirtyFlags = dirtyFlags or 0x400000000000000L
                        dirtyFlags1 = dirtyFlags1 or 1L or 256L
                    } else {
                        dirtyFlags = dirtyFlags or 0x200000000000000L or Long.MIN_VALUE
                        dirtyFlags1 = dirtyFlags1 or 128L
                    }
                }
                if ((dirtyFlags and 0x108000L) != 0L) {
                    secondTabCardColor = ViewDataBinding.getColorFromResource(
                        cardPriorityFilter,
                        if (isSecondTab) R.color.colorWhite else R.color.colorGray2
                    )
                    secondTabCardElevation = cardPriorityFilter.resources.getDimension(
                        if (isSecondTab) R.dimen.dimen_3dp else R.dimen.dimen_0dp
                    )
                    secondTabCardRadius = cardPriorityFilter.resources.getDimension(
                        if (isSecondTab) R.dimen.dimen_6dp else R.dimen.dimen_0dp
                    )
                }
            }
        }

        var filterRowVisibility = 0
        if ((dirtyFlags and 0x110000L) != 0L) {
            val visibleValue = ViewDataBinding.safeUnbox(visible)
            dirtyFlags = dirtyFlags or if (visibleValue) 274877906944L else 137438953472L
            filterRowVisibility = if (!visibleValue) View.GONE else View.VISIBLE
        }

        var isPosition0 = false
        var isPosition1 = false
        var isPosition2 = false
        var isPosition3 = false
        var isPosition4 = false
        if ((dirtyFlags and 0x120000L) != 0L) {
            val positionValue = ViewDataBinding.safeUnbox(position)
            isPosition4 = positionValue == 4
            isPosition1 = positionValue == 1
            isPosition0 = positionValue == 0
            isPosition3 = positionValue == 3
            isPosition2 = positionValue == 2
            dirtyFlags1 = dirtyFlags1 or if (isPosition4) 16777216L else 8388608L
            dirtyFlags = dirtyFlags or if (isPosition1) 4611686018427387904L else 2305843009213693952L
            dirtyFlags = dirtyFlags or if (isPosition0) 72057594037927936L else 36028797018963968L
            dirtyFlags = dirtyFlags or if (isPosition3) 17592186044416L else 8796093022208L
            dirtyFlags = dirtyFlags or if (isPosition2) 4294967296L else 2147483648L
        }

        var sortContainerVisibility = 0
        if ((dirtyFlags and 0x140000L) != 0L) {
            val refreshingValue = ViewDataBinding.safeUnbox(refreshing)
            dirtyFlags1 = dirtyFlags1 or if (refreshingValue) 1048576L else 524288L
            sortContainerVisibility = if (!refreshingValue) View.GONE else View.VISIBLE
        }

        var statusFilterActive = false
        if ((dirtyFlags and 0x10000000L) != 0L) {
            // Status looks active only when at least one status is selected and the list does not
            // contain 0; both conditions are combined further below.
            statusFilterActive = !(statusFilter?.contains(0) ?: false)
        }

        if ((dirtyFlags1 and 0x4000000L) != 0L) {
            val filterData = if (viewModel != null) viewModel.booleanFlagLiveData else hideFilterData
            updateLiveDataRegistration(0, filterData)
            filterHidden = ViewDataBinding.safeUnbox(if (filterData != null) filterData.value else hideFilterValue)
            if ((dirtyFlags and 0x108801L) != 0L) {
                dirtyFlags = dirtyFlags or if (filterHidden) 0x10000000000000L else 0x8000000000000L
            }
            if ((dirtyFlags and 0x100801L) != 0L) {
                dirtyFlags1 = dirtyFlags1 or if (filterHidden) 0x400000L else 0x200000L
            }
        }

        // The first list shows only when tab 0 is selected and loading is false; a null loading
        // value counts as not loading.
        var firstListVisible = if ((dirtyFlags1 and 0x1000L) != 0L) !ViewDataBinding.safeUnbox(loading) else false

        if ((dirtyFlags1 and 0x20L) != 0L) {
            isSecondTab = ViewDataBinding.safeUnbox(tabIndex) == 1
            if ((dirtyFlags and 0x188000L) != 0L) {
                dirtyFlags = dirtyFlags or if (isSecondTab) 0x1000000000L else 0x800000000L
            }
            if ((dirtyFlags and 0x108000L) != 0L) {
                if (isSecondTab) {
                    dirtyFlags = dirtyFlags or 0x400000000000000L
                    dirtyFlags1 = dirtyFlags1 or 1L or 256L
                } else {
                    dirtyFlags = dirtyFlags or 0x200000000000000L or Long.MIN_VALUE
                    dirtyFlags1 = dirtyFlags1 or 128L
                }
            }
        }

        var createJobVisibility = 0
        if ((dirtyFlags and 0x8000000000L) != 0L) {
            // Staff users never see the create button; staff admins see it only when authority 1
            // is in the job list, and all other types always see it.
            val isStaff = userType?.equals("staff", ignoreCase = true) ?: false
            dirtyFlags1 = dirtyFlags1 or if (isStaff) 4L else 2L
            createJobVisibility = if (isStaff) View.GONE else View.VISIBLE
        }

        var staffAdminCreateJobVisibility = 0
        if ((dirtyFlags and 0x10000000000L) != 0L) {
            val canCreateJob = user?.userProfile?.authorities?.jobsAuthorities?.contains(1) ?: false
            dirtyFlags = dirtyFlags or if (canCreateJob) 281474976710656L else 140737488355328L
            staffAdminCreateJobVisibility = if (!canCreateJob) View.GONE else View.VISIBLE
        }

        var priorityFilterActive = false
        if ((dirtyFlags1 and 0x10L) != 0L) {
            priorityFilterActive = !(priorityFilter?.contains(0) ?: false)
        }

        var statusBackground: Drawable? = null
        if ((dirtyFlags and 0x100900L) != 0L) {
            if (!hasStatusFilter) {
                statusFilterActive = false
            }
            dirtyFlags1 = if (statusFilterActive) {
                dirtyFlags1 or 0x400L or 65536L
            } else {
                dirtyFlags1 or 0x200L or 32768L
            }
            statusBackground = AppCompatResources.getDrawable(
                countText.context,
                if (statusFilterActive) R.drawable.bg_corner_border_radius_green else R.drawable.bg_border_radius_gray
            )
        } else {
            statusFilterActive = false
        }

        if ((dirtyFlags and 0x100800L) != 0L) {
            if (isStaffAdmin) {
                createJobVisibility = staffAdminCreateJobVisibility
            }
        } else {
            // When neither the view model nor a full rebind is pending, the value is reset, but
            // the visibility is written only under 0x100800, so it is never applied in that case.
            createJobVisibility = 0
        }

        var priorityBackground: Drawable? = null
        if ((dirtyFlags and 0x100810L) != 0L) {
            if (!hasPriorityFilter) {
                priorityFilterActive = false
            }
            dirtyFlags = if (priorityFilterActive) {
                dirtyFlags or 0x1000000L or 1152921504606846976L
            } else {
                dirtyFlags or 0x800000L or 576460752303423488L
            }
            priorityBackground = AppCompatResources.getDrawable(
                subtitleText.context,
                if (priorityFilterActive) R.drawable.bg_corner_border_radius_green else R.drawable.bg_border_radius_gray
            )
        } else {
            priorityFilterActive = false
        }

        var indicatorColor = 0
        if ((dirtyFlags and 0x108000L) != 0L) {
            val anyTabSelected = isFirstTab || isSecondTab
            dirtyFlags1 = dirtyFlags1 or if (anyTabSelected) 1073741824L else 536870912L
            indicatorColor = ViewDataBinding.getColorFromResource(
                viewStatusIndicator,
                if (anyTabSelected) R.color.colorGray2 else R.color.colorGray4
            )
        }

        var firstListVisibility = 0
        if ((dirtyFlags and 0x10a000L) != 0L) {
            if (!isFirstTab) {
                firstListVisible = false
            }
            dirtyFlags = dirtyFlags or if (firstListVisible) 0x400000L else 0x200000L
            firstListVisibility = if (!firstListVisible) View.GONE else View.VISIBLE
        }

        var filterBadgeVisibility = 0
        if ((dirtyFlags and 0x100c01L) != 0L) {
            // The filter badge appears only when showButton is true and the filter row is hidden.
            val showFilterBadge = if (showButtonValue) filterHidden else false
            dirtyFlags1 = dirtyFlags1 or if (!showFilterBadge) 134217728L else 268435456L
            filterBadgeVisibility = if (showFilterBadge) View.VISIBLE else View.GONE
        }

        // Worked example: with priorities [2, 3] the label reads "Priority (2)", while an empty
        // list or one containing 0 shows the plain priority label.
        val priorityCountText = if ((dirtyFlags and 0x1000000L) != 0L) "Priority ($priorityCount)" else null
        val statusCountText = if ((dirtyFlags1 and 0x400L) != 0L) "Status ($statusCount)" else null

        if ((dirtyFlags and 0x8000000000000L) != 0L) {
            isSecondTab = ViewDataBinding.safeUnbox(tabIndex) == 1
            if ((dirtyFlags and 0x188000L) != 0L) {
                dirtyFlags = dirtyFlags or if (isSecondTab) 0x1000000000L else 0x800000000L
            }
            if ((dirtyFlags and 0x108000L) != 0L) {
                dirtyFlags = if (isSecondTab) {
                    dirtyFlags or 0x400000000000000L
                } else {
                    dirtyFlags or 0x200000000000000L or Long.MIN_VALUE
                }
            }
        }

        val priorityText = if ((dirtyFlags and 0x100810L) != 0L) {
            if (priorityFilterActive) priorityCountText else subtitleText.resources.getString(R.string.lbl_priority)
        } else {
            null
        }

        var filtersVisibility = 0
        if ((dirtyFlags and 0x108801L) != 0L) {
            // The filter row is hidden while filters are collapsed or while tab 1 is active.
            val hideFilters = filterHidden || isSecondTab
            dirtyFlags = dirtyFlags or if (hideFilters) 1125899906842624L else 562949953421312L
            filtersVisibility = if (hideFilters) View.GONE else View.VISIBLE
        }

        val statusText = if ((dirtyFlags and 0x100900L) != 0L) {
            if (!statusFilterActive) countText.resources.getString(R.string.title_status) else statusCountText
        } else {
            null
        }

        // The second list shows only on tab 1 when empty is not true.
        var secondListVisible = if ((dirtyFlags and 0x1000000000L) != 0L) !ViewDataBinding.safeUnbox(empty) else false
        var secondListVisibility = 0
        if ((dirtyFlags and 0x188000L) != 0L) {
            if (!isSecondTab) {
                secondListVisible = false
            }
            dirtyFlags = dirtyFlags or if (secondListVisible) 18014398509481984L else 9007199254740992L
            secondListVisibility = if (!secondListVisible) View.GONE else View.VISIBLE
        }

        // Listeners are attached only on a full rebind because they never change after init.
        if ((dirtyFlags and 0x100000L) != 0L) {
            button.setOnClickListener(createJobClickListener)
            iconBack.setOnClickListener(searchClearClickListener)
            iconClear.setOnClickListener(toggleFilterClickListener)
            iconTwo.setOnClickListener(homeClickListener)
            iconThree.setOnClickListener(backClickListener)
            iconFour.setOnClickListener(sortOptionsClickListener)
            // These labels map to positions 0 to 4 through ids 9 to 13, and the cards map to tabs
            // 0 and 1 through ids 14 and 15.
            tvSortLabel.setOnClickListener(branchFilterClickListener)
            tvStatusLabel.setOnClickListener(sortClickListener)
            tvPriorityLabel.setOnClickListener(dateClickListener)
            tvDateLabel.setOnClickListener(statusFilterClickListener)
            tvBranchLabel.setOnClickListener(branchClickListener)
            cardStatusFilter.setOnClickListener(statusCardClickListener)
            cardPriorityFilter.setOnClickListener(priorityCardClickListener)
            titleText.setOnClickListener(dateFilterClickListener)
            subtitleText.setOnClickListener(priorityFilterClickListener)
            countText.setOnClickListener(clearSearchClickListener)
        }
        if ((dirtyFlags and 0x100800L) != 0L) {
            button.visibility = createJobVisibility
        }
        if ((dirtyFlags and 0x108000L) != 0L) {
            frameTop.visibility = sortVisibility
            frameBottom.visibility = sortVisibility
            cardStatusFilter.setCardBackgroundColor(firstTabCardColor)
            cardStatusFilter.radius = firstTabCardRadius
            cardStatusFilter.cardElevation = firstTabCardElevation
            viewStatusIndicator.background = ColorDrawable(indicatorColor)
            cardPriorityFilter.setCardBackgroundColor(secondTabCardColor)
            cardPriorityFilter.radius = secondTabCardRadius
            cardPriorityFilter.cardElevation = secondTabCardElevation
        }
        if ((dirtyFlags and 0x100801L) != 0L) {
            iconClear.setImageDrawable(filterIcon)
        }
        if ((dirtyFlags and 0x100c01L) != 0L) {
            iconOne.visibility = filterBadgeVisibility
        }
        if ((dirtyFlags and 0x100880L) != 0L) {
            iconFive.visibility = sortBadgeVisibility
        }
        if ((dirtyFlags and 0x108801L) != 0L) {
            emptyContainer.visibility = filtersVisibility
        }
        if ((dirtyFlags and 0x102000L) != 0L) {
            listNoData.setSelected(loading)
        }
        if ((dirtyFlags and 0x180000L) != 0L) {
            listNoDataSecond.setSelected(empty)
        }
        if ((dirtyFlags and 0x140000L) != 0L) {
            viewDivider.visibility = sortContainerVisibility
            layoutSortContainer.visibility = sortContainerVisibility
        }
        if ((dirtyFlags and 0x104000L) != 0L) {
            // Force-unwrap requires the multiple-branch include to exist.
            includeMultipleBranch!!.setContainerViewModel(fragment)
        }
        if ((dirtyFlags and 0x120000L) != 0L) {
            TextBindings.setSelectedState(tvSortLabel, isPosition0)
            TextBindings.setSelectedState(tvStatusLabel, isPosition1)
            TextBindings.setSelectedState(tvPriorityLabel, isPosition2)
            TextBindings.setSelectedState(tvDateLabel, isPosition3)
            TextBindings.setSelectedState(tvBranchLabel, isPosition4)
        }
        if ((dirtyFlags and 0x100804L) != 0L) {
            TextViewBindingAdapter.setText(tvSelectedStatus, startDate)
        }
        if ((dirtyFlags and 0x100840L) != 0L) {
            TextViewBindingAdapter.setText(tvSelectedDate, endDate)
        }
        if ((dirtyFlags and 0x110000L) != 0L) {
            layoutFilterRow.visibility = filterRowVisibility
        }
        if ((dirtyFlags and 0x10a000L) != 0L) {
            listCategory.visibility = firstListVisibility
        }
        if ((dirtyFlags and 0x188000L) != 0L) {
            listSubCategory.visibility = secondListVisibility
        }
        if ((dirtyFlags and 0x100820L) != 0L) {
            titleText.background = dateFilterBackground
        }
        if ((dirtyFlags and 0x100810L) != 0L) {
            subtitleText.background = priorityBackground
            TextViewBindingAdapter.setText(subtitleText, priorityText)
        }
        if ((dirtyFlags and 0x100a00L) != 0L) {
            subtitleText.visibility = priorityFilterVisibility
        }
        if ((dirtyFlags and 0x100900L) != 0L) {
            countText.background = statusBackground
            TextViewBindingAdapter.setText(countText, statusText)
        }
        // Included bindings are executed after this one so they see the fragment and no-data flags
        // set above.
        ViewDataBinding.executeBindingsOn(includeMultipleBranch)
        ViewDataBinding.executeBindingsOn(listNoData)
        ViewDataBinding.executeBindingsOn(listNoDataSecond)
    }

    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Ids 1 and 3 belong to the included no-data bindings, and the rest belong to view-model
        // LiveData; the id must equal the bit position set in the matching handler.
        when (localFieldId) {
            0 -> return onChangeHideFilterLiveData(`object` as MutableLiveData<*>?, fieldId)
            1 -> return onChangeNoDataLayout(`object` as LayoutListNoDataBinding?, fieldId)
            2 -> return onChangeStartDateLiveData(`object` as MutableLiveData<*>?, fieldId)
            3 -> return onChangeNoDataLayoutSecond(`object` as LayoutListNoDataBinding?, fieldId)
            4 -> return onChangePriorityFilterLiveData(`object` as MutableLiveData<*>?, fieldId)
            5 -> return onChangeDateFilterLiveData(`object` as MutableLiveData<*>?, fieldId)
            6 -> return onChangeEndDateLiveData(`object` as MutableLiveData<*>?, fieldId)
            7 -> return onChangeSortDescLiveData(`object` as MutableLiveData<*>?, fieldId)
            8 -> return onChangeStatusFilterLiveData(`object` as MutableLiveData<*>?, fieldId)
            9 -> return onChangePriorityVisibleLiveData(`object` as MutableLiveData<*>?, fieldId)
        }
        return false
    }

    // A field id of 0 means every property of the observed object changed
    private fun onChangeHideFilterLiveData(hideFilterLiveData: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeNoDataLayout(noDataLayout: LayoutListNoDataBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeStartDateLiveData(startDateLiveData: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeNoDataLayoutSecond(noDataLayout: LayoutListNoDataBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangePriorityFilterLiveData(priorityFilterLiveData: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeDateFilterLiveData(dateFilterLiveData: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeEndDateLiveData(endDateLiveData: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeSortDescLiveData(sortDescLiveData: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeStatusFilterLiveData(statusFilterLiveData: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangePriorityVisibleLiveData(priorityVisibleLiveData: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    /**
     * Each setter sets its own dirty bit under the lock, notifies the property id for two-way
     * observers, and schedules a rebind, so several quick calls collapse into one executeBindings.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            142 -> setShowButton(variable as Boolean?)
            165 -> setLoading(variable as Boolean?)
            166 -> setEmpty(variable as Boolean?)
            170 -> setRefreshing(variable as Boolean?)
            171 -> setPosition(variable as Int?)
            181 -> setVisible(variable as Boolean?)
            204 -> setTeam(variable as JobListFragment?)
            205 -> setStaff(variable as JobListViewModel?)
            269 -> setTabIndex(variable as Int?)
            else -> return false
        }
        return true
    }

    override fun setShowButton(showButton: Boolean?) {
        mShowButton = showButton
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(142)
        requestRebind()
    }

    /**
     * Total is accepted but ignored; nothing in this binding displays it.
     */
    override fun setTotal(total: Int?) {
    }

    override fun setLoading(loading: Boolean?) {
        mLoading = loading
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000L
        }
        notifyPropertyChanged(165)
        requestRebind()
    }

    override fun setEmpty(empty: Boolean?) {
        mEmpty = empty
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80000L
        }
        notifyPropertyChanged(166)
        requestRebind()
    }

    override fun setRefreshing(refreshing: Boolean?) {
        mRefreshing = refreshing
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40000L
        }
        notifyPropertyChanged(170)
        requestRebind()
    }

    override fun setPosition(tabIndex: Int?) {
        mPosition = tabIndex
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20000L
        }
        notifyPropertyChanged(171)
        requestRebind()
    }

    override fun setVisible(visible: Boolean?) {
        mVisible = visible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10000L
        }
        notifyPropertyChanged(181)
        requestRebind()
    }

    override fun setTeam(tab: JobListFragment?) {
        mTeam = tab
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000L
        }
        notifyPropertyChanged(204)
        requestRebind()
    }

    override fun setStaff(user: JobListViewModel?) {
        mStaff = user
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        notifyPropertyChanged(205)
        requestRebind()
    }

    override fun setTabIndex(tabIndex: Int?) {
        mTabIndex = tabIndex
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8000L
        }
        notifyPropertyChanged(269)
        requestRebind()
    }

    /**
     * Pending includes count too, so a rebind that only changes an include still reports pending
     * work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L || mDirtyFlags1 != 0L) {
                return true
            }
        }
        if (includeMultipleBranch!!.hasPendingBindings()) {
            return true
        }
        if (listNoData!!.hasPendingBindings()) {
            return true
        }
        if (listNoDataSecond!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100000L
            mDirtyFlags1 = 0L
        }
        includeMultipleBranch!!.invalidateAll()
        listNoData!!.invalidateAll()
        listNoDataSecond!!.invalidateAll()
        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includeMultipleBranch!!.setLifecycleOwner(lifecycleOwner)
        listNoData!!.setLifecycleOwner(lifecycleOwner)
        listNoDataSecond!!.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        /**
         * Slot 1 hosts the branch include at index 32, and slot 28 hosts both no-data includes at
         * 33 and 34; the constructor casts depend on these indices.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(39)
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(
                1,
                arrayOf("layout_multiple_branch"),
                intArrayOf(32),
                intArrayOf(R.layout.layout_multiple_branch)
            )
            sIncludes.setIncludes(
                28,
                arrayOf("layout_list_no_data", "layout_list_no_data"),
                intArrayOf(33, 34),
                intArrayOf(R.layout.layout_list_no_data, R.layout.layout_list_no_data)
            )
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.toolbarHome, 35)
            sViewsWithIds.put(R.id.tvTitle, 36)
            sViewsWithIds.put(R.id.etSearch, 37)
            sViewsWithIds.put(R.id.viewSeparator, 38)
        }
    }
}
