/*
 * Binds the home tab-and-pager layout to an EarningsSearchFragment and a nullable visibility flag,
 * and sends four click listeners back through onItemClick. Each setter records its change as a bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits,
 * clears them, and applies only the view updates whose bits are set. It then runs the included
 * container binding. The invalidateAll call at the end of init sets the bit that attaches the
 * click listeners, so they are wired on the first pass.
 */
package app.ui.binding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import field.service.schedule.management.software.R
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import app.extensions.Analytics
import app.earning.graphs.EarningsSearchFragment
import app.list.click.ItemClickListener
import app.ui.earning.viewmodel.EarningViewModel
import app.util2.AppUtils
import app.util2.LazyStamps

// Receives the views mapped from the layout by the public constructor.
class ActivityHomeBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    bindings: Array<Any?>
) :
    TabPagerBinding(
        bindingComponent, root, 0, bindings[11] as AppCompatEditText, bindings[7] as AppCompatImageView,
        bindings[3] as AppCompatImageView,
        bindings[6] as LinearLayout, bindings[10] as TabLayout,
        bindings[9] as Toolbar, bindings[12] as ViewPager
    ), ItemClickListener.Callback2 {
    /**
     * Bits used here: 0x8 means the visibility flag changed, 0x10 means the view model changed,
     * and 0x40 means a full invalidate. The starting value of -1 is replaced by init's
     * invalidateAll before any binding runs. Every read and write happens inside
     * synchronized(this).
     */
    var mDirtyFlags: Long = -1
    val mboundView0: LinearLayout
    val mboundView1: LinearLayout
    val mboundView2: AppCompatImageView
    /**
     * Binding for the layout_multiple_branch include at slot 8. It is registered as a contained
     * binding in init, and pending checks, invalidation, lifecycle owner and execution are all
     * forwarded to it.
     */
    val mIncludedLayout: ContainerBinding
    val mboundView4: AppCompatImageView
    val mboundView5: View
    /**
     * The ids 1 to 4 given to these ItemClickListener instances are the positions onItemClick
     * switches on. executeBindings decides which view gets which listener.
     */
    val mCallback1: View.OnClickListener
    val mCallback2: View.OnClickListener
    val mCallback3: View.OnClickListener
    val mCallback4: View.OnClickListener

    /**
     * mapBindings fills a 13-slot array from the inflated tree using sIncludes and sViewsWithIds.
     * The private constructor then casts fixed slots, so slot numbers must stay in step with the
     * companion tables.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds)
    )

    /**
     * Bit 0x10 makes the next executeBindings push the fragment into the included layout. Id 92 is
     * the same id that setVariable routes to this setter.
     */
    override fun setViewModel(viewModel: EarningsSearchFragment?) {
        super.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(92)
        super.requestRebind()
    }

    /**
     * Unknown ids return false so the caller learns the variable is not on this layout. For
     * example, setVariable(170, true) calls setIsVisible(true) and returns true.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            92 -> setViewModel(variable as EarningsSearchFragment?)
            170 -> setIsVisible(variable as Boolean?)
            else -> return false
        }
        return true
    }

    override fun setAdapter(adapter: EarningViewModel?) {
    }

    override fun setIsLoading(isLoading: Boolean?) {
    }

    override fun setIsEmpty(isEmpty: Boolean?) {
    }

    /**
     * Bit 0x8 is tested through the 0x48 mask in executeBindings to show or hide searchLayout and
     * mboundView5.
     */
    override fun setIsVisible(isVisible: Boolean?) {
        super.isVisible = isVisible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(170)
        super.requestRebind()
    }

    /**
     * Pending work in the included layout also counts, even when this binding's own flags are
     * clear.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return mIncludedLayout.hasPendingBindings()
    }

    /**
     * This assigns 0x40 rather than ORing it in. Because 0x40 is inside every mask executeBindings
     * tests (0x48, 0x40 and 0x50), the next pass reapplies all bindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        mIncludedLayout.invalidateAll()
        super.requestRebind()
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        mIncludedLayout.setLifecycleOwner(owner)
    }

    protected override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        return false
    }

    override fun onItemClick(position: Int, view: View?) {
        when (position) {
            // The unchecked cast requires the fragment's activity to be a HomeActivity; any other
            // host throws ClassCastException.
            1->{
                val fragment: EarningsSearchFragment? = this.viewModel
                if (fragment != null) {
                    (fragment.getActivity() as HomeActivity).openNavigationDrawer()
                }
            }
            2->{
                val fragment1: EarningsSearchFragment? = viewModel
                if (fragment1 != null) {
                    val searchBinding: TabPagerBinding = fragment1.binding
                    // The flag is read from the fragment's own binding. When it is true the
                    // keyboard is hidden. Otherwise the search field takes focus and the keyboard
                    // is toggled for it.
                    if (searchBinding.isVisible == true) {
                        AppUtils.hideKeyboard(fragment1.requireActivity())
                    } else {
                        searchBinding.etSearch.requestFocus()
                        AppUtils.toggleKeyboard(
                            fragment1.requireActivity(),
                            searchBinding.etSearch
                        )
                    }
                    // Postfix !! binds before the prefix !, so isVisible must be non-null here or
                    // this throws. The new value goes through setIsVisible, which schedules the
                    // layout update.
                    searchBinding.setIsVisible(!(searchBinding.isVisible)!!)
                }
            }
            3->{
                val pageViewModel: Fragment? = viewModel
                if (pageViewModel != null) {
                    // A fragment with no context (for example, detached) opens nothing.
                    val context: Context? = pageViewModel.context
                    if (context != null) {
                        AppUtils.openUrl(
                            context,
                            Analytics.buildUrl(
                                LazyStamps.defaultTag,
                                LazyStamps.lazyStampK.value
                            )
                        )
                    }
                }
            }
            // Clearing the text and calling setIsVisible(false) sets bit 0x8, so the next pass
            // hides the search row.
            4->{
                val fragment2: EarningsSearchFragment? = viewModel
                if (fragment2 != null) {
                    AppUtils.hideKeyboard(fragment2.requireActivity())
                    fragment2.binding.etSearch.setText("")
                    fragment2.binding.setIsVisible(false)
                }
            }
        }
    }

    /**
     * Flags are copied and zeroed under the lock. A setter that runs during this pass sets fresh
     * bits for the next pass instead of being lost.
     */
    protected override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val isVisibleJavaLangBoolean: Boolean? = this.isVisible
        val viewModel: EarningsSearchFragment? = this.viewModel
        var isVisibleViewVISIBLE = View.VISIBLE
        // safeUnbox turns a null flag into false, so null with bit 0x8 set hides both views. For
        // example, isVisible = null gives View.GONE.
        if ((dirtyFlags and 0x48L) != 0L) {
            val androidDatabindingViewDataBindingSafeUnboxIsVisibleJavaLangBoolean =
                ViewDataBinding.safeUnbox(isVisibleJavaLangBoolean)
            if ((dirtyFlags and 0x48L) != 0L) {
                dirtyFlags = dirtyFlags or
                        if (androidDatabindingViewDataBindingSafeUnboxIsVisibleJavaLangBoolean) 0x100L else 0x80L
            }
            if (!androidDatabindingViewDataBindingSafeUnboxIsVisibleJavaLangBoolean) {
                isVisibleViewVISIBLE = View.GONE
            }
        }
        // Listeners are attached only when a full invalidate happened, not on every variable
        // change.
        if ((dirtyFlags and 0x40L) != 0L) {
            ivClear.setOnClickListener(mCallback4)
            ivSearch.setOnClickListener(mCallback2)
            mboundView2.setOnClickListener(mCallback1)
            mboundView4.setOnClickListener(mCallback3)
        }
        if ((dirtyFlags and 0x48L) != 0L) {
            searchLayout.visibility = isVisibleViewVISIBLE
            mboundView5.visibility = isVisibleViewVISIBLE
        }
        // Mask 0x50 covers a view-model change (0x10) or a full invalidate (0x40).
        if ((dirtyFlags and 0x50L) != 0L) {
            mIncludedLayout.setContainerViewModel(viewModel)
        }
        // The included layout runs its own bindings after this binding's views are updated.
        executeBindingsOn(mIncludedLayout)
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(13)
        val sViewsWithIds = SparseIntArray()

        init {
            // Slot 1 holds the layout_multiple_branch include, which is mapped into slot 8.
            sIncludes.setIncludes(
                1, arrayOf("layout_multiple_branch"), intArrayOf(8),
                intArrayOf(R.layout.layout_multiple_branch)
            )
            // These ids land in slots 9 to 12, which the private constructor casts to Toolbar,
            // TabLayout, AppCompatEditText and ViewPager.
            sViewsWithIds.put(R.id.toolbarHome, 9)
            sViewsWithIds.put(R.id.tabLayout, 10)
            sViewsWithIds.put(R.id.etSearch, 11)
            sViewsWithIds.put(R.id.viewpager, 12)
        }
    }

    /**
     * Each mapped view's tag is cleared after mapping. The root is tagged with this binding so it
     * can be looked up from the view. invalidateAll comes last so that every field is assigned
     * before a rebind is requested.
     */
    init {
        ivClear.setTag(null)
        ivSearch.setTag(null)
        searchLayout.setTag(null)
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as LinearLayout
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as AppCompatImageView
        mboundView2.setTag(null)
        mIncludedLayout = bindings[8] as ContainerBinding
        setContainedBinding(mIncludedLayout)
        mboundView4 = bindings[4] as AppCompatImageView
        mboundView4.setTag(null)
        mboundView5 = bindings[5] as View
        mboundView5.setTag(null)
        root.setTag(R.id.dataBinding, this)
        mCallback3 = ItemClickListener(this, 3)
        mCallback4 = ItemClickListener(this, 4)
        mCallback1 = ItemClickListener(this, 1)
        mCallback2 = ItemClickListener(this, 2)
        invalidateAll()
    }
}
