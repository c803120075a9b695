/*
 * Binds the assign-staff screen and records which bound values changed in mDirtyFlags.
 * executeBindings turns staffSelected and canAddStaff into the visibility of the assign button and
 * the FAB, passes empty to the no-data include and rebinds the three includes. Setters mark a bit,
 * notify the property and request a rebind, so the views change only in the later pass. Both click
 * listeners lead to onItemClick, which reads the bound activity at click time. The FAB opens staff
 * creation or the trial dialog; the assign button shows a blocking progress dialog and sends the
 * selected staff to the job repository.
 */
package app.ui.binding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.job.callbacks.AssignStaffResultObserver
import app.job.callbacks.OpenSubscriptionPlanAction
import app.list.click.ItemClickListener
import app.ui.adapter.StaffAssignAdapter
import app.ui2.ProgressDialog
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.ui.AssignStaffActivity
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity
import androidx.databinding.adapters.TextViewBindingAdapter

class AssignStaffBinding : AssignStaffActivityBinding, ItemClickListener.Callback2 {

    /**
     * Pending changes are kept as bits: 1, 2 and 4 are the toolbar, empty and network includes, 16
     * is staffSelected, 32 canAddStaff, 64 empty, 128 activity and 512 a full rebind. All bits
     * start set until the constructor's invalidateAll replaces them with 512.
     */
    var mDirtyFlags = -0x1L

    val fabAssign: FloatingActionButton
    val llRoot: LinearLayout
    /**
     * Both listeners call onItemClick with a fixed id. assignClickListener is attached to
     * fabAssign and gives id 1; rootClickListener is attached to assignButton and gives id 2.
     */
    val assignClickListener: View.OnClickListener
    val rootClickListener: View.OnClickListener

    /**
     * Nothing happens while activity is null. For id 1, canAssignStaff() returning true shows the
     * trial-expired dialog; otherwise StaffProfileCreateActivity opens with staff_type 1 and the
     * view model's categoryId as branch_id.
     */
    override fun onItemClick(i: Int, view: View) {
        when (i) {
            1 -> {
                activity?.let {
                    if (it.viewModel.canAssignStaff())
                        AppUtils.showTrialExpiredDialog(it, true, OpenSubscriptionPlanAction(it))
                    else {
                        it.startActivity(Intent(it, StaffProfileCreateActivity::class.java).apply {
                            putExtra("staff_type", 1)
                            putExtra("branch_id", it.viewModel.categoryId)
                        })
                    }
                }
            }
            2 -> {
                activity?.let {
                    // The cast requires the list's adapter to be a StaffAssignAdapter. A
                    // selectedPosition of -1 means no row is chosen, and the tap is then ignored.
                    val selectedPosition = (it.binding.staffList.adapter as StaffAssignAdapter).selectedPosition
                    if (selectedPosition != -1) {
                        // Connectivity is read from the app-wide connection LiveData. A null value
                        // counts as offline and leads to the OK dialog below.
                        val mWeakReference = MyBaseApp.instance.connectionLiveData.value
                        if (mWeakReference != null && mWeakReference.isConnected) {
                            // Full-screen progress dialog that the user cannot dismiss
                            val progressDialog = ProgressDialog(it)
                            progressDialog.setCancelable(false)
                            // The dialog is stored in the shared LoadingDialogManager slot, so any
                            // code that reads that slot reaches this dialog. show() runs only if
                            // the stored dialog is not already showing.
                            LoadingDialogManager.progressDialog = progressDialog
                            progressDialog.setCanceledOnTouchOutside(false)
                            LoadingDialogManager.progressDialog?.setCancelable(false)
                            if (LoadingDialogManager.progressDialog?.isShowing == false) {
                                LoadingDialogManager.progressDialog?.show()
                            }
                            LoadingDialogManager.progressDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                            val staffBean = (it.binding.staffList.adapter as StaffAssignAdapter)
                                .getStaffAt(selectedPosition)

                            // teamMemberIds holds exactly one id: userId 42 gives "42" and a null
                            // userId gives "-1". The separate userId argument falls back to 0
                            // instead.
                            val arrayList = ArrayList<Int>()
                            arrayList.add(if (staffBean.userId != null) staffBean.userId!! else -1)
                            val viewModel = it.viewModel
                            val userId = staffBean.userId ?: 0
                            // A customerId of -1 sends the action "assign_staff"; any other value
                            // sends "change_staff".
                            val str = if (it.viewModel.customerId == -1) "assign_staff" else "change_staff"

                            // The request uses the stored token, or an empty string when none is
                            // stored. The LiveData result is observed with the activity as
                            // lifecycle owner, and AssignStaffResultObserver receives it together
                            // with the chosen staff.
                            MyBaseApp.instance.jobRepository.manageJob(
                                viewModel.preferences.getString("user_authentication_token", "") ?: "",
                                viewModel.jobId,
                                userId, str, teamMemberIds = arrayList.joinToString(",")
                            ).observe(it, AssignStaffResultObserver(it, staffBean))
                        } else {
                            AppUtils.showOkDialog2(it, message = it.getString(R.string.default_internet_message))
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies and clears the dirty bits under the lock, so a setter that runs during this pass
     * marks a fresh rebind instead of being lost. Only the view updates whose bits are set in the
     * snapshot j are then applied.
     */
    override fun executeBindings() {
        var j: Long
        var select: Int
        var str: String? = null
        var select2: Int
        var bool2: Boolean
        var bool3: Boolean
        val select3: Int
        synchronized(this) {
            j = mDirtyFlags
            mDirtyFlags = 0L
        }
        val staffSelected: Boolean? = this.staffSelected
        val canAddStaff: Boolean? = this.canAddStaff
        val empty: Boolean? = this.empty
        val staffSelectedValue: Boolean
        // 560 is 16, 32 and 512: staffSelected, canAddStaff or a full rebind all make the FAB and
        // button visibility be worked out again.
        if (j and 560 != 0L) {
            staffSelectedValue = safeUnbox(staffSelected)
            if (j and 528 != 0L) {
                j = j or (if (staffSelectedValue) 8192 else 4096).toLong()
            }
            if (j and 560 != 0L) {
                // Adds 131072 or 65536 to j to record the branch taken. canAddStaff is read below
                // only when 65536 shows that no row is selected.
                j = j or (if (staffSelectedValue) 131072 else 65536).toLong()
            }
            // The assign button is hidden while no staff row is selected.
            select = if (j and 528 != 0L && !staffSelectedValue) View.GONE else View.VISIBLE
        } else {
            staffSelectedValue = false
            select = View.VISIBLE
        }
        if (j and 768 != 0L) {
            bool2 = safeUnbox(null as Boolean?)
            if (j and 768 != 0L) {
                j = j or (if (bool2) 32768 else 16384).toLong()
            }
            str = if (bool2) {
                assignButton.resources.getString(R.string.btn_change_staff)
            } else {
                assignButton.resources.getString(R.string.btn_assign_staff)
            }
        }
        // Example: staffSelected=false and canAddStaff=true set 65536, so bool3 is true and
        // select2 is VISIBLE. With a row selected this block is skipped and select2 stays VISIBLE,
        // but select3 below is GONE anyway.
        if (j and 65536 != 0L) {
            bool3 = safeUnbox(canAddStaff)
            if (j and 65536 != 0L) {
                j = j or (if (bool3) 2048 else 1024).toLong()
            }
            select2 = if (bool3) View.VISIBLE else View.GONE
        } else {
            select2 = View.VISIBLE
        }
        val j3 = j and 560
        select3 = if (j3 != 0L) {
            // While a staff row is selected, the FAB is hidden; otherwise it is visible only when
            // canAddStaff is true; e.g. staffSelected=false and canAddStaff=null gives GONE.
            if (staffSelectedValue) View.GONE else select2
        } else {
            View.VISIBLE
        }
        // Only a full rebind (512) attaches the click listeners. They are therefore installed once
        // after invalidateAll rather than on every variable change.
        if (j and 512 != 0L) {
            assignButton.setOnClickListener(rootClickListener)
            fabAssign.setOnClickListener(assignClickListener)
        }
        if (j and 768 != 0L) {
            TextViewBindingAdapter.setText(assignButton, str)
        }
        if (j and 528 != 0L) {
            assignButton.visibility = select
        }
        // 576 is 512 plus 64, so the empty flag reaches the included no-data layout on a full
        // rebind or after setEmpty.
        if (j and 576 != 0L) {
            emptyBinding.setSelected(empty)
        }
        if (j3 != 0L) {
            fabAssign.visibility = select3
        }
        // The included toolbar, no-data and network bindings are rebound after this binding's own
        // views, each doing only its own pending work.
        executeBindingsOn(toolbarBinding)
        executeBindingsOn(emptyBinding)
        executeBindingsOn(networkBinding)
    }

    /**
     * Reports pending work when this binding's own bits are set or when any of the three includes
     * has pending bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true
        }
        if (emptyBinding.hasPendingBindings()) {
            return true
        }
        return networkBinding.hasPendingBindings()
    }

    /**
     * Replaces all bits with 512, which every mask in executeBindings includes, then invalidates
     * the includes and schedules a pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 512L
        }
        toolbarBinding.invalidateAll()
        emptyBinding.invalidateAll()
        networkBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Index 0 is the toolbar include, 1 the empty include and 2 the network include. A change with
     * field id 0 marks that include's bit and returns true; any other field id returns false.
     */
    override fun onFieldChange(i: Int, obj: Any, i2: Int): Boolean {
        return when (i) {
            0 -> onChangeToolbarBinding(obj as BackTitleToolbarBinding?, i2)
            1 -> onChangeEmptyBinding(obj as SelectableItemBinding?, i2)
            2 -> onChangeNetworkBinding(obj as NetworkConnectionBinding?, i2)
            else -> false
        }
    }

    /**
     * Returns false for an unknown id, so the caller can tell that the variable was not taken. A
     * value of the wrong type makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            19 -> setActivity(variable as AssignStaffActivity?)
            132 -> setStaffSelected(variable as Boolean?)
            126 -> setCanAddStaff(variable as Boolean?)
            164 -> setEmpty(variable as Boolean?)
            else -> return false
        }
        return true
    }

    /**
     * onItemClick reads activity only when a click happens, so taps do nothing until this has been
     * set.
     */
    override fun setActivity(assignStaffActivity: AssignStaffActivity?) {
        this.activity = assignStaffActivity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 128L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    /**
     * The same owner is handed to each include, so any LiveData they bind follows the same
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbarBinding.lifecycleOwner = lifecycleOwner
        emptyBinding.lifecycleOwner = lifecycleOwner
        networkBinding.lifecycleOwner = lifecycleOwner
    }

    /**
     * setStaffSelected (a staff row is selected), setCanAddStaff (the user may add staff) and
     * setEmpty (the staff list is empty) each fill their own field. The flag bits follow the field
     * that was written.
     */
    override fun setStaffSelected(bool: Boolean?) {
        staffSelected = bool
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16L
        }
        notifyPropertyChanged(132)
        super.requestRebind()
    }

    override fun setCanAddStaff(bool: Boolean?) {
        canAddStaff = bool
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32L
        }
        notifyPropertyChanged(126)
        super.requestRebind()
    }

    override fun setEmpty(bool: Boolean?) {
        empty = bool
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 64L
        }
        notifyPropertyChanged(164)
        super.requestRebind()
    }

    private fun onChangeEmptyBinding(selectableItemBinding: SelectableItemBinding?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        return true
    }

    private fun onChangeToolbarBinding(imageToolbarBinding2: BackTitleToolbarBinding?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        return true
    }

    private fun onChangeNetworkBinding(networkConnectionBinding: NetworkConnectionBinding?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        return true
    }

    companion object {

        /**
         * Slot 0, the root, holds the toolbar include in slot 4 and the network include in slot 6.
         * Slot 1 holds the no-data include in slot 5.
         */
        private val INCLUDES: ViewDataBinding.IncludedLayouts

        /**
         * The view with id rvStaff is placed in slot 7 by its id.
         */
        val VIEW_ID_MAP: SparseIntArray

        init {
            val sparseIntArray = SparseIntArray()
            VIEW_ID_MAP = sparseIntArray
            sparseIntArray.put(R.id.rvStaff, 7)
            val includedLayouts = ViewDataBinding.IncludedLayouts(8)
            INCLUDES = includedLayouts
            includedLayouts.setIncludes(
                0,
                arrayOf("app_toolbar_elevation", "layout_network_connection"),
                intArrayOf(4, 6),
                intArrayOf(R.layout.app_toolbar_elevation, R.layout.layout_network_connection)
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
     * mapBindings fills an array of 8 slots from the inflated view, and the private constructor
     * unpacks it by index.
     */
    constructor(dataBindingComponent: DataBindingComponent?, view: View) : this(
        dataBindingComponent,
        view,
        mapBindings(dataBindingComponent, view, 8, INCLUDES, VIEW_ID_MAP)
    )

    private constructor(
        dataBindingComponent: DataBindingComponent?,
        view: View,
        objArr: Array<Any?>
    ) : super(
        dataBindingComponent,
        view,
        3,
        objArr[3] as AppCompatButton?,
        objArr[1] as FrameLayout?,
        objArr[6] as NetworkConnectionBinding?,
        objArr[5] as SelectableItemBinding?,
        objArr[7] as RecyclerView?,
        objArr[4] as BackTitleToolbarBinding?
    ) {
        // The binding tags used to locate these views are cleared once the views are held.
        assignButton.tag = null
        container.tag = null
        // setContainedBinding links each include to this binding, so rebind requests from an
        // include are handled through it.
        setContainedBinding(networkBinding)
        setContainedBinding(emptyBinding)
        llRoot = objArr[0] as LinearLayout
        llRoot.tag = null
        fabAssign = objArr[2] as FloatingActionButton
        fabAssign.tag = null
        setContainedBinding(toolbarBinding)
        // Tagging the root with R.id.dataBinding lets data binding find this binding again from
        // the view.
        view.setTag(R.id.dataBinding, this)
        // The listeners must exist before invalidateAll, because the first pass, with bit 512,
        // attaches them.
        assignClickListener = ItemClickListener(this, 1)
        rootClickListener = ItemClickListener(this, 2)
        invalidateAll()
    }
}
