/*
 * Binds the property-address picker, where selectable decides both the confirm button's label and
 * what a tap does. Setters mark a dirty bit and request a rebind. executeBindings then sets the
 * label, passes selectable to the progress include and, on a full rebind, attaches the click
 * listener. A tap either opens the add-property screen or returns the selected PropertyWithTaxBean
 * to the caller and closes the activity.
 */
package app.ui.binding

import android.app.Activity
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.list.click.ItemClickListener
import app.ui.adapter.PropertyAddressAdapter
import app.util2.TextBindings
import com.google.android.material.button.MaterialButton
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.models.PropertyWithTaxBean
import field.service.schedule.management.software.job.ui.SelectPropertyAddressActivity
import androidx.databinding.adapters.TextViewBindingAdapter

class SelectPropertyAddressBinding : SelectPropertyAddressActivityBinding, ItemClickListener.Callback2 {

    /**
     * Bit 1 is the toolbar include, 2 the progress include, 4 activity, 8 selectable and 16 a full
     * rebind.
     */
    var mDirtyFlags = -0x1L

    val emptyLayout: RelativeLayout

    val addButtonListener: View.OnClickListener

    /**
     * Only confirmButton's listener leads here, so i is not checked. Nothing happens while
     * activity is null.
     */
    override fun onItemClick(i: Int, view: View) {
        val selectPropertyAddressActivity = activity
        if (selectPropertyAddressActivity != null) {
            // The activity's binding decides the action. selectable true opens the add-property
            // screen; false or null takes the continue path, which matches the label chosen in
            // executeBindings.
            if (selectPropertyAddressActivity.binding.selectable == true) {
                selectPropertyAddressActivity.openAddPropertyActivity()
                return
            }
            app.extensions.Analytics.logEvent(
                analytics.core.Analytics.instance,
                SelectPropertyAddressActivity.continueEvent)
            val adapter = selectPropertyAddressActivity.binding.addressList.adapter as PropertyAddressAdapter
            // After the event is logged, a missing selection (-1) leaves the screen open with no
            // result set.
            if (adapter.selectedPosition != -1) {
                val intent = Intent()
                intent.putExtra(
                    "property_bean",
                    adapter.getItem(adapter.selectedPosition) as PropertyWithTaxBean?
                )
                // With RESULT_OK the caller gets the chosen
                // PropertyWithTaxBean under "property_bean".
                selectPropertyAddressActivity.setResult(Activity.RESULT_OK, intent)
                selectPropertyAddressActivity.finish()
            }
        }
    }

    /**
     * Copies and clears the dirty bits under the lock, then updates only the views whose bits are
     * in the snapshot j.
     */
    override fun executeBindings() {
        var j: Long
        var bool2: Boolean
        var str: String? = null
        synchronized(this) {
            j = mDirtyFlags
            mDirtyFlags = 0L
        }
        val selectable: Boolean? = this.selectable
        // 24 is 16 plus 8, so the label is chosen on a full rebind or after a new selectable.
        // selectable=null unboxes to false and gives btn_continue, while true gives
        // btn_add_property.
        val j2 = j and 24
        if (j2 != 0L) {
            bool2 = safeUnbox(selectable)
            if (j2 != 0L) {
                j = j or (if (bool2) 64 else 32).toLong()
            }
            str = if (bool2) {
                confirmButton.resources.getString(R.string.btn_add_property)
            } else {
                confirmButton.resources.getString(R.string.btn_continue)
            }
        }
        // Only a full rebind attaches the listener and calls TextBindings.setSensitive on the
        // address list.
        if (j and 16 != 0L) {
            confirmButton.setOnClickListener(addButtonListener)
            TextBindings.setSensitive(addressList, false)
        }
        if (j and 24 != 0L) {
            TextViewBindingAdapter.setText(confirmButton, str)
            // The same selectable value, null included, is passed to the included progress
            // binding.
            progressBinding.setSelected(selectable)
        }
        executeBindingsOn(emptyBinding)
        executeBindingsOn(progressBinding)
    }

    /**
     * Reports pending work when this binding's own bits are set or when either include has pending
     * bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (emptyBinding.hasPendingBindings()) {
            return true
        }
        return progressBinding.hasPendingBindings()
    }

    /**
     * Sets only bit 16, which both masks in executeBindings include, and asks both includes to
     * rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L
        }
        emptyBinding.invalidateAll()
        progressBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Indexes 0 and 1 are the two observable fields given to super. A change with field id 0 marks
     * bit 1 or 2 and returns true.
     */
    override fun onFieldChange(i: Int, obj: Any, i2: Int): Boolean {
        return when (i) {
            0 -> onChangeToolbarBinding(obj as BackTitleToolbarBinding?, i2)
            1 -> onChangeProgressBinding(obj as SelectableItemBinding?, i2)
            else -> false
        }
    }

    private fun onChangeToolbarBinding(imageToolbarBinding2: BackTitleToolbarBinding?, i: Int): Boolean {
        return if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            true
        } else {
            false
        }
    }

    private fun onChangeProgressBinding(selectableItemBinding: SelectableItemBinding?, i: Int): Boolean {
        return if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            true
        } else {
            false
        }
    }

    /**
     * onItemClick reads activity at click time, so a tap before this is set does nothing.
     */
    override fun setActivity(selectPropertyAddressActivity: SelectPropertyAddressActivity?) {
        this.activity = selectPropertyAddressActivity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(266)
        super.requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        emptyBinding.lifecycleOwner = lifecycleOwner
        progressBinding.lifecycleOwner = lifecycleOwner
    }

    /**
     * Id 266 sets activity and id 164 sets selectable; any other id returns false, and a value of
     * the wrong type makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            266 -> setActivity(variable as SelectPropertyAddressActivity?)
            164 -> setSelectable(variable as Boolean?)
            else -> return false
        }
        return true
    }

    override fun setSelectable(bool: Boolean?) {
        selectable = bool
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(164)
        super.requestRebind()
    }

    companion object {

        /**
         * Slot 0, the root, holds the toolbar include in slot 4, and slot 1, emptyLayout, holds
         * the no-data include in slot 5. No views are looked up by id, so the id map passed below
         * is null.
         */
        private val INCLUDES: ViewDataBinding.IncludedLayouts

        init {
            val includedLayouts = ViewDataBinding.IncludedLayouts(6)
            INCLUDES = includedLayouts
            includedLayouts.setIncludes(
                0,
                arrayOf("app_toolbar_elevation"),
                intArrayOf(4),
                intArrayOf(R.layout.app_toolbar_elevation)
            )
            includedLayouts.setIncludes(
                1,
                arrayOf("layout_list_no_data"),
                intArrayOf(5),
                intArrayOf(R.layout.layout_list_no_data)
            )
        }
    }

    /**
     * mapBindings fills 6 slots from the inflated view, and the private constructor unpacks them
     * by index.
     */
    constructor(dataBindingComponent: DataBindingComponent?, view: View) : this(
        dataBindingComponent,
        view,
        mapBindings(dataBindingComponent, view, 6, INCLUDES, null as SparseIntArray?)
    )

    private constructor(
        dataBindingComponent: DataBindingComponent?,
        view: View,
        objArr: Array<Any?>
    ) : super(
        dataBindingComponent,
        view,
        2,
        objArr[3] as MaterialButton?,
        objArr[0] as LinearLayout?,
        objArr[5] as SelectableItemBinding?,
        objArr[2] as RecyclerView?,
        objArr[4] as BackTitleToolbarBinding?
    ) {
        // Binding tags are cleared on the located views. The includes are linked so that their
        // rebind requests go through this binding.
        confirmButton.tag = null
        container.tag = null
        setContainedBinding(progressBinding)
        emptyLayout = objArr[1] as RelativeLayout
        emptyLayout.tag = null
        addressList.tag = null
        setContainedBinding(emptyBinding)
        // Tagging the root with R.id.dataBinding lets data binding find this binding again from
        // the view.
        view.setTag(R.id.dataBinding, this)
        // The listener is created before invalidateAll, so the first full pass can attach it to
        // confirmButton.
        addButtonListener = ItemClickListener(this, 1)
        invalidateAll()
    }
}
