package app.ui.binding

import analytics.core.Analytics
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
import field.service.schedule.management.software.BR
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import app.extensions.isLimitReached
import app.extensions.logEvent
import app.list.click.ItemClickListener
import app.staff.listeners.AuthorityCheckClickListener
import app.staff.listeners.AdminStaffFragment
import app.staff.listeners.OkResultRefreshListener
import app.staff.listeners.OpenSubscriptionPlanAction
import app.staff.listeners.RefreshFilterAction
import app.staff.listeners.StaffFilterListener
import app.staff.listeners.StaffFragment
import app.staff.viewmodel.StaffViewModel
import app.util2.AppUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.velrevo.model.User
import field.service.schedule.management.software.R
import app.ui.adapters.TabPagerAdapter
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.models.UserLimits
import field.service.schedule.management.software.settings.ui.SubscriptionPlanActivity
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity

/**
 * Binds the staff list screen: a toolbar with menu, search and filter icons, an active-staff
 * count, a branch selector and an add-staff button. It reacts to two observed LiveData values from
 * the presenter and to three settable variables: model, presenter and enabledFlag.
 */
class FragmentStaffBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ProfileTabsBinding(
    bindingComponent,
    root,
    2,
    bindings[13] as MaterialButton?,
    bindings[16] as AppCompatEditText?,
    bindings[4] as FrameLayout?,
    bindings[8] as AppCompatImageView?,
    bindings[6] as AppCompatImageView?,
    bindings[5] as AppCompatImageView?,
    bindings[0] as LinearLayout?,
    bindings[7] as LinearLayout?,
    bindings[17] as TabLayout?,
    bindings[15] as Toolbar?,
    bindings[12] as AppCompatTextView?,
    bindings[18] as ViewPager?
), ItemClickListener.Callback2 {

    /**
     * Bit mask of pending changes: 0x1 count LiveData, 0x2 filter LiveData, 0x4 model, 0x8
     * presenter, 0x10 enabledFlag, 0x20 full rebind. Bits from 0x40 up are only set inside
     * executeBindings while it works out branches. Starting at -1 marks every bit dirty until
     * invalidateAll narrows it to 0x20.
     */
    var _dirtyFlags: Long = -1L

    val staffCountContainer: LinearLayout
    val activeStaffLabel: AppCompatTextView
    val multipleBranchView: ContainerBinding
    val activeStatusLabel: AppCompatTextView
    val menuIcon: AppCompatImageView
    val searchToggleIcon: AppCompatImageView
    val dividerView: View

    val searchToggleListener: View.OnClickListener
    val filterListener: View.OnClickListener
    val clearSearchListener: View.OnClickListener
    val addStaffListener: View.OnClickListener
    val subscriptionListener: View.OnClickListener
    val menuListener: View.OnClickListener

    /**
     * mapBindings fills the 19 slots of the array by index. Each cast below relies on that index
     * layout, which sIncludes and sViewsWithIds also describe.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(
            bindingComponent, root, 19, sIncludes,
            sViewsWithIds
        )
    )

    init {
        this.button.setTag(null)
        this.frameLayout.setTag(null)
        this.firstImage.setTag(null)
        this.secondImage.setTag(null)
        this.thirdImage.setTag(null)
        this.firstLayout.setTag(null)
        this.secondLayout.setTag(null)
        this.staffCountContainer = bindings[1] as LinearLayout
        this.staffCountContainer.setTag(null)
        this.activeStaffLabel = bindings[10] as AppCompatTextView
        this.activeStaffLabel.setTag(null)
        this.multipleBranchView = bindings[14] as ContainerBinding
        // Registers the included branch layout so that its lifecycle owner, rebinds and pending
        // state follow this binding.
        setContainedBinding(this.multipleBranchView)
        this.activeStatusLabel = bindings[11] as AppCompatTextView
        this.activeStatusLabel.setTag(null)
        this.menuIcon = bindings[2] as AppCompatImageView
        this.menuIcon.setTag(null)
        this.searchToggleIcon = bindings[3] as AppCompatImageView
        this.searchToggleIcon.setTag(null)
        this.dividerView = bindings[9] as View
        this.dividerView.setTag(null)
        this.titleText.setTag(null)
        setRootTag(root)
        // The number given to each Callback is the id that onClick switches on. Changing one here
        // means changing the matching branch there.
        searchToggleListener = ItemClickListener(
            this,
            2
        )
        filterListener = ItemClickListener(
            this,
            3
        )
        clearSearchListener = ItemClickListener(
            this,
            4
        )
        addStaffListener = ItemClickListener(
            this,
            6
        )
        subscriptionListener = ItemClickListener(
            this,
            5
        )
        menuListener = ItemClickListener(
            this,
            1
        )
        // Schedules the first full bind. It runs last, after every field it reads has been
        // assigned.
        invalidateAll()
    }

    /**
     * Returns true only for whole-object changes, which marks the count text dirty. Other field
     * ids are ignored.
     */
    private fun onChangeCountSource(countSource: MutableLiveData<*>, fieldId: Int): Boolean {
        when(fieldId)  {
            BR._all -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x1L
                }
                return true
            }

        }
        return false
    }

    /**
     * Same as above for the filter flag, which drives the visibility of the filter icon.
     */
    private fun onChangeFilterFlag(filterFlag: MutableLiveData<*>, fieldId: Int): Boolean {
        when(fieldId)  {
            BR._all -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x2L
                }
                return true
            }

        }
        return false
    }

    /**
     * The included binding needs the same owner, or its own LiveData observers would never become
     * active.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.multipleBranchView.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * The local field ids 0 and 1 are the slots passed to updateLiveDataRegistration in
     * executeBindings.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when(localFieldId)  {
            0 -> return onChangeCountSource(`object` as MutableLiveData<*>, fieldId)
            1 -> return onChangeFilterFlag(`object` as MutableLiveData<*>, fieldId)

        }
        return false
    }

    /**
     * The mask is read and cleared under the lock, so a change that arrives during this pass sets
     * fresh bits and triggers another pass.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0L
        }
        val model = this.model
        val presenter = this.presenter
        val enabledFlag = this.enabledFlag
        var countSourceGetValue = null as String?
        var androidxDatabindingViewDataBindingSafeUnboxBooleanFilterFlag = false
        var androidxDatabindingViewDataBindingSafeUnboxBooleanEnabledFlag = false
        var currentUser = null as User?
        var currentUserIsStaffAdmin = false
        var currentUserIsCompany = false
        var stringFormatLblActiveStaffActiveStatusX = null as String?
        var userProfileAuthoritiesPermissions = null as List<Int?>?
        // filter icon visibility
        var flag = 0
        // branch selector visibility
        var flag1 = 0
        // add staff button visibility
        var flag2 = View.GONE
        // search bar and divider visibility
        var flag3 = 0
        // 0x29 is count, presenter or full rebind. Observation is re-registered each time, so a
        // new presenter replaces the old source. With a null value the label reads as the prefix
        // followed by "null".
        if ((dirtyFlags and 0x29L) != 0L) {
            val countSource: LiveData<*>? = presenter?.limitCountSource
            updateLiveDataRegistration(0, countSource)
            if (countSource != null) {
                countSourceGetValue = countSource.value as String?
            }
            stringFormatLblActiveStaffActiveStatusX = activeStaffLabel.resources
                .getString(R.string.lbl_active_staff) + " " + countSourceGetValue
        }
        // 0x2a is filter, presenter or full rebind. A null or missing value unboxes to false,
        // which hides the filter icon.
        if ((dirtyFlags and 0x2aL) != 0L) {
            val filterFlag: LiveData<*>? = presenter?.filterFlag
            updateLiveDataRegistration(1, filterFlag)
            androidxDatabindingViewDataBindingSafeUnboxBooleanFilterFlag =
                ViewDataBinding.safeUnbox(filterFlag?.value as Boolean?)
            if ((dirtyFlags and 0x2aL) != 0L) {
                if (androidxDatabindingViewDataBindingSafeUnboxBooleanFilterFlag) {
                    dirtyFlags = dirtyFlags or 0x200L
                } else {
                    dirtyFlags = dirtyFlags or 0x100L
                }
            }
            if (androidxDatabindingViewDataBindingSafeUnboxBooleanFilterFlag) {
                flag = View.VISIBLE
            } else {
                flag = View.GONE
            }
        }
        // 0x28 is presenter or full rebind. The user type is matched ignoring case. A null user or
        // type leaves both flags false.
        if ((dirtyFlags and 0x28L) != 0L) {
            currentUser = presenter?.currentUser
            val currentUserType = currentUser?.userType
            if (currentUserType != null) {
                currentUserIsStaffAdmin = currentUserType.equals(
                        "staff_admin",
                        true
                    )
                currentUserIsCompany = currentUserType.equals("company", true)
            }
            if ((dirtyFlags and 0x28L) != 0L) {
                if (currentUserIsStaffAdmin) {
                    dirtyFlags = dirtyFlags or 0x2000L
                } else {
                    dirtyFlags = dirtyFlags or 0x1000L
                }
            }
            if ((dirtyFlags and 0x28L) != 0L) {
                if (currentUserIsCompany) {
                    dirtyFlags = dirtyFlags or 0x80L
                } else {
                    dirtyFlags = dirtyFlags or 0x40L
                }
            }
            // The branch selector is shown only for company users.
            if (currentUserIsCompany) {
                flag1 = View.VISIBLE
            } else {
                flag1 = View.GONE
            }
        }
        // 0x30 is enabledFlag or full rebind. A null enabledFlag counts as false, which hides the
        // search area and the divider.
        if ((dirtyFlags and 0x30L) != 0L) {
            androidxDatabindingViewDataBindingSafeUnboxBooleanEnabledFlag =
                ViewDataBinding.safeUnbox(enabledFlag)
            if ((dirtyFlags and 0x30L) != 0L) {
                if (androidxDatabindingViewDataBindingSafeUnboxBooleanEnabledFlag) {
                    dirtyFlags = dirtyFlags or 0x800L
                } else {
                    dirtyFlags = dirtyFlags or 0x400L
                }
            }
            if (androidxDatabindingViewDataBindingSafeUnboxBooleanEnabledFlag) {
                flag3 = View.VISIBLE
            } else {
                flag3 = View.GONE
            }
        }
        // 0x2000 is only set above for staff admins
        if ((dirtyFlags and 0x2000L) != 0L) {
            userProfileAuthoritiesPermissions = currentUser?.userProfile?.authorities?.staffsAuthorities
            if ((dirtyFlags and 0x2000L) != 0L) {
                if ((userProfileAuthoritiesPermissions?.contains(1)) == true) {
                    dirtyFlags = dirtyFlags or 0x8000L
                } else {
                    dirtyFlags = dirtyFlags or 0x4000L
                }
            }
            if ((userProfileAuthoritiesPermissions?.contains(1)) == true) {
                flag2 = View.VISIBLE
            }
        } else {
            flag2 = View.VISIBLE
        }
        // Non-admin users always get a visible button in this pass.
        if ((dirtyFlags and 0x28L) != 0L) {
            if (!currentUserIsStaffAdmin) flag2 = View.VISIBLE
        } else {
            flag2 = View.VISIBLE
        }
        // Listeners are attached only on a full rebind. They never change, so later passes skip
        // them.
        if ((dirtyFlags and 0x20L) != 0L) {
            this.button.setOnClickListener(addStaffListener)
            this.firstImage.setOnClickListener(clearSearchListener)
            this.secondImage.setOnClickListener(filterListener)
            this.menuIcon.setOnClickListener(menuListener)
            this.searchToggleIcon.setOnClickListener(searchToggleListener)
            this.titleText.setOnClickListener(subscriptionListener)
        }
        // Both visibilities depend only on the user, so they are written under the same mask that
        // computed them.
        if ((dirtyFlags and 0x28L) != 0L) {
            this.button.visibility = flag2
            this.frameLayout.visibility = flag1
        }
        if ((dirtyFlags and 0x2aL) != 0L) {
            this.thirdImage.visibility = flag
        }
        if ((dirtyFlags and 0x30L) != 0L) {
            this.secondLayout.visibility = flag3
            this.dividerView.visibility = flag3
        }
        if ((dirtyFlags and 0x29L) != 0L) {
            TextViewBindingAdapter.setText(
                this.activeStaffLabel,
                stringFormatLblActiveStaffActiveStatusX
            )
            TextViewBindingAdapter.setText(this.activeStatusLabel, countSourceGetValue)
        }
        // 0x24 is model or full rebind. The model is passed down to the branch layout.
        if ((dirtyFlags and 0x24L) != 0L) {
            this.multipleBranchView.setContainerViewModel(model)
        }
        // Runs the included binding's pending work in the same pass, so both bindings stay in
        // step.
        ViewDataBinding.executeBindingsOn(this.multipleBranchView)
    }

    /**
     * Sets only the full-rebind bit, which every mask above includes, so every section runs on the
     * next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            _dirtyFlags = 0x20L
        }
        multipleBranchView.invalidateAll()
        requestRebind()
    }

    /**
     * Also reports pending work from the included layout, not only this binding's own bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (_dirtyFlags != 0L) {
                return true
            }
        }
        if (multipleBranchView.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Each setter sets its bit, notifies the given BR id and requests a rebind. The ids 284, 285
     * and 170 must match the variables declared in the layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variable) {
            is StaffFragment -> setModel(variable)
            is StaffViewModel -> setPresenter(variable)
            is Boolean -> setEnabledFlag(variable)
            else -> return false
        }
        return true
    }

    override fun setModel(model: StaffFragment?) {
        this.model = model
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x4L
        }
        notifyPropertyChanged(284)
        super.requestRebind()
    }

    override fun setPresenter(presenter: StaffViewModel?) {
        this.presenter = presenter
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x8L
        }
        notifyPropertyChanged(285)
        super.requestRebind()
    }

    override fun setEnabledFlag(enabledFlag: Boolean?) {
        this.enabledFlag = enabledFlag
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x10L
        }
        notifyPropertyChanged(170)
        super.requestRebind()
    }

    /**
     * Every branch does nothing when the model is null.
     */
    override fun onItemClick(callbackId: Int, sourceView: View?) {
        when(callbackId)  {
            // The cast assumes the fragment is hosted by HomeActivity. Any other host throws
            // ClassCastException.
            1 -> {
                val androidxBindingModelNullable = model

                if (androidxBindingModelNullable != null) {
                    (androidxBindingModelNullable.activity as HomeActivity).openNavigationDrawer()
                }
                return
            }
            // Toggles search. If it is open, the keyboard is hidden. If it is closed, the search
            // field takes focus and the keyboard opens. The flag is flipped afterwards, and the !!
            // throws if enabledFlag was never set.
            2 -> {
                val androidxBindingModelNullable1 = model

                if (androidxBindingModelNullable1 != null) {
                    if (androidxBindingModelNullable1.binding.enabledFlag == true) AppUtils.hideKeyboard(
                            androidxBindingModelNullable1.requireActivity()
                        ) else {
                        androidxBindingModelNullable1.binding.editText.requestFocus()
                        AppUtils.toggleKeyboard(
                            androidxBindingModelNullable1.requireActivity(),
                            androidxBindingModelNullable1.binding.editText
                        )
                    }
                    androidxBindingModelNullable1.binding.setEnabledFlag(
                        !androidxBindingModelNullable1.binding.enabledFlag!!)
                }
                return
            }
            // Opens the team-type filter sheet, already expanded, so that all options are visible
            // without dragging.
            3 -> {
                val androidxBindingModelNullable2 = model

                if (androidxBindingModelNullable2 != null) {
                    Analytics.instance.logEvent(StaffFragment.filterTap.value)
                    var bindingSheetBinding =
                        DataBindingUtil.inflate<ListSelectionBinding>(
                            (androidxBindingModelNullable2.getLayoutInflater()),
                            R.layout.bottomsheet_team_type_filter,
                            null, false
                        )
                    val bindingSheet = BottomSheetDialog(
                        androidxBindingModelNullable2.requireContext()
                    )
                    bindingSheet.setContentView(bindingSheetBinding.getRoot())
                    (bindingSheet.findViewById<View>(
                        im.crisp.client.R.id.design_bottom_sheet
                    ) as FrameLayout?)?.let {
                        BottomSheetBehavior.from(
                            it
                        ).state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    // The sheet gets the current filter list. The apply button and item clicks are
                    // handled by the listener objects built here.
                    bindingSheetBinding.setItems(
                        androidxBindingModelNullable2.staffViewModel.teamTypeFilter.value
                    )
                    bindingSheetBinding.checkBox.setOnClickListener(
                        AuthorityCheckClickListener(
                            bindingSheetBinding,
                            androidxBindingModelNullable2
                        )
                    )
                    bindingSheetBinding.setItem(StaffFilterListener(
                        androidxBindingModelNullable2,
                        bindingSheet,
                        bindingSheetBinding
                    ))
                    bindingSheet.show()
                }
                return
            }
            // Clears the search. Setting enabledFlag to false hides the search area on the next
            // pass.
            4 -> {
                val androidxBindingModelNullable3 = model

                if (androidxBindingModelNullable3 != null) {
                    AppUtils.hideKeyboard(androidxBindingModelNullable3.requireActivity())
                    androidxBindingModelNullable3.binding.editText.setText("")
                    androidxBindingModelNullable3.binding.setEnabledFlag(false)
                }
                return
            }
            // Opens the subscription plans screen, tagged with its source. The result listener
            // refreshes the fragment on an OK result.
            5 -> {
                val androidxBindingModelNullable4 = model

                if (androidxBindingModelNullable4 != null) {
                    val intent = Intent(
                        androidxBindingModelNullable4.context,
                        SubscriptionPlanActivity::class.java
                    ).apply {
                        putExtra(
                            "is_from",
                            0
                        )
                        putExtra("source_name", "Staff Management")
                    }
                    androidxBindingModelNullable4.launchForResult(
                        intent, OkResultRefreshListener(
                            androidxBindingModelNullable4
                        )
                    )
                }
                return
            }
            // Add staff. Subscription checks come first. If checkSubscriptionAndUpgrade handles
            // the tap, nothing else happens.
            6 -> {
                val androidxBindingModelNullable5 = model

                if (androidxBindingModelNullable5 != null) {
                    Analytics.instance.logEvent(StaffFragment.plusButtonTap.value)
                    if (androidxBindingModelNullable5.checkSubscriptionAndUpgrade(
                            androidxBindingModelNullable5.staffViewModel.currentUser,
                            RefreshFilterAction(androidxBindingModelNullable5)
                        )
                    ) {
                        return
                    }
                    // A missing plan code becomes an empty string. Gson returns null for empty
                    // input, which skips the limit check below.
                    val rawUserLimits =
                        androidxBindingModelNullable5.staffViewModel.limitSettings?.limits
                            ?: ""
                    val userLimits =
                        Gson().fromJson(rawUserLimits, UserLimits::class.java)
                    // The plan counts as a trial when its id starts with "com.freetrial", ignoring
                    // case. A missing plan counts as not a trial.
                    val isTrial = androidxBindingModelNullable5.staffViewModel.currentUser?.subscriptionDetail?.planId?.startsWith(
                        "com.freetrial",
                        true
                    ) ?: false
                    // outside the free trial, a reached staff limit opens the upgrade dialog instead
                    if (!isTrial && userLimits != null && userLimits.isLimitReached()) {
                        val context = androidxBindingModelNullable5.requireContext()
                        AppUtils.showTrialExpiredDialog(
                            context,
                            true,
                            OpenSubscriptionPlanAction(
                                androidxBindingModelNullable5
                            )
                        )
                        return
                    }
                    // Staff admins always create staff type 1. Others get type 0 on the admin tab
                    // and type 1 on any other tab. branch_id is the selected branch's id, or null
                    // when no branch is selected.
                    val currentUserType = androidxBindingModelNullable5.staffViewModel.currentUser?.userType
                    var branchId: Int? = null
                    if (currentUserType?.startsWith(
                            "staff_admin",
                            true
                        ) == true
                    ) {
                        val startViewStaffStaffProfileCreateIntent = Intent(
                            androidxBindingModelNullable5.context,
                            StaffProfileCreateActivity::class.java
                        )
                        startViewStaffStaffProfileCreateIntent.putExtra(
                            "staff_type",
                            1
                        )
                        val androidxBindingModelBranchSelectionValue =
                            androidxBindingModelNullable5.staffViewModel.branchSelection.value
                        if (androidxBindingModelBranchSelectionValue != null) {
                            branchId = androidxBindingModelBranchSelectionValue.id
                        }
                        startViewStaffStaffProfileCreateIntent.putExtra("branch_id", branchId)
                        androidxBindingModelNullable5.startActivity(
                            startViewStaffStaffProfileCreateIntent
                        )
                    } else {
                        val startViewStaffStaffProfileCreateIntent1: Intent
                        // This cast assumes the pager adapter is a TabPagerAdapter.
                        val tabAdapter =
                            androidxBindingModelNullable5.binding.viewPager.adapter as TabPagerAdapter
                        if (tabAdapter.getItem(
                                androidxBindingModelNullable5.binding.viewPager.currentItem
                            ) is AdminStaffFragment) {
                            startViewStaffStaffProfileCreateIntent1 =
                                Intent(
                                    androidxBindingModelNullable5.context,
                                    StaffProfileCreateActivity::class.java
                                )
                            startViewStaffStaffProfileCreateIntent1.putExtra(
                                "staff_type",
                                0
                            )
                            val androidxBindingModelBranchSelectionValue1 =
                                androidxBindingModelNullable5.staffViewModel.branchSelection.value
                            startViewStaffStaffProfileCreateIntent1.putExtra(
                                "branch_id",
                                if (androidxBindingModelBranchSelectionValue1 != null) {
                                    androidxBindingModelBranchSelectionValue1.id
                                } else {
                                    null
                                }
                            )
                            androidxBindingModelNullable5.startActivity(startViewStaffStaffProfileCreateIntent1)
                        } else {
                            startViewStaffStaffProfileCreateIntent1 =
                                Intent(
                                    androidxBindingModelNullable5.context,
                                    StaffProfileCreateActivity::class.java
                                )
                            startViewStaffStaffProfileCreateIntent1.putExtra(
                                "staff_type",
                                1
                            )
                            val androidxBindingModelBranchSelectionValue2 =
                                androidxBindingModelNullable5.staffViewModel.branchSelection.value
                            if (androidxBindingModelBranchSelectionValue2 != null) {
                                branchId = androidxBindingModelBranchSelectionValue2.id
                            }
                            startViewStaffStaffProfileCreateIntent1.putExtra("branch_id", branchId)
                            androidxBindingModelNullable5.startActivity(
                                startViewStaffStaffProfileCreateIntent1
                            )
                        }
                    }
                }
                return
            }

        }
    }

    companion object {

        /**
         * Index 1, the staff count container, holds the included branch layout, which is bound
         * into slot 14.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(19)
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sIncludes.setIncludes(
                1,
                arrayOf("layout_multiple_branch"),
                intArrayOf(14),
                intArrayOf(R.layout.layout_multiple_branch)
            )
            // Views that have ids but no bound expressions, mapped to array slots 15 to 18.
            sViewsWithIds.put(R.id.toolbarHome, 15)
            sViewsWithIds.put(R.id.etSearch, 16)
            sViewsWithIds.put(R.id.tabLayout, 17)
            sViewsWithIds.put(R.id.viewPager, 18)

        }
    }
}
