/*
 * Binds the home screen's collapsing header, where only the menu and notification icons are wired.
 * A full rebind attaches two click listeners. onItemClick then uses the bound toolbarModel
 * fragment to log an analytics event and either opens the HomeActivity navigation drawer or opens
 * a help URL. setToolbarModel stores the fragment and requests a rebind, but the fragment is read
 * only when a tap arrives.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.listeners.AccountSetupFragment
import app.list.click.ItemClickListener
import app.util2.AppUtils
import app.util2.LazyStamps
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import field.service.schedule.management.software.R
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import dashboard.viewmodel.SetupViewModel

class HomeBinding : CollapsingListBinding, ItemClickListener.Callback2 {

    val coordinatorLayout: CoordinatorLayout

    val ivMenu: AppCompatImageView

    val ivNotification: AppCompatImageView

    /**
     * Bit 2 marks a new toolbarModel and bit 4 a full rebind; only bit 4 changes any view.
     */
    var mDirtyFlags = -0x1L

    val menuClickListener: View.OnClickListener

    val notificationClickListener: View.OnClickListener

    /**
     * Id 1 comes from ivMenu and id 2 from ivNotification. Both do nothing while toolbarModel is
     * null, and both log an analytics event before acting.
     */
    override fun onItemClick(i: Int, view: View) {
        when (i) {
            1 -> {
                val accountSetupFragment = toolbarModel
                if (accountSetupFragment != null) {
                    app.extensions.Analytics.logEvent(
                        analytics.core.Analytics.instance,
                        AccountSetupFragment.walkThroughMenuKey)
                    // The drawer opens only when the fragment's activity is a HomeActivity. Any
                    // other activity, or none, leaves just the logged event.
                    if (accountSetupFragment.activity is HomeActivity) {
                        (accountSetupFragment.activity as HomeActivity).openNavigationDrawer()
                        return
                    }
                    return
                }
                return
            }
            2 -> {
                val accountSetupFragment = toolbarModel
                if (accountSetupFragment != null) {
                    app.extensions.Analytics.logEvent(
                        analytics.core.Analytics.instance,
                        AccountSetupFragment.walkThroughHelpKey)
                    // The help page opens only when the fragment has a context. Its URL is built
                    // from LazyStamps.defaultTag.
                    accountSetupFragment.context?.let {
                        AppUtils.openUrl(
                            it,
                            app.extensions.Analytics.buildUrl(
                                LazyStamps.defaultTag,
                                null /* article not known: help home */
                            )
                        )
                        return
                    }
                    return
                }
                return
            }
            else -> return
        }
    }

    /**
     * Listeners are attached only on a full rebind. A new toolbarModel needs no view update,
     * because onItemClick reads it at click time.
     */
    override fun executeBindings() {
        val j: Long
        synchronized(this) {
            j = mDirtyFlags
            mDirtyFlags = 0L
        }
        if (j and 4 != 0L) {
            ivMenu.setOnClickListener(menuClickListener)
            ivNotification.setOnClickListener(notificationClickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * The super call registers no observable fields (0), so a field change never asks for a rebind
     * here.
     */
    override fun onFieldChange(i: Int, obj: Any, i2: Int): Boolean {
        return false
    }

    override fun setDetailModel(setupViewModel: SetupViewModel) {
    }

    /**
     * Only variable id 5 is accepted. Because the cast is to a non-null type, a null value or one
     * that is not an AccountSetupFragment throws.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 5) return false
        setToolbarModel(variable as AccountSetupFragment)
        return true
    }

    override fun setToolbarModel(accountSetupFragment: AccountSetupFragment) {
        toolbarModel = accountSetupFragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(5)
        super.requestRebind()
    }

    companion object {

        /**
         * appBarLayout, collapsing_toolbar, toolbarHome and rvAccountSetup are found by id and go
         * to slots 3 to 6. Slots 0 to 2 hold the coordinator and the two icons.
         */
        val VIEW_ID_MAP: SparseIntArray

        init {
            val sparseIntArray = SparseIntArray()
            VIEW_ID_MAP = sparseIntArray
            sparseIntArray.put(R.id.appBarLayout, 3)
            sparseIntArray.put(R.id.collapsing_toolbar, 4)
            sparseIntArray.put(R.id.toolbarHome, 5)
            sparseIntArray.put(R.id.rvAccountSetup, 6)
        }
    }

    /**
     * mapBindings fills 7 slots with no includes, and the private constructor unpacks them by
     * index.
     */
    constructor(dataBindingComponent: DataBindingComponent?, view: View) : this(
        dataBindingComponent,
        view,
        mapBindings(dataBindingComponent, view, 7, null as ViewDataBinding.IncludedLayouts?, VIEW_ID_MAP)
    )

    private constructor(
        dataBindingComponent: DataBindingComponent?,
        view: View,
        objArr: Array<Any?>
    ) : super(
        dataBindingComponent,
        view,
        0,
        objArr[3] as AppBarLayout?,
        objArr[4] as CollapsingToolbarLayout?,
        objArr[6] as RecyclerView?,
        objArr[5] as Toolbar?
    ) {
        coordinatorLayout = objArr[0] as CoordinatorLayout
        coordinatorLayout.tag = null
        this.ivMenu = objArr[1] as AppCompatImageView
        this.ivMenu.tag = null
        ivNotification = objArr[2] as AppCompatImageView
        ivNotification.tag = null
        view.setTag(R.id.dataBinding, this)
        // Both listeners use this binding as the callback and differ only by id, which selects the
        // branch in onItemClick.
        notificationClickListener = ItemClickListener(this, 2)
        menuClickListener = ItemClickListener(this, 1)
        // invalidateAll sets bit 4, so the first pass attaches both listeners.
        invalidateAll()
    }
}
