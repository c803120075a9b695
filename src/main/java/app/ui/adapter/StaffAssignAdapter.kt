/*
 * Lets callers pick a staff member from a list that ListAdapter diffs against each submitted list.
 * Rows are matched by userId and redrawn only when the item is no longer equal to the old one.
 * Each bind fills the profile image, name, branch and three job counts, and shows the selected
 * marker on the row whose position equals selectedPosition. The adapter never changes
 * selectedPosition itself, so the marker moves only when the caller updates the field and those
 * rows are rebound.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StaffItemBindingBase
import app.util2.AppUtils
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.models.StaffBeanByCategoryFilter
import android.view.ViewGroup

/**
 * Staff list for assignment that marks one row as selected and reports the position of a tapped row
 * with its action (0 the row, 1 its call button).
 */
class StaffAssignAdapter(
    @JvmField val onStaffSelected: (position: Int, action: Int) -> Unit
) :
    ListAdapter<StaffBeanByCategoryFilter, RecyclerView.ViewHolder>(staffDiffCallback) {
    /**
     * Widens ListAdapter's protected getItem to public, so code outside the adapter can read the
     * staff behind a reported position.
     */
    public override fun getItem(position: Int): StaffBeanByCategoryFilter = super.getItem(position)


    /**
     * -1 stands for no selection. Bind only reads this field, so a change shows once the affected
     * rows are rebound.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            DataBindingUtil.inflate<StaffItemBindingBase>(
                LayoutInflater.from(parent.context),
                R.layout.item_assign_staff,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is unchecked because of erasure. It holds because onCreateViewHolder only
        // builds holders around StaffItemBindingBase.
        @Suppress("UNCHECKED_CAST")
        val item = holder as BindingViewHolder<StaffItemBindingBase>
        val staff = getItem(position)
        item.binding.root.context.let {
            AppUtils.apply {
                setProfileImage(
                    it, item.binding.tvPlaceHolder, item.binding.ivProfile,
                    staff.profileUrl, staff.name
                )
            }
        }
        item.binding.labelName.text = staff.name
        item.binding.labelBranch.text = staff.branchCode
        // A null count is shown as "0". For example, pendingJobs null fills the pending-job string
        // with "0".
        item.binding.labelPending.text = item.binding.root.context.getString(
            R.string.lbl_pending_job,
            staff.pendingJobs ?: "0"
        )
        item.binding.labelTodayJob.text = item.binding.root.context.getString(
            R.string.lbl_assigned_job,
            staff.todaysAssignedJob ?: "0"
        )
        item.binding.labelCompletedJob.text = item.binding.root.context.getString(
            R.string.lbl_completed_job,
            staff.completedJobs ?: "0"
        )
        // Compares with the holder's adapter position, not the position argument, and treats a
        // match as selected.
        if (selectedPosition == holder.adapterPosition){
            item.binding.label.visibility = View.INVISIBLE
            item.binding.selected.visibility = View.VISIBLE
        }
        else{
            item.binding.label.visibility = View.VISIBLE
            item.binding.selected.visibility = View.GONE
        }
        // The listeners read the position from the holder at click time, so they follow rows that move.
        item.binding.container.setOnClickListener { view ->
            val currentPosition = holder.adapterPosition
            // NO_POSITION is skipped, so a tap on a row that is being removed or rebound reports
            // nothing.
            if (currentPosition != RecyclerView.NO_POSITION) ShowDefaultClickListener(this, currentPosition).onClick(view)
        }
        item.binding.action.setOnClickListener { view ->
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) ShowPrimaryClickListener(this, currentPosition).onClick(view)
        }
    }


    /**
     * Returns the same item as the public getItem.
     */
    fun getStaffAt(position: Int): StaffBeanByCategoryFilter {
        return getItem(position)
    }

    companion object {
        val staffDiffCallback = object : DiffUtil.ItemCallback<StaffBeanByCategoryFilter>() {
            override fun areItemsTheSame(
                oldItem: StaffBeanByCategoryFilter,
                newItem: StaffBeanByCategoryFilter
            ): Boolean {
                // userId alone decides identity, so an updated entry for the same user is treated
                // as a change to that row, not as a removal and an insert.
                return oldItem.userId  == newItem.userId
            }

            override fun areContentsTheSame(
                oldItem: StaffBeanByCategoryFilter,
                newItem: StaffBeanByCategoryFilter
            ): Boolean {
                // Contents count as unchanged only when every field is equal, so a change to any
                // count, the name or the branch rebinds the row.
                return oldItem == newItem
            }
        }
    }
}
