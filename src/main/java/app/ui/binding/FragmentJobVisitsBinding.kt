/*
 * Binds the job-visits layout to a JobVisitsFragment (held in the employee property) and a
 * JobDetailViewModel (held in role). setVariable rejects every id, so values must go through the
 * typed setters. Click id 1 starts CreateVisitActivity with the job id and job detail. Click id 2
 * opens a bottom sheet that lists repeat options in a RecyclerView. executeBindings hides textTwo
 * when the role's user type equals "staff".
 */
package app.ui.binding

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.R
import app.ui.adapter.RepeatOptionAdapter
import field.service.schedule.management.software.job.ui.CreateVisitActivity
import app.job.callbacks.JobVisitsFragment
import app.job.callbacks.SpinnerSelectionHandler
import app.job.viewmodel.JobDetailViewModel
import app.list.click.ItemClickListener

// Receives the views mapped from the layout by the public constructor.
class FragmentJobVisitsBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    bindings: Array<Any?>
) :
    EmployeeListBinding(
        bindingComponent, root, 0, bindings[2] as FrameLayout, bindings[5] as RecyclerView,
        bindings[3] as AppCompatTextView, bindings[1] as AppCompatTextView,
        bindings[4] as AppCompatTextView
    ), ItemClickListener.Callback2 {
    /**
     * Bits used here: 0x1 means role changed, 0x2 means employee changed, and 0x4 means a full
     * invalidate.
     */
    var mDirtyFlags: Long = -1
    val mboundView0: LinearLayout
    val mCallback2: View.OnClickListener
    val mCallback1: View.OnClickListener

    /**
     * Six slots are mapped, with null passed for includes because this layout has none.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

    override fun onItemClick(position: Int, view: View?) {
        when (position) {
            1->{
                val fragment = employee
                if (fragment != null) {
                    // The job id goes in as an extra and the job detail goes in a Bundle. The
                    // Parcelable cast throws when the LiveData value is non-null but not
                    // Parcelable.
                    val intnt = Intent(fragment.requireActivity(), CreateVisitActivity::class.java)
                    val bundle = Bundle()
                    intnt.putExtra(
                        "parent_job_id",
                        fragment.viewModel.jobId
                    )
                    bundle.putParcelable(
                        "parent_job_detail_bean",
                        fragment.viewModel.jobLiveData.value as Parcelable?
                    )
                    intnt.putExtras(bundle)
                    fragment.startActivity(intnt)
                }
            }
            2->{
                val visitsFragment = employee
                if (visitsFragment != null) {
                    // The sheet layout is inflated without a parent. The !! below throws if
                    // inflation returns no binding.
                    val binding: LinearRecyclerBinding? = DataBindingUtil.inflate<LinearRecyclerBinding>(
                        visitsFragment.layoutInflater,
                        R.layout.bottomsheet_job_repeat_options, null, false
                    )
                    val materialDialog =
                        BottomSheetDialog(visitsFragment.requireActivity())
                    materialDialog.setContentView(binding!!.getRoot())
                    binding.recyclerView.setLayoutManager(LinearLayoutManager(visitsFragment.requireActivity()))
                    // The adapter gets the fragment's visitFilter and a SpinnerSelectionHandler
                    // that holds both the fragment and this dialog. The list is submitted only
                    // after the adapter is attached.
                    binding.recyclerView.setAdapter(
                        RepeatOptionAdapter(
                            visitsFragment.visitFilter,
                            SpinnerSelectionHandler(
                                visitsFragment,
                                materialDialog
                            )
                        )
                    )
                    (binding.recyclerView.getAdapter() as RepeatOptionAdapter).submitList(visitsFragment.filterReasons)
                    materialDialog.show()
                }
            }
        }
    }

    protected override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        return false
    }

    /**
     * Returns false for every id, so generic setVariable calls never set employee or role.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * onItemClick reads the stored fragment for both click ids.
     */
    override fun setEmployee(employee: JobVisitsFragment?) {
        super.employee = employee
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(217)
        super.requestRebind()
    }

    /**
     * Bit 0x1 falls inside the 0x5 mask, so the next pass recomputes textTwo visibility from this
     * view model.
     */
    override fun setRole(role: JobDetailViewModel?) {
        this.role = role
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(220)
        super.requestRebind()
    }

    /**
     * With no includes, only this binding's own flags decide the result.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * 0x4 is inside both the 0x4 and 0x5 masks, so the next pass reattaches listeners and
     * recomputes visibility.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        super.requestRebind()
    }

    protected override fun executeBindings() {
        // Despite its name, localFieldId holds the View visibility constant applied to textTwo.
        var localFieldId = 0
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val jobDetail: JobDetailViewModel? = role
        var isRoleTypeConstantsBoolean = false
        // Mask 0x5 matches a role change (0x1) or a full invalidate (0x4).
        if ((dirtyFlags and 0x5L) != 0L) {
            // A null role, user or type makes this false. For example, type "staff" gives
            // View.GONE, while any other type, or null, gives View.VISIBLE.
            isRoleTypeConstantsBoolean = jobDetail?.user?.type == "staff"
            if ((dirtyFlags and 0x5L) != 0L) {
                if (isRoleTypeConstantsBoolean) {
                    dirtyFlags = dirtyFlags or 0x10L
                } else {
                    dirtyFlags = dirtyFlags or 0x8L
                }
            }
            localFieldId = if (isRoleTypeConstantsBoolean) View.GONE else View.VISIBLE
        }
        // frame gets listener 2, which opens the bottom sheet, and textTwo gets listener 1, which
        // starts CreateVisitActivity.
        if ((dirtyFlags and 0x4L) != 0L) {
            frame.setOnClickListener(mCallback2)
            textTwo.setOnClickListener(mCallback1)
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            textTwo.setVisibility(localFieldId)
        }
    }

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            // These ids map to slots 3 to 5, which the constructor casts to two text views and the
            // visits RecyclerView.
            sViewsWithIds.put(R.id.tvFilter, 3)
            sViewsWithIds.put(R.id.tvNoVisits, 4)
            sViewsWithIds.put(R.id.rvVisits, 5)
        }
    }

    /**
     * The two listeners are created before invalidateAll, so the first binding pass can attach
     * them.
     */
    init {
        frame.setTag(null)
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
        textTwo.setTag(null)
        root.setTag(R.id.dataBinding, this)
        mCallback2 = ItemClickListener(this, 2)
        mCallback1 = ItemClickListener(this, 1)
        invalidateAll()
    }
}
