package app.ui.binding

import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import field.service.schedule.management.software.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.adapter.RepeatOptionAdapter
import app.job.callbacks.RepeatOptionCallback
import app.job.viewmodel.JobVisitsListViewModel
import app.list.click.ItemClickListener
import app.list.click.ItemClickListener.Callback2
import field.service.schedule.management.software.job.ui.CreateVisitActivity
import field.service.schedule.management.software.job.ui.JobVisitsListActivity

/**
 * View binding for the job visits list; mapBindings is given no includes, so os holds ten plain
 * views.
 */
open class ActivityJobVisitsListBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any>
) :
    JobVisitsListBinding(bindingComponent, view, 0, os[3] as FrameLayout, os[5] as AppCompatImageView, os[9] as RecyclerView, os[6] as AppCompatTextView, os[4] as Toolbar, os[7] as AppCompatTextView, os[2] as AppCompatTextView, os[8] as AppCompatTextView), Callback2 {
    val flContainer: FrameLayout
    val llContainer: LinearLayout
    val mCallback12: View.OnClickListener
    val mCallback13: View.OnClickListener
    var mDirtyFlags = -1L

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds)
    )

    override fun setActivity(activity: JobVisitsListActivity?) {
        this.activity = activity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(218)
        requestRebind()
    }

    override fun setViewModel(viewModel: JobVisitsListViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(219)
        requestRebind()
    }

    /**
     * Id 1 comes from dateText and opens visit creation; id 2 comes from container and shows the
     * repeat options sheet.
     */
    override fun onItemClick(id: Int, view: View?) {
        val hasActivity = activity != null
        if (id != 1) {
            if (id == 2) {
                if (hasActivity) {
                    // The sheet layout is inflated without a parent because the dialog becomes its
                    // host.
                    val sheetBinding = DataBindingUtil.inflate<LinearRecyclerBinding>(
                        activity!!.getLayoutInflater(),
                        field.service.schedule.management.software.R.layout.bottomsheet_job_repeat_options,
                        null,
                        false
                    )
                    val dialog = BottomSheetDialog(activity!!)
                    dialog.setContentView(sheetBinding.root)
                    sheetBinding.recyclerView.setLayoutManager(
                        LinearLayoutManager(
                            activity!!
                        )
                    )
                    sheetBinding.recyclerView.setAdapter(
                        RepeatOptionAdapter(
                            activity!!.selectedFilter,
                            RepeatOptionCallback(activity!!, dialog)
                        )
                    )
                    (sheetBinding.recyclerView.getAdapter() as RepeatOptionAdapter).submitList(
                        activity!!.filterOptions
                    )
                    dialog.show()
                }
            }
        } else if (hasActivity) {
            val intent = Intent(activity, CreateVisitActivity::class.java)
            val bundle = Bundle()
            // The "parent_job_id" extra carries the view model's parentJobId.
            intent.putExtra(
                "parent_job_id",
                activity!!.viewModel.parentJobId
            )
            // A null jobsLiveData value is stored as a null parcelable.
            bundle.putParcelable(
                "parent_job_detail_bean",
                activity!!.viewModel.jobsLiveData.value
            )
            intent.putExtras(bundle)
            activity!!.startActivity(intent)
        }
    }

    /**
     * Unlike the filter binding, this one has no included layouts to check.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Bit 4 is the full-rebind flag; it attaches the click listeners in f().
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = viewModel
        var visibility = View.VISIBLE
        // Staff users don't see the container
        if (dirtyFlags and 5L != 0L) {
            // Compared case-sensitively; a missing view model, user or type counts as not staff.
            val isStaff = viewModel?.currentUser?.userType?.equals("staff") ?: false
            if (dirtyFlags and 5L != 0L) {
                dirtyFlags =
                    if (isStaff) dirtyFlags or 16 else dirtyFlags or 8
            }
            if (isStaff) {
                // Staff users get the FrameLayout hidden.
                visibility = View.GONE
            }
        }
        if (dirtyFlags and 4L != 0L) {
            container.setOnClickListener(mCallback12)
            dateText.setOnClickListener(mCallback13)
        }
        // Mask 5 covers a view model change (1) or a full rebind (4).
        if (dirtyFlags and 5L != 0L) {
            flContainer.setVisibility(visibility)
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        // View ids looked up by mapBindings
        init {
            // The toolbar id comes from the storage library's R class, not the app's, and maps to
            // os index 4.
            sViewsWithIds.put(R.id.toolbar, 4)
            sViewsWithIds.put(field.service.schedule.management.software.R.id.ivBack, 5)
            sViewsWithIds.put(field.service.schedule.management.software.R.id.textTitle, 6)
            sViewsWithIds.put(field.service.schedule.management.software.R.id.tvFilter, 7)
            sViewsWithIds.put(field.service.schedule.management.software.R.id.tvNoVisits, 8)
            sViewsWithIds.put(field.service.schedule.management.software.R.id.rvVisits, 9)
        }
    }

    init {
        container.setTag(null as Any?)
        llContainer = os[0] as LinearLayout
        llContainer.setTag(null as Any?)
        flContainer = os[1] as FrameLayout
        flContainer.setTag(null as Any?)
        dateText.setTag(null as Any?)
        setRootTag(view)
        // Ids here must match the branches in onItemClick: container is 2, dateText is 1.
        mCallback12 = ItemClickListener(this, 2)
        mCallback13 = ItemClickListener(this, 1)
        invalidateAll()
    }
}
