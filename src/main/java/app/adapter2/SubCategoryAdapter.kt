/*
 * Lists sub-services as single-text rows through a `ListAdapter`, so the displayed rows come from
 * the lists submitted to it. Each bind shows the sub-service name, or a blank when the name is
 * null, and sets a click listener built from this adapter and the holder. `onItemClick` is kept as
 * a constructor property for the code that handles clicks.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextOnlyBinding
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R
import field.service.schedule.management.software.services.models.SubServiceWithCurrency

class SubCategoryAdapter(
        val onItemClick: (position: Int) -> Unit
) : ListAdapter<SubServiceWithCurrency, RecyclerView.ViewHolder>(SubCategoryDiffCallback()) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This unchecked cast depends on `onCreateViewHolder` always returning a
        // `BindingViewHolder<TextOnlyBinding>`.
        holder as BindingViewHolder<TextOnlyBinding>
        val item = getItem(position)
        holder.binding.text.text = item.subService.name ?: ""
        // A new listener is created on every bind, holding this adapter and the current holder.
        holder.binding.root.setOnClickListener(TertiaryClickListener(this, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder<TextOnlyBinding>(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_sub_category_selection, parent, false))
    }

    /**
     * Tells the `ListAdapter` how to match items between the old and new submitted lists.
     */
    class SubCategoryDiffCallback : DiffUtil.ItemCallback<SubServiceWithCurrency>() {
        override fun areItemsTheSame(oldItem: SubServiceWithCurrency, newItem: SubServiceWithCurrency): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: SubServiceWithCurrency, newItem: SubServiceWithCurrency): Boolean {
            return false
        }
    }
}
