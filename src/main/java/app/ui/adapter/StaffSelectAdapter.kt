/*
 * Lists staff entries as cards showing a profile image, name, branch code and three job counts.
 * Entries come through a ListAdapter diffed by staff id. A tap calls onItemClick with the row's
 * current position and an action code. The code is 0 for the card itself and 1 for iconOne, so the
 * caller branches on the second argument.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextGridBinding
import app.util2.AppUtils
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.models.StaffBeanByCategoryFilter

class StaffSelectAdapter(
        val onItemClick: (Int, Int) -> Unit
) : ListAdapter<StaffBeanByCategoryFilter, RecyclerView.ViewHolder>(
        StaffDiffCallback()
) {
    override fun onBindViewHolder(target: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder inflates item_select_staff into a
        // TextGridBinding holder.
        val holder = target as BindingViewHolder<TextGridBinding>

        val item = getItem(position)
        AppUtils.setProfileImage(
                holder.binding.root.context,
                holder.binding.textFive,
                holder.binding.iconTwo,
                item.profileUrl,
                item.name
        )
        holder.binding.textSix.text = item.name
        holder.binding.textTwo.text = item.branchCode
        // A null count falls back to the string "0" as the format argument. For example,
        // pendingJobs of null fills lbl_pending_job with "0" instead of "null".
        holder.binding.textFour.text = holder.binding.root.context.getString(R.string.lbl_pending_job,item.pendingJobs ?: "0")
        holder.binding.textOne.text = holder.binding.root.context.getString(R.string.lbl_assigned_job, item.todaysAssignedJob ?: "0")
        holder.binding.textThree.text = holder.binding.root.context.getString(R.string.lbl_completed_job, item.completedJobs ?: "0")
        holder.binding.root.setOnClickListener {
            // Reads the row's current position, as rows can move after a list change without rebinding.
            onItemClick.invoke(holder.bindingAdapterPosition, 0)
        }

        // Action code 1 tells the caller the icon was tapped, not the card.
        holder.binding.iconOne.setOnClickListener {
            onItemClick.invoke(holder.bindingAdapterPosition, 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder<TextGridBinding>(
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_select_staff,
                        parent,
                        false
                )
        )
    }

    class StaffDiffCallback : DiffUtil.ItemCallback<StaffBeanByCategoryFilter>() {
        /**
         * Rows are matched by staff id, so updated counts for the same person rebind that card in
         * place instead of removing and inserting it.
         */
        override fun areItemsTheSame(oldItem: StaffBeanByCategoryFilter, newItem: StaffBeanByCategoryFilter) =
                oldItem.id == newItem.id

        /**
         * An item counts as unchanged only when every field is equal, so a change to any count or
         * the name rebinds the card.
         */
        override fun areContentsTheSame(oldItem: StaffBeanByCategoryFilter, newItem: StaffBeanByCategoryFilter) =
                oldItem == newItem
    }
}
