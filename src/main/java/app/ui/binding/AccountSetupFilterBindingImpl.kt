package app.ui.binding

import android.app.Activity
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import app.payment.click.SelectFeaturesAdapter
import dashboard.viewmodel.PendingListViewModel
import app.list.click.ItemClickListener
import app.list.click.ItemClickListener.Callback2
import field.service.schedule.management.software.R
import field.service.schedule.management.software.dashboard.ui.AccountSetupFilterActivity

/**
 * View binding for the account setup filter screen; os holds the views found by mapBindings,
 * indexed as in sIncludes and sViewsWithIds.
 */
open class AccountSetupFilterBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any>
) :
    AccountSetupFilterBinding(bindingComponent, view, 2, os[2] as MaterialButton, os[4] as SelectableItemBinding, os[6] as RecyclerView, os[3] as BackTitleToolbarBinding, os[5] as AppCompatTextView), Callback2 {
    val flContainer: FrameLayout
    val llContainer: LinearLayout
    val mCallback11: View.OnClickListener
    /**
     * Starts with every bit set so the first executeBindings pass treats all fields as changed.
     */
    var mDirtyFlags = -1L

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds)
    )

    /**
     * Only stores the value; no dirty bit is set and no rebind is requested.
     */
    override fun setPosition(position: Int?) {
        this.position = position
    }

    override fun setViewModel(viewModel: PendingListViewModel?) {
    }

    /**
     * Bit 16 marks the activity as changed before a rebind is requested.
     */
    override fun setActivity(activity: AccountSetupFilterActivity?) {
        this.activity = activity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16
        }
        notifyPropertyChanged(3)
        requestRebind()
    }

    /**
     * Sends back the names of the selected adapter items; position 0 joins them with ", " and any
     * other position with "," only.
     */
    override fun onItemClick(position: Int, view: View?) {
        activity?.let {
            val selectedFilter = arrayListOf<String>()
            (it.binding.filterList.adapter as SelectFeaturesAdapter).currentList.forEach {m ->
                if(m.isSelected)
                    selectedFilter.add(m.name)
            }
            val intent = Intent().apply {
                // With nothing selected the extra is an empty string, not absent.
                putExtra("selected_form_ids", selectedFilter.joinToString(if(it.binding.position == 0) ", "
                else ","))
            }
            it.setResult(Activity.RESULT_OK, intent)
            it.finish()
        }
    }

    /**
     * Bit 64 marks enabled; f() reads it through the 192 mask together with the full-rebind bit
     * 128.
     */
    override fun setEnabled(enabled: Boolean?) {
        this.enabled = enabled
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 64
        }
        notifyPropertyChanged(164)
        requestRebind()
    }

    /**
     * Pending changes in either included layout also count, not only this binding's own flags.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variable) {
            is PendingListViewModel -> setViewModel(variable)
            is AccountSetupFilterActivity -> setActivity(variable)
            else -> return false
        }
        return true
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true
        }
        if (headerLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Sets only the full-rebind bit 128 and cascades the reset to both included bindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 128
        }
        emptyState.invalidateAll()
        headerLayout.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Local field 0 is the header layout and 1 the empty state, matching the include order in
        // sIncludes.
        when (localFieldId) {
            0 -> return onChangeHeaderLayout(`object` as BackTitleToolbarBinding, fieldId)
            1 -> return onChangeEmptyState(`object` as SelectableItemBinding, fieldId)
        }
        return false
    }

    private fun onChangeHeaderLayout(
        HeaderLayout: BackTitleToolbarBinding?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            return true
        }
        return false
    }

    private fun onChangeEmptyState(
        EmptyState: SelectableItemBinding?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2
            }
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        emptyState.setLifecycleOwner(lifecycleOwner)
        headerLayout.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Flags are copied and cleared under the lock, so changes made while binding are kept for the
     * next pass.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val enabled = enabled
        var buttonVisibility = View.VISIBLE
        // 0xc0: the enabled variable changed or a full rebind is pending
        if (dirtyFlags and 192L != 0L) {
            // A null enabled unboxes to false, so the button stays visible.
            val enabledUnboxed = ViewDataBinding.safeUnbox(enabled)
            if (dirtyFlags and 192L != 0L) {
                dirtyFlags =
                    if (enabledUnboxed) dirtyFlags or 512L else dirtyFlags or 256L
            }
            if (enabledUnboxed) {
                // An enabled value of true hides the apply button with GONE.
                buttonVisibility = View.GONE
            }
        }
        // The click listener is attached only on a full rebind, since it never changes.
        if (dirtyFlags and 128L != 0L) {
            applyButton.setOnClickListener(mCallback11)
        }
        if (dirtyFlags and 192L != 0L) {
            applyButton.setVisibility(buttonVisibility)
            headerLayout.setSelected(enabled)
        }
        // Included bindings are executed after this one's own views are updated.
        executeBindingsOn(emptyState)
        executeBindingsOn(headerLayout)
    }

    companion object {
        /**
         * Seven bound views in total; includes sit at indexes 3 and 4 of os.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(7)
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        // Included layouts and view ids looked up by mapBindings
        init {
            sIncludes.setIncludes(0, arrayOf("app_toolbar_elevation"), intArrayOf(3), intArrayOf(R.layout.app_toolbar_elevation))
            sIncludes.setIncludes(1, arrayOf("layout_list_no_data"), intArrayOf(4), intArrayOf(R.layout.layout_list_no_data))
            sViewsWithIds.put(R.id.tvOptionTitle, 5)
            sViewsWithIds.put(R.id.rvJobFormsTeam, 6)
        }
    }

    init {
        applyButton.setTag(null as Any?)
        setContainedBinding(headerLayout)
        llContainer = os[0] as LinearLayout
        llContainer.setTag(null as Any?)
        flContainer = os[1] as FrameLayout
        flContainer.setTag(null as Any?)
        setContainedBinding(emptyState)
        view.setTag(R.id.dataBinding, this)
        // Id 1 is passed back to onItemClick; this class ignores the id.
        mCallback11 = ItemClickListener(this, 1)
        // Marks everything dirty and schedules the first bind.
        invalidateAll()
    }
}
