package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.extensions.Analytics
import app.invoice.ui.InvoiceFragment
import app.invoice.viewmodel.SyncViewModel
import app.list.click.ItemClickListener
import app.util2.AppUtils
import app.util2.LazyStamps
import field.service.schedule.management.software.R
import field.service.schedule.management.software.dashboard.ui.HomeActivity

/**
 * The views array holds thirteen slots filled by mapBindings; slots 11, 7, 6, 10, 9 and 12 go to
 * the superclass as the search input, icon, container, tab layout, toolbar and pager, and the
 * other slots become fields of this class.
 */
class DashboardSearchBinding private constructor(
    bindingComponent: DataBindingComponent?, view: View,
    os: Array<Any?>
) : FragmentInvoiceBinding(
    bindingComponent, view, 0,
        os[11] as AppCompatEditText,
        os[7] as AppCompatImageView, os[6] as LinearLayout,
        os[10] as TabLayout,
        os[9] as Toolbar,
        os[12] as ViewPager
), ItemClickListener.Callback2 {

    /**
     * mapBindings walks the inflated tree into 13 slots, using includedLayouts for the included
     * layout and sViewsWithIds for the views at slots 9 to 12.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent, view,
        mapBindings(bindingComponent, view, 13, includedLayouts, sViewsWithIds)
    )

    /**
     * Setters OR their bits in and executeBindings reads and clears the mask under the same lock,
     * so a change made while bindings run is kept for the next pass.
     */
    var mDirtyFlags: Long = -1

    val containerTop: LinearLayout = os[0] as LinearLayout
    val containerBottom: LinearLayout = os[1] as LinearLayout
    /**
     * The binding of the included layout at slot 8; it receives the sort model and is rebound
     * whenever this binding runs.
     */
    val multipleBranchLayout: ContainerBinding = os[8] as ContainerBinding
    val ivMenu: AppCompatImageView = os[2] as AppCompatImageView
    val ivSearch: AppCompatImageView = os[3] as AppCompatImageView
    val ivShare: AppCompatImageView = os[4] as AppCompatImageView
    val onSearchClickListener: View.OnClickListener
    val onMenuClickListener: View.OnClickListener
    val onClearClickListener: View.OnClickListener
    val onShareClickListener: View.OnClickListener

    val divider: View = os[5] as View

    /**
     * Tags are cleared and the root view is tagged with this binding; setContainedBinding ties the
     * included binding to this one.
     */
    init {
        icon.setTag(null)
        container.setTag(null)
        containerTop.setTag(null)
        containerBottom.setTag(null)
        setContainedBinding(multipleBranchLayout)
        ivMenu.setTag(null)
        ivSearch.setTag(null)
        ivShare.setTag(null)
        divider.setTag(null)
        view.setTag(R.id.dataBinding, this@DashboardSearchBinding)

        // Each listener calls onItemClick with its id: 1 for menu, 2 for search, 3 for share and 4
        // for clear, the last one set on icon.
        onSearchClickListener = ItemClickListener(this@DashboardSearchBinding, 2)
        onMenuClickListener = ItemClickListener(this@DashboardSearchBinding, 1)
        onClearClickListener = ItemClickListener(this@DashboardSearchBinding, 4)
        onShareClickListener = ItemClickListener(this@DashboardSearchBinding, 3)

        // Setting the full-rebind bit makes the first executeBindings attach the listeners and
        // apply visibility.
        invalidateAll()
    }

    /**
     * Every branch does nothing while no sort model has been set.
     */
    override fun onItemClick(clickId: Int, view: View?) {
        when (clickId) {
            2 -> {
                val invoiceFragment = mSortModel
                // sortModel != null
                if (invoiceFragment != null) {
                    val binding1 = invoiceFragment.binding
                    val flagSetting1 = binding1.mRefreshing
                    // When refreshing is true the keyboard is hidden, otherwise the input is
                    // focused and the keyboard toggled; refreshing is then flipped, so from false
                    // the input gets focus and refreshing becomes true, which shows container and
                    // divider.
                    if (flagSetting1 == true) {
                        AppUtils.hideKeyboard(invoiceFragment.requireActivity())
                    } else {
                        binding1.searchInput.requestFocus()
                        AppUtils.toggleKeyboard(invoiceFragment.requireActivity(), binding1.searchInput)
                    }
                    val w = binding1.mRefreshing
                    binding1.setRefreshing(!w!!)
                }
            }
            1 -> {
                val runnable2 = mSortModel
                if (runnable2 != null) {
                    // Requires the fragment to be attached to a HomeActivity; any other host or a
                    // null activity makes the cast throw.
                    val actionBarDrawerToggle1 = (runnable2.getActivity() as HomeActivity)
                    actionBarDrawerToggle1.openNavigationDrawer()
                }
            }
            3 -> {
                val runnable3 = mSortModel
                if (runnable3 != null) {
                    val actionBarDrawerToggle = runnable3.context
                    if (actionBarDrawerToggle != null) {
                        // Runs only while the fragment has a context; the URL is built from the
                        // two LazyStamps values and opened with that context.
                        val actionDrawable = Analytics.buildUrl(
                            LazyStamps.defaultTag, LazyStamps.lazyStampP.value as String
                        )
                        AppUtils.openUrl(actionBarDrawerToggle, actionDrawable)
                    }
                }
            }
            4 -> {
                val invoiceFragment2 = mSortModel
                // sortModel != null
                if (invoiceFragment2 != null) {
                    // Clearing hides the keyboard, empties the input and sets refreshing to false,
                    // which hides container and divider on the next pass.
                    AppUtils.hideKeyboard(invoiceFragment2.requireActivity())
                    val binding3 = invoiceFragment2.binding
                    binding3.searchInput.setText("")
                    binding3.setRefreshing(false)
                }
            }
        }
    }

    override fun executeBindings() {
        var inOld: Long

        synchronized(this@DashboardSearchBinding) {
            inOld = mDirtyFlags
            mDirtyFlags = 0L
        }

        val flagSetting: Boolean? = mRefreshing
        val containerViewModel: InvoiceFragment? = mSortModel

        // dirty bits: 0x1 refreshing, 0x4 sortModel, 0x8 invalidateAll
        var flagValueInt: Int = 0
        // Mask 9 is the refreshing bit 0x1 plus the full bit 0x8. A null refreshing unboxes to
        // false, so the views get GONE; true leaves them at 0, which is View.VISIBLE.
        val refreshingDirty = inOld and 9
        if (refreshingDirty != 0L) {
            val flagValue: Boolean = safeUnbox(flagSetting)
            if (refreshingDirty != 0L) {
                if (flagValue) {
                    inOld = inOld or 32
                } else {
                    inOld = inOld or 16
                }
            }
            if (!flagValue) flagValueInt = View.GONE
        }

        // Mask 0xc is the sortModel bit 0x4 plus the full bit 0x8.
        val containerViewModelAttached = ((inOld) and 0xc) != 0L
        // Listeners are attached only on a full rebind, since they are final and created once in
        // init.
        if (((inOld) and 8) != 0L) {
            icon.setOnClickListener(onClearClickListener)

            ivMenu.setOnClickListener(onMenuClickListener)

            ivSearch.setOnClickListener(onSearchClickListener)

            ivShare.setOnClickListener(onShareClickListener)
        }

        // Container and divider always share the same visibility.
        if (((inOld) and 9) != 0L) {
            container.visibility = flagValueInt
            divider.visibility = flagValueInt
        }

        if (containerViewModelAttached) {
            multipleBranchLayout.setContainerViewModel(containerViewModel)
        }

        // Runs after the sort model has been passed on, so the included layout binds with the
        // current value.
        executeBindingsOn(multipleBranchLayout)
    }

    /**
     * Bindings are pending while this binding or the included one has dirty flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this@DashboardSearchBinding) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (multipleBranchLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Assigning 0x8 rather than OR-ing it drops partial bits, because each mask check in
     * executeBindings includes 0x8.
     */
    override fun invalidateAll() {
        synchronized(this@DashboardSearchBinding) {
            mDirtyFlags = 0x8
        }
        multipleBranchLayout.invalidateAll()
        requestRebind()
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Id 120 sets the sort model and 170 sets refreshing; a false return tells the caller the
     * variable does not belong to this layout. A null refreshing value makes the Boolean cast
     * throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            120 -> setSortModel(variable as InvoiceFragment)
            170 -> setRefreshing(variable as Boolean)
            else -> return false
        }
        return true
    }

    /**
     * This layout binds no pager model, so the call has no effect.
     */
    override fun setPagerModel(pagerModel: SyncViewModel) {
    }

    /**
     * Stores the fragment, marks bit 0x4, notifies observers of id 120 and schedules a rebind, so
     * several setter calls can share one executeBindings pass.
     */
    override fun setSortModel(sortModel: InvoiceFragment) {
        this.mSortModel = sortModel
        synchronized(this@DashboardSearchBinding) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        notifyPropertyChanged(120)
        super.requestRebind()
    }

    /**
     * Same sequence as setSortModel, with bit 0x1 and id 170.
     */
    override fun setRefreshing(refreshing: Boolean) {
        this.mRefreshing = refreshing
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(170)
        super.requestRebind()
    }

    /**
     * The included binding is given the same owner, so its lifecycle-aware bindings follow this
     * one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        multipleBranchLayout.setLifecycleOwner(lifecycleOwner)
    }

    companion object {

        /**
         * The include is declared inside slot 1, containerBottom, and its binding fills slot 8.
         */
        private val includedLayouts: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(13)
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * These ids fill slots 9 to 12, which the constructors cast to Toolbar, TabLayout,
         * AppCompatEditText and ViewPager.
         */
        init {
            includedLayouts.setIncludes(
                1, arrayOf("layout_multiple_branch"),
                intArrayOf(8),
                intArrayOf(R.layout.layout_multiple_branch)
            )
            sViewsWithIds.put(R.id.toolbarHome, 9)
            sViewsWithIds.put(R.id.tabLayout, 10)
            sViewsWithIds.put(R.id.etSearch, 11)
            sViewsWithIds.put(R.id.viewPager, 12)
        }
    }
}
