/*
 * Shows one icon for each string in the submitted list and loads each string with Glide into the
 * row's image view. Each string is both the item's identity and its content in the diff. So a
 * changed address counts as one row removed and another added, and two equal strings count as the
 * same item.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ServiceIconBinding
import app.util2.BindingViewHolder
import com.bumptech.glide.Glide
import field.service.schedule.management.software.R

/**
 * The icons of a contract's service categories; each item is the category's image address.
 */
class ContractCategoryAdapter : ListAdapter<String, RecyclerView.ViewHolder>(CategoryDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BindingViewHolder<ServiceIconBinding>(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_contract_category, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever makes
        // BindingViewHolder<ServiceIconBinding>.
        holder as BindingViewHolder<ServiceIconBinding>
        // Glide ties the load to the lifecycle of the view's host. Loading into a recycled view
        // replaces that view's earlier request.
        Glide.with(holder.binding.imageView).load(getItem(position)).into(holder.binding.imageView)
    }

    class CategoryDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}
