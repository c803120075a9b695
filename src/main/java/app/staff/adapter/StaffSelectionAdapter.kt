package app.staff.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import field.service.schedule.management.software.R
import field.service.schedule.management.software.databinding.ItemStaffSelectionBinding
import field.service.schedule.management.software.staff.model.HeaderStaffBean
import app.util2.AppUtils
import app.util2.BindingViewHolder

/**
 * Rows are checked when their userId is in selectedIds; the adapter reads this list but never
 * changes it, so callers must rebind after editing it.
 */
class StaffSelectionAdapter(
    val selectedIds: ArrayList<Int>,
    val onSelected: (Int?) -> Unit
) : ListAdapter<HeaderStaffBean, BindingViewHolder<ItemStaffSelectionBinding>>(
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
            holder.view.root.context, holder.view.tvPlaceHolder, holder.view.ivProfile,
            data.profileUrl, data.name
        )
        holder.view.thirdText.text = data.name
        holder.view.checkBox.isChecked = data.userId in selectedIds
        // Completed plus pending jobs; zero when the completed count is unknown
        val totalJobs: Int = data.completedJobs?.toInt()?.plus(
            data.pendingJobs?.toInt() ?: 0
        ) ?: 0
        // A staff member whose completed count is null shows "0" even if pending jobs exist.
        if (totalJobs > 0) {
            holder.view.firstText.text = String.format(
                "%s / %s",
                data.completedJobs,
                totalJobs
            )
        } else {
            holder.view.firstText.text = "0"
        }
        // The captured position is fixed at bind time; it goes stale if items move without a
        // rebind.
        holder.view.root.setOnClickListener(
            DayClickListener(
                this,
                position
            )
        )
    }

    class StaffDiffCallback : DiffUtil.ItemCallback<HeaderStaffBean>() {
        override fun areItemsTheSame(
            oldItem: HeaderStaffBean,
            newItem: HeaderStaffBean
        ): Boolean {
            // Rows with a null userId all count as the same item.
            return oldItem.userId == newItem.userId
        }

        override fun areContentsTheSame(
            oldItem: HeaderStaffBean,
            newItem: HeaderStaffBean
        ): Boolean {
            return oldItem == newItem
        }

    }

}
