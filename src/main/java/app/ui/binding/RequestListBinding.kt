/*
 * Binds a request-list screen's toolbar, search bar, status tabs and floating button to six
 * variables and two date LiveData values, and turns clicks on those views into calls on a
 * RequestListFragment. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears the flags under a lock and refreshes only the
 * views whose masks match. Bit 512, set by invalidateAll, matches every mask, so the first pass
 * after construction applies every value and attaches the twelve click listeners. Each
 * ItemClickListener reports its own id to onItemClick, which acts on the fragment held in
 * mFilterModel, while the two included bindings share this binding's lifecycle owner, invalidation
 * and execution.
 */
package app.ui.binding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.velrevo.model.User
import app.list.click.ItemClickListener
import app.list.click.ItemClickListener.Callback2
import app.request.callbacks.FilterDialogListener
import app.request.callbacks.RequestListFragment
import app.request.viewmodel.RequestListViewModel
import app.util2.AppUtils
import app.util2.TextBindings
import field.service.schedule.management.software.R
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.job.ui.ScheduleJobActivity

/**
 * Super receives views from fixed slots of the bindings array laid out by the companion tables:
 * slot 19 is the included no-data layout and slots 20 to 24 are the views located by id.
 */
class RequestListBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : SearchFilterBinding(
    bindingComponent,
    root,
    3,
    bindings[23] as AppCompatEditText,
    bindings[17] as FloatingActionButton,
    bindings[22] as FrameLayout,
    bindings[8] as AppCompatImageView,
    bindings[5] as AppCompatImageView,
    bindings[2] as AppCompatImageView,
    bindings[3] as AppCompatImageView,
    bindings[19] as LayoutListNoDataBinding,
    bindings[7] as LinearLayout,
    bindings[24] as RecyclerView,
    bindings[20] as Toolbar,
    bindings[21] as AppCompatTextView
), Callback2 {
    /**
     * Bit map: 1 no-data include, 2 end-date LiveData, 4 start-date LiveData, 8 searchModel, 16
     * selectable, 32 filterEnabled, 64 resultCount, 128 searching, 256 filterModel, 512 rebind
     * everything. The starting value is replaced by 512 when init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Included layout_multiple_branch binding from slot 18; it receives filterModel as its
     * container model and is invalidated, executed and given the lifecycle owner together with
     * this binding.
     */
    val layoutMultipleBranch: ContainerBinding
    val llSearchBar: LinearLayout
    val llStatusTabs: LinearLayout
    /**
     * Each listener forwards to onItemClick with the id given in init, not the number in its name;
     * for example mCallback20 carries id 12 and is attached to the floating button.
     */
    val mCallback20: View.OnClickListener
    val mCallback21: View.OnClickListener
    val mCallback22: View.OnClickListener
    val mCallback23: View.OnClickListener
    val mCallback24: View.OnClickListener
    val mCallback25: View.OnClickListener
    val mCallback26: View.OnClickListener
    val mCallback27: View.OnClickListener
    val mCallback28: View.OnClickListener
    val mCallback29: View.OnClickListener
    val mCallback30: View.OnClickListener
    val mCallback31: View.OnClickListener
    /**
     * Shows the start-date LiveData text and, when clicked, calls onFilterTabChanged(0).
     */
    val tvBranchName: AppCompatTextView
    val tvClearFilter: AppCompatTextView
    /**
     * Shows the end-date LiveData text and, when clicked, calls onFilterTabChanged(1).
     */
    val tvCompanyName: AppCompatTextView
    /**
     * Selected only when resultCount is 1, and its click applies date filter 1; the same pairing
     * holds for pending (2), completed (3), ongoing (4) and tvClearFilter (0).
     */
    val tvStatusAll: AppCompatTextView
    val tvStatusCompleted: AppCompatTextView
    val tvStatusOngoing: AppCompatTextView
    val tvStatusPending: AppCompatTextView
    val viewDivider: View
    val flProgress: FrameLayout
    val ivEmptyIcon: AppCompatImageView

    /**
     * Maps the root into 25 slots using the include and id tables below, then hands the array to
     * the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds))

    init {
        // Clears the tags of the bound views once their slots are resolved; views reached only by
        // id are not touched here.
        this.fab.setTag(null as Any?)
        this.iconFour.setTag(null as Any?)
        this.iconOne.setTag(null as Any?)
        this.iconThree.setTag(null as Any?)
        this.iconTwo.setTag(null as Any?)
        // Registers both included bindings as children of this one.
        setContainedBinding(this.toggleBinding as ViewDataBinding?)
        var container = bindings[18] as ContainerBinding
        this.layoutMultipleBranch = container
        setContainedBinding(container as ViewDataBinding?)
        this.chipContainer.setTag(null as Any?)
        this.llSearchBar = bindings[1] as LinearLayout
        this.llSearchBar.setTag(null as Any?)
        this.llStatusTabs = bindings[0] as LinearLayout
        this.llStatusTabs.setTag(null as Any?)
        this.tvBranchName = bindings[14] as AppCompatTextView
        this.tvBranchName.setTag(null as Any?)
        this.tvClearFilter = bindings[9] as AppCompatTextView
        this.tvClearFilter.setTag(null as Any?)
        this.tvCompanyName = bindings[15] as AppCompatTextView
        this.tvCompanyName.setTag(null as Any?)
        this.tvStatusAll = bindings[10] as AppCompatTextView
        this.tvStatusAll.setTag(null as Any?)
        this.tvStatusCompleted = bindings[12] as AppCompatTextView
        this.tvStatusCompleted.setTag(null as Any?)
        this.tvStatusOngoing = bindings[13] as AppCompatTextView
        this.tvStatusOngoing.setTag(null as Any?)
        this.tvStatusPending = bindings[11] as AppCompatTextView
        this.tvStatusPending.setTag(null as Any?)
        this.viewDivider =   bindings[6] as View
        this.viewDivider.setTag(null)
        this.flProgress = bindings[16] as FrameLayout
        this.flProgress.setTag(null)
        this.ivEmptyIcon = bindings[4] as AppCompatImageView
        this.ivEmptyIcon.setTag(null)
        setRootTag(root)
        this.mCallback28 = ItemClickListener(this, 7)
        this.mCallback29 = ItemClickListener(this, 8)
        this.mCallback26 = ItemClickListener(this, 5)
        this.mCallback27 = ItemClickListener(this, 6)
        this.mCallback24 = ItemClickListener(this, 3)
        this.mCallback25 = ItemClickListener(this, 4)
        this.mCallback22 = ItemClickListener(this, 1)
        this.mCallback23 = ItemClickListener(this, 2)
        this.mCallback20 = ItemClickListener(this, 12)
        this.mCallback21 = ItemClickListener(this, 11)
        this.mCallback30 = ItemClickListener(this, 9)
        this.mCallback31 = ItemClickListener(this, 10)
        // Sets bit 512 and requests the first full pass.
        invalidateAll()
    }

    /**
     * Returns true only for the six ids this layout declares; any other id returns false and
     * changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            142 ->  {
                setFilterEnabled(variable as Boolean?)
                return true
            }
            164 ->  {
                setSelectable(variable as Boolean?)
                return true
            }
            170 ->  {
                setSearching(variable as Boolean?)
                return true
            }
            171 ->  {
                setResultCount(variable as Int?)
                return true
            }
            256 ->  {
                setFilterModel(variable as RequestListFragment?)
                return true
            }
            257 ->  {
                setSearchModel(variable as RequestListViewModel?)
                return true
            }
            else ->  return false
        }
    }

    /**
     * Forwards the owner to both includes so their LiveData observation follows the same
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.layoutMultipleBranch.setLifecycleOwner(lifecycleOwner)
        this.toggleBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Every setter keeps this order: store the value, set its bit under the lock, notify, request
     * a rebind. The bit is what makes executeBindings read the new value; without it the value
     * would not reach the views until another change or invalidateAll.
     */
    override fun setFilterEnabled(filterEnabled: Boolean?) {
        this.mFilterEnabled = filterEnabled
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 32L
        }
        notifyPropertyChanged(142)
        requestRebind()
    }

    override fun setSelectable(selectable: Boolean?) {
        this.mSelectable = selectable
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 16L
        }
        notifyPropertyChanged(164)
        requestRebind()
    }

    override fun setSearching(searching: Boolean?) {
        this.mSearching = searching
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 128L
        }
        notifyPropertyChanged(170)
        requestRebind()
    }

    override fun setResultCount(resultCount: Int?) {
        this.mResultCount = resultCount
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 64L
        }
        notifyPropertyChanged(171)
        requestRebind()
    }

    override fun setFilterModel(filterModel: RequestListFragment?) {
        this.mFilterModel = filterModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 256L
        }
        notifyPropertyChanged(256)
        requestRebind()
    }

    override fun setSearchModel(searchModel: RequestListViewModel?) {
        this.mSearchModel = searchModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8L
        }
        notifyPropertyChanged(257)
        requestRebind()
    }

    /**
     * Snapshots and zeroes the flags under the lock, so a setter running during this pass sets a
     * fresh bit and schedules another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        // Values are read once into locals so the whole pass works on one consistent set.
        val searchModel = this.mSearchModel
        val selectable = this.mSelectable
        val filterEnabled = this.mFilterEnabled
        val resultCount = this.mResultCount
        val isSearching = this.mSearching
        val filterModel = this.mFilterModel
        var currentUser: User? = null
        var role: String? = null
        var isStaffAdmin = false
        var startDate: String? = null
        var endDate: String? = null
        // Mask 0x20e covers searchModel, both date LiveData and the full rebind; the inner checks
        // narrow it per value.
        if ((dirtyFlags and 0x20eL) != 0L) {
            // The user is read only when searchModel changed or everything rebinds; a null model,
            // user or role leaves isStaffAdmin false.
            if ((dirtyFlags and 0x208L) != 0L) {
                currentUser = searchModel?.currentUser
                role = currentUser?.role
                // Example: role "Staff_Admin" matches ignoring case, so 0x2000 is added and only
                // the job-authority branch runs; role null adds 0x1000 instead.
                isStaffAdmin = role?.equals("staff_admin", ignoreCase = true) ?: false
                // 0x2000: role check by job authorities, 0x1000: role check by "staff"
                dirtyFlags = dirtyFlags or (if (isStaffAdmin) 0x2000L else 0x1000L)
            }
            if ((dirtyFlags and 0x20aL) != 0L) {
                val endDateLiveData = searchModel?.endDateLiveData
                // Slot 1 holds the end-date LiveData; when it emits, onFieldChange routes index 1
                // to the handler that sets bit 2, and the next pass reaches this block through
                // mask 0x20a and updates tvCompanyName.
                updateLiveDataRegistration(1, endDateLiveData)
                endDate = endDateLiveData?.value
            }
            if ((dirtyFlags and 0x20cL) != 0L) {
                val startDateLiveData = searchModel?.startDateLiveData
                // Same path for the start date: slot 2, bit 4, mask 0x20c, shown in tvBranchName.
                updateLiveDataRegistration(2, startDateLiveData)
                startDate = startDateLiveData?.value
            }
        }
        var filterVisibility = View.VISIBLE
        if ((dirtyFlags and 0x220L) != 0L) {
            // safeUnbox turns null into false, so an unset filterEnabled makes ivEmptyIcon GONE.
            val isFilterEnabled = safeUnbox(filterEnabled)
            dirtyFlags = dirtyFlags or (if (isFilterEnabled) 131072L else 65536L)
            filterVisibility = if (!isFilterEnabled) View.GONE else View.VISIBLE
        }
        var isCompleteResultVisible = false
        var isZeroResultVisible = false
        var isThreeResultVisible = false
        var isTwoResultVisible = false
        var isOneResultVisible = false
        if ((dirtyFlags and 0x240L) != 0L) {
            // Null unboxes to 0. Exactly one flag is true for values 0 to 4, and any other number
            // leaves all five false. Example: resultCount 3 sets isThreeResultVisible, which later
            // selects tvStatusCompleted.
            val selectedTab = safeUnbox(resultCount)
            isCompleteResultVisible = selectedTab == 4
            isZeroResultVisible = selectedTab == 0
            isThreeResultVisible = selectedTab == 3
            isTwoResultVisible = selectedTab == 2
            isOneResultVisible = selectedTab == 1
            dirtyFlags = dirtyFlags or (if (isCompleteResultVisible) 536870912L else 268435456L)
            dirtyFlags = dirtyFlags or (if (isZeroResultVisible) 134217728L else 67108864L)
            dirtyFlags = dirtyFlags or (if (isThreeResultVisible) 33554432L else 16777216L)
            dirtyFlags = dirtyFlags or (if (isTwoResultVisible) 32768L else 16384L)
            dirtyFlags = dirtyFlags or (if (isOneResultVisible) 2048L else 1024L)
        }
        var searchVisibility = View.VISIBLE
        if ((dirtyFlags and 0x280L) != 0L) {
            // Null or false hides chipContainer and viewDivider; true shows them.
            val searchingValue = safeUnbox(isSearching)
            dirtyFlags = dirtyFlags or (if (searchingValue) 8388608L else 4194304L)
            searchVisibility = if (!searchingValue) View.GONE else View.VISIBLE
        }
        var jobsVisibility = View.VISIBLE
        if ((dirtyFlags and 0x2000L) != 0L) {
            // Reached only for a staff admin. A null anywhere in the chain counts as no authority,
            // so the fab is hidden unless jobsAuthorities contains 1.
            val canScheduleJobs = currentUser?.profile?.authorities?.jobsAuthorities?.contains(1) ?: false
            dirtyFlags = dirtyFlags or (if (canScheduleJobs) 2097152L else 1048576L)
            jobsVisibility = if (!canScheduleJobs) View.GONE else View.VISIBLE
        }
        var staffVisibility = View.VISIBLE
        if ((dirtyFlags and 0x1000L) != 0L) {
            // Reached for every other role, a null role included. Example: "STAFF" matches
            // ignoring case and hides the fab, while null or "individual" leaves it VISIBLE.
            val isStaff = role?.equals("staff", ignoreCase = true) ?: false
            dirtyFlags = dirtyFlags or (if (isStaff) 524288L else 262144L)
            staffVisibility = if (isStaff) View.GONE else View.VISIBLE
        }
        // When neither searchModel nor rebind-all is dirty, the VISIBLE computed here is discarded,
        // because fab visibility is applied only under the same mask.
        val fabVisibility = if ((dirtyFlags and 0x208L) != 0L) {
            // Each of the two visibilities was computed only on its own branch, so the one chosen
            // here holds a real result.
            if (isStaffAdmin) jobsVisibility else staffVisibility
        } else View.VISIBLE
        // Listeners never change, so they are attached only on a full rebind. Ids: fab 12,
        // iconFour 4, iconOne 3, iconTwo 1, iconThree 2, tvClearFilter 5, tvStatusAll 6,
        // tvStatusPending 7, tvStatusCompleted 8, tvStatusOngoing 9, tvBranchName 10,
        // tvCompanyName 11.
        if ((dirtyFlags and 0x200L) != 0L) {
            this.fab.setOnClickListener(this.mCallback20)
            this.iconFour.setOnClickListener(this.mCallback25)
            this.iconOne.setOnClickListener(this.mCallback24)
            this.iconTwo.setOnClickListener(this.mCallback22)
            this.iconThree.setOnClickListener(this.mCallback23)
            this.tvStatusAll.setOnClickListener(this.mCallback27)
            this.tvStatusPending.setOnClickListener(this.mCallback28)
            this.tvStatusCompleted.setOnClickListener(this.mCallback29)
            this.tvStatusOngoing.setOnClickListener(this.mCallback30)
            this.tvBranchName.setOnClickListener(this.mCallback31)
            this.tvCompanyName.setOnClickListener(this.mCallback21)
            this.tvClearFilter.setOnClickListener(this.mCallback26)
        }
        if ((dirtyFlags and 0x208L) != 0L) {
            this.fab.setVisibility(fabVisibility)
        }
        if ((dirtyFlags and 0x210L) != 0L) {
            // The toggle include receives selectable as it is, null included.
            this.toggleBinding.setSelected(selectable)
        }
        if ((dirtyFlags and 0x280L) != 0L) {
            this.chipContainer.setVisibility(searchVisibility)
            this.viewDivider.setVisibility(searchVisibility)
        }
        if ((dirtyFlags and 0x240L) != 0L) {
            // All five flags come from one resultCount value, so at most one of these views
            // receives true in a pass.
            TextBindings.setSelectedState(tvStatusAll, isOneResultVisible)
            TextBindings.setSelectedState(tvStatusPending, isTwoResultVisible)
            TextBindings.setSelectedState(tvStatusCompleted, isThreeResultVisible)
            TextBindings.setSelectedState(tvStatusOngoing, isCompleteResultVisible)
            TextBindings.setSelectedState(tvClearFilter, isZeroResultVisible)
        }
        if ((dirtyFlags and 0x300L) != 0L) {
            // Runs when filterModel changes or on a full rebind; the include gets the fragment as
            // its container model.
            this.layoutMultipleBranch.setContainerViewModel(filterModel)
        }
        if ((dirtyFlags and 0x20cL) != 0L) {
            TextViewBindingAdapter.setText(tvBranchName, startDate)
        }
        if ((dirtyFlags and 0x20aL) != 0L) {
            TextViewBindingAdapter.setText(tvCompanyName, endDate)
        }
        if ((dirtyFlags and 0x220L) != 0L) {
            this.ivEmptyIcon.setVisibility(filterVisibility)
        }
        // Included bindings are executed after this binding's own views on every pass, whatever
        // the flags.
        executeBindingsOn(this.layoutMultipleBranch)
        executeBindingsOn(this.toggleBinding)
    }

    /**
     * Own flags are checked under the lock first; any set bit, or pending work in either include,
     * counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0.toLong()) {
                return true
            }
        }
        if (this.layoutMultipleBranch.hasPendingBindings()) {
            return true
        }
        return if (this.toggleBinding.hasPendingBindings()) true else false
    }

    /**
     * Replaces the current bits with 512 rather than adding to them; every mask in executeBindings
     * includes 512. Both includes are invalidated before the rebind request.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 512L
        }
        this.layoutMultipleBranch.invalidateAll()
        this.toggleBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Index is the observed slot: 0 is the no-data include, 1 and 2 are the date LiveData
     * registered in executeBindings; other indexes return false.
     */
    override fun onFieldChange(index: Int, obj: Any?, sourceId: Int): Boolean {
        when (index) {
            0 -> return onChangeListNoDataContainer(obj as LayoutListNoDataBinding?, sourceId)
            1 -> return onChangeSearchModelEndDateLiveData(
                 obj as MutableLiveData<String?>?, sourceId
            )
            2 -> return onChangeSearchModelStartDateLiveData(
                 obj as MutableLiveData<String?>?, sourceId
            )
            else ->
                return false
        }
    }

    /**
     * Only sourceId 0 sets a bit; any other id returns false, so no rebind follows.
     */
    private fun onChangeListNoDataContainer(obj: LayoutListNoDataBinding?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
            return true
        }
    }

    /**
     * Bit 2 is in masks 0x20e and 0x20a, so the next pass rereads the end date.
     */
    private fun onChangeSearchModelEndDateLiveData(liveData: MutableLiveData<String?>?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
            return true
        }
    }

    /**
     * Bit 4 is in masks 0x20e and 0x20c, so the next pass rereads the start date.
     */
    private fun onChangeSearchModelStartDateLiveData(liveData: MutableLiveData<String?>?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4L
            return true
        }
    }

    /**
     * Ids come from the ItemClickListener instances built in init; every case does nothing when
     * mFilterModel is null.
     */
    override fun onItemClick(position: Int, v: View) {
        when (position) {
            // Id 1 (iconTwo) opens the drawer through the fragment's activity, cast to
            // HomeActivity.
            1 -> {
                val filterModel = this.mFilterModel
                if (filterModel != null) {
                    (filterModel.activity as HomeActivity).openNavigationDrawer()
                    return
                }
                return
            }
            2 -> {
                val filterModel = this.mFilterModel
                if (filterModel != null) {
                    // Id 2 (iconThree) toggles search on the fragment's binding: if searching,
                    // hide the keyboard; otherwise focus searchInput first so the keyboard opens
                    // for it. The flag is flipped afterwards.
                    if (filterModel.binding.mSearching == true) {
                        AppUtils.hideKeyboard(filterModel.requireActivity())
                    } else {
                        filterModel.binding.searchInput.requestFocus()
                        AppUtils.toggleKeyboard(
                            filterModel
                                .requireActivity(), filterModel.binding.searchInput
                        )
                    }
                    filterModel.binding.setSearching(!filterModel.binding.mSearching!!)
                    return
                }
                return
            }
            3 -> {
                val filterModel = this.mFilterModel
                if (filterModel != null) {
                    // Id 3 (iconOne) builds a new bottom sheet on every click, fills it with the
                    // view model's activeFilters and gives a FilterDialogListener the fragment,
                    // the sheet binding and the dialog.
                    val binding: ItemListBinding =
                        DataBindingUtil.inflate(
                            filterModel.layoutInflater,
                            R.layout.bottomsheet_request_filter, null,
                            false
                        )
                    val sheet: BottomSheetDialog =
                        BottomSheetDialog(filterModel.requireContext(), R.style.AppBottomSheetDialogTheme)
                    sheet.setContentView(binding.root)
                    binding.setItems(filterModel.viewModel.activeFilters)
                    binding.setModel(
                        FilterDialogListener(
                            filterModel,
                            binding,
                            sheet
                        )
                    )
                    sheet.show()
                }
                return
            }
            4 -> {
                val filterModel = this.mFilterModel
                if (filterModel == null) {
                    return
                }
                // Id 4 (iconFour): hide the keyboard, clear the search text, then leave search
                // mode.
                AppUtils.hideKeyboard(filterModel.requireActivity())
                filterModel.binding.searchInput.setText("")
                filterModel.binding.setSearching(false)
                return
            }
            5 -> {
                // Ids 5 to 9 pass 0 to 4 to applyDateFilter, the same number that marks the
                // clicked view selected when it arrives as resultCount.
                this.mFilterModel?.applyDateFilter(0)
                return
            }
            6 -> {
                this.mFilterModel?.applyDateFilter(1)
                return
            }
            7 -> {
                this.mFilterModel?.applyDateFilter(2)
                return
            }
            8 -> {
                this.mFilterModel?.applyDateFilter(3)
                return
            }
            9 -> {
                this.mFilterModel?.applyDateFilter(4)
                return
            }
            10 -> {
                // Ids 10 and 11 pass tab 0 (tvBranchName) and tab 1 (tvCompanyName).
                this.mFilterModel?.onFilterTabChanged(0)
                return
            }
            11 -> {
                this.mFilterModel?.onFilterTabChanged(1)
                return
            }
            12 -> {
                val filterModel2 = this.mFilterModel
                if (filterModel2 != null) {
                    // Id 12 (fab): "individual" in any case skips the checks. A null or other role
                    // goes on, but only an exact, case-sensitive "staff_admin" is tested for job
                    // authority 1; without it the click returns without starting anything.
                    val role = filterModel2.viewModel.currentUser?.role
                    if (role == null || !role.equals("individual", ignoreCase = true)) {
                        // Staff admins may only schedule jobs with job authority 1
                        if (filterModel2.viewModel.currentUser?.role == "staff_admin") {
                            // As in the visibility check, a null anywhere in the chain counts as
                            // no authority.
                            val canScheduleJobs = filterModel2.viewModel.currentUser?.profile
                                ?.authorities?.jobsAuthorities?.contains(1) == true
                            if (!canScheduleJobs) {
                                return
                            }
                        }
                    }
                    val intent = Intent(
                        filterModel2.context,
                        ScheduleJobActivity::class.java
                    )
                    // The branch id is null when no branch is selected; "is_from" is always 1 from
                    // this screen.
                    intent.putExtra(
                        "branch_id",
                        filterModel2.viewModel.selectedBranchLiveData.value?.id
                    )
                    intent.putExtra("is_from", 1)
                    filterModel2.startActivity(intent)
                    return
                } else {
                    return
                }
            }
            else ->
                return
        }
    }

    /**
     * The tables are shared by all instances and read by the public constructor's mapBindings
     * call.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(25)
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // layout_multiple_branch is placed at slot 18, inside the view at slot 1
            // (llSearchBar).
            sIncludes.setIncludes(
                1,
                arrayOf("layout_multiple_branch"),
                intArrayOf(18),
                intArrayOf(R.layout.layout_multiple_branch)
            )
            // layout_list_no_data is placed at slot 19, inside the view at slot 16 (flProgress).
            sIncludes.setIncludes(
                16,
                arrayOf("layout_list_no_data"),
                intArrayOf(19),
                intArrayOf(R.layout.layout_list_no_data)
            )
            // Views located by id get slots 20 to 24, which the primary constructor casts to the
            // toolbar, the title, the filter frame, the search input and the request list.
            sViewsWithIds.put(R.id.toolbarHome, 20)
            sViewsWithIds.put(R.id.tvTitle, 21)
            sViewsWithIds.put(R.id.flFilter, 22)
            sViewsWithIds.put(R.id.etSearch, 23)
            sViewsWithIds.put(R.id.rvRequest, 24)
        }
    }
}
