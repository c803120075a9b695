/*
 * Shows each expertise category as an image alone, loaded from its imageUrl with null passed as an
 * empty string. No text is bound. Every row's click goes to a listener built from the adapter
 * alone, so neither the position nor the holder is given to it.
 */
package app.adapter.holder.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AvatarBinding
import app.util2.AppUtils
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.entities.CategoryBean

class StaffExpertiseAdapter(
    val callback: () -> Unit
) : ListAdapter<CategoryBean, RecyclerView.ViewHolder>(ExpertiseDiffCallback()) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingHolder =
            holder as BindingViewHolder<AvatarBinding>
        val binding = bindingHolder.binding
        AppUtils.loadServiceImage(
            binding.avatarImage, getItem(position).imageUrl ?: ""
        )
        // A new listener is created on every bind, and each one holds only this adapter.
        binding.root.setOnClickListener(
            PlainActionClickListener(this)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: AvatarBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_staff_expertise, parent, false)
        return BindingViewHolder(binding)
    }


    /**
     * Both checks return false, so every submitList replaces all rows instead of matching old
     * items to new ones.
     */
    class ExpertiseDiffCallback : DiffUtil.ItemCallback<CategoryBean>() {
        override fun areItemsTheSame(oldItem: CategoryBean, newItem: CategoryBean): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: CategoryBean, newItem: CategoryBean): Boolean {
            return false
        }
    }
}
