/*
 * Shows staff entries as rows with a profile image and a name. Each submitted list is diffed by
 * userId for identity and by equality for content. A tap on a row's container goes to a
 * NullableClickListener with this adapter and the row's position at click time. The optional
 * itemClickCallback defaults to null.
 */
package app.request.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.staff.model.StaffHeaderBean
import app.ui.binding.PropertyListItemBinding
import app.util.CommonUtils
import app.util2.AppUtils
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R

class TeamListAdapter(val itemClickCallback: ((Int) -> Unit)? = null) :
    ListAdapter<StaffHeaderBean, RecyclerView.ViewHolder>(TeamListDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            CommonUtils.inflateBinding(
                parent, R.layout.item_team_members, parent, false, "inflate(...)"
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // This cast is valid because onCreateViewHolder only returns BindingViewHolder.
        val viewHolder: BindingViewHolder<*> = holder as BindingViewHolder<*>
        val mainItem = getItem(position)

        // The item_team_members layout must inflate to a PropertyListItemBinding, or this throws.
        val binding = (viewHolder.binding as PropertyListItemBinding)
        AppUtils.setProfileImage(
            binding.titleText.context,
            binding.titleText,
            binding.icon,
            mainItem?.profileUrl,
            mainItem?.name
        )

        // The image helper gets titleText, but the name itself is written to subtitleText.
        binding.subtitleText.text = mainItem?.name
        // The listener reads the holder's position at click time, so a recycled view reports its current row.
        binding.container.setOnClickListener { view ->
            val currentPosition = holder.adapterPosition
            // A tap is ignored when the row is no longer at any adapter position.
            if (currentPosition != RecyclerView.NO_POSITION) NullableClickListener(this, currentPosition).onClick(view)
        }
        // Flushes pending binding updates so the recycled row shows this member right away.
        binding.executePendingBindings()
    }

    class TeamListDiffCallback : DiffUtil.ItemCallback<StaffHeaderBean>() {
        override fun areItemsTheSame(oldItem: StaffHeaderBean, newItem: StaffHeaderBean): Boolean {
            // Rows are matched by userId.
            return oldItem.userId == newItem.userId
        }

        override fun areContentsTheSame(oldItem: StaffHeaderBean, newItem: StaffHeaderBean): Boolean {
            // An equal entry is treated as unchanged and is not rebound.
            return oldItem == newItem
        }
    }

}
