/*
 * Lists staff members with an avatar, a name, a selection checkbox and a completed-over-total job
 * count. ListAdapter diffs new lists using userId for identity and equality for content. Checkbox
 * state is read from the selectedIds list passed in, and a row tap goes to DayClickListener with
 * the row's current adapter position.
 */
package app.staff.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import field.service.schedule.management.software.R
import app.ui.binding.ItemStaffSelectionBinding
import app.staff.model.StaffHeaderBean
import app.util2.AppUtils
import app.util2.BindingViewHolder

class StaffSelectionAdapter(
    val selectedIds: ArrayList<Int>,
    val onSelected: (Int) -> Unit
) : ListAdapter<StaffHeaderBean, BindingViewHolder<ItemStaffSelectionBinding>>(
    StaffDiffCallback()
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemStaffSelectionBinding> {
        return BindingViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_staff_selection,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemStaffSelectionBinding>,
        position: Int
    ) {

        val data = getItem(position)
        AppUtils.setProfileImage(
            holder.binding.root.context, holder.binding.tvPlaceHolder, holder.binding.ivProfile,
            data.profileUrl, data.name
        )
        holder.binding.thirdText.text = data.name
        // The checkbox is set only here, so a change to selectedIds shows once the row is bound
        // again.
        holder.binding.checkBox.isChecked = data.userId in selectedIds
        // Completed plus pending jobs; zero when the completed count is unknown
        val totalJobs: Int = data.completedJobs?.toInt()?.plus(
            data.pendingJobs?.toInt() ?: 0
        ) ?: 0
        // Example: 3 completed and 2 pending show "3 / 5", 0 completed and 4 pending show "0 / 4",
        // and 0 and 0 show "0".
        if (totalJobs > 0) {
            holder.binding.firstText.text = String.format(
                "%s / %s",
                data.completedJobs,
                totalJobs
            )
        } else {
            holder.binding.firstText.text = "0"
        }
        // The position is read from the holder at click time, so it follows items that move.
        holder.binding.root.setOnClickListener { view ->
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                DayClickListener(
                    this,
                    currentPosition
                ).onClick(view)
            }
        }
    }

    class StaffDiffCallback : DiffUtil.ItemCallback<StaffHeaderBean>() {
        override fun areItemsTheSame(
            oldItem: StaffHeaderBean,
            newItem: StaffHeaderBean
        ): Boolean {
            // A row with the same userId is treated as the same item, so a changed name or count
            // updates it in place instead of removing and inserting it.
            return oldItem.userId == newItem.userId
        }

        override fun areContentsTheSame(
            oldItem: StaffHeaderBean,
            newItem: StaffHeaderBean
        ): Boolean {
            // Any difference by equals rebinds the row.
            return oldItem == newItem
        }

    }

}
