/*
 * Shows admin staff rows in a RecyclerView from the list submitted to the ListAdapter, using the
 * DiffUtil callback below to compare old and new lists. Each row is inflated once as a
 * BaseTitleBinding wrapped in BindingViewHolder. On bind, the row gets the staff picture or a name
 * placeholder, plus the name. A tap passes the adapter and the row's current position to
 * AdminStaffItemClickListener, and the constructor callback is kept as itemClickListener on the
 * adapter that the listener receives.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BaseTitleBinding
import app.util2.AppUtils
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.entities.AdminStaffBean

class AdminStaffAdapter(callback: (Int) -> Unit) :
    ListAdapter<AdminStaffBean, RecyclerView.ViewHolder>(AdminStaffDiffCallback()) {
    val itemClickListener: (Int) -> Unit = callback

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder below only ever creates BindingViewHolder
        // instances.
        val holder = holder as BindingViewHolder<*>
        val item = getItem(position)
        val binding = holder.binding as BaseTitleBinding
        // The view's own context is used for image loading, so no separate context has to be
        // stored in the adapter.
        val context = binding.root.context
        // Shows the image from profileUrl, or a placeholder view built from the name.
        AppUtils.setProfileImage(
            context,
            binding.titleText,
            binding.iconView,
            item.profileUrl,
            item.name
        )
        binding.subtitleText.text = item.name
        // The position is read from the holder at click time, so it follows rows that shift.
        binding.root.setOnClickListener { view ->
            val currentPosition = holder.adapterPosition
            // NO_POSITION means the row was removed or is waiting for layout after a data change,
            // so a tap at that moment is ignored rather than sent with a bad index.
            if (currentPosition != RecyclerView.NO_POSITION) AdminStaffItemClickListener(this, currentPosition).onClick(view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated with attachToParent false, so it takes layout params from the
        // parent while RecyclerView attaches it itself.
        return BindingViewHolder(
            DataBindingUtil.inflate<BaseTitleBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_select_staff_admin,
                parent,
                false
            )
        )
    }


    class AdminStaffDiffCallback : DiffUtil.ItemCallback<AdminStaffBean>() {
        override fun areItemsTheSame(oldItem: AdminStaffBean, newItem: AdminStaffBean): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: AdminStaffBean, newItem: AdminStaffBean): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
