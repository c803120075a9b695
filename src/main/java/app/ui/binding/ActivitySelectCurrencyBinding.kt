/*
 * Binds the currency-selection screen to a SelectCurrencyActivity and a nullable isSearching flag.
 * It also observes two included layouts, a toolbar and a network/empty-state view, through
 * onFieldChange. The single button's click reaches onItemClick. That method checks the adapter's
 * selection and the connectivity LiveData, shows a full-screen progress dialog, and sends the
 * chosen currency through updateAllUsersProfile, with SelectCurrencyObserver handling the result.
 * Changes are tracked as bits in mDirtyFlags, and executeBindings applies them after a
 * snapshot-and-clear under the lock.
 */
package app.ui.binding

import android.view.View
import android.view.ViewGroup
import android.util.SparseIntArray
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.LifecycleOwner
import com.velrevo.model.UpdateProfileForAllUser
import field.service.schedule.management.software.BR
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import app.adapter.CurrencyAdapter
import field.service.schedule.management.software.settings.ui.SelectCurrencyActivity
import app.list.click.ItemClickListener
import app.settings.listeners.SelectCurrencyObserver
import app.settings.viewmodel.CurrencyViewModel
import app.ui2.ProgressDialog
import app.util2.AppUtils
import app.util2.LoadingDialogManager

// Receives the views mapped from the layout by the public constructor.
class ActivitySelectCurrencyBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    bindings: Array<Any?>
) :
    SelectCurrencyBinding(
        bindingComponent, root, 2, bindings[6] as AppCompatEditText, bindings[7] as AppCompatImageView,
        bindings[4] as NetworkConnectionBinding,
        bindings[5] as LinearLayout, bindings[8] as RecyclerView,
        bindings[3] as ToolbarElevationBinding, bindings[1] as AppCompatTextView
    ), ItemClickListener.Callback2 {
    /**
     * Bits used here: 0x1 is a toolbar include change, 0x2 an empty-state include change, 0x8
     * isSearching, 0x10 activity, and 0x20 a full invalidate.
     */
    var mDirtyFlags: Long = -1
    val mboundView0: LinearLayout
    val mboundView2: AppCompatButton
    val mCallback1: View.OnClickListener

    /**
     * Nine slots are mapped. Slots 3 and 4 are include bindings rather than plain views, and the
     * superclass call casts them accordingly.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds)
    )

    /**
     * Bit 0x8 feeds the 0x28 mask that sets noResultsText visibility.
     */
    override fun setIsSearching(isSearching: Boolean?) {
        super.isSearching = isSearching
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(164)
        super.requestRebind()
    }

    /**
     * The stored activity is what onItemClick reads when the button is pressed.
     */
    override fun setActivity(activity: SelectCurrencyActivity?) {
        super.activity = activity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(261)
        super.requestRebind()
    }

    override fun setPresenter(presenter: CurrencyViewModel?) {
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.activity -> setActivity(variable as SelectCurrencyActivity?)
            BR.isSearching -> setIsSearching(variable as Boolean?)
            else -> return false
        }
        return true
    }

    /**
     * Pending work in either included layout counts as pending here too.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return (toolbarInclude.hasPendingBindings()
                || emptyState.hasPendingBindings())
    }

    /**
     * 0x20 falls inside both the 0x20 and 0x28 masks, so the next pass reattaches the listener and
     * recomputes visibility. Both includes are invalidated as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        toolbarInclude.invalidateAll()
        emptyState.invalidateAll()
        super.requestRebind()
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        toolbarInclude.setLifecycleOwner(owner)
        emptyState.setLifecycleOwner(owner)
    }

    /**
     * Local field ids 0 and 1 correspond to the two includes. A true result tells the framework
     * this binding became dirty.
     */
    protected override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeToolbar(`object` as ToolbarElevationBinding?, fieldId)
            1 -> return onChangeEmptyState(`object` as NetworkConnectionBinding?, fieldId)
        }
        return false
    }

    /**
     * Only a whole-object change (BR._all) marks bit 0x1. A change to one specific field returns
     * false and leaves the flags alone.
     */
    private fun onChangeToolbar(toolbar: ToolbarElevationBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeEmptyState(emptState: NetworkConnectionBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Nothing happens until setActivity has supplied an activity.
     */
    override fun onItemClick(position: Int, view: View?) {
        val activity: SelectCurrencyActivity? = this.activity
        if (activity != null) {
            // The list's adapter must be a CurrencyAdapter, or this cast throws.
            val adapter = activity.binding.currencyList.adapter as CurrencyAdapter
            val selectedPosition = adapter.selectedPosition
            // This range check guards the later currencies lookup. A negative position, or one
            // equal to or past the list size, goes to the snackbar branch.
            if (selectedPosition >= 0 && selectedPosition < activity.currencies.size) {
                val viewModelHelper =
                    MyBaseApp.instance.connectionLiveData.getValue()
                if (viewModelHelper != null && viewModelHelper.isConnected) {
                    // A new dialog replaces whatever LoadingDialogManager held before. It is shown
                    // only if it is not already showing, and its window is stretched to fill the
                    // screen after it is shown.
                    LoadingDialogManager.progressDialog = ProgressDialog(activity)
                    LoadingDialogManager.progressDialog?.setCancelable(false)
                    LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
                    LoadingDialogManager.progressDialog?.setCancelable(false)
                    if (LoadingDialogManager.progressDialog != null) {
                        if (!LoadingDialogManager.progressDialog!!.isShowing) {
                            LoadingDialogManager.progressDialog?.show()
                        }
                    }
                    LoadingDialogManager.progressDialog?.window
                        ?.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )

                    // The selected entry's currency code is passed on as is, even when null.
                    val code: String? = activity.currencies
                        .get(selectedPosition).currency
                    val updateProfileForAllUser = UpdateProfileForAllUser()
                    updateProfileForAllUser.currency = code

                    // The token comes from the activity's preferences, and a null result becomes
                    // an empty string. The observer is tied to the activity's lifecycle and
                    // receives the selected position.
                    MyBaseApp.instance.userRepository
                        .updateAllUsersProfile(
                            activity.viewModel.preferences
                                .getString("user_authentication_token", "") ?: "",
                            updateProfileForAllUser
                        )
                        .observe(
                            activity,
                            SelectCurrencyObserver(activity, selectedPosition)
                        )
                } else {
                    AppUtils.showOkDialog2(
                        activity, message = activity.getString(R.string.default_internet_message)
                    )
                }
            } else {
                AppUtils.showSnackbar(
                    activity.binding.root, activity.getString(
                        R.string.msg_currency_selection
                    )
                )
            }
        }
    }

    /**
     * Flags are copied and zeroed under the lock, so isSearching changes made during this pass are
     * kept for the next one.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val isSearchingJavaLangBoolean: Boolean? = this.isSearching
        var isSearchingBooleanTrue = View.VISIBLE
        // A null isSearching unboxes to false, so noResultsText becomes GONE. When it is true the
        // text stays VISIBLE.
        if ((dirtyFlags and 0x28L) != 0L) {
            val androidDatabindingViewDataBindingSafeUnboxIsSearchingJavaLangBoolean =
                ViewDataBinding.safeUnbox(isSearchingJavaLangBoolean)
            if ((dirtyFlags and 0x28L) != 0L) {
                dirtyFlags = dirtyFlags or
                        if (androidDatabindingViewDataBindingSafeUnboxIsSearchingJavaLangBoolean) 0x80L else 0x40L
            }
            if (!androidDatabindingViewDataBindingSafeUnboxIsSearchingJavaLangBoolean) {
                isSearchingBooleanTrue = View.GONE
            }
        }
        // The button listener is set only on a full invalidate.
        if ((dirtyFlags and 0x20L) != 0L) {
            mboundView2.setOnClickListener(mCallback1)
        }
        if ((dirtyFlags and 0x28L) != 0L) {
            noResultsText.visibility = isSearchingBooleanTrue
        }
        // Both includes run their own bindings after this binding's view updates.
        executeBindingsOn(toolbarInclude)
        executeBindingsOn(emptyState)
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(9)
        val sViewsWithIds = SparseIntArray()

        init {
            // The root (slot 0) contains the two includes, which are mapped into slots 3 and 4 in
            // the order listed.
            sIncludes.setIncludes(
                0, arrayOf("app_toolbar_elevation", "layout_network_connection"), intArrayOf(
                    3, 4
                ), intArrayOf(
                    R.layout.app_toolbar_elevation,
                    R.layout.layout_network_connection
                )
            )
            // These ids map to slots 5 to 8, which the constructor casts to the search row, edit
            // text, cancel icon and RecyclerView.
            sViewsWithIds.put(R.id.llSearch, 5)
            sViewsWithIds.put(R.id.etSearch, 6)
            sViewsWithIds.put(R.id.ivCancel, 7)
            sViewsWithIds.put(R.id.recyclerView, 8)
        }
    }

    /**
     * toolbarInclude is registered as a contained binding only when non-null, while emptyState is
     * always registered. invalidateAll runs last, after every field is assigned.
     */
    init {
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
        mboundView2 = bindings[2] as AppCompatButton
        mboundView2.setTag(null)
        setContainedBinding(emptyState)
        noResultsText.setTag(null)
        if ((this.toolbarInclude != null)) {
            setContainedBinding(toolbarInclude)
        }
        root.setTag(R.id.dataBinding, this)
        mCallback1 = ItemClickListener(this, 1)
        invalidateAll()
    }
}
