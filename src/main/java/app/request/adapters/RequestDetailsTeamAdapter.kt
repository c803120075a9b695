/*
 * Shows team members as rows that pair a profile image with the member's name, and turns a tap on
 * a row into a position-based click. Each submitted list is diffed against the previous one. A
 * member is matched across lists by userId, and equality decides whether a matched row is rebound.
 * Each row's click is routed to a PositionClickListener built from this adapter and the row's live
 * position.
 */
package app.request.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.ui.binding.SummaryRowBinding
import app.util.CommonUtils
import app.util2.AppUtils
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.entities.UserEntity

class RequestDetailsTeamAdapter(val callback: ((Int) -> Unit)) :
    ListAdapter<UserEntity, RecyclerView.ViewHolder>(TeamMemberDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            CommonUtils.inflateBinding(
                parent, R.layout.item_request_team_member, parent, false, "inflate(...)"
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only ever creates BindingViewHolder instances.
        val viewHolder: BindingViewHolder<*> = holder as BindingViewHolder<*>
        val mainItem = getItem(position)
        // The item_request_team_member layout must inflate to a SummaryRowBinding, or this cast
        // throws.
        val binding = (viewHolder.binding as SummaryRowBinding)
        AppUtils.setProfileImage(
            binding.labelText.context,
            binding.labelText,
            binding.iconImage,
            mainItem?.profileUrl,
            mainItem?.name
        )
        binding.valueText.text = mainItem?.name
        // Applies the data-binding changes now, so the row shows the new member before it is
        // measured, not on the next frame.
        binding.executePendingBindings()
        // The position is read from the holder at click time, so it stays current when a row is
        // moved without being rebound.
        binding.root.setOnClickListener { view ->
            val currentPosition = viewHolder.adapterPosition
            // NO_POSITION means the row was removed or is awaiting a layout update, so the tap is
            // dropped.
            if (currentPosition != RecyclerView.NO_POSITION) {
                PositionClickListener(this, currentPosition).onClick(view)
            }
        }
    }

    class TeamMemberDiffCallback : DiffUtil.ItemCallback<UserEntity>() {
        override fun areItemsTheSame(oldItem: UserEntity, newItem: UserEntity): Boolean {
            // Identity is userId, so an entity whose other fields changed still counts as the same
            // row.
            return oldItem.userId == newItem.userId
        }

        override fun areContentsTheSame(oldItem: UserEntity, newItem: UserEntity): Boolean {
            // Uses equals. A matched entry that compares equal keeps its row without a rebind.
            return oldItem == newItem
        }
    }
}
